package analytics.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * AD SDK适配者基类
 */
public abstract class SdkAdapter {
    //SDK初始化
    public void onInit(Context context,String adId,HashMap<String,String> params){};
    public abstract void init(Context context, String adId, HashMap<String,String> params);
    //SDK广告展示
    public abstract void show(Context context,String adId);
    //SDK事件跟踪
    public abstract void trackEvent(Context context,String eventType,String eventName);
    //SDK内购举报
    public abstract void reportPurchase( double price, String currencyType, int quantity, double transactionId, int state);
    //SDK数据回传
    public abstract void reportLocation(double latitude,double longitude,int telecom_id);
    //SDK生命周期回调
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onDestroy(Activity activity);
    public abstract void onStop(Activity activity);
    //广告是否准备好
    public abstract boolean isReady(Context context);
}
