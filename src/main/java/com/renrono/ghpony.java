package com.renrono;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.base.IStart;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import gamesdk.common.common.util.util.StringDecoder;
import gamesdk.common.common.util.util.StringDecoder2;
import gamesdk.platform.common.common.config.LocalConfig;
import gamesdk.platform.common.common.game.AppConfig;
import gamesdk.platform.common.util.helper.Logger2;
import gamesdk.platform.common.util.helper.MainThreadPoster;
import app.device.UrlEncoder;
import gamesdk.platform.common.util.platform.WindowHolder;
import gamesdk.platform.common.util.platform.window.FloatPanel;
import gamesdk.platform.common.util.platform.window.FloatWindow;
import gamesdk.platform.common.util.ui.DisplayUtil;
import app.api.response.ApiResponse;
import gamesdk.platform.game.ConfigStore;
import app.api.response.GameEvent;
import app.api.response.GameLifecycle;
import app.ui.dialog.activity.ActivityHolder;

public class ghpony extends UnityPlayerActivity implements LifecycleOwner, IStart {
 public ConfigStore gameManager;
 public GameLifecycle gameLifecycle = new GameLifecycle(this);
 private long clickStartTime;
 private int clickTime;
 private FrameLayout testLayout;
 private String TAG = StringDecoder2.codeA(new byte[]{}, 122);
 public ArrayList<Integer> payList = new ArrayList();
 public ArrayList<String> tradeList = new ArrayList();
 public ArrayList<String> tradeInfoList = new ArrayList();

 public void init() {
  ActivityHolder.getInstance().setActivity(this);
  this.gameManager = ConfigStore.getInstance();
  this.gameManager.initContext(this);
  this.getLifecycle().addObserver(this.gameManager);
 }

 @Override
 public void onStart() {
  super.onStart();
  this.gameLifecycle.onStart();
 }

 @Override
 public void onCreate(Bundle bundle) {
  try {
   this.setRequestedOrientation(AppConfig.getInstance().getOrientation());
  } catch (Exception e) {
  }

  this.clickStartTime = 0L;
  this.clickTime = 0;
  super.onCreate(bundle);
  EventBus.getDefault().register(this);
  this.init();
  this.gameLifecycle.onCreate(bundle, this);

  try {
   if (AppConfig.getInstance().isHideUpdateWin()) {
    this.hideUpdateWin();
   }

   boolean forceUpdate = AppConfig.getInstance().isForceUpdate();
   if (forceUpdate) {
    ConfigStore.getInstance().setForceUpdate(forceUpdate);
   }
  } catch (Exception e) {
  }

  ConfigStore.getInstance().setExitCallBack(new ConfigStore.ExitCallback() {
   @Override
   public void onExit() {
    Logger2.logDebugMessage(ghpony.this.TAG, StringDecoder2.codeA(new byte[]{}, 182));
    ghpony.this.mUnityPlayer.destroy();
   }
  });
 }

 @Override
 public void onNewIntent(Intent intent) {
  super.onNewIntent(intent);
  this.gameLifecycle.onNewIntent(this, intent);
 }

 @Override
 public void onPause() {
  super.onPause();
  this.gameManager.setKeyEnable(false, 0L);
  this.gameLifecycle.onPause(this);
 }

 @Override
 public void onResume() {
  super.onResume();
  this.gameManager.setKeyEnable(this.gameManager.isKey(), 600L);
  this.gameLifecycle.onResume(this);
  this.onWindowFocusChanged(true);
  this.test();
 }

 @Override
 public void onConfigurationChanged(Configuration configuration) {
  super.onConfigurationChanged(configuration);
  FloatWindow floatWindow = WindowHolder.floatWindow;
  if (floatWindow != null) {
   floatWindow.onConfigurationChanged();
  }

  FloatPanel floatPanel = WindowHolder.floatPanel;
  if (floatPanel != null) {
   floatPanel.onConfigurationChanged();
  }

 }

 @Override
 public void onStop() {
  super.onStop();
  this.gameLifecycle.onStop();
 }

 @Override
 @NonNull
 public Lifecycle getLifecycle() {
  return this.gameLifecycle.getLifecycle();
 }

 @Override
 public void onDestroy() {
  super.onDestroy();
  EventBus.getDefault().unregister(this);
  this.gameLifecycle.onDestroy();
 }

 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
  super.onWindowFocusChanged(hasFocus);
  this.gameLifecycle.onWindowFocusChanged(hasFocus);
  Logger2.logDebugMessage(this.TAG, StringDecoder.codeA(new byte[]{}, 43));
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  return !this.gameManager.getKeyEnable() ? false : super.onKeyDown(keyCode, event);
 }

 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
  return !this.gameManager.getKeyEnable() ? false : super.onKeyUp(keyCode, event);
 }

 @Subscribe(
     threadMode = ThreadMode.MAIN
 )
 public void adevent(ApiResponse adEvent) {
  if (adEvent != null) {
   String name = adEvent.getName();
   String title = adEvent.getTitle();
   int status = adEvent.getStatus();
   Logger2.logDebugMessage(StringDecoder.codeA(new byte[]{}, 65), StringDecoder.codeA(new byte[]{}, 22) + adEvent.getPageSize() + StringDecoder.codeA(new byte[]{}, 112) + name);
   if (adEvent.getPageSize() == 0) {
    this.AdClickedCall(name);
   } else if (adEvent.getPageSize() == 3) {
    if (!title.equals(StringDecoder.codeA(new byte[]{}, 152))) {
     Logger2.logDebugMessage(StringDecoder.codeA(new byte[]{}, 117), StringDecoder.codeA(new byte[]{}, 232) + status);
     if (status == 0) {
      this.AdResultCall(true, adEvent);
     } else {
      this.AdResultCall(false, adEvent);
     }
    }

   }
  }
 }

 @Subscribe(
     threadMode = ThreadMode.MAIN
 )
 public void event(GameEvent gameEvent) {
  if (gameEvent != null) {
   Object[] args = gameEvent.getArgs();
   switch(gameEvent.getType()) {
   case 0:
    this.loginResultCallUnity((Boolean)args[0]);
    break;
   case 1:
   case 2:
    this.getUserInfoResultCallUnity((Boolean)args[0], (String)args[1]);
    break;
   case 3:
    this.requestPushInfoCallUnity((Boolean)args[0]);
    break;
   case 4:
    this.requestGameParamCallUnity((String)args[0], (Integer)args[1]);
    break;
   case 5:
    this.requestCashInfoCallUnity((Integer)args[0], (Integer)args[1], (String)args[2]);
    break;
   case 6:
    this.requestIntegralDataCallUnity((String)args[0], (String)args[1]);
    break;
   case 7:
    this.requestNetCashInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
    break;
   case 8:
    this.requestInviteInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
    break;
   case 9:
    this.requestGetSceneNameCallUnity();
    break;
   case 11:
    this.PayResultCallUnity((String)args[0], (Integer)args[1], (String)args[2], (String)args[3]);
    break;
   case 12:
    this.requestHbGroupInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
    break;
   case 13:
    this.requestQuestionCallUnity((String)args[0], (String)args[1]);
    break;
   case 14:
    this.requestCDKeyCallUnity((String)args[0], (String)args[1], (String)args[2]);
    break;
   case 15:
    this.requestPvpInfoCallUnity((Integer)args[0], (String)args[1], (String)args[2]);
    break;
   case 16:
    this.requestSurveyCallUnity((String)args[0], (String)args[1]);
    break;
   case 17:
    this.requestApkUpdateCallUnity((String)args[0]);
    break;
   case 18:
    this.requestGetNodeInfoCallUnity();
    break;
   case 20:
    this.onAdStart((Boolean)args[0], (String)args[1]);
    break;
   case 21:
    this.msgAdResultCall((String)args[0]);
    break;
   case 22:
    this.openWxCustomerResultCallUnity((String)args[0], (String)args[1]);
    break;
   case 23:
    this.reportUserDataCallUnity((String)args[0], (Integer)args[1], (String)args[2]);
    break;
   case 24:
    this.authCertifyCallUnity((String)args[0]);
    break;
   case 25:
    this.coolSplashCallUnity((String)args[0], (String)args[1]);
    break;
   case 26:
    this.unshippedCallUnity((String)args[0], (String)args[1]);
    break;
   case 27:
    this.questionnaireUnity((Boolean)args[0]);
    break;
   case 28:
    this.accountLevelUnity((String)args[0]);
    break;
   default:
    break;
   }

  }
 }

 public void AdClickedCall(final String adName) {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 3), StringDecoder.codeA(new byte[]{}, 215), adName);
 }

 public void AdResultCall(boolean success, ApiResponse adEvent) {
  String result = String.format(StringDecoder.codeA(new byte[]{}, 135), adEvent.getName(), success, adEvent.getVersion(), adEvent.getMessage(), adEvent.getUrl(), adEvent.getPath(), adEvent.getExtra(), adEvent.getSuccess());
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 40), StringDecoder.codeA(new byte[]{}, 135), result);
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 241), StringDecoder2.codeA(new byte[]{}, 95), adEvent.toString());
 }

 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent intent) {
  super.onActivityResult(requestCode, resultCode, intent);
  this.gameLifecycle.onActivityResult(this, requestCode, resultCode, intent);
 }

 @Override
 public void onBackPressed() {
  this.gameLifecycle.onBackPressed();
 }

 // Adds a small transparent area in the top right corner; five taps within two seconds open a configured debug class.
 public void test() {
  if (this.testLayout != null) {
   return;
  }
  FrameLayout layout = new FrameLayout(this);
  this.testLayout = layout;
  layout.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
  layout.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    long now = System.currentTimeMillis();
    if (now - ghpony.this.clickStartTime < 2000L) {
     ++ghpony.this.clickTime;
     if (ghpony.this.clickTime >= 5) {
      ghpony.this.clickTime = 0;
      ghpony.this.clickStartTime = 0L;
      Logger2.logDebugMessage(ghpony.this.TAG, StringDecoder2.codeA(new byte[]{}, 216));
      String className = LocalConfig.getInstance().getValue(StringDecoder.codeA(new byte[]{}, 32));
      Logger2.logDebugMessage(ghpony.this.TAG, StringDecoder.codeA(new byte[]{}, 81) + className);

      try {
       Class<?> debugClass = Class.forName(className);
       Object instance = debugClass.newInstance();
       Class[] parameterTypes = new Class[]{Activity.class};
       Object[] arguments = new Object[]{ghpony.this};
       String methodName = LocalConfig.getInstance().getValueOrDefault(StringDecoder2.codeA(new byte[]{}, 28), StringDecoder.codeA(new byte[]{}, 240));
       debugClass.getMethod(TextUtils.isEmpty(methodName) ? StringDecoder.codeA(new byte[]{}, 161) : methodName, parameterTypes).invoke(instance, arguments);
      } catch (Exception e) {
       Logger2.logDebugMessage(ghpony.this.TAG, StringDecoder2.codeA(new byte[]{}, 169) + e.toString());
      }
     }
    } else {
     ghpony.this.clickTime = 1;
     ghpony.this.clickStartTime = now;
    }

    Logger2.logDebugMessage(ghpony.this.TAG, StringDecoder2.codeA(new byte[]{}, 48) + ghpony.this.clickTime);
   }
  });
  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(this, 10.0F), DisplayUtil.dpToPx(this, 60.0F));
  params.gravity = 53;
  this.addContentView(layout, params);
 }

 public static boolean checkHasCutout() throws IllegalAccessException, InvocationTargetException {
  return ConfigStore.getInstance().checkHasCutout();
 }

 public static String getScreenSafeRect() throws IllegalAccessException, InvocationTargetException {
  return ConfigStore.getInstance().getScreenSafeRect();
 }

 private void requestPermissionsCallUnity(int requestCode, String[] permissions, int[] grantResults, int state) {
  try {
   JSONObject object = new JSONObject();
   JSONArray array = new JSONArray();

   for(int index = 0; index < permissions.length; ++index) {
    String item = StringDecoder.codeA(new byte[]{}, 11) + permissions[index] + StringDecoder.codeA(new byte[]{}, 24) + grantResults[index] + StringDecoder2.codeA(new byte[]{}, 24);
    array.put(new JSONObject(item));
   }

   object.put(StringDecoder.codeA(new byte[]{}, 192), requestCode);
   object.put(StringDecoder.codeA(new byte[]{}, 178), state);
   object.put(StringDecoder2.codeA(new byte[]{}, 229), array);
   Logger2.logDebugMessage(this.TAG, StringDecoder.codeA(new byte[]{}, 50) + object.toString());
   UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 217), StringDecoder.codeA(new byte[]{}, 44), object.toString());
  } catch (Exception e) {
   e.printStackTrace();
  }

 }

 @Override
 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  if (requestCode != 1) {
   this.requestPermissionsCallUnity(requestCode, permissions, grantResults, 3);
   return;
  }

  if (requestCode == 1 && Build.VERSION.SDK_INT >= 23) {
   boolean denied = false;

   for(int index = 0; index < permissions.length; ++index) {
    if (grantResults[index] == -1) {
     denied = true;
    }
   }

   if (!denied) {
    this.requestPermissionsCallUnity(requestCode, permissions, grantResults, 0);
   } else if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
    this.requestPermissionsCallUnity(requestCode, permissions, grantResults, 1);
   } else {
    this.requestPermissionsCallUnity(requestCode, permissions, grantResults, 2);
   }
  }

  super.onRequestPermissionsResult(requestCode, permissions, grantResults);
 }

 public void orderPay(final int payId) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId);
   }
  });
 }

 public void orderPay(final int payId, final int payType) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, payType);
   }
  });
 }

 public void orderPay(final int payId, final String extra) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, extra);
   }
  });
 }

 public void orderPay(final int payId, final HashMap<String, String> params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, params);
   }
  });
 }

 public void orderPay(final int payId, final int payType, final String extra) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, payType, extra);
   }
  });
 }

 public void orderPay(final int payId, final int price, final String name, final String desc, final int payType, final String extra, final String userData, final String orderId) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, price, name, desc, payType, extra, userData, orderId);
   }
  });
 }

 public void orderPay(final int payId, final int price, final String name, final String desc, final int payType, final String extra, final String userData, final String orderId, final String notifyUrl) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, price, name, desc, payType, extra, userData, orderId, notifyUrl);
   }
  });
 }

 public boolean isExistModule(String moduleName) {
  return this.gameManager.isExistModule(moduleName);
 }

 public void orderPay(final int payId, final int price, final int payType, final String extra) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(payId, price, payType, extra);
   }
  });
 }

 public void orderPayWithType(final int payId, final int price, final int payType, final String extra) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPayWithType(payId, price, payType, extra);
   }
  });
 }

 public void orderPay(final HashMap<String, String> params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(params);
   }
  });
 }

 public void orderPay(final String params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().orderPay(params);
   }
  });
 }

 public void TJCustomEvent(String eventId) {
  ConfigStore.getInstance().TJCustomEvent(eventId);
 }

 public void TJCustomEvent(String eventId, HashMap<String, String> params) {
  ConfigStore.getInstance().TJCustomEvent(eventId, params);
 }

 public void TJCustomEvent(String eventId, String label) {
  ConfigStore.getInstance().TJCustomEvent(eventId, label);
 }

 public void TJEventValue(String eventId, String json, int value) {
  try {
   if (!TextUtils.isEmpty(json)) {
    HashMap params = new HashMap();
    JSONObject object = new JSONObject(json);
    Iterator keys = object.keys();

    while(keys.hasNext()) {
     String key = keys.next().toString();
     String paramValue = object.getString(key);
     if (!TextUtils.isEmpty(key)) {
      params.put(key, paramValue);
     }
    }

    if (value == -1) {
     ConfigStore.getInstance().TJCustomEvent(eventId, params);
    } else {
     ConfigStore.getInstance().TJEventValue(eventId, params, value);
    }
   }
  } catch (Exception e) {
   e.printStackTrace();
  }

 }

 public void TJEventValue(String eventId, HashMap<String, String> params, int value) {
  ConfigStore.getInstance().TJEventValue(eventId, params, value);
 }

 public void TJBonus(String item, int count, double price, int source) {
  ConfigStore.getInstance().bonus(item, count, price, source);
 }

 public void TJBonus(double coin, int source) {
  ConfigStore.getInstance().bonus(coin, source);
 }

 public void TJBuy(String item, int count, double price) {
  ConfigStore.getInstance().buy(item, count, price);
 }

 public void TJPay(String money, String coin, int source) {
  ConfigStore.getInstance().TJPay(Double.parseDouble(money), Double.parseDouble(coin), source);
 }

 public void TJPay(double money, double coin, int source) {
  ConfigStore.getInstance().TJPay(money, coin, source);
 }

 public void TJPayAndBuy(double money, String item, int count, double price, int source) {
  ConfigStore.getInstance().TJPayAndBuy(money, item, count, price, source);
 }

 public void TJPayAndBuy(String money, String item, int count, String price, int source) {
  ConfigStore.getInstance().TJPayAndBuy(Double.parseDouble(money), item, count, Double.parseDouble(price), source);
 }

 public void TJPayCharge(String orderInfo, int price, int result) {
  ConfigStore.getInstance().reportPayResult(orderInfo, ConfigStore.getInstance().getDefaultPayType(), price, result);
 }

 public void TJUse(String item, int count, double price) {
  ConfigStore.getInstance().use(item, count, price);
 }

 public void TJProfileSignOff() {
  ConfigStore.getInstance().profileSignOff();
 }

 public void TJProfileSignIn(String userId, String provider) {
  ConfigStore.getInstance().profileSignIn(userId, provider);
 }

 public void TJChargeResult(String result) {
  ConfigStore.getInstance().TJChargeResult(result);
 }

 public boolean identityCardVerification(String idCard) {
  return ConfigStore.getInstance().identityCardVerification(idCard);
 }

 public void showPayFailDialog() {
  ConfigStore.getInstance().showPayFailDialog();
 }

 public void gameHolidays() {
  ConfigStore.getInstance().gameHolidays();
 }

 public boolean grantedPermission(String permission) {
  return ConfigStore.getInstance().grantedPermission(permission);
 }

 public void requestPermissions(String permissions) {
  ConfigStore.getInstance().requestPermissions(permissions);
 }

 public void setSceneName(String sceneName) {
  ConfigStore.getInstance().setSceneName(sceneName);
 }

 public void pullLaunchAppList(String appList) {
  ConfigStore.getInstance().pullLaunchAppList(appList);
 }

 public void onPageStart(final String pageName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().onPageStart(pageName);
   }
  });
 }

 public void onPageEnd(final String pageName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().onPageEnd(pageName);
   }
  });
 }

 public void sumbitRankData(final String rankName, final int score, final int value1, final int value2, final int value3) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().sumbitRankData(rankName, score, value1, value2, value3);
   }
  });
 }

 public void failLevel(final String level, final String reason) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().failLevel(level, reason);
   }
  });
 }

 public void finishLevel(final String level, final String info) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().finishLevel(level, info);
   }
  });
 }

 public void startLevel(final String level) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().startLevel(level);
   }
  });
 }

 public void hideUpdateWin() {
  ConfigStore.getInstance().hideUpdateWin();
 }

 public void openQuestionnaire(String params) {
  ConfigStore.getInstance().openQuestionnaire(params);
 }

 public void openSurveyH5(String params) {
  ConfigStore.getInstance().openSurveyH5(params);
 }

 public void openQuestionH5(String params) {
  ConfigStore.getInstance().openQuestionH5(params);
 }

 public void getQuestionWinConfig() {
  ConfigStore.getInstance().getQuestionWinConfig();
 }

 public int getQuestionResState() {
  return ConfigStore.getInstance().getQuestionResState();
 }

 public void getSurveyWinConfig() {
  ConfigStore.getInstance().getSurveyWinConfig();
 }

 public int getSurveyResState() {
  return ConfigStore.getInstance().getSurveyResState();
 }

 public void getSurveyVerForNet() {
  ConfigStore.getInstance().getSurveyVerForNet();
 }

 public void pvpBindWX(String openId, String nickName, String headUrl) {
  ConfigStore.getInstance().pvpBindWX(openId, nickName, headUrl);
 }

 public void pvpWithDrawList(int page, int size) {
  ConfigStore.getInstance().pvpWithDrawList(page, size);
 }

 public void pvpLogin(String userId, String nickName, String headUrl) {
  ConfigStore.getInstance().pvpLogin(userId, nickName, headUrl);
 }

 public void pvpReceiveAward(String awardId) {
  ConfigStore.getInstance().pvpReceiveAward(awardId);
 }

 public void pvpAdReport(int adType) {
  ConfigStore.getInstance().pvpAdReport(adType);
 }

 public void pvpGameStart(String gameId) {
  ConfigStore.getInstance().pvpGameStart(gameId);
 }

 public void pvpTicketReport(int ticketType, int count) {
  ConfigStore.getInstance().pvpTicketReport(ticketType, count);
 }

 public void pvpWithDraw(String withdrawId) {
  ConfigStore.getInstance().pvpWithDraw(withdrawId);
 }

 public void reportAbTestAction(String action) {
  ConfigStore.getInstance().reportAbTestAction(action);
 }

 public String getConfigValue(String key) {
  return ConfigStore.getInstance().getConfigValue(key);
 }

 public String getXyxConfigString() {
  return ConfigStore.getInstance().getXyxConfigString();
 }

 public void requestXyxConfig(String params) {
  ConfigStore.getInstance().requestXyxConfig(params);
 }

 public String getConfigVigameValue(String key) {
  return ConfigStore.getInstance().getConfigVigameValue(key);
 }

 public String getTasksActvitys() {
  return ConfigStore.getInstance().getTasksActvitys();
 }

 public void openAd(final String adName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openAd(adName);
   }
  });
 }

 public void closeAd(final String adName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().closeAd(adName);
   }
  });
 }

 public void openAd(final String adName, final int x, final int y, final int width, final int height) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openAd(adName, x, y, width, height);
   }
  });
 }

 public void notifyNotification(final int id, final String content, final long delay, final int type, final HashMap<String, String> params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().notifyNotification(id, content, delay, type, params);
   }
  });
 }

 public void openYsAd(final String adName, final int x, final int y, final int width, final int height, final int limit) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openYsAdLimitSize(adName, x, y, width, height, limit);
   }
  });
 }

 public boolean isSupportSocialAgent(int agentType) {
  return ConfigStore.getInstance().isSupportSocialAgent(agentType);
 }

 public void xyxAdClickExposure(boolean clicked, String params) {
  ConfigStore.getInstance().xyxAdClickExposure(clicked, params);
 }

 public void closeMSGAD(String adName) {
  ConfigStore.getInstance().closeMSGAD(adName);
 }

 public boolean isAdTypeExist(String adType) {
  return ConfigStore.getInstance().isAdTypeExist(adType);
 }

 public void exposure(String adName, String params) {
  ConfigStore.getInstance().exposure(adName, params);
 }

 public void showMsgAD(String adName, String params) {
  ConfigStore.getInstance().showMsgAD(adName, params);
 }

 public int getCurBatteryLev() {
  return ConfigStore.getInstance().getCurBatteryLev();
 }

 public void closeAutoPos(String positionName) {
  ConfigStore.getInstance().closeAutoPos(positionName);
 }

 public void openAutoPos(String positionName) {
  ConfigStore.getInstance().openAutoPos(positionName);
 }

 public void openClientCenter(String title, String url, boolean flag) {
  ConfigStore.getInstance().openClientCenter(title, url, flag);
 }

 public void gameSystemQuery(String userId, String account, String password, String token, int value1, int value2, int value3, int value4, String extra1, String extra2, String extra3, String extra4) {
  ConfigStore.getInstance().gameSystemLogin(1002, userId, account, password, token, value1, value2, value3, value4, extra1, extra2, extra3, extra4);
 }

 public void gameSystemLogin(String userId, String account, String password, String token, int value1, int value2, int value3, int value4, HashMap<String, String> params, String extra1, String extra2, String extra3) {
  ConfigStore.getInstance().gameSystemLogin(1001, userId, account, password, token, value1, value2, value3, value4, params, extra1, extra2, extra3);
 }

 public void gameSystemQuery(String userId, String account, String password, String token, int value1, int value2, int value3, int value4, HashMap<String, String> params, String extra1, String extra2, String extra3) {
  ConfigStore.getInstance().gameSystemLogin(1002, userId, account, password, token, value1, value2, value3, value4, params, extra1, extra2, extra3);
 }

 public void gameSystemRegister(String account, String password, String token, int value1, int value2, int value3, int value4, HashMap<String, String> params, String extra1, String extra2, String extra3) {
  ConfigStore.getInstance().gameSystemLogin(1001, "", account, password, token, value1, value2, value3, value4, params, extra1, extra2, extra3);
 }

 public void gameSystemQuery(String userId) {
  ConfigStore.getInstance().gameSystemLogin(1002, userId, "", "", "", 0, 0, 0, 0, "", "", "", "");
 }

 public void gameSystemReport(String userId, int value1, int value2, int value3, String extra1, String extra2, String extra3) {
  ConfigStore.getInstance().gameSystemReport(2001, userId, value1, value2, value3, extra1, extra2, extra3);
 }

 public void gameSystemReport(String userId, int value1, int value2, int value3, HashMap<String, String> params, String extra1, String extra2) {
  ConfigStore.getInstance().gameSystemReport(2001, userId, value1, value2, value3, params, extra1, extra2);
 }

 public String getAutoNodeInfo() {
  return ConfigStore.getInstance().getAutoNodeInfo();
 }

 public int openDeepLink(String link) {
  return ConfigStore.getInstance().openDeepLink(link);
 }

 public int openZfbDp() {
  String link = this.getAssetsFileData(StringDecoder.codeA(new byte[]{}, 181));
  return ConfigStore.getInstance().openDeepLink(link);
 }

 public boolean openNotificationSettings() {
  return ConfigStore.getInstance().openNotificationSettings();
 }

 public void getVerForNet() {
  ConfigStore.getInstance().getVerForNet();
 }

 public void setTrackArtifact(String artifact) {
  ConfigStore.getInstance().setTrackArtifact(artifact);
 }

 public void setTjParameter(String parameter) {
  ConfigStore.getInstance().setTjParameter(parameter);
 }

 public String getIp() {
  return ConfigStore.getInstance().getIp();
 }

 public String getDnid() {
  return ConfigStore.getInstance().getDnid();
 }

 public String getSignature() {
  return ConfigStore.getInstance().getSignature();
 }

 public boolean getConsumeOrderSwitch() {
  return ConfigStore.getInstance().getConsumeOrderSwitch();
 }

 public void setConsumeOrderSwitch(boolean enabled) {
  ConfigStore.getInstance().setConsumeOrderSwitch(enabled);
 }

 public void setGameSystemUrl(String url, String type) {
  ConfigStore.getInstance().setGameSystemUrl(url, type);
 }

 public void setGameSystemUrl(String url) {
  ConfigStore.getInstance().setGameSystemUrl(url, StringDecoder.codeA(new byte[]{}, 255));
 }

 public String getLsn() {
  return ConfigStore.getInstance().getLsn();
 }

 public void setLogFlag(boolean enabled) {
  ConfigStore.getInstance().setLogFlag(enabled);
 }

 public boolean getAuditSwitch() {
  return ConfigStore.getInstance().getAuditSwitch();
 }

 public String getLaunchOption() {
  return ConfigStore.getInstance().getLaunchOption();
 }

 public void useCDKey(String cdKey) {
  ConfigStore.getInstance().useCDKey(cdKey);
 }

 public boolean CDKeyIsSupport() {
  return ConfigStore.getInstance().CDKeyIsSupport();
 }

 public void initGameConfig(int configType) {
  ConfigStore.getInstance().initGameConfig(configType);
 }

 public void getWeChatInfo(int type) {
  ConfigStore.getInstance().getWeChatInfo(type);
 }

 public boolean isAdReady(String adName) {
  return ConfigStore.getInstance().isAdReady(adName);
 }

 public void login(int loginType) {
  ConfigStore.getInstance().login(loginType, new ConfigStore.ResultCallback() {
   @Override
   public void onResult(boolean success, String result) {
    EventBus.getDefault().post(new GameEvent(0, success));
   }
  });
 }

 public void getUserInfo(int loginType) {
  ConfigStore.getInstance().getUserInfo(loginType, new ConfigStore.ResultCallback() {
   @Override
   public void onResult(boolean success, String result) {
    EventBus.getDefault().post(new GameEvent(1, success, result));
   }
  });
 }

 public void loginResultCallUnity(final boolean success) {
  String result = success ? StringDecoder.codeA(new byte[]{}, 161) : StringDecoder.codeA(new byte[]{}, 35);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 193), StringDecoder.codeA(new byte[]{}, 197), result);
 }

 public void getUserInfoResultCallUnity(final boolean success, String userInfo) {
  String result;
  if (success) {
   result = userInfo + StringDecoder2.codeA(new byte[]{}, 134);
  } else {
   result = userInfo + StringDecoder.codeA(new byte[]{}, 186);
  }

  Logger2.logDebugTagged(StringDecoder.codeA(new byte[]{}, 75), StringDecoder.codeA(new byte[]{}, 154) + result);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 156), StringDecoder.codeA(new byte[]{}, 185), result);
 }

 public void loginAndGetUserInfo(int loginType) {
  ConfigStore.getInstance().loginAndGetUserInfo(loginType, new ConfigStore.ResultCallback() {
   @Override
   public void onResult(boolean success, String result) {
    EventBus.getDefault().post(new GameEvent(2, success, result));
   }
  });
 }

 public String getOpenGLVersion() {
  return ConfigStore.getInstance().getOpenGLVersion();
 }

 public void setALiYunUpData(String data) {
  ConfigStore.getInstance().setALiYunUpData(data);
 }

 public void getBlackConfig(String params) {
  ConfigStore.getInstance().getBlackConfig(params);
 }

 public String getPrjid() {
  return ConfigStore.getInstance().getPrjid();
 }

 public void checkOrderId(String orderId) {
  ConfigStore.getInstance().checkOrderId(orderId);
 }

 public String consumePayOrder(String orderId) {
  return ConfigStore.getInstance().consumePayOrder(orderId);
 }

 public void kafkaReport(int type, String data) {
  ConfigStore.getInstance().kafkaReport(type, data);
 }

 public void getChatList() {
  ConfigStore.getInstance().getChatList();
 }

 public void getHbGroupMsg(int groupId, String params) {
  ConfigStore.getInstance().getHbGroupMsg(groupId, params);
 }

 public void getMailConfig(String params) {
  ConfigStore.getInstance().getMailConfig(params);
 }

 public void share(String json) {
  try {
   JSONObject object = new JSONObject(json);
   Iterator<String> keys = object.keys();
   final HashMap params = new HashMap();

   while(keys.hasNext()) {
    String key = keys.next();
    params.put(key, object.getString(key));
   }

   MainThreadPoster.post(new Runnable() {
    @Override
    public void run() {
     ConfigStore.getInstance().share(params);
    }
   });
  } catch (JSONException e) {
   e.printStackTrace();
  }

 }

 public void share(final HashMap<String, String> params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().share(params);
   }
  });
 }

 public void openRank() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openRank();
   }
  });
 }

 public void openNewIntegralActivity(String params) {
  ConfigStore.getInstance().openNewIntegralActivity(params);
 }

 public void openNewIntegralActivityV3(String params) {
  ConfigStore.getInstance().openNewIntegralActivityV3(params);
 }

 public void openIntegralActivity() {
  ConfigStore.getInstance().openIntegralActivity();
 }

 public void getIntegralData() {
  ConfigStore.getInstance().getIntegralData();
 }

 public void openFeedback() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openFeedback();
   }
  });
 }

 public void openFeedback(final String params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openFeedback(params);
   }
  });
 }

 public void openFeedback(final String title, final String params) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openFeedback(title, params);
   }
  });
 }

 public void openAppraise() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openAppraise();
   }
  });
 }

 public void openUrl(final String url) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openUrl(url);
   }
  });
 }

 public void openAuth() {
  ConfigStore.getInstance().openAuth();
 }

 public int authState() {
  return ConfigStore.getInstance().authState();
 }

 public void certification(String name, String idCard) {
  ConfigStore.getInstance().certification(name, idCard);
 }

 // Parses the certification result and forwards code and age to Unity; other failures are reported and rethrown.
 public void authCertifyCallUnity(final String result) {
  Logger2.logDebugTagged(this.TAG, result);
  if (TextUtils.isEmpty(result)) {
   UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 232), StringDecoder2.codeA(new byte[]{}, 21), StringDecoder.codeA(new byte[]{}, 225) + result + StringDecoder2.codeA(new byte[]{}, 235));
  } else {
   int code = 1;
   int age = 0;
   boolean parsed = false;

   try {
    try {
     JSONObject object = new JSONObject(result);
     if (object.has(StringDecoder.codeA(new byte[]{}, 90))) {
      code = object.getInt(StringDecoder2.codeA(new byte[]{}, 78));
      if (code == 0 && object.has(StringDecoder2.codeA(new byte[]{}, 154))) {
       String data = UrlEncoder.decode(object.getString(StringDecoder.codeA(new byte[]{}, 249)));
       JSONObject dataObject = new JSONObject(data);
       if (dataObject.has(StringDecoder.codeA(new byte[]{}, 172))) {
        age = dataObject.getInt(StringDecoder2.codeA(new byte[]{}, 221));
       }
      }
     }
     parsed = true;
    } catch (JSONException e) {
     Logger2.logDebugTagged(this.TAG, StringDecoder.codeA(new byte[]{}, 140));
    }
   } catch (Throwable e) {
    UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 54), StringDecoder.codeA(new byte[]{}, 8), code + StringDecoder.codeA(new byte[]{}, 72) + result + StringDecoder.codeA(new byte[]{}, 54) + "0");
    throw rethrowUnchecked(e);
   }

   if (parsed) {
    UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 54), StringDecoder.codeA(new byte[]{}, 19), code + StringDecoder.codeA(new byte[]{}, 28) + result + StringDecoder.codeA(new byte[]{}, 24) + age);
   } else {
    UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 81), StringDecoder.codeA(new byte[]{}, 160), code + StringDecoder.codeA(new byte[]{}, 42) + result + StringDecoder.codeA(new byte[]{}, 161) + age);
   }

  }
 }

 public boolean getKeyEnable() {
  return ConfigStore.getInstance().getKeyEnable();
 }

 public void setKeyEnable(boolean enabled) {
  ConfigStore.getInstance().setKeyEnable(enabled, 0L);
 }

 public void inviteLogin() {
  ConfigStore.getInstance().inviteLogin();
 }

 public void getInviteInfo() {
  ConfigStore.getInstance().getInviteInfo();
 }

 public void inviteBindWX(String openId, String nickName, String headUrl, String unionId) {
  ConfigStore.getInstance().inviteBindWX(openId, nickName, headUrl, unionId);
 }

 public void getInviteDrawList(int page, int size) {
  ConfigStore.getInstance().getInviteDrawList(page, size);
 }

 public void inviteWithDraw(int withdrawId, float amount) {
  ConfigStore.getInstance().inviteWithDraw(withdrawId, amount);
 }

 public void getInviteDevoteList(int page, int size) {
  ConfigStore.getInstance().getInviteDevoteList(page, size);
 }

 public void reportBalance(int balance, int type) {
  ConfigStore.getInstance().reportBalance(balance, type);
 }

 public void cashMoney(int cashType, String account, String name, float amount, int source) {
  ConfigStore.getInstance().cashMoney(cashType, account, name, amount, source);
 }

 public void reportUserGameInfo(String userId, String roleName, int level, String server, String extra1, String extra2, int value1, int value2, String extra3) {
  ConfigStore.getInstance().reportUserGameInfo(userId, roleName, level, server, extra1, extra2, value1, value2, extra3);
 }

 public void netCashGetRecordRequire(String params) {
  ConfigStore.getInstance().netCashGetRecordRequire(params);
 }

 public void netCashGetRequireWithDraw(String type, String params, float amount) {
  ConfigStore.getInstance().netCashGetRequireWithDraw(type, params, amount);
 }

 public void netCashGetRequireWithDraw(String type, String params, int amount) {
  ConfigStore.getInstance().netCashGetRequireWithDraw(type, params, amount);
 }

 public void getUnshippedOrderListInThread() {
  ConfigStore.getInstance().getUnshippedOrderListInThread();
 }

 public String getUnshippedOrderList() {
  return ConfigStore.getInstance().getUnshippedOrderList();
 }

 public void setCommonParameter(String parameter) {
  ConfigStore.getInstance().setCommonParameter(parameter);
 }

 public void openMarket(final String packageName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openMarket(packageName);
   }
  });
 }

 public void openMarketPlus(final String packageName, final String marketName) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openMarketPlus(packageName, marketName);
   }
  });
 }

 public void openMiniProgram(final String programId, final String path) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openMiniProgram(programId, path);
   }
  });
 }

 public void openWxCustomer(String customerId, String params) {
  ConfigStore.getInstance().openWxCustomer(customerId, params, new ConfigStore.ResultCallback() {
   @Override
   public void onResult(boolean success, String result) {
    String first = "";
    String second = first;

    try {
     JSONObject object = new JSONObject(result);
     first = object.getString(StringDecoder2.codeA(new byte[]{}, 64));
     second = object.getString(StringDecoder2.codeA(new byte[]{}, 196));
    } catch (JSONException e) {
     e.printStackTrace();
    }

    EventBus.getDefault().post(new GameEvent(22, first, second));
   }
  });
 }

 public void openWxCustomerResultCallUnity(String first, String second) {
  StringBuilder builder = new StringBuilder();
  builder.append(first);
  builder.append(StringDecoder.codeA(new byte[]{}, 35));
  builder.append(second);
  Logger2.logDebug(StringDecoder.codeA(new byte[]{}, 226), StringDecoder2.codeA(new byte[]{}, 139) + builder.toString());
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 30), StringDecoder.codeA(new byte[]{}, 141), builder.toString());
 }

 public void getProdouctData() {
  ConfigStore.getInstance().getProdouctData();
 }

 public int getMarketType() {
  return ConfigStore.getInstance().getMarketType();
 }

 public void getLostOrderData() {
  ConfigStore.getInstance().getLostOrderData();
 }

 public void getOrderData(String orderId) {
  ConfigStore.getInstance().getOrderData(orderId);
 }

 public void openDialogWeb(final String title, final String url) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openDialogWeb(title, url);
   }
  });
 }

 public void replenishmentPayOrder() {
  ConfigStore.getInstance().replenishmentPayOrder();
 }

 public void showToast(final String message) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().showToast(message);
   }
  });
 }

 public void PayResultCallUnity(String status, int payId, String payMessage, String tradeId) {
  String payResult = StringDecoder2.codeA(new byte[]{}, 45);
  if (status.equals(StringDecoder.codeA(new byte[]{}, 211))) {
   this.payList.add(payId);
   this.tradeList.add(tradeId + StringDecoder.codeA(new byte[]{}, 232) + payId);
   this.tradeInfoList.add(tradeId + StringDecoder2.codeA(new byte[]{}, 80) + payId + StringDecoder2.codeA(new byte[]{}, 35) + payMessage);
   Log.e(this.TAG, StringDecoder.codeA(new byte[]{}, 127) + tradeId + StringDecoder2.codeA(new byte[]{}, 142) + payId + StringDecoder2.codeA(new byte[]{}, 171) + payMessage);
   payResult = payId + StringDecoder.codeA(new byte[]{}, 38) + payMessage;
  } else if (status.equals(StringDecoder.codeA(new byte[]{}, 218))) {
   payResult = payId + StringDecoder.codeA(new byte[]{}, 205) + payMessage;
  } else if (status.equals(StringDecoder2.codeA(new byte[]{}, 14))) {
   payResult = payId + StringDecoder2.codeA(new byte[]{}, 227) + payMessage;
  }

  String message = payResult + StringDecoder2.codeA(new byte[]{}, 127) + tradeId;
  Log.e(this.TAG, StringDecoder2.codeA(new byte[]{}, 96) + message);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 239), StringDecoder.codeA(new byte[]{}, 67), message);
 }

 public int[] GetPayList() {
  int[] payIds = new int[this.payList.size()];

  for(int index = 0; index < this.payList.size(); ++index) {
   payIds[index] = (Integer)this.payList.get(index);
  }

  return payIds;
 }

 public void ClearPayList(int payId) {
  for(int index = 0; index < this.payList.size(); ++index) {
   if ((Integer)this.payList.get(index) == payId) {
    this.payList.remove(index);
    break;
   }
  }

 }

 public String[] GetLostTradeIdList() {
  String[] tradeIds = new String[this.tradeList.size()];

  for(int index = 0; index < this.tradeList.size(); ++index) {
   Log.e(this.TAG, StringDecoder.codeA(new byte[]{}, 186) + (String)this.tradeList.get(index));
   tradeIds[index] = (String)this.tradeList.get(index);
  }

  return tradeIds;
 }

 public void ClearTradeIdList(String tradeId) {
  for(int index = 0; index < this.tradeList.size(); ++index) {
   if (((String)this.tradeList.get(index)).contains(tradeId)) {
    this.tradeList.remove(index);
    break;
   }
  }

 }

 public String[] GetLostTradeInfoList() {
  String[] tradeInfos = new String[this.tradeInfoList.size()];

  for(int index = 0; index < this.tradeInfoList.size(); ++index) {
   tradeInfos[index] = (String)this.tradeInfoList.get(index);
  }

  return tradeInfos;
 }

 public void ClearTradeInfoList(String tradeId) {
  for(int index = 0; index < this.tradeInfoList.size(); ++index) {
   if (((String)this.tradeInfoList.get(index)).contains(tradeId)) {
    this.tradeInfoList.remove(index);
    break;
   }
  }

 }

 public void getLostOrderDataV3() {
  ConfigStore.getInstance().getLostOrderDataV3();
 }

 public void getOrderDataV3(String orderId) {
  ConfigStore.getInstance().getOrderDataV3(orderId);
 }

 public void updateOrderState(String orderId) {
  ConfigStore.getInstance().updateOrderState(orderId);
 }

 public void updateOrderStateV3(String orderId) {
  ConfigStore.getInstance().updateOrderStateV3(orderId);
 }

 public void getProdouctDataV3() {
  ConfigStore.getInstance().getProdouctDataV3();
 }

 public void setAccountId(String accountId) {
  ConfigStore.getInstance().setAccountId(accountId);
 }

 public void msgAdResultCall(String result) {
  Log.e(StringDecoder2.codeA(new byte[]{}, 173), StringDecoder.codeA(new byte[]{}, 124) + result);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 39), StringDecoder2.codeA(new byte[]{}, 110), result);
 }

 public void getDhmInfo(String code) {
  ConfigStore.getInstance().getDhmInfo(code);
 }

 public void reportUserData(String data) {
  ConfigStore.getInstance().reportUserData(data);
 }

 public void getReportUserData() {
  ConfigStore.getInstance().getReportUserData();
 }

 public void reportUserDataCallUnity(final String type, final int code, String data) {
  Logger2.logDebugTagged(this.TAG, data);
  String result;
  if (code == 0) {
   result = StringDecoder2.codeA(new byte[]{}, 39);
  } else {
   result = StringDecoder2.codeA(new byte[]{}, 226);
  }

  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 54), StringDecoder.codeA(new byte[]{}, 101), type + "#" + result + "#" + data);
 }

 public void getUserSysInfo(String params) {
  ConfigStore.getInstance().getUserSysInfo(params);
 }

 public void getGameNoticeConfig() {
  ConfigStore.getInstance().getGameNoticeConfig();
 }

 public void getLoginNoticeConfig() {
  ConfigStore.getInstance().getLoginNoticeConfig();
 }

 public void updateADCfg() {
  ConfigStore.getInstance().updateADCfg();
 }

 public void openUserAgreementNoCompany() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openUserAgreementNoCompany();
   }
  });
 }

 public void openUserAgreement() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openUserAgreement();
   }
  });
 }

 public void openPrivacyPolicy() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openPrivacyPolicy();
   }
  });
 }

 public void openUserAgreementByWeb() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openUserAgreementByWeb();
   }
  });
 }

 public void coolSplashCallUnity(String state, String params) {
  Logger2.logDebugTagged(this.TAG, StringDecoder.codeA(new byte[]{}, 29) + state + StringDecoder2.codeA(new byte[]{}, 71) + params);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 7), StringDecoder.codeA(new byte[]{}, 204), state + StringDecoder2.codeA(new byte[]{}, 201) + params);
 }

 public void onAdStart(boolean started, String adName) {
  String result = Boolean.toString(started) + StringDecoder2.codeA(new byte[]{}, 189) + adName;
  Log.e(StringDecoder2.codeA(new byte[]{}, 125), StringDecoder2.codeA(new byte[]{}, 155) + result);
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 142), StringDecoder2.codeA(new byte[]{}, 63), result);
 }

 public String getPkgName() {
  return ConfigStore.getInstance().getPkgName();
 }

 public String getAppid() {
  return ConfigStore.getInstance().getAppid();
 }

 public String getOaid() {
  return ConfigStore.getInstance().getOaid();
 }

 public void setDomainType(int domainType) {
  ConfigStore.getInstance().setDomainType(domainType);
 }

 public int getIsHarmonyOs() {
  return ConfigStore.getInstance().getIsHarmonyOs();
 }

 public String getBuyChannel() {
  return ConfigStore.getInstance().getBuyChannel();
 }

 public String getBuyUserId() {
  return ConfigStore.getInstance().getBuyUserId();
 }

 public void gameSystemLogin(String account, String password, String token, int value1, int value2, int value3, int value4, String extra1, String extra2, String extra3, String extra4) {
  ConfigStore.getInstance().gameSystemLogin(1001, "", account, password, token, value1, value2, value3, value4, extra1, extra2, extra3, extra4);
 }

 public String getCustomSwitch(String key) {
  return ConfigStore.getInstance().getCustomSwitch(key);
 }

 public void netCashGetWithDrawConfig() {
  ConfigStore.getInstance().netCashGetWithDrawConfig();
 }

 public void setPayZfbFirst() {
  ConfigStore.getInstance().setPayZfbFirst();
 }

 public void setPayWxFirst() {
  ConfigStore.getInstance().setPayWxFirst();
 }

 public String getRedPacketSwitch() {
  return ConfigStore.getInstance().getRedPacketSwitch();
 }

 public String getUuid() {
  return ConfigStore.getInstance().getUuid();
 }

 public void shockPhone() {
  ConfigStore.getInstance().shockPhone();
 }

 public void shockPhoneTime(long duration) {
  ConfigStore.getInstance().shockPhoneTime(duration);
 }

 public void requestApkUpdateCallUnity(String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 140), StringDecoder.codeA(new byte[]{}, 112), result);
 }

 public void requestPushInfoCallUnity(boolean success) {
  String result;
  if (success) {
   result = StringDecoder2.codeA(new byte[]{}, 97);
  } else {
   result = StringDecoder.codeA(new byte[]{}, 47);
  }

  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 207), StringDecoder.codeA(new byte[]{}, 185), result);
 }

 public void requestGameParamCallUnity(String param, int value) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 122), StringDecoder2.codeA(new byte[]{}, 35), value + "");
 }

 public void requestCashInfoCallUnity(int code, int type, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 242), StringDecoder.codeA(new byte[]{}, 35), result + StringDecoder2.codeA(new byte[]{}, 245) + code + StringDecoder2.codeA(new byte[]{}, 140) + type);
 }

 public void requestIntegralDataCallUnity(String code, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 99), StringDecoder.codeA(new byte[]{}, 36), code + StringDecoder.codeA(new byte[]{}, 231) + result);
 }

 public void requestNetCashInfoCallUnity(int code, String type, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 55), StringDecoder2.codeA(new byte[]{}, 4), code + StringDecoder2.codeA(new byte[]{}, 53) + type + StringDecoder.codeA(new byte[]{}, 225) + result);
 }

 public void requestInviteInfoCallUnity(int code, String type, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 77), StringDecoder2.codeA(new byte[]{}, 50), code + StringDecoder2.codeA(new byte[]{}, 34) + type + StringDecoder2.codeA(new byte[]{}, 167) + result);
 }

 public void requestGetSceneNameCallUnity() {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 57), StringDecoder.codeA(new byte[]{}, 127), "");
 }

 public void requestHbGroupInfoCallUnity(int code, String type, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 99), StringDecoder.codeA(new byte[]{}, 154), code + StringDecoder.codeA(new byte[]{}, 161) + type + StringDecoder2.codeA(new byte[]{}, 128) + result);
 }

 public void requestQuestionCallUnity(String code, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 6), StringDecoder.codeA(new byte[]{}, 64), code + StringDecoder.codeA(new byte[]{}, 172) + result);
 }

 public void requestCDKeyCallUnity(String code, String message, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 42), StringDecoder.codeA(new byte[]{}, 158), code + StringDecoder.codeA(new byte[]{}, 226) + message + StringDecoder.codeA(new byte[]{}, 200) + result);
 }

 public void requestPvpInfoCallUnity(int code, String type, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 165), StringDecoder.codeA(new byte[]{}, 4), code + StringDecoder2.codeA(new byte[]{}, 100) + type + StringDecoder2.codeA(new byte[]{}, 169) + result);
 }

 public void requestSurveyCallUnity(String code, String result) {
  UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 171), StringDecoder.codeA(new byte[]{}, 247), code + StringDecoder2.codeA(new byte[]{}, 60) + result);
 }

 public void requestGetNodeInfoCallUnity() {
  Logger2.logDebugMessage(StringDecoder.codeA(new byte[]{}, 35), StringDecoder.codeA(new byte[]{}, 2));
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 31), StringDecoder2.codeA(new byte[]{}, 21), "");
 }

 public void setHideAdFlag(int flag) {
  ConfigStore.getInstance().setHideAdFlag(flag);
 }

 public int getHideAdFlag() {
  return ConfigStore.getInstance().getHideAdFlag();
 }

 public void gameSystemBind(String userId, String account, String password, String token, String extra, int type) {
  ConfigStore.getInstance().gameSystemBind(userId, account, password, token, extra, type);
 }

 public boolean isPayReady() {
  return ConfigStore.getInstance().isPayReady();
 }

 public boolean isMoreGameBtn() {
  return ConfigStore.getInstance().isMoreGameBtn();
 }

 public void showYXDebugDialog() {
  ActivityHolder.getInstance().showDebugDialog();
 }

 public void setAuthForceClose(boolean forceClose) {
  ConfigStore.getInstance().setAuthForceClose(forceClose);
 }

 public int getBannerHeight(String adName) {
  return ConfigStore.getInstance().getBannerHeight(adName);
 }

 public void setGameName(String gameName) {
  ConfigStore.getInstance().setGameName(gameName);
 }

 public boolean isBillingPointExist(String billingPoint) {
  return ConfigStore.getInstance().isBillingPointExist(billingPoint);
 }

 public void setDebug(boolean debug) {
  ConfigStore.getInstance().setDebug(debug);
 }

 public String wordFilter(String text) {
  return ConfigStore.getInstance().wordFilter(text);
 }

 public void wordFilterUpdate() {
  ConfigStore.getInstance().wordFilterUpdate();
 }

 public long getElapsedRealtime() {
  return ConfigStore.getInstance().getElapsedRealtime();
 }

 public int getChargeStatus() {
  return ConfigStore.getInstance().getChargeStatus();
 }

 public int getButtonType(int buttonId) {
  return ConfigStore.getInstance().getButtonType(buttonId);
 }

 public void openMoreGame() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openMoreGame();
   }
  });
 }

 public void getAccountLevel() {
  ConfigStore.getInstance().getAccountLevel();
 }

 public void accountLevelUnity(String level) {
  Logger2.logDebugTagged(this.TAG, StringDecoder.codeA(new byte[]{}, 143) + level);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 79), StringDecoder.codeA(new byte[]{}, 113), "" + level);
 }

 public void unshippedCallUnity(String code, String result) {
  Logger2.logDebugTagged(this.TAG, StringDecoder2.codeA(new byte[]{}, 42) + code + StringDecoder.codeA(new byte[]{}, 13) + result);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 111), StringDecoder2.codeA(new byte[]{}, 131), StringDecoder2.codeA(new byte[]{}, 54) + code + StringDecoder2.codeA(new byte[]{}, 26) + result);
 }

 public void questionnaireUnity(boolean success) {
  Logger2.logDebugTagged(this.TAG, StringDecoder2.codeA(new byte[]{}, 167) + success);
  UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 203), StringDecoder2.codeA(new byte[]{}, 102), "" + success);
 }

 public void setNodeInfo(String nodeInfo) {
  ConfigStore.getInstance().setNodeInfo(nodeInfo);
 }

 public String getDefaultFeeInfo() {
  return ConfigStore.getInstance().getDefaultFeeInfo();
 }

 public String getDefaultFeeItem(int itemId) {
  return ConfigStore.getInstance().getDefaultFeeItem(itemId);
 }

 public String getFeeInfoByType(int payType) {
  return ConfigStore.getInstance().getFeeInfoByType(payType);
 }

 public String getFeeItemByTypeAndId(int payType, int itemId) {
  return ConfigStore.getInstance().getFeeItemByTypeAndId(payType, itemId);
 }

 public boolean redeemEnable() {
  return ConfigStore.getInstance().redeemEnable();
 }

 public int getDefaultPayType() {
  return ConfigStore.getInstance().getDefaultPayType();
 }

 public String getNativeData(String key) {
  return ConfigStore.getInstance().getNativeData(key);
 }

 public String getHostUrl(String key, String defaultUrl) {
  return ConfigStore.getInstance().getHostUrl(key, defaultUrl);
 }

 public String getVerName() {
  return ConfigStore.getInstance().getVerName();
 }

 public String nativeGetConfigString() {
  return ConfigStore.getInstance().nativeGetConfigString();
 }

 public void getCashConfig() {
  ConfigStore.getInstance().getCashConfig();
 }

 public void netCashLimitWithdraw(int withdrawId, float amount) {
  ConfigStore.getInstance().netCashLimitWithdraw(StringDecoder.codeA(new byte[]{}, 34), withdrawId, amount);
 }

 public void netCashLimitWithdraw(String type, int withdrawId, float amount) {
  ConfigStore.getInstance().netCashLimitWithdraw(type, withdrawId, amount);
 }

 public void netCashWithdraw(int withdrawId, float amount) {
  ConfigStore.getInstance().netCashWithdraw(StringDecoder.codeA(new byte[]{}, 94), withdrawId, amount);
 }

 public void netCashWithdraw(String type, int withdrawId, float amount) {
  ConfigStore.getInstance().netCashWithdraw(type, withdrawId, amount);
 }

 public void inviteShare() {
  ConfigStore.getInstance().inviteShare();
 }

 public void inviteADReport(int adType) {
  ConfigStore.getInstance().inviteADReport(adType);
 }

 public void invitePassReport(int level) {
  ConfigStore.getInstance().invitePassReport(level);
 }

 public void inviteVisit() {
  ConfigStore.getInstance().inviteVisit();
 }

 public void inviteGetRankInfo() {
  ConfigStore.getInstance().inviteGetRankInfo();
 }

 public String getCity() {
  return ConfigStore.getInstance().getCity();
 }

 public int getNetState() {
  return ConfigStore.getInstance().getNetState();
 }

 public void netCashCustomWithDraw(String type, float amount) {
  ConfigStore.getInstance().netCashCustomWithDraw(type, amount);
 }

 public void netCashGetUserInfo(String userId, String params) {
  ConfigStore.getInstance().netCashGetUserInfo(userId, params);
 }

 public void reportIntegral(String integral) {
  ConfigStore.getInstance().reportIntegral(integral);
 }

 public void netCashQuickAward(int awardId, String params, int count) {
  ConfigStore.getInstance().netCashQuickAward(awardId, params, count);
 }

 public void netCashGetNewWithDraw(String type, String params, float amount) {
  ConfigStore.getInstance().netCashGetNewWithDraw(type, params, amount);
 }

 public void netCashBindWX(String openId, String nickName, String headUrl, String unionId) {
  ConfigStore.getInstance().netCashBindWX(openId, nickName, headUrl, unionId);
 }

 public void netCashEnterWallet() {
  ConfigStore.getInstance().netCashEnterWallet();
 }

 public void netCashBindAL(String account) {
  ConfigStore.getInstance().netCashBindAL(account);
 }

 public void netCashAwardCoins(int coins) {
  ConfigStore.getInstance().netCashAwardCoins(coins);
 }

 public void netCashWXLogin(String openId, String nickName, String headUrl, String unionId) {
  ConfigStore.getInstance().netCashWXLogin(openId, nickName, headUrl, unionId);
 }

 public void netCashWithDrawCoins(String type, int coins, float amount) {
  ConfigStore.getInstance().netCashWithDrawCoins(type, coins, amount);
 }

 public void netCashLogin() {
  ConfigStore.getInstance().netCashLogin();
 }

 public void netCashGetCoins() {
  ConfigStore.getInstance().netCashGetCoins();
 }

 public void netCashGetPiggly() {
  ConfigStore.getInstance().netCashGetPiggly();
 }

 public void netCashGetPigglyInfo() {
  ConfigStore.getInstance().netCashGetPigglyInfo();
 }

 public int getVideoLimitOpenNum() {
  return ConfigStore.getInstance().getVideoLimitOpenNum();
 }

 public String getWifiSSID() {
  return ConfigStore.getInstance().getWifiSSID();
 }

 public String getImsi() {
  return ConfigStore.getInstance().getImsi();
 }

 public String getImei() {
  return ConfigStore.getInstance().getImei();
 }

 public String getAppKey() {
  return ConfigStore.getInstance().getAppKey();
 }

 public String getChannel() {
  return ConfigStore.getInstance().getChannel();
 }

 public String getAppName() {
  return ConfigStore.getInstance().getAppName();
 }

 public int getMusicVolume() {
  return ConfigStore.getInstance().getMusicVolume();
 }

 public boolean isSupportExit() {
  return ConfigStore.getInstance().isSupportExit();
 }

 public void openExitGame() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openExitGame();
   }
  });
 }

 public void applicationExit() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().applicationExit();
   }
  });
 }

 public String getAssetsFileData(String fileName) {
  return ConfigStore.getInstance().getAssetsFileData(fileName);
 }

 public void closeAccount() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().closeAccount();
   }
  });
 }

 public void openYsAd(final String adName, final int x, final int y, final int width, final int height) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openYsAd(adName, x, y, width, height);
   }
  });
 }

 public void openInnerUrl(final String url) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openInnerUrl(url);
   }
  });
 }

 public void openActivityPage() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openActivityPage();
   }
  });
 }

 public void openActivityWeb(final String title, final String url) {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openActivityWeb(title, url);
   }
  });
 }

 public void openActivityNotice() {
  MainThreadPoster.post(new Runnable() {
   @Override
   public void run() {
    ConfigStore.getInstance().openActivityNotice();
   }
  });
 }

 public int getGiftCtrlFlagUse(int giftId) {
  return ConfigStore.getInstance().getGiftCtrlFlagUse(giftId);
 }

 public String getAndroidId() {
  return ConfigStore.getInstance().getAndroidId();
 }

 public boolean isAdBeOpenInLevel(String adName, int level) {
  return ConfigStore.getInstance().isAdBeOpenInLevel(adName, level);
 }

 public String getAdPositionParam(String positionName, String key) {
  return ConfigStore.getInstance().getAdPositionParam(positionName, key);
 }

 public void downloadApp(String params) {
  ConfigStore.getInstance().downloadApp(params);
 }

 public void OpenWebGLGame(String params) {
  ConfigStore.getInstance().OpenWebGLGame(params);
 }

 public String getUpdateInfo() {
  return ConfigStore.getInstance().getUpdateInfo();
 }

 public void openDB() {
  ConfigStore.getInstance().openDB();
 }

 @Subscribe(
     threadMode = ThreadMode.MAIN
 )
 public void event(String message) {
  if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.codeA(new byte[]{}, 30))) {
   String value = message.split(StringDecoder2.codeA(new byte[]{}, 113))[1];
   UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 249), StringDecoder.codeA(new byte[]{}, 152), value);
  } else if (!TextUtils.isEmpty(message) && message.contains(StringDecoder2.codeA(new byte[]{}, 106))) {
   String value = message.split(StringDecoder2.codeA(new byte[]{}, 30))[1];
   UnityPlayer.UnitySendMessage(StringDecoder2.codeA(new byte[]{}, 116), StringDecoder.codeA(new byte[]{}, 37), StringDecoder.codeA(new byte[]{}, 246) + value);
  } else if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.codeA(new byte[]{}, 147))) {
   String value = message.split(StringDecoder.codeA(new byte[]{}, 69))[1];
   UnityPlayer.UnitySendMessage(StringDecoder.codeA(new byte[]{}, 106), StringDecoder.codeA(new byte[]{}, 5), StringDecoder.codeA(new byte[]{}, 138) + value);
  }
 }

 // Rethrows any throwable without declaring it.
 private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
