package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adstore.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Iterator;

import analytics.sdk.SdkAdapter;
import app.analytics.Analytics;
import app.device.LogUtil;
import app.text.encoding.codec.strings.StringDecoder;
import app.text.encoding.codec.strings.StringDecoder2;

public class AnalyticsReporter extends SdkAdapter {
    private static final String emptyKey = null;

    @Override
    public boolean isReady(Context mContext) {

        LogUtil.logDebugTagged((StringDecoder2.decode(new byte[]{}, 24)), (StringDecoder2.decode(new byte[]{}, 77)));

        Analytics.init(mContext);
        return true;

    }
    @Override
    public void init(Context mContext, String event_name, HashMap<String, String> params) {

        LogUtil.logDebugTagged((StringDecoder2.decode(new byte[]{}, 163)), (StringDecoder.decode(new byte[]{}, 59)) + event_name);

        Object value;
        HashMap<String, Object> sanitized_params = new HashMap<String, Object>();

        String localParams = "";

        if (event_name.equals((StringDecoder.decode(new byte[]{}, 88)))) {
            localParams = (StringDecoder2.decode(new byte[]{}, 97));
        } else if (event_name.equals((StringDecoder.decode(new byte[]{}, 173)))) {
            localParams = (StringDecoder.decode(new byte[]{}, 101));
        } else if (event_name.equals((StringDecoder2.decode(new byte[]{}, 187)))) {
            localParams = (StringDecoder2.decode(new byte[]{}, 54));
        } else if (event_name.equals((StringDecoder.decode(new byte[]{}, 233)))) {
            localParams = (StringDecoder.decode(new byte[]{}, 41));
        } else if (event_name.equals((StringDecoder.decode(new byte[]{}, 217)))) {
            localParams = (StringDecoder2.decode(new byte[]{}, 87));
        } else if (event_name.equals((StringDecoder.decode(new byte[]{}, 87)))) {
            localParams = (StringDecoder.decode(new byte[]{}, 5));
        }

        Iterator<String> it = params.keySet().iterator();

        while (it.hasNext()) {

            String key = it.next();

            if ((StringDecoder2.decode(new byte[]{}, 242)).equals(key)) {
                continue;
            }

            value = params.get(key);

            if (key.contains((StringDecoder.decode(new byte[]{}, 66)))) {

                if (!TextUtils.isEmpty((String) value)) {
                    try {
                        value = Integer.valueOf((String) value);
                    } catch (Exception e) {
                        // Just leave value to be a String
                    }
                }
            }
            sanitized_params.put(key, value);
        }
        sanitized_params.put((StringDecoder2.decode(new byte[]{}, 75)), DeviceInfo.getAndroidId2());
        sanitized_params.put((StringDecoder2.decode(new byte[]{}, 39)), DeviceInfo.getDeviceIdentifier2());
        sanitized_params.put((StringDecoder2.decode(new byte[]{}, 174)), DeviceInfo.getHashedDeviceId());

        if (!TextUtils.isEmpty(DeviceInfo.resolveCachedValue())) {
            sanitized_params.put((StringDecoder.decode(new byte[]{}, 121)), DeviceInfo.resolveCachedValue());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getSavedValue())) {
            sanitized_params.put((StringDecoder.decode(new byte[]{}, 196)), DeviceInfo.getSavedValue());
        }

        LogUtil.logDebugTagged((StringDecoder.decode(new byte[]{}, 124)),
                (StringDecoder2.decode(new byte[]{}, 158)) + event_name + (StringDecoder2.decode(new byte[]{}, 244)) + localParams + (StringDecoder2.decode(new byte[]{}, 181)) + sanitized_params.toString());

        HashMap<String, Object> localParamsMap = Analytics.mergeParams(sanitized_params);

        if (localParams.length() > 0) {
            if (event_name.equals((StringDecoder.decode(new byte[]{}, 160))) || event_name.equals((StringDecoder.decode(new byte[]{}, 124))) || event_name.equals((StringDecoder2.decode(new byte[]{}, 35)))) {

                MobclickAgent.onEventObject(mContext, (StringDecoder.decode(new byte[]{}, 112)) + params.get((StringDecoder2.decode(new byte[]{}, 10))) + (StringDecoder.decode(new byte[]{}, 249)) + localParams, localParamsMap);
            }

            String s = params.get((StringDecoder.decode(new byte[]{}, 216)));
            String sLocation;

            if (localParams.contains((StringDecoder.decode(new byte[]{}, 59)))) {
                sLocation = (StringDecoder2.decode(new byte[]{}, 43));
            } else {
                sLocation = s;
            }
            MobclickAgent.onEventObject(mContext, (StringDecoder2.decode(new byte[]{}, 119)) + params.get((StringDecoder.decode(new byte[]{}, 133))) + (StringDecoder.decode(new byte[]{}, 253)) + sLocation + (StringDecoder.decode(new byte[]{}, 51)) + localParams, localParamsMap);
        } else {
            MobclickAgent.onEventObject(mContext, event_name, localParamsMap);
        }
    }

    @Override
    public void reportPurchase(double cash, String iso, int credits, double price, int num) {
        UMGameAgent.pay(cash, iso, credits, price, num);
    }

    @Override
    public void reportLocation(double lat, double lng, int resId) {
        UMGameAgent.pay(lat, lng, resId);
    }

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {}

    @Override
    public void onStop(Activity activity) {}

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    @Override
    public void trackEvent(Context mContext, String action, String category) {}

    @Override
    public void show(Context mContext, String adUnit) {}
}
