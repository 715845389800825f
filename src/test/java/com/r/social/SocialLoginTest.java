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
        public int getMarketType() { return 1; }

        public void login(SocialCallback callback) { updateUserInfo(callback); }

        public void updateUserInfo(SocialCallback callback) {
            callback.onResult(new SocialResult() {
                public void onResult(HashMap<String, String> values) { values.put("nickname", "player1"); }
                public void process() { }
            });
        }
    }

    @Test
    public void gameLoginReachesTheAgentAndAnswersUnityWithTheUser() {
        ActivityController<ghpony> game = Robolectric.buildActivity(ghpony.class).setup();
        List<SocialAgent> agents = SocialAgentManager.getAgents(SocialAgentManager.getInstance());
        agents.add(new SignedInAgent());
        try {
            UnityPlayer.sentMessages.clear();
            game.get().loginAndGetUserInfo(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, UnityPlayer.sentMessages.size());
            assertEquals(".({\"nickname\":\"player1\"})", UnityPlayer.sentMessages.get(0));

            UnityPlayer.sentMessages.clear();
            game.get().loginAndGetUserInfo(2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(".({})", UnityPlayer.sentMessages.get(0));
        } finally {
            agents.clear();
            game.pause().stop().destroy();
        }
    }
}
