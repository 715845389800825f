package com.payment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.adstore.DeviceInfo;
import com.channel.base.ChannelInfo;
import com.report.PayReporter;
import com.vb.analytics.AnalyticsManager;

import app.ads.bridge.AdsBridge;
import app.device.KeyValueStore;
import app.device.LogUtil;
import app.pay.order.AdInfo;
import app.pay.order.OrderPayManager;
import app.pay.order.PayDialog;
import app.pay.order.PayOrder;
import app.text.decode.StringPool;
import app.text.decode.StringTable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 支付弹窗渠道
 *
 * <p>继承 ChannelInfo，根据渠道 10、11 是否可用为 PayDialog 绑定支付入口，并上报相关事件。</p>
 *
 * @see PayOrder
 * @see PayDialog
 */
public class PayDialogPlugin extends ChannelInfo {

    public static final String NO_TAG = null;

    public static final int SCENE_CODE = 2;

    public static final int SCENE_ID = 13;

    @Override
    public int getShowMode() {
        return 13;
    }

    @Override
    public int getSceneCode() {
        return SCENE_CODE;
    }

    @Override
    public String getName() {
        return StringTable.decode(new byte[]{}, 116);
    }

    @Override
    public boolean tryShow(Context activity) {
        if (isAvailable()) {
            return true;
        }
        if (canShow(activity)) {
            AdInfo.getInstance().register(this);
            onShown();
            return true;
        }
        return false;
    }

    @Override
    public void showDialog(Activity activity, PayOrder data) {
        if (!isAvailable()) {
            data.setSource(-2);
            notifyPayResult(data);
            return;
        }

        PayDialog dialog = createDialog(data);
        boolean isVisible1 = setupAltPayAction(dialog, data);
        boolean isVisible2 = setupPayAction(dialog, data);

        if (isVisible1 && isVisible2) {
            dialog.show();

            HashMap<String, String> tempInfo = OrderPayManager.getInstance().getOrderTempInfo();
            if (tempInfo == null || tempInfo.isEmpty()) {
                return;
            }

            HashMap<String, Object> logParams = new HashMap<>();
            String androidId = DeviceInfo.getAndroidId2();
            logParams.put(StringTable.decode(new byte[]{}, 198), androidId);
            String deviceId = DeviceInfo.getDeviceIdentifier2();
            logParams.put(StringPool.decode(new byte[]{}, 73), deviceId);
            Object orderIdObj = tempInfo.get(StringTable.decode(new byte[]{}, 14));
            logParams.put(StringPool.decode(new byte[]{}, 112), orderIdObj);
            Object orderMoneyObj = tempInfo.get(StringTable.decode(new byte[]{}, 66));
            logParams.put(StringTable.decode(new byte[]{}, 189), orderMoneyObj);
            Object baseMoneyObj = tempInfo.get(StringTable.decode(new byte[]{}, 65));
            logParams.put(StringTable.decode(new byte[]{}, 32), baseMoneyObj);
            Object descObj = tempInfo.get(StringPool.decode(new byte[]{}, 248));
            logParams.put(StringPool.decode(new byte[]{}, 148), descObj);
            Object cateObj = tempInfo.get(StringTable.decode(new byte[]{}, 13));
            logParams.put(StringTable.decode(new byte[]{}, 86), cateObj);
            String extrasStr = tempInfo.get(StringPool.decode(new byte[]{}, 20));
            if (extrasStr != null && extrasStr.length() > 0) {
                try {
                    logParams.putAll(KeyValueStore.parseMap(extrasStr));
                } catch (Exception e) {
                    String msg = StringTable.decode(new byte[]{}, 211) + e.toString();
                    LogUtil.logDebug(StringPool.decode(new byte[]{}, 52), msg);
                }
            }
            AnalyticsManager.getInstance().event(AdsBridge.getInstance().getSafeContext(),
                    StringTable.decode(new byte[]{}, 204), logParams);

        } else if (isVisible1 || isVisible2) {
            dialog.show();
            int channelType = isVisible1 ? 11 : 10;
            PayReporter.reportPayResult(
                    data.getOrderId(), data.getAmount(),
                    channelType, data.getProductName(), data.getCurrency());
        } else {
            data.setSource(-2);
            notifyPayResult(data);
        }
    }

    private PayDialog createDialog(final PayOrder data) {

        final PayDialog dialog = new PayDialog(AdsBridge.getInstance().getSafeContext(), data.getAmount(), data.getTitle());
        dialog.setCancelable(false);
        dialog.setTitle(StringTable.decode(new byte[]{}, 198));

        // 关闭按钮可能是 ImageButton，找不到时再按 ImageView 查找
        Window win = dialog.getWindow();
        if (win == null) {
            return null;
        }
        Resources res = AdsBridge.getInstance().getSafeContext().getResources();
        String pn = DeviceInfo.getPackageName();
        String key1 = StringPool.decode(new byte[]{}, 44);
        int id1 = res.getIdentifier(key1,
                StringPool.decode(new byte[]{}, 107),
                pn);
        ImageButton btnClose = (ImageButton) win.findViewById(id1);
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HashMap<String, String> tempInfo = OrderPayManager.getInstance().getOrderTempInfo();
                    if (tempInfo != null && !tempInfo.isEmpty()) {
                        HashMap<String, Object> logParams = new HashMap<>();
                        String androidId = DeviceInfo.getAndroidId2();
                        logParams.put(StringPool.decode(new byte[]{}, 122), androidId);
                        String deviceId = DeviceInfo.getDeviceIdentifier2();
                        logParams.put(StringPool.decode(new byte[]{}, 112), deviceId);
                        Object orderIdObj = tempInfo.get(StringPool.decode(new byte[]{}, 31));
                        logParams.put(StringTable.decode(new byte[]{}, 17), orderIdObj);
                        Object orderMoneyObj = tempInfo.get(StringPool.decode(new byte[]{}, 159));
                        logParams.put(StringPool.decode(new byte[]{}, 184), orderMoneyObj);
                        Object baseMoneyObj = tempInfo.get(StringTable.decode(new byte[]{}, 110));
                        logParams.put(StringTable.decode(new byte[]{}, 146), baseMoneyObj);
                        Object descObj = tempInfo.get(StringTable.decode(new byte[]{}, 58));
                        logParams.put(StringTable.decode(new byte[]{}, 185), descObj);
                        Object cateObj = tempInfo.get(StringPool.decode(new byte[]{}, 149));
                        logParams.put(StringTable.decode(new byte[]{}, 207), cateObj);
                        Object sourceIdObj = tempInfo.get(StringTable.decode(new byte[]{}, 155));
                        logParams.put(StringTable.decode(new byte[]{}, 162), sourceIdObj);
                        String extrasStr = tempInfo.get(StringPool.decode(new byte[]{}, 192));
                        if (extrasStr != null && extrasStr.length() > 0) {
                            try {
                                logParams.putAll(KeyValueStore.parseMap(extrasStr));
                            } catch (Exception e) {
                                String msg = StringPool.decode(new byte[]{}, 138) + e.toString();
                                LogUtil.logDebug(StringPool.decode(new byte[]{}, 64), msg);
                            }
                        }
                        AnalyticsManager.getInstance().event(AdsBridge.getInstance().getSafeContext(),
                                StringPool.decode(new byte[]{}, 248), logParams);

                    }

                    data.setSource(2);
                    notifyPayResult(data);
                    dialog.dismiss();
                }
            });
        } else {
            Window win1 = dialog.getWindow();
            Resources res1 = AdsBridge.getInstance().getSafeContext().getResources();
            String pn1 = DeviceInfo.getPackageName();
            String key = StringTable.decode(new byte[]{}, 155);
            int id = res1.getIdentifier(
                    key,
                    StringTable.decode(new byte[]{}, 249),
                    pn1);
            ImageView btnClose1 = (ImageView) win1.findViewById(id);
            String title1 = StringPool.decode(new byte[]{}, 177);
            LogUtil.logDebugMessage(title1, StringPool.decode(new byte[]{}, 15));
            if (btnClose1 != null) {
                btnClose1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String title = StringPool.decode(new byte[]{}, 187);
                        String message = StringTable.decode(new byte[]{}, 11);
                        LogUtil.logDebugMessage(title, message);

                        HashMap<String, String> tempInfo = OrderPayManager.getInstance().getOrderTempInfo();
                        if (tempInfo != null && !tempInfo.isEmpty()) {
                            HashMap<String, Object> logParams = new HashMap<>();
                            String androidId = DeviceInfo.getAndroidId2();
                            logParams.put(StringTable.decode(new byte[]{}, 54), androidId);
                            String deviceId = DeviceInfo.getDeviceIdentifier2();
                            logParams.put(StringPool.decode(new byte[]{}, 71), deviceId);
                            Object orderIdObj = tempInfo.get(StringPool.decode(new byte[]{}, 105));
                            logParams.put(StringPool.decode(new byte[]{}, 240), orderIdObj);
                            Object orderMoneyObj = tempInfo.get(StringPool.decode(new byte[]{}, 119));
                            logParams.put(StringPool.decode(new byte[]{}, 143), orderMoneyObj);
                            Object baseMoneyObj = tempInfo.get(StringTable.decode(new byte[]{}, 250));
                            logParams.put(StringTable.decode(new byte[]{}, 35), baseMoneyObj);
                            Object descObj = tempInfo.get(StringPool.decode(new byte[]{}, 116));
                            logParams.put(StringPool.decode(new byte[]{}, 100), descObj);
                            Object cateObj = tempInfo.get(StringTable.decode(new byte[]{}, 174));
                            logParams.put(StringTable.decode(new byte[]{}, 82), cateObj);
                            Object sourceIdObj = tempInfo.get(StringTable.decode(new byte[]{}, 244));
                            logParams.put(StringPool.decode(new byte[]{}, 39), sourceIdObj);
                            String extrasStr = tempInfo.get(StringPool.decode(new byte[]{}, 44));
                            if (extrasStr != null && extrasStr.length() > 0) {
                                try {
                                    logParams.putAll(KeyValueStore.parseMap(extrasStr));
                                } catch (Exception e) {
                                    String msg = StringPool.decode(new byte[]{}, 129) + e.toString();
                                    LogUtil.logDebug(StringTable.decode(new byte[]{}, 81), msg);
                                }
                            }
                            AnalyticsManager.getInstance().event(AdsBridge.getInstance().getSafeContext(),
                                    StringTable.decode(new byte[]{}, 47), logParams);
                        }

                        data.setSource(2);
                        notifyPayResult(data);
                        dialog.dismiss();
                    }
                });
            }
        }

        dialog.setMessage(data.getMessage());

        return dialog;

    }

    private boolean setupPayAction(PayDialog dialog, PayOrder data) {

        // 渠道 10 不可用时不提供该支付入口
        final ChannelInfo ci = AdInfo.getInstance().getChannel(10);
        if (ci == null || !ci.isAvailable()) {
            return false;
        }

        DismissListener dl = new DismissListener() {

            @Override
            public void onDismissed(PayOrder data) {

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        };
        ci.setDismissListener(dl);
        HashMap<String, String> params = PayOrder.buildParams(data);
        final PayOrder order = new PayOrder(params);
        order.setPayMode(2);
        order.setSceneId(10);

        dialog.setPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 组装下单参数并发起支付
                Map<String, Object> extras = new HashMap<>();
                extras.put(StringTable.decode(new byte[]{}, 225), order.getOrderId());
                extras.put(StringTable.decode(new byte[]{}, 71), order.getAmount());
                extras.put(StringTable.decode(new byte[]{}, 242), data.getTitle());
                extras.put(StringTable.decode(new byte[]{}, 25), order.getQuantity());
                extras.put(StringTable.decode(new byte[]{}, 227), order.getProductName());
                extras.put(StringPool.decode(new byte[]{}, 195), order.getCurrency());
                HashMap<String, String> exts = order.getExtras();
                if (exts != null && !exts.isEmpty()) {
                    Set<String> keys = exts.keySet();
                    for (String key : keys) {
                        Object val = exts.get(key);
                        extras.put(key, val);
                    }
                }
                OrderPayManager.getInstance().orderPay(extras);

                HashMap<String, String> tempInfo = OrderPayManager.getInstance().getOrderTempInfo();
                if (tempInfo == null || tempInfo.isEmpty()) {
                    return;
                }

                HashMap<String, Object> logParams = new HashMap<>();
                String androidId = DeviceInfo.getAndroidId2();
                logParams.put(StringPool.decode(new byte[]{}, 24), androidId);
                String deviceId = DeviceInfo.getDeviceIdentifier2();
                logParams.put(StringTable.decode(new byte[]{}, 88), deviceId);
                Object orderIdObj = tempInfo.get(StringPool.decode(new byte[]{}, 40));
                logParams.put(StringPool.decode(new byte[]{}, 39), orderIdObj);
                Object orderMoneyObj = tempInfo.get(StringPool.decode(new byte[]{}, 64));
                logParams.put(StringPool.decode(new byte[]{}, 31), orderMoneyObj);
                Object baseMoneyObj = tempInfo.get(StringPool.decode(new byte[]{}, 204));
                logParams.put(StringPool.decode(new byte[]{}, 153), baseMoneyObj);
                Object cateObj = tempInfo.get(StringTable.decode(new byte[]{}, 82));
                logParams.put(StringPool.decode(new byte[]{}, 64), cateObj);
                Object descObj = tempInfo.get(StringPool.decode(new byte[]{}, 216));
                logParams.put(StringTable.decode(new byte[]{}, 41), descObj);

                logParams.put(StringPool.decode(new byte[]{}, 137), String.valueOf(10));

                String extrasStr = tempInfo.get(StringTable.decode(new byte[]{}, 182));
                if (extrasStr != null && extrasStr.length() > 0) {
                    try {
                        logParams.putAll(KeyValueStore.parseMap(extrasStr));
                    } catch (Exception e) {
                        String msg = StringPool.decode(new byte[]{}, 173) + e.toString();
                        LogUtil.logDebug(StringTable.decode(new byte[]{}, 224), msg);
                    }
                }
                AnalyticsManager.getInstance().event(AdsBridge.getInstance().getSafeContext(),
                        StringPool.decode(new byte[]{}, 13), logParams);

            }
        });

        return true;

    }

    private boolean setupAltPayAction(PayDialog dialog, PayOrder data) {

        // 渠道 11 不可用时不提供该支付入口
        final ChannelInfo ci = AdInfo.getInstance().getChannel(11);
        if (ci == null || !ci.isAvailable()) {
            return false;
        }

        DismissListener dl = new DismissListener() {

            @Override
            public void onDismissed(PayOrder data) {

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        };
        ci.setDismissListener(dl);
        HashMap<String, String> params = PayOrder.buildParams(data);
        final PayOrder order = new PayOrder(params);
        order.setPayMode(2);
        order.setSceneId(11);

        dialog.setAltClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 组装下单参数并发起支付
                Map<String, Object> extras = new HashMap<>();
                extras.put(StringTable.decode(new byte[]{}, 201), order.getOrderId());
                extras.put(StringTable.decode(new byte[]{}, 226), order.getAmount());
                extras.put(StringPool.decode(new byte[]{}, 137), data.getTitle());
                extras.put(StringTable.decode(new byte[]{}, 167), order.getQuantity());
                extras.put(StringTable.decode(new byte[]{}, 163), order.getProductName());
                extras.put(StringPool.decode(new byte[]{}, 49), order.getCurrency());
                HashMap<String, String> exts = order.getExtras();
                if (exts != null && !exts.isEmpty()) {
                    Set<String> keys = exts.keySet();
                    for (String key : keys) {
                        Object val = exts.get(key);
                        extras.put(key, val);
                    }
                }
                OrderPayManager.getInstance().orderPay(extras);

                HashMap<String, String> tempInfo = OrderPayManager.getInstance().getOrderTempInfo();
                if (tempInfo == null || tempInfo.isEmpty()) {
                    return;
                }

                HashMap<String, Object> logParams = new HashMap<>();
                String androidId = DeviceInfo.getAndroidId2();
                logParams.put(StringPool.decode(new byte[]{}, 127), androidId);
                String deviceId = DeviceInfo.getDeviceIdentifier2();
                logParams.put(StringPool.decode(new byte[]{}, 199), deviceId);
                Object orderIdObj = tempInfo.get(StringPool.decode(new byte[]{}, 43));
                logParams.put(StringPool.decode(new byte[]{}, 201), orderIdObj);
                Object orderMoneyObj = tempInfo.get(StringTable.decode(new byte[]{}, 24));
                logParams.put(StringPool.decode(new byte[]{}, 68), orderMoneyObj);
                Object baseMoneyObj = tempInfo.get(StringPool.decode(new byte[]{}, 132));
                logParams.put(StringPool.decode(new byte[]{}, 170), baseMoneyObj);
                Object cateObj = tempInfo.get(StringPool.decode(new byte[]{}, 101));
                logParams.put(StringPool.decode(new byte[]{}, 148), cateObj);
                Object descObj = tempInfo.get(StringPool.decode(new byte[]{}, 226));
                logParams.put(StringTable.decode(new byte[]{}, 84), descObj);

                logParams.put(StringTable.decode(new byte[]{}, 111), String.valueOf(11));

                String extrasStr = tempInfo.get(StringTable.decode(new byte[]{}, 216));
                if (extrasStr != null && extrasStr.length() > 0) {
                    try {
                        logParams.putAll(KeyValueStore.parseMap(extrasStr));
                    } catch (Exception e) {
                        String msg = StringPool.decode(new byte[]{}, 131) + e.toString();
                        LogUtil.logDebug(StringPool.decode(new byte[]{}, 138), msg);
                    }
                }
                AnalyticsManager.getInstance().event(AdsBridge.getInstance().getSafeContext(),
                        StringPool.decode(new byte[]{}, 33), logParams);

            }
        });

        return true;

    }
}
