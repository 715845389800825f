package app.ads.embedded;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.host.AdDetailActivity;

import java.util.List;

import app.ads.common.base.app.AppContextHolder;
import app.ads.common.runtime.util.DevUtils;
import app.ads.common.runtime.util.MainThreadHandler;
import app.ads.core.model.AdCache;
import app.ads.core.model.AdInfo;
import app.ads.core.model.InterUnityListener;
import app.ads.core.nativead.NativeAdData;
import app.ads.core.nativead.WrapperInter;
import app.ads.core.nativead.base.AppHolder;
import app.ads.core.nativead.base.OnCloseListener;
import app.ads.core.nativead.view.AdMediaView;
import app.ads.core.nativead.view.AdPlugin;
import app.ads.core.nativead.view.AdSlot;
import app.ads.core.nativead.view.AdWrapper;
import app.ads.core.nativead.view.ApiClient;
import app.ads.core.nativead.view.AppStartTime;
import app.ads.core.nativead.view.InterUnityListenerMy;
import app.ads.core.nativead.view.PayOrder;
import app.ads.core.nativead.view.PluginRegistry;
import app.ads.core.nativead.view.WrapperInterUnityMy;
import app.ads.core.nativead.view.WrapperMyPlugin;
import app.support.lib.text.codec.StringDecoder;
import app.support.lib.text.codec.StringDecoder2;

public class NativeAdManager {
    private AppStartTime nativeSplashView;
    public String TAG = StringDecoder2.decode(new byte[]{}, 9);

    private SparseArray<WrapperInter> nativeDataArray = new SparseArray<>();
    private SparseArray<AppHolder> nativeViewArray = new SparseArray<>();

    public Object getNativeDataById(int adInfoId) {
        if (adInfoId >= 0) {
            return nativeDataArray.get(adInfoId);
        }
        return null;
    }

    public void putNativeData(int adInfoId, Object data) {
        if (adInfoId < 0) {
            return;
        }
        if (nativeDataArray.get(adInfoId) == null) {
            nativeDataArray.put(adInfoId, (WrapperInter) data);
        }
    }

    public void removeNativeData(int adInfoId) {
        DevUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 102));
        if (nativeDataArray.get(adInfoId) != null) {
            DevUtils.logDebug(TAG, StringDecoder2.decode(new byte[]{}, 149) + adInfoId + StringDecoder2.decode(new byte[]{}, 63) + nativeDataArray.size());
            nativeDataArray.remove(adInfoId);
            DevUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 114) + nativeDataArray.size());
        } else {
            DevUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 17) + adInfoId);
        }
    }

    public void putBaseNativeView(int adInfoId, AppHolder nativeView) {
        if (adInfoId < 0) {
            return;
        }
        nativeViewArray.put(adInfoId, nativeView);
    }

    public AppHolder getBaseNativeViewById(int adInfoId) {
        if (adInfoId >= 0) {
            return nativeViewArray.get(adInfoId);
        }
        return null;
    }

    public void removeBaseNativeView(int adInfoId) {
        if (adInfoId < 0) {
            return;
        }
        nativeViewArray.remove(adInfoId);
    }

    private AppHolder getMsgViewByOpentype(Context context, AdInfo info, NativeAdData listener) {
        String type = info.getType();
        int subType = info.getSubType();
        AppHolder nativeView = null;
        if (type.equals(StringDecoder2.decode(new byte[]{}, 165))) {
            nativeView = new ApiClient(context, listener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 115))) {
            nativeView = new AdSlot(context, listener);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 148))) {
            switch (subType) {
                case 5:
                    nativeView = new AdPlugin(context, listener);
                    break;
                case 6:
                case 7:
                case 8:
                    nativeView = new InterUnityListenerMy(context, listener);
                    break;
                default:
                    nativeView = new WrapperInterUnityMy(context, listener);
                    break;
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 90))) {
            if (subType != 27) {
                switch (subType) {
                    case 16:
                    case 17:
                    case 18:
                        nativeView = new PluginRegistry(context, listener);
                        break;
                    default:
                        nativeView = new AdMediaView(context, listener);
                        break;
                }
            } else {
                String uploadAdIds = info.getExtra(StringDecoder.decode(new byte[]{}, 7));
                List<AdInfo> matchedAds = AdCache.getInstance().findAdInfoList(uploadAdIds);
                if (!TextUtils.isEmpty(uploadAdIds) && matchedAds != null && matchedAds.size() == 2) {
                    nativeView = new WrapperMyPlugin(context, uploadAdIds);
                } else if (matchedAds != null && matchedAds.size() <= 1) {
                    nativeView = new AdMediaView(context, listener);
                }
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 89))) {
            nativeView = new AppStartTime(context, listener);
        } else if (type.equals(StringDecoder2.decode(new byte[]{}, 253))) {
            Intent intent = new Intent(context, AdDetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 153), info.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return nativeView;
    }

    private void show(final AdInfo info, final InterUnityListener listener, final AppHolder nativeView) {
        //设置关闭按钮监听
        nativeView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                if (info.getId() != -1) {
                    //普通原生广告移除
                    removeBaseNativeView(info.getId());
                    removeNativeData(info.getId());
                } else {
                    //移除原生开屏广告
                    nativeSplashView = null;
                }
            }
        });
        putBaseNativeView(info.getId(), nativeView);
        if (listener != null) {
            nativeView.bind(listener);
        } else {
            nativeView.bind(AdCache.getInstance().getSlot(info));
        }
    }

    private AppHolder getMsgViewByOpentype(Context context, List<AdInfo> info, List<NativeAdData> listener) {
        for (int i = 0; i < info.size(); i++) {
            if (!info.get(i).getType().equals(StringDecoder2.decode(new byte[]{}, 75))) {
                return null;
            }
        }
        return null;
    }

    //显示内嵌广告
    public boolean openEmbeddedAd(WrapperInter adInfo, InterUnityListener listener) {
        try {
            show(adInfo.getInfo(), listener, new AdWrapper(AppContextHolder.getInstance().getApplication(), (NativeAdData) adInfo));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean closeEmbeddedAd(AdInfo adInfo) {
        AdInfo ad = AdCache.getInstance().findAdInfo(adInfo.getId());
        if (ad == null) {
            return false;
        }
        ad.update(adInfo);
        AppHolder nativeView = nativeViewArray.get(adInfo.getId());
        if (nativeView == null) {
            return false;
        }
        nativeView.close();
        return true;
    }

    public void eventCallBack(int adInfoId, int event, Object data) {
        AppHolder nativeView = nativeViewArray.get(adInfoId);
        if (nativeView == null) {
            return;
        }
        switch (event) {
            case 1://点击
                nativeView.onClick();
                break;
        }
    }

    /**
     * 关闭标签匹配的原生广告
     */
    public void closeNativeAD(String uploadAdIds) {
        try {
            for (int i = 0; i < nativeDataArray.size(); i++) {
                WrapperInter info = nativeDataArray.valueAt(i);
                AdInfo adInfo = info.getInfo();
                DevUtils.logDebug(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 135) + adInfo.getTag());
                if (TextUtils.equals(adInfo.getTag(), uploadAdIds)) {
                    if (nativeViewArray.get(adInfo.getId()) != null) {
                        DevUtils.logDebugMessage(StringDecoder2.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 66) + adInfo.getId());
                        closeNativeAdById(adInfo.getId());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DevUtils.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 42), StringDecoder2.decode(new byte[]{}, 186), e);
        }
    }

    public void closeNativeAdById(int id) {
        AppHolder nativeView = getBaseNativeViewById(id);
        if (nativeView != null) {
            nativeView.close();
        }
    }

    //展示自定义开屏广告
    public void showNatSplash(WrapperInter adInfo) {
        if (nativeSplashView != null) {
            nativeSplashView.close();
        }
        AdInfo info = adInfo.getInfo();
        nativeSplashView = new AppStartTime(AppContextHolder.getInstance().getApplication(), (NativeAdData) adInfo);
        show(info, AdCache.getInstance().getSlot(info), nativeSplashView);
    }

    public boolean dispatchNativeAd(AdInfo info, InterUnityListener listener) {
        DevUtils.logDebugTagged(TAG, StringDecoder.decode(new byte[]{}, 227) + info.getId());
        AppHolder view;
        String targetUrl = info.getAction();
        WrapperInter adInfo = AdCache.getInstance().getHolder(info);
        Application context = AppContextHolder.getInstance().getApplication();
        NativeAdData adData = (NativeAdData) adInfo;
        String url = info.getUrl();
        if (adInfo == null) {
            DevUtils.logDebugTagged(TAG, StringDecoder.decode(new byte[]{}, 77));
            return false;
        }
        if (targetUrl.equals(StringDecoder.decode(new byte[]{}, 223))) {
            view = getMsgViewByOpentype(context, info, adData);
            if (view == null) {
                if (StringDecoder2.decode(new byte[]{}, 3).equals(info.getType())) {
                    return true;
                }
            }
        } else if (targetUrl.equals(StringDecoder.decode(new byte[]{}, 208))) {
            view = new AppStartTime(context, adData);
        } else if (targetUrl.equals(StringDecoder.decode(new byte[]{}, 220))) {
            if (info.getType().equals(StringDecoder2.decode(new byte[]{}, 202))) {
                view = getMsgViewByOpentype(context, info, adData);
            } else {
                info.setExtra(StringDecoder2.decode(new byte[]{}, 25), info.getExtra(StringDecoder2.decode(new byte[]{}, 200)));
                view = new PayOrder(context, adData);
                String code = StringDecoder.decode(new byte[]{}, 59);
                info.setExtra(code, StringDecoder2.decode(new byte[]{}, 113));
            }
        } else {
            info.logError(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 118) + url);
            DevUtils.logDebugTagged(TAG, StringDecoder2.decode(new byte[]{}, 135) + url);
            removeNativeData(info.getId());
            return false;
        }
        if (view == null) {
            info.logError(StringDecoder2.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 110));
            DevUtils.logDebugTagged(TAG, StringDecoder.decode(new byte[]{}, 45));
            removeNativeData(info.getId());
            return false;
        }
        final AppHolder nativeView = view;
        MainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(info, listener, nativeView);
            }
        }, 200L);
        return true;
    }
}
