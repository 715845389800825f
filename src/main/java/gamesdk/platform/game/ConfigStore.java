/*
 * One shared instance holds the game's current Activity, which initContext sets and onDestroy
 * clears once the instance observes a lifecycle. Many device calls dereference that Activity
 * without a null check, so initContext must run before them. Pay results and ad answers go back to
 * the game as events on the default EventBus rather than as return values, while login and social
 * calls answer through a ResultCallback. Analytics calls pass straight through to the EventTracker
 * singleton. Besides the Activity, the instance keeps a key-enable flag, a force-update flag and
 * an optional exit callback, and its delayed work runs on the main thread through
 * MainThreadPoster.
 */
package gamesdk.platform.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.api.response.ApiResponse;
import app.ads.bridge.AdsBridge;
import app.api.response.GameEvent;
import app.common.base.util.text.StringDecoder;
import app.common.base.util.text.StringDecoder2;
import app.device.AssetReader;
import com.adstore.DeviceInfo;
import com.braratra.WebViewActivity;
import com.wellelin.PaymentHelper;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import app.pay.order.pay.PayOrder;
import com.r.social.SocialAgentManager;
import lorveno.floatad.CutoutFeatureChecker;
import lorveno.floatad.HiddenFlagChecker;
import lorveno.floatad.SafeAreaProvider;
import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;
import app.util.process.lifecycle.AppExit;
import com.vb.analytics.EventTracker;
import gamesdk.platform.common.common.config.LocalConfig;
import gamesdk.platform.common.util.helper.Logger2;
import gamesdk.platform.common.util.helper.MainThreadPoster;

// The game's hub: the Unity side calls it through the launcher activity, and it hands each call to the part
// of the program that does the job. Calls that belong to the game's own server (ranks, pvp, surveys, cash,
// invites, orders kept on the server) have no server in this build: they answer with their empty defaults.
// What the device answers (toasts, vibration, app and device facts, store and settings pages, notifications)
// the hub asks Android for itself.
public class ConfigStore implements DefaultLifecycleObserver {
    private static final String TAG = "ConfigStore";
    private static final String NOTIFICATION_CHANNEL = "game";
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same Activity and flags.
     */
    private static final ConfigStore INSTANCE = new ConfigStore();
    /**
     * The Activity that device calls use as context; null before initContext and again after
     * onDestroy.
     */
    private Activity activity;
    /**
     * Starts true; read through getKeyEnable and changed by setKeyEnable, possibly later on the
     * main thread.
     */
    private boolean keyEnable = true;
    private boolean forceUpdate;
    /**
     * When set, applicationExit hands the exit to it instead of ending the app itself.
     */
    private ExitCallback exitCallback;

    /**
     * Lets the game take over exiting: applicationExit calls onExit in place of AppExit.
     */
    public interface ExitCallback {
        void onExit();
    }

    /**
     * Answer form for the login and social calls: a success flag plus a result string, which
     * toSocial fills with JSON.
     */
    public interface ResultCallback {
        void onResult(boolean success, String result);
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any call that dereferences the Activity, such as showToast, orderPay,
     * grantedPermission, getPkgName, getAppName or notifyNotification.
     */
    public void initContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Takes effect only if this instance is added as an observer of the Activity's lifecycle;
        // clearing the field stops the static instance from holding a destroyed Activity.
        this.activity = null;
    }

    public boolean isKey() {
        return true;
    }

    /**
     * A delay of zero or less sets the flag at once on the calling thread; a positive delay in
     * milliseconds sets it later on the main thread. So setKeyEnable(false, 500) followed by
     * setKeyEnable(true, 0) leaves the flag false once the 500 ms have passed.
     */
    public void setKeyEnable(final boolean enabled, long delay) {
        if (delay <= 0L) {
            this.keyEnable = enabled;
            return;
        }
        MainThreadPoster.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConfigStore.this.keyEnable = enabled;
            }
        }, delay);
    }

    public boolean getKeyEnable() {
        return keyEnable;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setExitCallBack(ExitCallback exitCallback) {
        this.exitCallback = exitCallback;
    }

    public boolean isSupportExit() {
        return true;
    }

    public void openExitGame() {
        applicationExit();
    }

    // the game's own exit when it registered one, else the program ends its tasks and process
    public void applicationExit() {
        if (exitCallback != null) {
            exitCallback.onExit();
        } else if (activity != null) {
            AppExit.exitApp(activity);
        }
    }

    public String getConfigValue(String key) {
        // An absent key yields the empty string rather than null, through the local config's
        // default.
        return LocalConfig.getInstance().getValueOrDefault(key, "");
    }

    public void openAd(String adName) {
        openAd(adName, 0, 0, 0, 0);
    }

    /**
     * No ad is shown for any position or size: each request is answered at once with an
     * ApiResponse event for the named ad carrying a "no ad" message. closeAd only logs, and
     * isAdReady always answers false.
     */
    public void openAd(String adName, int x, int y, int width, int height) {
        Logger2.logDebugMessage(TAG, "openAd " + adName);
        EventBus.getDefault().post(new ApiResponse(adName, "ad", 1, 3, "", "no ad for " + adName, "", "", "", false));
    }

    public void closeAd(String adName) {
        Logger2.logDebugMessage(TAG, "closeAd " + adName);
    }

    public boolean isAdReady(String adName) {
        return false;
    }

    // The order goes to the game-center pay helper; its result code (0 is paid) and message go back to the game.
    public void orderPay(int payId, int price, String name, String desc, int payType, String extra, String userData, String orderId, String notifyUrl) {
        Logger2.logDebugMessage(TAG, "orderPay " + payId);
        // The order carries just the order id and notify URL; of the other arguments, only payId
        // reaches the log line and the result event.
        PayOrder order = new PayOrder();
        order.setOrderId(orderId);
        order.setNotifyUrl(notifyUrl);
        // The answer is posted as a GameEvent of type 11 carrying "success" or "fail", the pay id
        // given here, the helper's message and the order id it reports.
        PaymentHelper helper = new PaymentHelper(result -> EventBus.getDefault().post(new GameEvent(11,
                result.getResultCode() == 0 ? "success" : "fail", payId, result.resultMessage, result.getOrderId())));
        // Runs against the stored Activity, so initContext must have been called; the buy-info
        // object is passed empty.
        PaymentHelper.doPay(helper, activity, order, new MiBuyInfo(), true);
    }

    /**
     * The overloads below fill missing arguments with 0 or empty strings, and where no pay type is
     * given they use getDefaultPayType, which is 0. Every path ends in the nine-argument orderPay.
     */
    public void orderPay(int payId) {
        orderPay(payId, 0, "", "", getDefaultPayType(), "", "", "", "");
    }

    public void orderPay(int payId, int payType) {
        orderPay(payId, 0, "", "", payType, "", "", "", "");
    }

    public void orderPay(int payId, String extra) {
        orderPay(payId, 0, "", "", getDefaultPayType(), extra, "", "", "");
    }

    public void orderPay(int payId, HashMap<String, String> params) {
        // The map is sent as its toString text, for example {payId=5}, so the receiver gets one
        // string rather than key-value pairs.
        orderPay(payId, 0, "", "", getDefaultPayType(), String.valueOf(params), "", "", "");
    }

    public void orderPay(int payId, int payType, String extra) {
        orderPay(payId, 0, "", "", payType, extra, "", "", "");
    }

    public void orderPay(int payId, int price, String name, String desc, int payType, String extra, String userData, String orderId) {
        orderPay(payId, price, name, desc, payType, extra, userData, orderId, "");
    }

    public void orderPay(int payId, int price, int payType, String extra) {
        orderPay(payId, price, "", "", payType, extra, "", "", "");
    }

    public void orderPayWithType(int payId, int price, int payType, String extra) {
        orderPay(payId, price, "", "", payType, extra, "", "", "");
    }

    public void orderPay(HashMap<String, String> params) {
        // Needs a "payId" entry holding a decimal integer, since a missing entry or other text
        // makes parseInt throw NumberFormatException. The whole map also goes along as the extra
        // text.
        orderPay(Integer.parseInt(params.get("payId")), String.valueOf(params));
    }

    public void orderPay(String params) {
        // A bare string is treated as the extra data with pay id 0.
        orderPay(0, params);
    }

    public boolean isExistModule(String moduleName) {
        return false;
    }

    public boolean isPayReady() {
        return false;
    }

    public int getDefaultPayType() {
        return 0;
    }

    public void reportPayResult(String orderInfo, int payType, int price, int result) {
    }

    /**
     * The TJCustomEvent forms build a parameter map and pass it with the Activity to the tracker.
     * The one-argument form sends an empty map, and the label form sends a single "label" entry.
     */
    public void TJCustomEvent(String eventId) {
        TJCustomEvent(eventId, new HashMap<String, String>());
    }

    public void TJCustomEvent(String eventId, String label) {
        HashMap<String, String> params = new HashMap<>();
        params.put("label", label);
        TJCustomEvent(eventId, params);
    }

    public void TJCustomEvent(String eventId, HashMap<String, String> params) {
        // The stored Activity is passed as it is, null included if initContext has not run.
        EventTracker.getInstance().event(activity, eventId, params);
    }

    public void TJEventValue(String eventId, HashMap<String, String> params, int value) {
        EventTracker.getInstance().eventValue(activity, eventId, params, value);
    }

    // the key behaviours the event tracker reports back: kept in the log of this build's hub
    public void keyBehaviorEvent(String event, HashMap<String, String> params) {
        Logger2.logDebugMessage(TAG, "key behavior " + event + " " + params);
    }

    /**
     * The bonus, buy, pay, use, profile, page and level calls pass their arguments unchanged to
     * the tracker singleton, without the Activity.
     */
    public void bonus(String item, int count, double price, int source) {
        EventTracker.getInstance().bonus(item, count, price, source);
    }

    public void bonus(double coin, int source) {
        EventTracker.getInstance().bonus(coin, source);
    }

    public void buy(String item, int count, double price) {
        EventTracker.getInstance().buy(item, count, price);
    }

    /**
     * TJPay and TJPayAndBuy map onto the tracker's two pay overloads: one records coins bought
     * with the money, the other an item.
     */
    public void TJPay(double money, double coin, int source) {
        EventTracker.getInstance().pay(money, coin, source);
    }

    public void TJPayAndBuy(double money, String item, int count, double price, int source) {
        EventTracker.getInstance().pay(money, item, count, price, source);
    }

    public void use(String item, int count, double price) {
        EventTracker.getInstance().use(item, count, price);
    }

    public void profileSignIn(String userId, String provider) {
        // The tracker takes the provider first and then the user id, the reverse of this method's
        // parameter order.
        EventTracker.getInstance().profileSignIn(provider, userId);
    }

    public void profileSignOff() {
        EventTracker.getInstance().profileSignOff();
    }

    public void setAccountId(String accountId) {
        EventTracker.getInstance().setAccountId(accountId);
    }

    public void onPageStart(String pageName) {
        EventTracker.getInstance().onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        EventTracker.getInstance().onPageEnd(pageName);
    }

    public void startLevel(String level) {
        EventTracker.getInstance().startLevel(level);
    }

    public void failLevel(String level, String reason) {
        EventTracker.getInstance().failLevel(level, reason);
    }

    public void finishLevel(String level, String info) {
        EventTracker.getInstance().finishLevel(level, info);
    }

    // a cutout found by any of the float ads' checks
    public boolean checkHasCutout() throws IllegalAccessException, InvocationTargetException {
        // The checks run in turn, and || stops at the first that reports a cutout. The context
        // comes from the ads bridge rather than the stored Activity, and the declared reflection
        // exceptions pass to the caller unhandled.
        Context context = AdsBridge.getInstance().getSafeContext();
        return new HiddenFlagChecker().hasDisplayCutout(context) || new CutoutFeatureChecker().hasDisplayCutout(context)
                || new SafeAreaProvider().hasDisplayCutout(context);
    }

    // the status-bar area to keep clear on a screen with a cutout, as "left top right bottom"; else empty
    public String getScreenSafeRect() throws IllegalAccessException, InvocationTargetException {
        if (!checkHasCutout()) {
            return "";
        }
        // flattenToString gives four space-separated numbers, so a 96-pixel bar across a
        // 1080-pixel-wide screen reads "0 0 1080 96".
        return new SafeAreaProvider().getStatusBarRect(AdsBridge.getInstance().getSafeContext()).flattenToString();
    }

    public void hideUpdateWin() {
    }

    /**
     * openUrl, openInnerUrl, openClientCenter, openDialogWeb and openActivityWeb all end in
     * openWeb; only the forms that take a title can set one.
     */
    public void openUrl(String url) {
        openWeb(null, url);
    }

    // web pages open in the program's web screen, under the extra names that screen reads
    private void openWeb(String title, String url) {
        // Without an Activity the request is dropped with no error.
        if (activity != null) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            // A null title leaves out the title extra, so the web screen receives only the URL.
            if (title != null) {
                intent.putExtra(StringDecoder.getAppIconBitmap(new byte[]{}, 214), title);
            }
            // putExtra returns the same Intent, so the URL is added and the screen started in one
            // expression.
            activity.startActivity(intent.putExtra(StringDecoder2.getAppIconBitmap(new byte[]{}, 77), url));
        }
    }

    // true when an app took the intent
    private boolean start(Intent intent) {
        // Only ActivityNotFoundException is caught; other failures, such as a null activity, reach
        // the caller.
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * login and getUserInfo go to the social agent manager with the game's callback wrapped by
     * toSocial.
     */
    public void login(int loginType, ResultCallback callback) {
        SocialAgentManager.getInstance().login(loginType, toSocial(callback));
    }

    public void getUserInfo(int loginType, ResultCallback callback) {
        SocialAgentManager.getInstance().updateUserInfo(loginType, toSocial(callback));
    }

    public void loginAndGetUserInfo(final int loginType, final ResultCallback callback) {
        // Chains the two steps: user info is fetched only after a successful login, and a failed
        // login hands its own result string straight to the caller.
        login(loginType, new ResultCallback() {
            @Override
            public void onResult(boolean success, String result) {
                // Since toSocial reports true for any non-null result, success is false here only
                // when the agent answered with null.
                if (success) {
                    getUserInfo(loginType, callback);
                } else {
                    callback.onResult(false, result);
                }
            }
        });
    }

    public void openWxCustomer(String customerId, String params, ResultCallback callback) {
        SocialAgentManager.getInstance().openWxCustomer(customerId, params, toSocial(callback));
    }

    // a social agent's answer as the game reads it: success, and the values as JSON; no agent, no success
    private static SocialCallback toSocial(final ResultCallback callback) {
        return new SocialCallback() {
            @Override
            public void onResult(SocialResult result) {
                if (result == null) {
                    callback.onResult(false, "{}");
                    return;
                }
                // The result is asked to write into an empty map, which then becomes a JSON
                // object, so a level entry of 3 arrives as {"level":"3"}.
                HashMap<String, String> values = new HashMap<>();
                result.onResult(values);
                callback.onResult(true, new JSONObject(values).toString());
            }
        };
    }

    public void TJChargeResult(String result) {
    }

    public boolean identityCardVerification(String idCard) {
        return false;
    }

    public void showPayFailDialog() {
    }

    public void gameHolidays() {
    }

    public boolean grantedPermission(String permission) {
        // Compares against the stored Activity, so initContext must have run; permission is a full
        // name such as android.permission.CAMERA.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(String permissions) {
    }

    public void setSceneName(String sceneName) {
    }

    public void pullLaunchAppList(String appList) {
    }

    public void sumbitRankData(String rankName, int score, int value1, int value2, int value3) {
    }

    public void openQuestionnaire(String params) {
    }

    public void openSurveyH5(String params) {
    }

    public void openQuestionH5(String params) {
    }

    public void getQuestionWinConfig() {
    }

    public int getQuestionResState() {
        return 0;
    }

    public void getSurveyWinConfig() {
    }

    public int getSurveyResState() {
        return 0;
    }

    public void getSurveyVerForNet() {
    }

    public void pvpBindWX(String openId, String nickName, String headUrl) {
    }

    public void pvpWithDrawList(int page, int size) {
    }

    public void pvpLogin(String userId, String nickName, String headUrl) {
    }

    public void pvpReceiveAward(String awardId) {
    }

    public void pvpAdReport(int adType) {
    }

    public void pvpGameStart(String gameId) {
    }

    public void pvpTicketReport(int ticketType, int count) {
    }

    public void pvpWithDraw(String withdrawId) {
    }

    public void reportAbTestAction(String action) {
    }

    public String getXyxConfigString() {
        return "";
    }

    public void requestXyxConfig(String params) {
    }

    public String getConfigVigameValue(String key) {
        return "";
    }

    public String getTasksActvitys() {
        return "";
    }

    // after the delay, a notification with the app's name and the content under its id
    public void notifyNotification(final int id, final String content, long delay, int type, HashMap<String, String> params) {
        // The application context and app name are captured now, so the delayed work still has
        // them even if the Activity is cleared before it runs. This line throws if initContext was
        // never called.
        final Context context = activity.getApplicationContext();
        final String appName = getAppName();
        MainThreadPoster.postDelayed(() -> {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // Creating a channel whose id already exists updates that channel rather than adding a
            // new one, and on systems before Android 8.0 the compat call does nothing.
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(appName).build());
            // The delay is in milliseconds, and a later notification with the same id replaces an
            // earlier one.
            manager.notify(id, new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                    .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle(appName).setContentText(content).build());
        }, delay);
    }

    public void openYsAdLimitSize(String adName, int x, int y, int width, int height, int limit) {
    }

    public boolean isSupportSocialAgent(int agentType) {
        return SocialAgentManager.getInstance().isSupportSocialAgent(agentType);
    }

    public void xyxAdClickExposure(boolean clicked, String params) {
    }

    public void closeMSGAD(String adName) {
    }

    public boolean isAdTypeExist(String adType) {
        return false;
    }

    public void exposure(String adName, String params) {
    }

    public void showMsgAD(String adName, String params) {
    }

    public int getCurBatteryLev() {
        // Battery level, Wi-Fi SSID and music volume all come from the device-info helper's static
        // calls.
        return DeviceInfo.getBatteryLevel();
    }

    public void closeAutoPos(String positionName) {
    }

    public void openAutoPos(String positionName) {
    }

    public void openClientCenter(String title, String url, boolean flag) {
        openWeb(title, url);
    }

    public void gameSystemLogin(int kind, String userId, String account, String password, String token, int value1, int value2, int value3, int value4, String extra1, String extra2, String extra3, String extra4) {
    }

    public void gameSystemLogin(int kind, String userId, String account, String password, String token, int value1, int value2, int value3, int value4, HashMap<String, String> params, String extra1, String extra2, String extra3) {
    }

    public void gameSystemReport(int kind, String userId, int value1, int value2, int value3, String extra1, String extra2, String extra3) {
    }

    public void gameSystemReport(int kind, String userId, int value1, int value2, int value3, HashMap<String, String> params, String extra1, String extra2) {
    }

    public String getAutoNodeInfo() {
        return "";
    }

    public int openDeepLink(String link) {
        // Returns 1 when some app took the link and 0 when no app could handle it.
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(link))) ? 1 : 0;
    }

    public boolean openNotificationSettings() {
        // Opens this app's page in the notification settings, and answers false when no settings
        // screen resolves that action.
        return start(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    public void getVerForNet() {
    }

    public void setTrackArtifact(String artifact) {
    }

    public void setTjParameter(String parameter) {
    }

    public String getIp() {
        return "";
    }

    public String getDnid() {
        return "";
    }

    public String getSignature() {
        return "";
    }

    public boolean getConsumeOrderSwitch() {
        return false;
    }

    public void setConsumeOrderSwitch(boolean enabled) {
    }

    public void setGameSystemUrl(String url, String type) {
    }

    public String getLsn() {
        return "";
    }

    public void setLogFlag(boolean enabled) {
    }

    public boolean getAuditSwitch() {
        return false;
    }

    public String getLaunchOption() {
        return "";
    }

    public void useCDKey(String cdKey) {
    }

    public boolean CDKeyIsSupport() {
        return false;
    }

    public void initGameConfig(int configType) {
    }

    public void getWeChatInfo(int type) {
    }

    public String getOpenGLVersion() {
        // The OpenGL ES version the device reports, as text such as "3.2".
        return ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion();
    }

    public void setALiYunUpData(String data) {
    }

    public void getBlackConfig(String params) {
    }

    public String getPrjid() {
        return "";
    }

    public void checkOrderId(String orderId) {
    }

    public String consumePayOrder(String orderId) {
        return "";
    }

    public void kafkaReport(int type, String data) {
    }

    public void getChatList() {
    }

    public void getHbGroupMsg(int groupId, String params) {
    }

    public void getMailConfig(String params) {
    }

    public void share(HashMap<String, String> params) {
        // The share parameters pass unchanged to the social agent manager.
        SocialAgentManager.getInstance().share(params);
    }

    public void openRank() {
    }

    public void openNewIntegralActivity(String params) {
    }

    public void openNewIntegralActivityV3(String params) {
    }

    public void openIntegralActivity() {
    }

    public void getIntegralData() {
    }

    public void openFeedback() {
    }

    public void openFeedback(String params) {
    }

    public void openFeedback(String title, String params) {
    }

    public void openAppraise() {
    }

    public void openAuth() {
    }

    public int authState() {
        return 0;
    }

    public void certification(String name, String idCard) {
    }

    public void inviteLogin() {
    }

    public void getInviteInfo() {
    }

    public void inviteBindWX(String openId, String nickName, String headUrl, String unionId) {
    }

    public void getInviteDrawList(int page, int size) {
    }

    public void inviteWithDraw(int withdrawId, float amount) {
    }

    public void getInviteDevoteList(int page, int size) {
    }

    public void reportBalance(int balance, int type) {
    }

    public void cashMoney(int cashType, String account, String name, float amount, int source) {
    }

    public void reportUserGameInfo(String userId, String roleName, int level, String server, String extra1, String extra2, int value1, int value2, String extra3) {
    }

    public void netCashGetRecordRequire(String params) {
    }

    public void netCashGetRequireWithDraw(String type, String params, float amount) {
    }

    public void netCashGetRequireWithDraw(String type, String params, int amount) {
    }

    public void getUnshippedOrderListInThread() {
    }

    public String getUnshippedOrderList() {
        return "";
    }

    public void setCommonParameter(String parameter) {
    }

    // the package's page in the store, in the named store app when one is given
    public void openMarket(String packageName) {
        // A null store name clears the package restriction, so any app that handles market links
        // can take it.
        openMarketPlus(packageName, null);
    }

    public void openMarketPlus(String packageName, String marketName) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).setPackage(marketName));
    }

    public void openMiniProgram(String programId, String path) {
    }

    public void getProdouctData() {
    }

    public int getMarketType() {
        return 0;
    }

    public void getLostOrderData() {
    }

    public void getOrderData(String orderId) {
    }

    public void openDialogWeb(String title, String url) {
        openWeb(title, url);
    }

    public void replenishmentPayOrder() {
    }

    public void showToast(String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, and a set
        // Activity.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void getLostOrderDataV3() {
    }

    public void getOrderDataV3(String orderId) {
    }

    public void updateOrderState(String orderId) {
    }

    public void updateOrderStateV3(String orderId) {
    }

    public void getProdouctDataV3() {
    }

    public void getDhmInfo(String code) {
    }

    public void reportUserData(String data) {
    }

    public void getReportUserData() {
    }

    public void getUserSysInfo(String params) {
    }

    public void getGameNoticeConfig() {
    }

    public void getLoginNoticeConfig() {
    }

    public void updateADCfg() {
    }

    public void openUserAgreementNoCompany() {
    }

    public void openUserAgreement() {
    }

    public void openPrivacyPolicy() {
    }

    public void openUserAgreementByWeb() {
    }

    public String getPkgName() {
        // The package name comes from the stored Activity, so it needs initContext.
        return activity.getPackageName();
    }

    public String getAppid() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public void setDomainType(int domainType) {
    }

    public int getIsHarmonyOs() {
        return 0;
    }

    public String getBuyChannel() {
        return "";
    }

    public String getBuyUserId() {
        return "";
    }

    public String getCustomSwitch(String key) {
        return "";
    }

    public void netCashGetWithDrawConfig() {
    }

    public void setPayZfbFirst() {
    }

    public void setPayWxFirst() {
    }

    public String getRedPacketSwitch() {
        return "";
    }

    public String getUuid() {
        return "";
    }

    public void shockPhone() {
        // A default pulse of 100 milliseconds.
        shockPhoneTime(100L);
    }

    /**
     * Vibrates for the given number of milliseconds; the app needs the VIBRATE permission, or the
     * system refuses with a SecurityException.
     */
    public void shockPhoneTime(long duration) {
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
    }

    public void setHideAdFlag(int flag) {
    }

    public int getHideAdFlag() {
        return 0;
    }

    public void gameSystemBind(String userId, String account, String password, String token, String extra, int type) {
    }

    public boolean isMoreGameBtn() {
        return false;
    }

    public void setAuthForceClose(boolean forceClose) {
    }

    public int getBannerHeight(String adName) {
        return 0;
    }

    public void setGameName(String gameName) {
    }

    public boolean isBillingPointExist(String billingPoint) {
        return false;
    }

    public void setDebug(boolean debug) {
    }

    // the word list comes from the game's server, which this build has not: the text stands as given
    public String wordFilter(String text) {
        return text;
    }

    public void wordFilterUpdate() {
    }

    public long getElapsedRealtime() {
        // Milliseconds since boot, counting deep sleep too, so the value keeps rising when the
        // wall clock is changed.
        return SystemClock.elapsedRealtime();
    }

    public int getChargeStatus() {
        return 0;
    }

    public int getButtonType(int buttonId) {
        return 0;
    }

    public void openMoreGame() {
    }

    public void getAccountLevel() {
    }

    public void setNodeInfo(String nodeInfo) {
    }

    public String getDefaultFeeInfo() {
        return "";
    }

    public String getDefaultFeeItem(int itemId) {
        return "";
    }

    public String getFeeInfoByType(int payType) {
        return "";
    }

    public String getFeeItemByTypeAndId(int payType, int itemId) {
        return "";
    }

    public boolean redeemEnable() {
        return false;
    }

    public String getNativeData(String key) {
        return "";
    }

    public String getHostUrl(String key, String defaultUrl) {
        // Returns the caller's default URL unchanged, whatever the key.
        return defaultUrl;
    }

    public String getVerName() {
        try {
            // The manifest's version name for this app, or the empty string if the package manager
            // cannot find the package.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String nativeGetConfigString() {
        return "";
    }

    public void getCashConfig() {
    }

    public void netCashLimitWithdraw(String kind, int withdrawId, float amount) {
    }

    public void netCashWithdraw(String kind, int withdrawId, float amount) {
    }

    public void inviteShare() {
    }

    public void inviteADReport(int adType) {
    }

    public void invitePassReport(int level) {
    }

    public void inviteVisit() {
    }

    public void inviteGetRankInfo() {
    }

    public String getCity() {
        return "";
    }

    public int getNetState() {
        return 0;
    }

    public void netCashCustomWithDraw(String type, float amount) {
    }

    public void netCashGetUserInfo(String userId, String params) {
    }

    public void reportIntegral(String integral) {
    }

    public void netCashQuickAward(int awardId, String params, int count) {
    }

    public void netCashGetNewWithDraw(String type, String params, float amount) {
    }

    public void netCashBindWX(String openId, String nickName, String headUrl, String unionId) {
    }

    public void netCashEnterWallet() {
    }

    public void netCashBindAL(String account) {
    }

    public void netCashAwardCoins(int coins) {
    }

    public void netCashWXLogin(String openId, String nickName, String headUrl, String unionId) {
    }

    public void netCashWithDrawCoins(String type, int coins, float amount) {
    }

    public void netCashLogin() {
    }

    public void netCashGetCoins() {
    }

    public void netCashGetPiggly() {
    }

    public void netCashGetPigglyInfo() {
    }

    public int getVideoLimitOpenNum() {
        return 0;
    }

    public String getWifiSSID() {
        // The SSID comes from the device-info helper.
        return DeviceInfo.getWifiSsid();
    }

    public String getImsi() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getAppKey() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getAppName() {
        // The label the launcher shows, resolved from a string resource when the app uses one;
        // notifyNotification also uses it as the notification title.
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public int getMusicVolume() {
        return DeviceInfo.getMusicVolume();
    }

    public String getAssetsFileData(String fileName) {
        // Reads the named asset file through the asset reader, using the stored Activity as
        // context.
        return AssetReader.readAsset(fileName, activity);
    }

    public void closeAccount() {
    }

    public void openYsAd(String adName, int x, int y, int width, int height) {
    }

    public void openInnerUrl(String url) {
        openWeb(null, url);
    }

    public void openActivityPage() {
    }

    public void openActivityWeb(String title, String url) {
        openWeb(title, url);
    }

    public void openActivityNotice() {
    }

    public int getGiftCtrlFlagUse(int giftId) {
        return 0;
    }

    public String getAndroidId() {
        // The per-device id from secure settings; since Android 8.0 it differs for each signing
        // key and user.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isAdBeOpenInLevel(String adName, int level) {
        return false;
    }

    public String getAdPositionParam(String positionName, String key) {
        return "";
    }

    public void downloadApp(String params) {
    }

    public void OpenWebGLGame(String params) {
    }

    public String getUpdateInfo() {
        return "";
    }

    public void openDB() {
    }
}
