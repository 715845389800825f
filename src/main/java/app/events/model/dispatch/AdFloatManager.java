package app.events.model.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.base.IInApp;
import com.ads.jni.NativeCallbacks;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import app.events.core.runtime.activity.ActivityTracker;
import app.events.core.runtime.display.DisplayConfig;
import app.core.module.common.config.SettingsManager;
import app.events.core.runtime.report.ExtrasStore;
import app.events.core.sdk.base.BasePayClient;
import app.events.core.sdk.state.Hooks;
import app.events.core.sdk.state.hooks.AdTaskHolder;
import app.events.core.sdk.state.hooks.AttachHook;
import app.events.core.sdk.state.hooks.ConfigStore;
import app.events.core.sdk.util.AssetLoader;
import app.device.LogUtil;
import app.events.core.sdk.util.MainThreadPoster;
import app.events.core.sdk.util.UiHandler;
import app.events.model.dispatch.AdContainer;
import app.events.model.params.ParamParser;
import app.security.text.codec.strings.StringCipher;
import app.security.text.codec.strings.StringDecoder;

public final class AdFloatManager extends BasePayClient {

    public static final List<String> manifestNames;
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> activityLayouts;
    public Application application;
    public List<AdPlugin> plugins;
    public ConcurrentHashMap<Integer, AdInfo> adInfos;
    public int adWidth;
    public boolean enabled;
    public int floatMode;
    public int hideMode;
    public int savedWidth;

    static {
        manifestNames = new ArrayList<>();
    }

    public AdFloatManager() {
        new Handler(Looper.getMainLooper());
        this.activityLayouts = new ConcurrentHashMap<>();
        this.application = null;
        this.plugins = new ArrayList<>();
        this.adInfos = new ConcurrentHashMap<>();
        this.adWidth = -1;
        this.enabled = true;
        this.floatMode = 1;
        this.hideMode = 0;
        this.savedWidth = -3;
    }

    public static int getHideMode(AdFloatManager manager) {
        return manager.hideMode;
    }

    public static AdFloatManager getInstance() {
        return (AdFloatManager) BasePayClient.getInstance(AdFloatManager.class);
    }

    public static int getAdWidth(AdFloatManager manager) {
        return manager.adWidth;
    }

    public static int getSavedWidth(AdFloatManager manager) {
        return manager.savedWidth;
    }

    public static int setSavedWidth(AdFloatManager manager, int savedWidth) {
        manager.savedWidth = savedWidth;
        return savedWidth;
    }

    public final void loadPlugins() {
        for (String name : manifestNames) {
            loadPlugin(name);
        }
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        for (AdPlugin plugin : this.plugins) {
            if (plugin != null) {
                plugin.onDestroy();
            }
        }
        String path = "" + activity.hashCode();
        if (this.activityLayouts.containsKey(path)) {
            this.activityLayouts.remove(path);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AdPlugin plugin : this.plugins) {
            if (plugin != null) {
                plugin.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 58), StringCipher.decode(new byte[0], 6));
        for (AdPlugin plugin : this.plugins) {
            if (plugin != null) {
                plugin.onResume();
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context context) {
        this.application = app;
        loadManifest();
        loadPlugins();
        if (this.plugins.size() > 0) {
            for (int i = 0; i < this.plugins.size(); i++) {
                this.plugins.get(i).applicationAttachBaseContext(app, context);
            }
        }
        AttachHook attachHook = Hooks.attachHook;
        if (attachHook != null) {
            attachHook.onAttach();
        }
        ParamParser.init();
    }

    public void applicationOnCreate(Application app) {
        this.application = app;
        if (this.plugins.size() > 0) {
            for (int i = 0; i < this.plugins.size(); i++) {
                this.plugins.get(i).applicationOnCreate(app);
            }
        }
    }

    public void loadManifest() {
        manifestNames.clear();
        List<String> items;
        try {
            String source = SettingsManager.getDefault().getString(StringCipher.decode(new byte[0], 195));
            items = AssetLoader.readList(this.application, source);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String tag = StringDecoder.decode(new byte[0], 3);
        try {
            LogUtil.logDebug(tag, StringDecoder.decode(new byte[0], 162) + items.size());
            for (int i = 0; i < items.size(); i++) {
                String item = (String) items.get(i);
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(item.getBytes())).getDocumentElement();
                if (root != null) {
                    Element element = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[0], 215)).item(0);
                    if (element != null && !manifestNames.contains(element.getTextContent())) {
                        manifestNames.add(element.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Application getApplication() {
        return this.application;
    }

    public final FrameLayout createLayout(Activity activity, String name) {
        String path = "" + activity.hashCode();
        HashMap<String, FrameLayout> layouts = this.activityLayouts.get(path);
        if (layouts != null) {
            if (layouts.containsKey(name)) {
                return layouts.get(name);
            }
        } else {
            layouts = new HashMap<>();
            FrameLayout layout = new FrameLayout(activity);
            layout.setTag(StringDecoder.decode(new byte[0], 245));
            activity.addContentView(layout, new FrameLayout.LayoutParams(-1, -1));
            layouts.put(StringDecoder.decode(new byte[0], 220), layout);
            FrameLayout navbar = new FrameLayout(activity);
            FrameLayout.LayoutParams paramsN = new FrameLayout.LayoutParams(-1, -1);
            paramsN.gravity = 81;
            navbar.setTag(StringCipher.decode(new byte[0], 29));
            activity.addContentView(navbar, paramsN);
            layouts.put(StringDecoder.decode(new byte[0], 64), navbar);
            layouts.put(StringDecoder.decode(new byte[0], 71), navbar);
            FrameLayout banner = new FrameLayout(activity);
            banner.setTag(StringDecoder.decode(new byte[0], 167));
            WindowManager wm = (WindowManager) activity.getSystemService(StringCipher.decode(new byte[0], 136));
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // width becomes the shorter side, height the longer one
            if (width >= height) {
                int shorter = height;
                height = width;
                width = shorter;
            }
            if ((float) width / height > 0.8 || DisplayConfig.getInstance().getLayoutMode() == 0) {
                this.adWidth = height * 3 / 5;
            } else {
                this.adWidth = -1;
            }
            String sWidth = StringCipher.decode(new byte[0], 163) + this.adWidth + StringDecoder.decode(new byte[0], 158) + dm.heightPixels;
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 183), sWidth);
            FrameLayout.LayoutParams paramsBanner = new FrameLayout.LayoutParams(this.adWidth, -2);
            paramsBanner.gravity = 81;
            activity.addContentView(banner, paramsBanner);
            layouts.put(StringCipher.decode(new byte[0], 241), banner);
            layouts.put(StringDecoder.decode(new byte[0], 254), banner);
            FrameLayout splash = new FrameLayout(activity);
            FrameLayout.LayoutParams paramsS = new FrameLayout.LayoutParams(-1, -1);
            splash.setTag(StringDecoder.decode(new byte[0], 187));
            activity.addContentView(splash, paramsS);
            layouts.put(StringCipher.decode(new byte[0], 179), splash);
            layouts.put(StringDecoder.decode(new byte[0], 85), splash);
            FrameLayout content = new FrameLayout(activity);
            activity.addContentView(content, new FrameLayout.LayoutParams(1, 1));
            layouts.put(StringDecoder.decode(new byte[0], 254), content);
            FrameLayout internal = new FrameLayout(activity);
            activity.addContentView(internal, new FrameLayout.LayoutParams(-2, -2));
            layouts.put(StringDecoder.decode(new byte[0], 182), internal);
            FrameLayout next = new FrameLayout(activity);
            FrameLayout.LayoutParams paramsNext = new FrameLayout.LayoutParams(-1, -1);
            next.setTag(StringCipher.decode(new byte[0], 60));
            activity.addContentView(next, paramsNext);
            layouts.put(StringDecoder.decode(new byte[0], 213), next);
            layouts.put(StringDecoder.decode(new byte[0], 136), next);
            this.activityLayouts.put(path, layouts);
            if (layouts.get(name) != null) {
                return layouts.get(name);
            }
        }
        FrameLayout layout = new FrameLayout(activity);
        FrameLayout.LayoutParams paramsLayout = new FrameLayout.LayoutParams(-1, -1);
        layout.setTag(name);
        activity.addContentView(layout, paramsLayout);
        layouts.put(name, layout);
        this.activityLayouts.put(path, layouts);
        return layout;
    }

    public AdPlugin findPlugin(String name) {
        for (AdPlugin plugin : this.plugins) {
            if (plugin != null && plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    public void hideAllLayouts() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = AdFloatManager.this.findLayout(StringDecoder.decode(new byte[0], 30));
                String message = StringDecoder.decode(new byte[0], 138) + AdFloatManager.getHideMode(AdFloatManager.this);
                Log.i(StringCipher.decode(new byte[0], 59), message);
                if (container != null) {
                    if (AdFloatManager.getHideMode(AdFloatManager.this) != 1) {
                        container.setVisibility(4);
                    } else {
                        ViewGroup.LayoutParams pp = container.getLayoutParams();
                        pp.height = 1;
                        pp.width = 1;
                        container.setLayoutParams(pp);
                    }
                }
            }
        });
    }

    public AdContainer resolvePlugin(AdInfo info) {
        if (info != null) {
            String message = StringCipher.decode(new byte[0], 193) + info.getId() + StringCipher.decode(new byte[0], 44) + info.getChannel();
            LogUtil.logDebugMessage(StringCipher.decode(new byte[0], 205), message);
            AdContainer container = (AdContainer) TaskRegistry.getInstance().get(info.getId());
            if (container != null) {
                container.getInfo().addListener(info);
            }
            return container;
        }
        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 6), StringCipher.decode(new byte[0], 108));
        return null;
    }

    public final void showAdInternal(AdInfo info) {
        if (info != null && (info.getProvider().equals(StringDecoder.decode(new byte[0], 123))
                || info.getProvider().equals(StringDecoder.decode(new byte[0], 239)))) {
            UiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdFloatManager.this.checkStart();
                }
            }, 2000L);
        }
    }

    public void sendDeviceInfo(String data) {
        final AdInfo fInfo = new AdInfo();
        if (fInfo.isTrackable(data)) {
            synchronized (this) {
                this.adInfos.put(fInfo.getId(), fInfo);
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        String pid = fInfo.getPlacement();
                        AdPlugin plugin = AdFloatManager.this.findPlugin(pid);
                        if (plugin != null) {
                            if (fInfo.getChannel().equals(StringCipher.decode(new byte[0], 254))
                                    || fInfo.getChannel().equals(StringDecoder.decode(new byte[0], 109))
                                    || fInfo.getChannel().contains(StringCipher.decode(new byte[0], 106))
                                    || fInfo.getChannel().equals(StringDecoder.decode(new byte[0], 11))) {
                                fInfo.setTradeIdListener(new AdInfo.TradeIdListener() {
                                    @Override
                                    public void onSuccess(String first, String second) {
                                        String str = StringCipher.decode(new byte[0], 49) + fInfo.getId();
                                        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 34), str);
                                    }

                                    @Override
                                    public void onFailed(AdContainer container) {
                                        TaskRegistry.getInstance().put(fInfo.getId(), container);
                                        String str = StringDecoder.decode(new byte[0], 129) + fInfo.getId();
                                        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 251), str);
                                    }
                                });
                            }
                            fInfo.markShown();
                            plugin.loadAD(fInfo);
                            LoadTracker.getInstance().setPending(fInfo.getChannel());
                        } else {
                            fInfo.sendPlain("", StringCipher.decode(new byte[0], 124) + pid);
                            String str = StringCipher.decode(new byte[0], 195) + pid;
                            LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 151), str);
                        }
                    }
                });
            }
        }
    }

    public final void addView(View view, String position, ViewGroup wrapper) {
        if (wrapper != null) {
            if (!StringCipher.decode(new byte[0], 174).equals(position)
                    && !StringDecoder.decode(new byte[0], 69).equals(position)) {
                wrapper.removeAllViews();
            }
            if (!StringCipher.decode(new byte[0], 235).equals(position)
                    && !StringCipher.decode(new byte[0], 204).equals(position)) {
                if (StringCipher.decode(new byte[0], 5).equals(position)
                        || StringCipher.decode(new byte[0], 133).equals(position)) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // swallows clicks on the view
                        }
                    });
                }
            } else {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(-1, -2);
                        params.gravity = 17;
                    }
                    view.setLayoutParams(params);
                } catch (Exception e) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[0], 105), e.getMessage());
                }
            }
            wrapper.addView(view.getParent() != null ? (View) view.getParent() : view);
        }
    }

    public FrameLayout openLayout(String adPosition, AdInfo info) {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            return null;
        }
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 50), StringCipher.decode(new byte[0], 126) + activity.getLocalClassName());
        if (!info.getType().equals(StringCipher.decode(new byte[0], 177))
                && !info.getType().equals(StringCipher.decode(new byte[0], 26))) {
            return null;
        }
        if (!adPosition.equals(StringCipher.decode(new byte[0], 237))
                && !adPosition.equals(StringDecoder.decode(new byte[0], 129))) {
            return createLayout(activity, adPosition);
        }
        return null;
    }

    public void reportPlugin(AdInfo info) {
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 135), StringCipher.decode(new byte[0], 27) + info);
        AdInfo rInfo = getAdInfoById(info.getId());
        if (rInfo != null) {
            rInfo.markStarted(info);
            String position = rInfo.getPlacement();
            AdPlugin plugin = findPlugin(position);
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 50), StringCipher.decode(new byte[0], 93) + position
                    + StringCipher.decode(new byte[0], 248) + info.getType()
                    + StringDecoder.decode(new byte[0], 56) + info.getChannel()
                    + StringCipher.decode(new byte[0], 14) + info.getProvider());
            if (!rInfo.getChannel().equalsIgnoreCase(StringDecoder.decode(new byte[0], 151))
                    && !TextUtils.equals(rInfo.getChannel(), StringDecoder.decode(new byte[0], 67))
                    && (!TextUtils.equals(rInfo.getChannel(), StringDecoder.decode(new byte[0], 72))
                    || resolvePlugin(info) == null)) {
                if (plugin != null) {
                    plugin.closeAD(rInfo);
                } else {
                    LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 164), StringCipher.decode(new byte[0], 36) + position);
                }
            } else {
                TaskRegistry.getInstance().setPendingStart(rInfo.getId());
            }
        }
    }

    public void setOnPlugin(String name, int status) {
    }

    public int getHideModeValue() {
        return this.floatMode;
    }

    public void onInfoReady(AdInfo info) {
        if (info != null) {
            int infoId = info.getId();
            if (this.adInfos.containsKey(infoId)) {
                this.adInfos.remove(Integer.valueOf(infoId));
            }
            String channel = info.getChannel();
            if (channel.equalsIgnoreCase(StringDecoder.decode(new byte[0], 186))
                    || channel.equalsIgnoreCase(StringCipher.decode(new byte[0], 97))) {
                TaskRegistry.getInstance().remove(infoId);
            }
            info.release();
        }
    }

    public void startFloat() {
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 11), StringDecoder.decode(new byte[0], 86));
        if (this.floatMode == 0) {
            return;
        }
        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 202), StringDecoder.decode(new byte[0], 222));
        this.floatMode = 0;
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = AdFloatManager.this.findLayout(StringCipher.decode(new byte[0], 138));
                if (container != null) {
                    int mode = AdFloatManager.getHideMode(AdFloatManager.this);
                    if (mode != 1) {
                        if (mode == 2) {
                            ViewGroup.LayoutParams pp = container.getLayoutParams();
                            if (AdFloatManager.getSavedWidth(AdFloatManager.this) == -3) {
                                AdFloatManager.setSavedWidth(AdFloatManager.this, pp.width);
                            }
                            pp.height = 1;
                            pp.width = 1;
                            container.setLayoutParams(pp);
                        }
                        container.setVisibility(8);
                    } else {
                        ViewGroup.LayoutParams pp = container.getLayoutParams();
                        if (AdFloatManager.getSavedWidth(AdFloatManager.this) == -3) {
                            AdFloatManager.setSavedWidth(AdFloatManager.this, pp.width);
                        }
                        pp.height = 1;
                        pp.width = 1;
                        container.setLayoutParams(pp);
                    }
                }
            }
        });
    }

    public FrameLayout findLayout(String adPosition) {
        Activity activity = currentActivity();
        if (activity == null) {
            return null;
        }
        if (!adPosition.equals(StringDecoder.decode(new byte[0], 87))
                && !adPosition.equals(StringCipher.decode(new byte[0], 4)) || activity instanceof IInApp) {
            return createLayout(activity, adPosition);
        }
        return null;
    }

    public int[] checkStart() {
        int[] values = {0, 0};
        Class<?> cls;
        try {
            cls = Class.forName(StringCipher.decode(new byte[0], 222));
        } catch (Exception e) {
            e.printStackTrace();
            return values;
        } catch (Throwable e) {
            return values;
        }
        try {
            cls.getDeclaredMethod(StringDecoder.decode(new byte[0], 50)).invoke(cls.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // other errors are ignored
        }
        return values;
    }

    public void resetFloats() {
        synchronized (this) {
            Iterator<Integer> iterator = this.adInfos.keySet().iterator();
            while (iterator.hasNext()) {
                AdInfo info = this.adInfos.get(iterator.next());
                if (info != null && (info.getState() == AdInfo.STATE_EXPIRED || info.getState() == AdInfo.STATE_CLOSED)) {
                    info.release();
                    iterator.remove();
                }
            }
        }
    }

    public Activity currentActivity() {
        Activity activity = ActivityTracker.getInstance().getResumedActivity();
        if (activity != null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[0], 138), StringDecoder.decode(new byte[0], 189) + activity.getLocalClassName());
        }
        return activity == null ? AdSession.getInstance().getFallbackActivity() : activity;
    }

    public void updateLogText(String text) {
        setLogText(text);
    }

    public void sendPlainInfo(String ad) {
        final AdInfo fInfo = createAdInfo(ParamParser.parse(ad));
        if (fInfo != null) {
            synchronized (this) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        String pid = fInfo.getPlacement();
                        AdPlugin plugin = AdFloatManager.this.findPlugin(pid);
                        if (plugin != null) {
                            plugin.checkAD(fInfo);
                        } else {
                            LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 148), StringCipher.decode(new byte[0], 158) + pid);
                        }
                    }
                });
            }
        }
    }

    public final void loadPlugin(String path) {
        if (path == null) {
            return;
        }
        ClassLoader cl = AdFloatManager.class.getClassLoader();
        try {
            assert cl != null;
            Class<?> cls = cl.loadClass(path);
            if (AdPlugin.class.isAssignableFrom(cls)) {
                AdPlugin plugin = (AdPlugin) cls.newInstance();
                if (plugin.init(currentActivity())) {
                    this.plugins.add(plugin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPluginStatus(int id) {
        AdInfo info = getAdInfoById(id);
        if (info != null) {
            return info.getStatus();
        }
        return 0;
    }

    public void addPluginView(View view, String align) {
        addView(view, align, findLayout(align));
    }

    public boolean loadAdFromMedia(final AdMediaView adSource) {
        ConfigStore configStore = Hooks.configStore;
        if (configStore != null) {
            configStore.clear();
        }
        AdTaskHolder holder = Hooks.taskHolder;
        if (holder != null) {
            holder.reset();
        }
        final AdPlugin plugin = findPlugin(adSource.getPlacement());
        if (plugin != null) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    plugin.loadAdSource(adSource);
                }
            });
            return true;
        }
        return false;
    }

    public boolean openAdWithListener(AdContainer con, AdListener listener) {
        if (con != null && con.getInfo() != null) {
            try {
                AdInfo localAdInfo = con.getInfo();
                AdInfo stored = getAdInfoById(localAdInfo.getId());
                HashMap<String, String> extras = localAdInfo.getExtras();
                if (!localAdInfo.getProvider().equals(StringDecoder.decode(new byte[0], 118))) {
                    ExtrasStore.putExtras(extras);
                }
                stored.markStarted(localAdInfo);
                if (this.adInfos.size() > 30) {
                    resetFloats();
                }
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 159), StringCipher.decode(new byte[0], 37) + localAdInfo);
                showAdInternal(localAdInfo);
                return TaskRegistry.getInstance().showAd(con, listener);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public boolean openAdInternal(AdInfo info, final AdListener listener) {
        ConfigStore configStore = Hooks.configStore;
        if (configStore != null && configStore.isEnabled()
                && Hooks.configStore.isReady(info.getType())
                && !info.isStarted()) {
            info.setStatus(StringDecoder.decode(new byte[0], 221), "");
            LogUtil.logDebug(StringCipher.decode(new byte[0], 149), StringCipher.decode(new byte[0], 175));
            info.setStarted();
            return false;
        }
        final AdInfo stored = getAdInfoById(info.getId());
        if (stored != null) {
            HashMap<String, String> extras = stored.getExtras();
            if (!info.getProvider().equals(StringCipher.decode(new byte[0], 92))) {
                ExtrasStore.putExtras(extras);
            }
            stored.markStarted(info);
            String pid = stored.getPlacement();
            if (this.adInfos.size() > 30) {
                resetFloats();
            }
            LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 33), StringDecoder.decode(new byte[0], 117) + stored.getSource());
            showAdInternal(stored);
            final AdPlugin plugin = findPlugin(pid);
            String channel = stored.getChannel();
            clearPendingInfo(stored);
            if (plugin == null) {
                stored.setStatus("", StringCipher.decode(new byte[0], 33) + pid);
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 142), StringCipher.decode(new byte[0], 249) + pid);
                TaskRegistry.getInstance().remove(stored.getId());
                return false;
            }
            stored.onCreate();
            if (!channel.equalsIgnoreCase(StringDecoder.decode(new byte[0], 61))
                    && !channel.equalsIgnoreCase(StringCipher.decode(new byte[0], 197))) {
                if (resolvePlugin(info) != null) {
                    String currentChannel = stored.getChannel();
                    if (TextUtils.equals(StringCipher.decode(new byte[0], 105), currentChannel)) {
                        return TaskRegistry.getInstance().openWith(stored, listener);
                    }
                }
                stored.onClose();
                UiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            plugin.openAD(stored, listener);
                        } else {
                            plugin.openAD(stored, AdFloatManager.this.createListener(stored));
                        }
                    }
                });
                return true;
            }
            return TaskRegistry.getInstance().openWith(stored, listener);
        }
        LogUtil.logDebug(StringCipher.decode(new byte[0], 91), StringDecoder.decode(new byte[0], 164));
        return false;
    }

    public void sendEvent(String placement) {
        List<AdInfo> infos = getInstance().getInfoList(placement);
        AdInfo info;
        if (infos != null) {
            info = infos.get(0);
            if (infos.size() > 1) {
                info.putExtra(StringDecoder.decode(new byte[0], 96), placement);
            }
        } else {
            info = null;
        }
        HashMap<String, String> extras = ParamParser.parse(placement);
        if (info != null) {
            info.putExtras(extras);
            synchronized (this) {
                final AdInfo fInfo = info;
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        AdFloatManager manager = AdFloatManager.this;
                        manager.openAdInternal(fInfo, manager.createListener(fInfo));
                    }
                });
            }
        }
    }

    public List<AdInfo> getInfoList(String extraJoined) {
        if (TextUtils.isEmpty(extraJoined)) {
            return null;
        }
        String[] extras = extraJoined.split(StringCipher.decode(new byte[]{(byte) -25}, 196));
        List<AdInfo> infos = new ArrayList<>();
        for (int i = 0; i < extras.length; i++) {
            infos.add(createAdInfo(ParamParser.parse(extras[i])));
        }
        return infos;
    }

    public AdContainer getAdInfo(String ad) {
        return createAdInfo(ad, 0, 0, 0, 0);
    }

    public AdContainer createAdInfo(String ad, int w, int h, int x, int y) {
        HashMap<String, String> extras = ParamParser.parse(NativeCallbacks.NZBxoAM(ad, w, h, x, y, 0));
        if (extras.containsKey(StringDecoder.decode(new byte[0], 145))) {
            return resolvePlugin(new AdInfo(extras));
        }
        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 242), StringDecoder.decode(new byte[0], 10) + ad);
        return null;
    }

    public void reportAd(String extras) {
        final AdInfo info = createAdInfo(ParamParser.parse(extras));
        if (info == null) {
            return;
        }
        info.clearAll();
        AdSession.getInstance().save(info);
        final AdPlugin plugin = findPlugin(info.getPlacement());
        if (plugin != null) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = info.getChannel();
                        if (type.equalsIgnoreCase(StringDecoder.decode(new byte[0], 241))
                                || type.equalsIgnoreCase(StringCipher.decode(new byte[0], 127))) {
                            TaskRegistry.getInstance().remove(info.getId());
                        }
                        plugin.clearTimeOutAd(info);
                        AdFloatManager.this.resetFloats();
                    } catch (Throwable th) {
                        LogUtil.logDebug(StringDecoder.decode(new byte[0], 40), StringDecoder.decode(new byte[0], 148));
                    }
                }
            });
        }
    }

    public void showFloat() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = AdFloatManager.this.findLayout(StringCipher.decode(new byte[0], 252));
                if (layout != null) {
                    if (AdFloatManager.getHideMode(AdFloatManager.this) != 1) {
                        layout.setVisibility(0);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = -1;
                        params.width = -1;
                        layout.setLayoutParams(params);
                    }
                    layout.requestLayout();
                    if (layout.getChildCount() > 0 && AdFloatManager.this.getHideModeValue() == 1) {
                        AdFloatManager.this.startFloat();
                    }
                }
            }
        });
    }

    public AdInfo getAdInfoById(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        return createAdInfo(ParamParser.parse(adId));
    }

    public boolean isAdEnabled(AdInfo adInfo) {
        return TaskRegistry.getInstance().isReady(adInfo);
    }

    public AdInfo getAdInfoById(int id) {
        if (id < 0) {
            return null;
        }
        return this.adInfos.get(id);
    }

    public void setLogText(String text) {
        TaskRegistry.getInstance().setLogText(text);
    }

    public final void clearPendingInfo(AdInfo adInfo) {
        String channel = adInfo.getChannel();
        String provider = adInfo.getProvider();
        String message = StringCipher.decode(new byte[0], 27) + channel
                + StringDecoder.decode(new byte[0], 24) + provider
                + StringDecoder.decode(new byte[0], 251) + adInfo.getGravity();
        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 200), message);
        if (TextUtils.equals(channel, StringCipher.decode(new byte[0], 20))
                || TextUtils.equals(channel, StringDecoder.decode(new byte[0], 85))
                || TextUtils.equals(provider, StringCipher.decode(new byte[0], 147))
                || TextUtils.equals(provider, StringCipher.decode(new byte[0], 202))) {
            try {
                int offsetX = adInfo.getGravity();
                FrameLayout layout = findLayout(StringDecoder.decode(new byte[0], 246));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                if (offsetX < 100) {
                    params.gravity = 81;
                } else {
                    // values from 100 up place the layout at the top with an offset
                    int offsetH = offsetX - 100;
                    adInfo.putExtra(StringCipher.decode(new byte[0], 70), "" + offsetH);
                    params.gravity = 49;
                }
                layout.setLayoutParams(params);
            } catch (Exception e) {
                LogUtil.logError(StringDecoder.decode(new byte[0], 128), StringCipher.decode(new byte[0], 121), e);
            }
        }
    }

    public final AdInfo createAdInfo(HashMap<String, String> extras, boolean make) {
        if (extras == null) {
            return null;
        }
        String placementId = extras.get(StringCipher.decode(new byte[0], 77));
        if (placementId == null) {
            return null;
        }
        AdInfo aInfo = this.adInfos.get(Integer.parseInt(placementId));
        if (make && aInfo != null && extras.size() > 5) {
            aInfo.putExtras(extras);
        }
        return aInfo;
    }

    public boolean isFloatEnabled() {
        return this.enabled;
    }

    public void setAdTag(String adTag) {
    }

    public AdListener createListener(final AdInfo info) {
        return new PayOrder() {
            @Override
            public Activity getActivity() {
                return AdFloatManager.this.currentActivity();
            }

            @Override
            public void onAdShow(View view, String s) {
                if (info != null && (info.getChannel().equals(StringCipher.decode(new byte[0], 179))
                        || info.getChannel().equals(StringDecoder.decode(new byte[0], 177))
                        || info.getProvider().equals(StringCipher.decode(new byte[0], 23)))) {
                    info.markRendered();
                }
                if (!info.getType().equals(StringDecoder.decode(new byte[0], 94))
                        && !info.getType().equals(StringCipher.decode(new byte[0], 48))) {
                    if (info.getType().equals(StringCipher.decode(new byte[0], 125))) {
                        AdFloatManager.getInstance().addPluginView(view, StringDecoder.decode(new byte[0], 190));
                    } else {
                        AdFloatManager.getInstance().addPluginView(view, s);
                    }
                } else if (info.isLoaded()) {
                    AdFloatManager.getInstance().startAdFromView(view, StringCipher.decode(new byte[0], 41), info);
                } else {
                    AdFloatManager.getInstance().startAdFromView(view, s, info);
                }
            }
        };
    }

    public void startStage() {
        if (this.floatMode == 1) {
            return;
        }
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 102), StringDecoder.decode(new byte[0], 156));
        this.floatMode = 1;
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout bannerLayout = AdFloatManager.this.findLayout(StringDecoder.decode(new byte[0], 38));
                FrameLayout bannerAd = AdFloatManager.this.findLayout(StringCipher.decode(new byte[0], 162));
                LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 100), StringDecoder.decode(new byte[0], 253) + bannerAd
                        + StringCipher.decode(new byte[0], 155) + (bannerAd != null ? bannerAd.getChildCount() : 0));
                LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 57), StringCipher.decode(new byte[0], 108) + bannerLayout
                        + StringDecoder.decode(new byte[0], 125) + (bannerLayout != null ? bannerLayout.getChildCount() : 0));
                if (bannerLayout != null && bannerLayout.getChildCount() > 0 || bannerAd != null && bannerAd.getChildCount() > 0) {
                    AdFloatManager.this.startFloat();
                    return;
                }
                FrameLayout tagLayout = AdFloatManager.this.findLayout(StringDecoder.decode(new byte[0], 51));
                if (tagLayout != null) {
                    int mode = AdFloatManager.getHideMode(AdFloatManager.this);
                    if (mode != 1) {
                        if (mode == 2) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tagLayout.getLayoutParams();
                            lp.height = -2;
                            lp.width = AdFloatManager.getSavedWidth(AdFloatManager.this) != -3
                                    ? AdFloatManager.getSavedWidth(AdFloatManager.this)
                                    : AdFloatManager.getAdWidth(AdFloatManager.this);
                            AdFloatManager.setSavedWidth(AdFloatManager.this, -3);
                            tagLayout.setLayoutParams(lp);
                        }
                        tagLayout.setVisibility(0);
                    } else {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tagLayout.getLayoutParams();
                        LogUtil.logDebugTagged(StringCipher.decode(new byte[0], 179), StringCipher.decode(new byte[0], 193)
                                + AdFloatManager.getAdWidth(AdFloatManager.this)
                                + StringCipher.decode(new byte[0], 111) + lp.width
                                + StringDecoder.decode(new byte[0], 244) + AdFloatManager.getSavedWidth(AdFloatManager.this));
                        lp.height = -2;
                        lp.width = AdFloatManager.getSavedWidth(AdFloatManager.this) != -3
                                ? AdFloatManager.getSavedWidth(AdFloatManager.this)
                                : AdFloatManager.getAdWidth(AdFloatManager.this);
                        AdFloatManager.setSavedWidth(AdFloatManager.this, -3);
                        tagLayout.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    public final AdInfo createAdInfo(HashMap<String, String> extras) {
        return createAdInfo(extras, true);
    }

    public void startAdFromPlacement(String ad) {
        final AdInfo info = createAdInfo(ParamParser.parse(ad));
        if (info != null) {
            synchronized (this) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        AdFloatManager.this.reportPlugin(info);
                    }
                });
            }
        }
    }

    public void startAdFromView(View view, String position, AdInfo adInfo) {
        addView(view, position, openLayout(position, adInfo));
    }

    public void showPlacement(String ad, boolean showNow, int width) {
        AdInfo info = createAdInfo(ParamParser.parse(ad), false);
        if (info != null) {
            if (showNow) {
                info.showNow();
            } else {
                info.setAdWidth(width);
            }
        }
    }
}
