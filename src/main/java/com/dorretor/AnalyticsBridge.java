package com.dorretor;

import android.text.TextUtils;

import com.vb.analytics.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.bridge.AdsBridge;

public final class AnalyticsBridge {
   public static void recordBonus(double currencyAmount, int type) {
      EventTracker.getInstance().bonus(currencyAmount, type);
   }

   public static void recordBonusWithItem(String item, int count, double virtualCurrencyAmount, int type) {
      EventTracker.getInstance().bonus(item, count, virtualCurrencyAmount, type);
   }

   public static void recordPayment(double currencyAmount, double virtualCurrencyAmount, int paymentType) {
      EventTracker.getInstance().pay(currencyAmount, virtualCurrencyAmount, paymentType);
   }

   public static void recordPaymentDetailed(double currencyAmount, String currencyType, int virtualCurrencyAmount, double orderId, int paymentType) {
      EventTracker.getInstance().pay(currencyAmount, currencyType, virtualCurrencyAmount, orderId, paymentType);
   }

   public static void recordPurchase(String item, int count, double price) {
      EventTracker.getInstance().buy(item, count, price);
   }

   public static void recordUse(String item, int count, double price) {
      EventTracker.getInstance().use(item, count, price);
   }

   public static void recordEvent(String eventId) {
      EventTracker.getInstance().event(AdsBridge.getInstance().getSafeContext(), eventId);
   }

   public static void recordEventWithMap(String eventId, HashMap<String, String> paramMap) {
      EventTracker.getInstance().event(AdsBridge.getInstance().getSafeContext(), eventId, paramMap);
   }

   public static void recordEventWithValue(String eventId, String label) {
      EventTracker.getInstance().event(AdsBridge.getInstance().getSafeContext(), eventId, label);
   }

   public static void recordEventValue(String eventId, HashMap<String, String> map, int value) {
      EventTracker.getInstance().eventValue(AdsBridge.getInstance().getSafeContext(), eventId, map, value);
   }

   public static void signInProfileWithId(String str, String uid) {
      EventTracker.getInstance().profileSignIn(str, uid);
   }

   public static void signInProfile(String id) {
      EventTracker.getInstance().profileSignIn(id);
   }

   public static void signOffProfile() {
      EventTracker.getInstance().profileSignOff();
   }

   public static void setPlayerLevel(int level) {
      EventTracker.getInstance().setPlayerLevel(level);
   }

   public static void recordLevelFail(String level, String curLevel) {
      EventTracker.getInstance().failLevel(level, curLevel);
   }

   public static void recordLevelFinish(String level, String curLevel) {
      EventTracker.getInstance().finishLevel(level, curLevel);
   }

   public static void recordLevelStart(String level) {
      EventTracker.getInstance().startLevel(level);
   }

   public static void pageStart(String pageName) {
      EventTracker.getInstance().onPageStart(pageName);
   }

   public static void pageEnd(String pageName) {
      EventTracker.getInstance().onPageEnd(pageName);
   }

   public static void recordEventFromJson(String eventId, String eventValue) {
      if (!TextUtils.isEmpty(eventValue)) {
         HashMap<String, String> map = parseJsonToMap(eventValue);
         EventTracker.getInstance().event(AdsBridge.getInstance().getSafeContext(), eventId, map);
      }
   }

   public static void setFirstLaunchEvents(HashMap<String, String> map) {
      Set<String> keys = map.keySet();
      ArrayList<String> set = new ArrayList();
      set.addAll(keys);
      EventTracker.getInstance().setFirstLaunchEvent(AdsBridge.getInstance().getSafeContext(), set);
   }

   private static HashMap<String, String> parseJsonToMap(String value) {
      HashMap<String, String> map = new HashMap();

      try {
         if (!TextUtils.isEmpty(value)) {
            JSONObject json = new JSONObject(value);
            JSONArray names = json.names();

            // An empty object has no names array.
            if (names != null) {
               for(int i = 0; i < names.length(); ++i) {
                  String key = names.getString(i);
                  String val = json.getString(key);
                  map.put(key, val);
               }
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return map;
   }
}
