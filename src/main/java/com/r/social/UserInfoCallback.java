/*
 * Receives an agent's user-info answer and lets the result write its values into a new map, which
 * stays local to onResult.
 */
package com.r.social;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

public class UserInfoCallback implements SocialCallback {
   public final UserInfoTask outer;

   public UserInfoCallback(UserInfoTask outer) {
      this.outer = outer;
   }

   @Override
   public void onResult(SocialResult result) {
      HashMap map = new HashMap();
      result.onResult(map);
   }
}
