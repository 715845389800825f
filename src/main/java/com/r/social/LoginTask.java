/*
 * When run, looks up the agent by id and starts its login with a LoginCallback bound to this task;
 * an unknown id does nothing.
 */
package com.r.social;

import com.r.ag.SocialAgent;

public class LoginTask implements Runnable {
   public final int agentId;

   public LoginTask(SocialAgentManager manager, int agentId) {
      this.agentId = agentId;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.agentId);
      if(agent != null) {
         agent.login(new LoginCallback(this));
      }

   }
}
