/*
 * Receives the answer of a typed login and lets the result write its values into a new map, which
 * stays local to onResult.
 */
package com.r.social;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

public class TypedLoginCallback implements SocialCallback {
   public final TypedLoginTask outer;

   public TypedLoginCallback(TypedLoginTask outer) {
      this.outer = outer;
   }

   @Override
   public void onResult(SocialResult result) {
      HashMap map = new HashMap();
      result.onResult(map);
   }
}
