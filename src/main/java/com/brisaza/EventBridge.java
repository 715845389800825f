package com.brisaza;

import android.util.Log;

import app.core.util.text.strings.StringDecoder2;

public class EventBridge {
   private static EventBridge.EventListener listener;

   public static void setListener(EventBridge.EventListener listenerObj) {
      listener = listenerObj;
   }

   public static void sendEvent(int eventType, String eventName, String eventDetail) {
      EventBridge.EventListener current = listener;
      if (current != null) {
         current.onEvent(eventType, eventName, eventDetail);
      } else {
         Log.e(StringDecoder2.decode(new byte[0], 170), StringDecoder2.decode(new byte[0], 198));
      }

   }

   public static native void BWUzol();

   public static native void MldUjKkEiyB();

   public static native void YxbD();

   public static native void eIPUKdsOz();

   public static native void lwgIDKMcbE();

   public static native void CvXLsVojJpjAHiUTBb(String name);

   public static native void mgRxNcIMzNx(String name);

   public static native void RmDjhGxGhGSfMGjf(String name, String label);

   public static native void TDHxThlbYyTrWSKNNX(String name, String label, float value);

   public static native void UzCsILrONVfLUYXH(String name, String label, String detail, String extra);

   public static native void XQeHjQPfCLiuQIrB(String name, String label, String detail, String extra);

   public static native void Htlou(String name, int count, float value);

   public static native void MpmzDSjd(String name, int count, float value);

   public static native void fSWJkHqPRMhMKYBFxtX(String name, int count, float value);

   public static native void spzXUWJuUMYUbeirWV(String name, String label, float value);

   public static native void RKDmxl(String name, float value);

   public static native void vJrDfwohIVxIKUf();

   public static native void VwQVBf(int code, String name, int count);

   public static native void phpr(int code);

   public interface EventListener {
      void onEvent(int eventType, String eventName, String eventDetail);
   }
}
