/*
 * Tests SocialAgentManager with an agent added by hand. SignedInAgent serves platform 1 and
 * answers every request at once with a result that adds nickname=player1. The first test reads
 * login and user info through the manager and runs the permission and share paths. The second goes
 * through the game activity and checks the single message Unity gets for a served and an unserved
 * platform.
 */
package com.r.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.r.ag.SocialAgent;
import com.renrono.ghpony;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    // a signed-in account on platform 1, as a platform's agent would answer
    static class SignedInAgent extends SocialAgent {
        /**
         * Requests for platform 1 reach this agent; platform 2 in the second test finds no agent.
         */
        public int getMarketType() { return 1; }

        /**
         * Login answers immediately with the user info, with no screen shown.
         */
        public void login(SocialCallback callback) { updateUserInfo(callback); }

        public void updateUserInfo(SocialCallback callback) {
            callback.onResult(getUserInfo());
        }

        public SocialResult getUserInfo() {
            // Each answer adds one entry to the map it is given; the manager's and game's texts
            // checked below come from that map.
            return new SocialResult() {
                public void onResult(HashMap<String, String> values) { values.put("nickname", "player1"); }
                public void process() { }
            };
        }

        public SocialResult getLoginResult() { return getUserInfo(); }

        public void share(HashMap<String, String> params, SocialCallback callback) { callback.onResult(getUserInfo()); }

        public void askPermission(int requestCode, String[] permissions, String title, String message, SocialCallback callback) {
            callback.onResult(getUserInfo());
        }
    }

    @Test
    public void agentAnswersComeBackFromTheManager() {
        SocialAgentManager manager = SocialAgentManager.getInstance();
        // The manager's own agent list is appended to directly, so each finally block must empty
        // it or the agent would stay in the singleton for later tests.
        List<SocialAgent> agents = SocialAgentManager.getAgents(manager);
        agents.add(new SignedInAgent());
        try {
            // For platform 1 both calls yield the agent's map, printed in HashMap form.
            assertEquals("{nickname=player1}", String.valueOf(manager.getLoginResult(1)));
            assertEquals("{nickname=player1}", String.valueOf(manager.getUserInfo(1)));
            // The permission request and share are only run for exceptions; nothing about them is
            // asserted.
            manager.askPeopleForSomething(1, new String[]{"android.permission.CAMERA"}, "", "", 1);
            HashMap<String, String> share = new HashMap<>();
            share.put("", "1");
            manager.share(share);
            // Drains anything these calls posted before the agent is removed.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            agents.clear();
        }
    }

    @Test
    public void gameLoginReachesTheAgentAndAnswersUnityWithTheUser() {
        ActivityController<ghpony> game = Robolectric.buildActivity(ghpony.class).setup();
        List<SocialAgent> agents = SocialAgentManager.getAgents(SocialAgentManager.getInstance());
        agents.add(new SignedInAgent());
        try {
            UnityPlayer.sentMessages.clear();
            // Platform 1 goes through the agent, and Unity gets one message: the map as a JSON
            // object inside ".(" and ")".
            game.get().loginAndGetUserInfo(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, UnityPlayer.sentMessages.size());
            assertEquals(".({\"nickname\":\"player1\"})", UnityPlayer.sentMessages.get(0));

            UnityPlayer.sentMessages.clear();
            // No agent serves platform 2, yet Unity still gets one message, holding an empty JSON
            // object.
            game.get().loginAndGetUserInfo(2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(".({})", UnityPlayer.sentMessages.get(0));
        } finally {
            agents.clear();
            game.pause().stop().destroy();
        }
    }
}
