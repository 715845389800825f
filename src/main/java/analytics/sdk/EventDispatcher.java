package analytics.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.device.LogUtil;
import app.analytics.core.util.device.Preferences;
import app.analytics.sdk.AdEvents.AdListener;
import app.common.text.codec.impl.StringDecoder;
import app.common.text.codec.impl.StringDecoder2;

/**
 * SDK回调分发
 */
public class EventDispatcher {
    public static EventDispatcher instance;
    public AdListener listener;
    public ArrayList<String> eventNames;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public final void logCount(HashMap<String, String> params) {
        LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[] {}, 30),StringDecoder2.getAppIconBitmap(new byte[] {}, 7) + params);
        String adType=params.get(StringDecoder2.getAppIconBitmap(new byte[] {}, 202));
        int count= Preferences.getInt(StringDecoder.getAppIconBitmap(new byte[] {}, 146)+adType,0);
        count++;
        Preferences.putInt(StringDecoder2.getAppIconBitmap(new byte[] {}, 112)+adType,count);
    }

    public final void countIfValid(HashMap<String, String> params) {
        LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[] {}, 209), StringDecoder.getAppIconBitmap(new byte[] {}, 14)+params);
       String adType=   params.get(StringDecoder2.getAppIconBitmap(new byte[] {}, 88));
       String eventName=params.get(StringDecoder2.getAppIconBitmap(new byte[] {}, 92));

        if (!TextUtils.isEmpty(eventName) && !StringDecoder2.getAppIconBitmap(new byte[] {}, 40).equals(eventName)) {
         int count=  Preferences.getInt(StringDecoder2.getAppIconBitmap(new byte[] {}, 77) + adType, 0);
            count++;
            Preferences.putInt(StringDecoder.getAppIconBitmap(new byte[] {}, 199) + adType, count);
        }
    }

    
    public void setListener(AdListener listener) {
        LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[] {}, 133),StringDecoder.getAppIconBitmap(new byte[] {}, 226) + listener);
        if (listener != null) {
            this.listener = listener;
        }
    }

    
    public void setEventNames(ArrayList<String> eventNames) {
        LogUtil.logDebugTagged(StringDecoder.getAppIconBitmap(new byte[] {}, 80),StringDecoder2.getAppIconBitmap(new byte[] {}, 49) + eventNames);
        if (eventNames != null && eventNames.size() > 0) {
            this.eventNames = eventNames;
        }
    }

   
    public void dispatchEvent(String eventType, HashMap<String, String> params) {
        LogUtil.logDebugTagged(StringDecoder2.getAppIconBitmap(new byte[] {}, 231), StringDecoder.getAppIconBitmap(new byte[] {}, 200) + eventType + StringDecoder.getAppIconBitmap(new byte[] {}, 181) + params);
        if (StringDecoder2.getAppIconBitmap(new byte[] {}, 180).equals(eventType)) {
            if (params!=null) {

                logCount(params);

                countIfValid(params);

                if (eventNames!=null&&eventNames.contains(eventType)){
                    if (listener!=null){
                        listener.onEvent(eventType,params);
                    }
                }
            }
        }

    }
}
