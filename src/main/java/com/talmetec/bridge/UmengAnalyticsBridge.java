package com.talmetec.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adstore.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import sdk.common.analytics.AnalyticsTracker;
import app.analytics.Analytics;
import app.device.DeviceUtils;
import app.device.LogUtil;
import sdk.base.base.internal.internal.StringDecoder;
import sdk.base.base.internal.internal.StringDecoder2;

/**
 * 友盟统计 SDK 的适配
 */
public class UmengAnalyticsBridge extends AnalyticsTracker {
    private static final String TAG = null;

    private boolean inited = false;

    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }

        MobclickAgent.onResume(activity);
    }



    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }

        MobclickAgent.onPause(activity);
    }

    @Override
    public void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    @Override
    public void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    @Override
    public boolean init(Context context) {
        if (!inited) {
            Analytics.init(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onKillProcess(activity);
    }



    @Override
    public void event(Context context, String eventId) {
        event(context, eventId, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String eventId, String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(eventId, value);
        event(context, eventId, map);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> map) {
        HashMap<String, Object> buildParams = Analytics.buildInitParams(map);

        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 134) + eventId + StringDecoder.decode(new byte[]{}, 69) + buildParams);

        if (TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, 47)) && buildParams.containsKey(StringDecoder2.decode(new byte[]{}, 230))) {
            //把该参数的值由字符串转换为整数后重新放入
            try {
                Object value = buildParams.get(StringDecoder.decode(new byte[]{}, 198));
                buildParams.remove(StringDecoder2.decode(new byte[]{}, 231));
                buildParams.put(StringDecoder.decode(new byte[]{}, 43), (Object) Integer.parseInt((String) value));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        if (buildParams.size() == 0) {
            MobclickAgent.onEventObject(context, eventId, null);
        } else {
            MobclickAgent.onEventObject(context, eventId, buildParams);
        }
    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> map, int value) {
        MobclickAgent.onEventValue(context, eventId, map, value);
    }

    @Override
    public void profileSignIn(String accountId) {
        MobclickAgent.onProfileSignIn(accountId);
    }

    @Override
    public void profileSignIn(String provider, String accountId) {
        MobclickAgent.onProfileSignIn(provider, accountId);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void applicationAttachBaseContext(Application app) {
    }

    @Override
    public void applicationOnCreate(Application app) {
        UMConfigure.preInit(app, DeviceUtils.getMetaData(app, StringDecoder2.decode(new byte[]{}, 147)), DeviceInfo.getChannelName());
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {

    }



    @Override
    public void setFirstLaunchEvent(Context context, List<String> presetEvents) {
        MobclickAgent.setFirstLaunchEvent(context, presetEvents);
    }

    @Override
    public void buy(String item, int itemNumber, double priceInVirtualCurrency) {
        UMGameAgent.buy(item, itemNumber, priceInVirtualCurrency);
    }

    @Override
    public void use(String item, int itemNumber, double priceInVirtualCurrency) {
        UMGameAgent.use(item, itemNumber, priceInVirtualCurrency);
    }

    @Override
    public void bonus(String triggerId, int itemNumber, double priceInVirtualCurrency, int channel) {
        UMGameAgent.bonus(triggerId, itemNumber, priceInVirtualCurrency, channel);
    }

    @Override
    public void bonus(double virtualCurrencyAmount, int channel) {
        UMGameAgent.bonus(virtualCurrencyAmount, channel);
    }

    private static int convertPayType(int payType) {
        if (payType >= 1 && payType <= 29) {
            payType += 20;
        } else if (payType >= 100 && payType < 150) {
            payType -= 100;
            payType += 50;
        } else {
            payType = 1;
        }
        if (payType <= 0 || payType >= 100) {
            return 1;
        }
        return payType;
    }

    @Override
    public void pay(double price, double virtualCurrencyAmount, int channel) {
        UMGameAgent.pay(price, virtualCurrencyAmount, convertPayType(channel));
    }

    @Override
    public void pay(double cash, String item, int itemNumber, double priceInVirtualCurrency, int channel) {
        UMGameAgent.pay(cash, item, itemNumber, priceInVirtualCurrency, convertPayType(channel));
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level, String info) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void failLevel(String level, String info) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

}
