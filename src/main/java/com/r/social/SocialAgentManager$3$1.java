package com.r.social;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

public class SocialAgentManager$3$1 implements SocialCallback {
   public final SocialAgentManager$3 this$0;

   public SocialAgentManager$3$1(SocialAgentManager$3 outer) {
      this.this$0 = outer;
   }

   @Override
   public void onResult(SocialResult result) {
      HashMap map = new HashMap();
      result.onResult(map);
   }
}
