package com.r.social;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

public class SocialAgentManager$6$1 implements SocialCallback {
   public final SocialAgentManager$6 this$0;

   public SocialAgentManager$6$1(SocialAgentManager$6 outer) {
      this.this$0 = outer;
   }

   @Override
   public void onResult(SocialResult result) {
      HashMap map = new HashMap();
      result.onResult(map);
   }
}
