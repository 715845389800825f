/*
 * When run, looks up the agent by id and asks it to refresh user info, reporting to a
 * UserInfoCallback bound to this task; an unknown id does nothing.
 */
package com.r.social;

import com.r.ag.SocialAgent;

public class UserInfoTask implements Runnable {
   public final int agentId;
   public final int type;

   public UserInfoTask(SocialAgentManager manager, int agentId, int type) {
      this.agentId = agentId;
      this.type = type;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.agentId);
      if(agent != null) {
         // Type 0 selects the untyped call. Any other type goes to the typed overload, which in
         // the base agent falls back to the untyped one.
         if(this.type == 0) {
            agent.updateUserInfo(new UserInfoCallback(this));
         } else {
            agent.updateUserInfo(new UserInfoCallback(this), this.type);
         }
      }

   }
}
