package ad.feed.xiaomi;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.events.model.dispatch.AdContainer;
import adsdk.common.model.ad.AdRequest;
import app.device.LogUtil;
import adsdk.text.codec.strings.table.StringStore;
import adsdk.text.codec.strings.table.StringTable;

public class PageLoader {
    public static PageLoader instance;
    public BannerAdManager bannerAds;
    public FeedAdManager feedAds;
    public AdSlot adSlot;
    public TemplateAdManager templateAds;
    public RewardVideoManager rewardAds;
    public InterstitialAdManager interstitialAds;
    public AdRequest pendingRequest;
    public boolean requesting;
    // 加载记录
    public Map<String, AdRequest> requestMap = new HashMap();
    // 配置就绪前的请求及其tag
    public Map<AdRequest, String> pendingRequests = new LinkedHashMap<>();

    public static PageLoader getInstance(){
        if(instance == null){
            instance = new PageLoader();
        }
        return instance;
    }

    public PageLoader(){
        this.bannerAds = new BannerAdManager();
        this.bannerAds.init();
        this.templateAds = new TemplateAdManager();
        this.templateAds.init();
        this.feedAds = new FeedAdManager();
        this.feedAds.init();
        this.adSlot = new AdSlot();
        this.adSlot.init();
        this.rewardAds = new RewardVideoManager();
        this.rewardAds.init();
        this.interstitialAds = new InterstitialAdManager();
        this.interstitialAds.init();
    }

    public static AdRequest getPendingRequest(PageLoader loader) {
        return loader.pendingRequest;
    }

    public static void deliver(PageLoader loader, AdRequest request, String tag) {
        loader.handleResult(request, tag);
    }

    public static Map getRequestMap(PageLoader loader) {
        return loader.requestMap;
    }

    // 加载广告配置（只加载一次）
    public boolean initialize(String... args){
        String slot = args[0];
        fetchConfig(slot,null);
        return true;
    }



    // 配置未就绪时先记下请求并加载配置
    public void load(final AdRequest request, final String tag) {
        if (!AdConfig.records().isReady()) {
            pendingRequest = request;
            pendingRequests.put(request, tag);
            fetchConfig(request.getSlotKey(), tag);
            return;
        }
        handleResult(request, tag);
    }

    public void onCreate(Activity activity){

    }

    /*展示广告*/
    public void showAd(AdRequest request, AdContainer content){
        String type = request.getType();
        // 按类型字符串的哈希值与内容确定分支
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringStore.decode(new byte[]{}, 80)) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(StringTable.decode(new byte[]{}, 216)) ? 1 : -1;
                break;
            case -1643404568:
                index = type.equals(StringTable.decode(new byte[]{}, 94)) ? 2 : -1;
                break;
            case -1396342996:
                index = type.equals(StringTable.decode(new byte[]{}, 66)) ? 3 : -1;
                break;
            case -985760068:
                index = type.equals(StringStore.decode(new byte[]{}, 62)) ? 4 : -1;
                break;
            case -895866265:
                index = type.equals(StringTable.decode(new byte[]{}, 180)) ? 5 : -1;
                break;
            case 108417:
                index = type.equals(StringTable.decode(new byte[]{}, 105)) ? 6 : -1;
                break;
            case 112202875:
                index = type.equals(StringTable.decode(new byte[]{}, 5)) ? 7 : -1;
                break;
            case 115328330:
                index = type.equals(StringTable.decode(new byte[]{}, 6)) ? 8 : -1;
                break;
            case 433879839:
                index = type.equals(StringTable.decode(new byte[]{}, 126)) ? 9 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 3: {
                bannerAds.loadBannerDelayed(request, content);
                break;
            }
            case 4: {
                final String msg = StringTable.decode(new byte[]{}, 134) + type
                        + StringTable.decode(new byte[]{}, 179) + request.getId()
                        + StringTable.decode(new byte[]{}, 252) + request.getDetail();
                LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 225), msg);
                interstitialAds.showInterstitial(request, content);
                break;
            }
            case 0:
            case 1:
            case 2:
            case 6: {
                feedAds.onAdReady(request, content);
                break;
            }
            case 5: {
                adSlot.showSlot(request, content);
                break;
            }
            case 7: {
                final String msg = StringStore.decode(new byte[]{}, 114) + type
                        + StringStore.decode(new byte[]{}, 132) + request.getId()
                        + StringStore.decode(new byte[]{}, 191) + request.getDetail();
                LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 250), msg);
                rewardAds.rewardGranted(request, content);
                break;
            }
            case 8: {
                templateAds.onAdReady(request, content);
                break;
            }
            case 9: {
                final String msg = StringTable.decode(new byte[]{}, 30) + type
                        + StringTable.decode(new byte[]{}, 152) + request.getId()
                        + StringTable.decode(new byte[]{}, 239) + request.getDetail();
                LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 247), msg);
                interstitialAds.showInterstitial(request, content);
                break;
            }
            default:
                break;
        }
    }

    public void fetchConfig(String slot, String tag) {
        if (!AdConfig.records().isReady()) {
            if (!requesting) {
                requesting = true;
                AdConfig.records().loadConfig(slot, new AdConfig.LoadCallback() {
                    @Override
                    public void onSuccess() {
                        final String msg = StringTable.decode(new byte[]{}, 49) + requestMap.size();
                        LogUtil.logDebugTagged(StringStore.decode(new byte[]{}, 210), msg);
                        for (Map.Entry<AdRequest, String> pending : pendingRequests.entrySet()) {
                            deliver(PageLoader.this, pending.getKey(), pending.getValue());
                        }
                        pendingRequests.clear();
                        // 分发配置加载前缓存的请求
                        if (requestMap != null && requestMap.size() > 0) {
                            Iterator it = requestMap.values().iterator();
                            while (it.hasNext()) {
                                dispatch((AdRequest) it.next());
                            }
                            requestMap.clear();
                        }
                    }
                });
            }
        }
    }

    // 发起请求
    public void requestAd(String type, String id, String tabId, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringTable.decode(new byte[]{}, 23), type);
        params.put(StringTable.decode(new byte[]{}, 209), id);
        params.put(StringTable.decode(new byte[]{}, 86), tabId);
        params.put(StringStore.decode(new byte[]{}, 137), tag);
        params.put(StringStore.decode(new byte[]{}, 24), StringStore.decode(new byte[]{}, 87));
        params.put(StringStore.decode(new byte[]{}, 146), StringTable.decode(new byte[]{}, 222));
        AdRequest request = new AdRequest(params);
        if (!AdConfig.records().isReady()) {
            // 配置加载完成后再发起
            pendingRequests.put(request, tag);
            fetchConfig(id, tag);
        } else {
            handleResult(request, tag);
        }
    }

    // 根据type分发请求
    public void dispatch(AdRequest request) {
        final String type = request.getType();
        if (!AdConfig.records().isReady()) {
            requestMap.put("" + request.getId(), request);
        } else {
            final String msg = StringTable.decode(new byte[]{}, 180) + type
                    + StringTable.decode(new byte[]{}, 120) + request.getId()
                    + StringTable.decode(new byte[]{}, 18) + requestMap.size();
            LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 39), msg);
            // 按类型字符串的哈希值与内容确定分支
            int index;
            switch (type.hashCode()) {
                case -2143881299:
                    index = type.equals(StringStore.decode(new byte[]{}, 137)) ? 0 : -1;
                    break;
                case -1733298371:
                    index = type.equals(StringTable.decode(new byte[]{}, 28)) ? 1 : -1;
                    break;
                case -1643404568:
                    index = type.equals(StringStore.decode(new byte[]{}, 71)) ? 2 : -1;
                    break;
                case -1396342996:
                    index = type.equals(StringStore.decode(new byte[]{}, 235)) ? 3 : -1;
                    break;
                case -985760068:
                    index = type.equals(StringTable.decode(new byte[]{}, 92)) ? 4 : -1;
                    break;
                case -895866265:
                    index = type.equals(StringTable.decode(new byte[]{}, 23)) ? 5 : -1;
                    break;
                case 108417:
                    index = type.equals(StringStore.decode(new byte[]{}, 171)) ? 6 : -1;
                    break;
                case 112202875:
                    index = type.equals(StringTable.decode(new byte[]{}, 76)) ? 7 : -1;
                    break;
                case 115328330:
                    index = type.equals(StringStore.decode(new byte[]{}, 164)) ? 8 : -1;
                    break;
                case 433879839:
                    index = type.equals(StringStore.decode(new byte[]{}, 174)) ? 9 : -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 5: {
                    adSlot.open(request);
                    break;
                }
                case 3: {
                    bannerAds.displayBanner(request);
                    break;
                }
                case 0:
                case 1:
                case 2:
                case 6: {
                    feedAds.loadAdIfSupported(request);
                    break;
                }
                case 4: {
                    final String msg2 = StringStore.decode(new byte[]{}, 114) + type
                            + StringTable.decode(new byte[]{}, 5) + request.getId()
                            + StringStore.decode(new byte[]{}, 39) + request.getDetail();
                    LogUtil.logDebugTagged(StringStore.decode(new byte[]{}, 135), msg2);
                    interstitialAds.loadAd(request);
                    break;
                }
                case 7: {
                    final String msg2 = StringStore.decode(new byte[]{}, 147) + type
                            + StringStore.decode(new byte[]{}, 147) + request.getId()
                            + StringStore.decode(new byte[]{}, 8) + request.getDetail();
                    LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 251), msg2);
                    rewardAds.loadAd(request);
                    break;
                }
                case 9: {
                    final String msg2 = StringStore.decode(new byte[]{}, 62) + type
                            + StringStore.decode(new byte[]{}, 126) + request.getId()
                            + StringTable.decode(new byte[]{}, 73) + request.getDetail();
                    LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 229), msg2);
                    interstitialAds.loadAd(request);
                    break;
                }
                case 8: {
                    templateAds.loadAdDelayed(request);
                    break;
                }
                default:
                    break;
            }
        }
    }

    // 根据type隐藏或关闭广告
    public void handleRequest(AdRequest request) {
        String type = request.getType();
        final String msg = StringStore.decode(new byte[]{}, 163) + type;
        LogUtil.logDebugTagged(StringStore.decode(new byte[]{}, 121), msg);
        // 按类型字符串的哈希值与内容确定分支
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringStore.decode(new byte[]{}, 37)) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(StringStore.decode(new byte[]{}, 223)) ? 1 : -1;
                break;
            case -1643404568:
                index = type.equals(StringStore.decode(new byte[]{}, 164)) ? 2 : -1;
                break;
            case -1396342996:
                index = type.equals(StringTable.decode(new byte[]{}, 210)) ? 3 : -1;
                break;
            case -985760068:
                index = type.equals(StringStore.decode(new byte[]{}, 138)) ? 4 : -1;
                break;
            case -895866265:
                index = type.equals(StringStore.decode(new byte[]{}, 186)) ? 5 : -1;
                break;
            case 108417:
                index = type.equals(StringStore.decode(new byte[]{}, 162)) ? 6 : -1;
                break;
            case 112202875:
                index = type.equals(StringTable.decode(new byte[]{}, 103)) ? 7 : -1;
                break;
            case 115328330:
                index = type.equals(StringTable.decode(new byte[]{}, 253)) ? 8 : -1;
                break;
            case 433879839:
                index = type.equals(StringStore.decode(new byte[]{}, 161)) ? 9 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 3: {
                bannerAds.destroyBanner(request);
                break;
            }
            case 0:
            case 1:
            case 2:
            case 6: {
                feedAds.hideAd(request);
                break;
            }
            case 4: {
                interstitialAds.destroyAd(request);
                break;
            }
            case 5: {
                adSlot.close(request);
                break;
            }
            case 7: {
                rewardAds.finishAd(request);
                break;
            }
            case 8: {
                templateAds.clearHolder(request);
                break;
            }
            case 9: {
                interstitialAds.destroyAd(request);
                break;
            }
            default:
                break;
        }
    }

    // 缓存清理
    public void release(AdRequest request) {
        bannerAds.removeHolder(request);
        templateAds.removeAd(request);
        feedAds.removeAdView(request);
        adSlot.release(request);
        rewardAds.destroyAd(request);
        interstitialAds.dismissAd(request);
    }

    public final void handleResult(AdRequest request, final String tag) {
        if (TextUtils.equals(tag, StringTable.decode(new byte[]{}, 98))) {
            adSlot.show(request);
        } else {
            feedAds.reloadAd(request);
        }
    }
}
