/*
 * Receives an agent's login answer and lets the result write its values into a new map, which goes
 * no further than onResult.
 */
package com.r.social;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

public class LoginCallback implements SocialCallback {
   public final LoginTask outer;

   public LoginCallback(LoginTask outer) {
      this.outer = outer;
   }

   @Override
   public void onResult(SocialResult result) {
      HashMap map = new HashMap();
      result.onResult(map);
   }
}
