package app.module.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.core.shared.strings.StringTable;
import app.ads.bridge.AdsBridge;
import app.core.module.common.config.SettingsManager;
import sdk.core.impl.common.device.AssetLoader;
import app.device.LogUtil;
import sdk.core.impl.common.base.BasePayClient;

public final class PluginManager extends BasePayClient {
   public interface LifeCycleListener {

      void onAttachBaseContext(Application application);

      void onCreate(Application application);

      void onActivityResume(Activity activity);

      void onActivityPause(Activity activity);

      void onActivityCreate(Activity activity);
   }
   public interface PayResultListener {

      void onResult(int i, long purchase);
   }

   private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<LifeCycleListener>();
   private final ArrayList<String> pluginNames = new ArrayList<String>();
   private boolean initDone = false;
   private boolean reInitDone = false;
   private PayResultListener payResultListener = null;
   private HashMap<String, PluginBase> plugins =
           new HashMap<String, PluginBase>();
   public static PluginManager getInstance() {
      return (PluginManager) BasePayClient.getInstance(PluginManager.class);
   }
   public void loadConfig(Context context) {
      pluginNames.clear();
      try {
         List<String> configField = AssetLoader.loadAssetList(context, SettingsManager.getDefault()
                 .getString(StringTable.StringDecoder.decode(new byte[]{}, 199)));
         LogUtil.logDebug(StringTable.StringDecoder2.decode(new byte[]{}, 42),
                 StringTable.StringDecoder2.decode(new byte[]{}, 111) + configField.size());
         for (int i = 0; i < configField.size(); ++i) {
            String configFile = configField.get(i);
            if (TextUtils.isEmpty(configFile)) continue;
            JSONObject jsonObject = new JSONObject(configFile);
            if (!jsonObject.has(StringTable.StringDecoder.decode(new byte[]{}, 165))) continue;
            pluginNames.add(jsonObject.getString(StringTable.StringDecoder.decode(new byte[]{}, 109)));
         }
      } catch (Exception e) {
         try {
            e.printStackTrace();
         } catch (Exception e2) {
            e2.printStackTrace();
         }
      }
      LogUtil.logDebug(StringTable.StringDecoder2.decode(new byte[]{}, 78),
              StringTable.StringDecoder2.decode(new byte[]{}, 177) + pluginNames.size());
   }

   public void activityOnCreate(Activity activity) {
      Iterator<LifeCycleListener> iterator = this.lifeCycleListeners.iterator();
      while (iterator.hasNext()) {
         LifeCycleListener lifeCycleListener = iterator.next();
         if (lifeCycleListener == null) continue;
         lifeCycleListener.onActivityCreate(activity);
      }
   }
   public void activityOnPause(Activity activity) {
      Iterator<LifeCycleListener> iterator = this.lifeCycleListeners.iterator();
      while (iterator.hasNext()) {
         LifeCycleListener lifeCycleListener = iterator.next();
         if (lifeCycleListener == null) continue;
         lifeCycleListener.onActivityPause(activity);
      }
   }

   public void activityOnResume(Activity activity) {
      Iterator<LifeCycleListener> iterator = this.lifeCycleListeners.iterator();
      while (iterator.hasNext()) {
         LifeCycleListener lifeCycleListener = iterator.next();
         if (lifeCycleListener == null) continue;
         lifeCycleListener.onActivityResume(activity);
      }
   }

   public void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
      this.lifeCycleListeners.add(lifeCycleListener);
   }
      public void applicationAttachBaseContext(Application application) {
      LogUtil.logDebug(StringTable.StringDecoder.decode(new byte[]{}, 58),
              StringTable.StringDecoder.decode(new byte[]{}, 82));
      this.loadConfig(application);
      this.reInit();
      Iterator<LifeCycleListener> iterator = this.lifeCycleListeners.iterator();
      while (iterator.hasNext()) {
         LifeCycleListener lifeCycleListener = iterator.next();
         if (lifeCycleListener == null) continue;
         lifeCycleListener.onAttachBaseContext(application);
      }
   }

   public void applicationOnCreate(Application application) {
      LogUtil.logDebug(StringTable.StringDecoder2.decode(new byte[]{}, 124),
              StringTable.StringDecoder.decode(new byte[]{}, 44));
      Iterator<LifeCycleListener> iterator = this.lifeCycleListeners.iterator();
      while (iterator.hasNext()) {
         LifeCycleListener lifeCycleListener = iterator.next();
         if (lifeCycleListener == null) continue;
         lifeCycleListener.onCreate(application);
      }
   }
      public void init() {
      LogUtil.logDebugTagged(StringTable.StringDecoder2.decode(new byte[]{}, 242),
              StringTable.StringDecoder.decode(new byte[]{},103) + this.pluginNames.toString());
      if (!this.initDone) {
         this.initDone = true;
         Iterator<String> iterator = this.pluginNames.iterator();
         while (iterator.hasNext()) {
            this.initExts(iterator.next());
         }
      }
   }
      public void initExts(String className) {
      LogUtil.logDebugTagged(StringTable.StringDecoder.decode(new byte[]{}, 77),
              StringTable.StringDecoder2.decode(new byte[]{}, 96) + className);
      Object obj = null;
      ClassLoader classLoader = PluginManager.class.getClassLoader();
      try {
         if (!this.plugins.containsKey(className)) {
            Class<?> cls = classLoader.loadClass(className);
            if ((obj = cls.newInstance()) == null) {
               return;
            }
            if (obj instanceof PluginBase) {
               LogUtil.logDebugMessage(StringTable.StringDecoder2.decode(new byte[]{}, 60),
                       StringTable.StringDecoder2.decode(new byte[]{}, 218));
               PluginBase pluginBase = (PluginBase) obj;
               pluginBase.hasInitialized = true;
               pluginBase.onInit(AdsBridge.getInstance().getApplication());
               this.plugins.put(className, pluginBase);
               return;
            }

            // other plugin classes are started through a method looked up by name
            String onInit = StringTable.StringDecoder2.decode(new byte[]{}, 205);
            Method method = cls.getDeclaredMethod(onInit, Context.class);
            if (null != method) {
               method.invoke(obj, AdsBridge.getInstance().getSafeContext());
            }
         } else {
            LogUtil.logDebugMessage(StringTable.StringDecoder.decode(new byte[]{}, 9),
                    StringTable.StringDecoder2.decode(new byte[]{}, 182) + className);
            PluginBase pluginBase = this.plugins.get(className);
            if (pluginBase != null && !pluginBase.hasInitialized) {
               LogUtil.logDebugMessage(StringTable.StringDecoder.decode(new byte[]{}, 212),
                       StringTable.StringDecoder2.decode(new byte[]{}, 141));
               pluginBase.onInit(AdsBridge.getInstance().getApplication());
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   public void onPayResult(int consume, long purchase) {
      if (this.payResultListener != null) {
         this.payResultListener.onResult(consume, purchase);
      }
   }



   public void reInit() {
      if (!this.reInitDone) {
         this.reInitDone = true;
         Iterator<String> iterator = this.pluginNames.iterator();
         while (iterator.hasNext()) {
            String next = iterator.next();
            ClassLoader classLoader = PluginManager.class.getClassLoader();
            try {
               if (!this.plugins.containsKey(next)) {
                  Class<?> cls = classLoader.loadClass(next);
                  Object newInstance = cls.newInstance();
                  if (newInstance == null) {
                     continue;
                  }
                  if (newInstance instanceof PluginBase) {
                     LogUtil.logDebugMessage(StringTable.StringDecoder.decode(new byte[]{}, 230),
                             StringTable.StringDecoder2.decode(new byte[]{}, 243));
                     PluginBase pluginBase = (PluginBase) newInstance;
                     pluginBase.hasStarted = true;
                     pluginBase.onDestroy(AdsBridge.getInstance().getApplication());
                     this.plugins.put(next, pluginBase);
                  } else {
                     String onInit = StringTable.StringDecoder.decode(new byte[]{}, 6);
                     Method method = cls.getDeclaredMethod(onInit, new Class[]{Context.class});
                     if (null != method) {
                        method.invoke(newInstance, new Object[]{AdsBridge.getInstance().getSafeContext()});
                     }
                  }
               } else {
                  LogUtil.logDebugMessage(StringTable.StringDecoder2.decode(new byte[]{}, 57),
                          StringTable.StringDecoder.decode(new byte[]{}, 69) + next);
                  PluginBase pluginBase2 = this.plugins.get(next);
                  if (pluginBase2 != null && !pluginBase2.hasStarted) {
                     LogUtil.logDebugMessage(StringTable.StringDecoder2.decode(new byte[]{}, 7),
                             StringTable.StringDecoder2.decode(new byte[]{}, 237));
                     pluginBase2.onDestroy(AdsBridge.getInstance().getApplication());
                  }
                  // an already registered plugin is not loaded again; the pass goes on
                  continue;
               }
            } catch (Exception e) {
               // a plugin that fails here is skipped silently
            }
         }
      }
   }

   public void setOnPayResult(PayResultListener payResultListener) {
      this.payResultListener = payResultListener;
   }

}
