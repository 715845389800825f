package com.r.social;

import com.r.ag.SocialAgent;

public class SocialAgentManager$3 implements Runnable {
   public final int val$agentId;
   public final int val$type;

   public SocialAgentManager$3(SocialAgentManager manager, int agentId, int type) {
      this.val$agentId = agentId;
      this.val$type = type;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.val$agentId);
      if(agent != null) {
         if(this.val$type == 0) {
            agent.updateUserInfo(new SocialAgentManager$3$1(this));
         } else {
            agent.updateUserInfo(new SocialAgentManager$3$1_(this), this.val$type);
         }
      }

   }
}
