package com.r.social;

import com.r.ag.SocialAgent;

public class SocialAgentManager$5 implements Runnable {
   public final int val$agentId;

   public SocialAgentManager$5(SocialAgentManager manager, int agentId) {
      this.val$agentId = agentId;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.val$agentId);
      if(agent != null) {
         agent.login(new SocialAgentManager$5$1(this));
      }

   }
}
