package com.r.social;

import com.r.ag.SocialAgent;

public class SocialAgentManager$6 implements Runnable {
   public final int val$agentId;
   public final int val$type;

   public SocialAgentManager$6(SocialAgentManager manager, int agentId, int type) {
      this.val$agentId = agentId;
      this.val$type = type;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.val$agentId);
      if(agent != null) {
         agent.login(this.val$type, new SocialAgentManager$6$1(this));
      }

   }
}
