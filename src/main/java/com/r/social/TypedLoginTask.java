/*
 * When run, looks up the agent by id and starts a login of the stored type with a
 * TypedLoginCallback bound to this task; an unknown id does nothing.
 */
package com.r.social;

import com.r.ag.SocialAgent;

public class TypedLoginTask implements Runnable {
   public final int agentId;
   public final int type;

   public TypedLoginTask(SocialAgentManager manager, int agentId, int type) {
      this.agentId = agentId;
      this.type = type;
   }

   @Override
   public void run() {
      SocialAgent agent = SocialAgentManager.getInstance().getAgent(this.agentId);
      if(agent != null) {
         agent.login(this.type, new TypedLoginCallback(this));
      }

   }
}
