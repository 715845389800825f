package com.vb.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adstore.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import gamesdk.platform.game.ConfigStore;
import sdk.core.impl.common.base.BasePayClient;
import sdk.core.impl.common.device.AssetLoader;
import sdk.core.impl.common.device.BatteryMonitor;
import sdk.core.impl.common.device.Preferences;
import app.core.module.common.config.SettingsManager;
import sdk.common.analytics.AnalyticsTracker;
import sdk.util.text.codec.strings.StringDecoder;
import sdk.util.text.codec.strings.StringDecoder2;

public class EventTracker extends BasePayClient {
	private final List<AnalyticsTracker> trackers = new ArrayList<AnalyticsTracker>();

	/**
	 * Reads tracker class names from the configured XML entries and instantiates each one.
	 */
	private void loadTrackers(Context context) {
		List<String>adListenerHolders = new ArrayList<>();
		try {
			List<String> adListenerXmls = AssetLoader.loadAssetList(context, SettingsManager.getDefault().getString(StringDecoder.decode(new byte [] {}, 176)));
			if (adListenerXmls==null||adListenerXmls.size()==0){
				return;
			}
			for (String adListenerXml:adListenerXmls){
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(new ByteArrayInputStream(adListenerXml.getBytes()));

				Element root = doc.getDocumentElement();
				if (root == null)
					continue;
				NodeList holderList = root.getElementsByTagName(StringDecoder.decode(new byte[]{},4));
				Element holder = (Element)holderList.item(0);
				if (holder!=null&&!adListenerHolders.contains(holder.getTextContent())){
					adListenerHolders.add(holder.getTextContent());
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		for (String holder:adListenerHolders){
			loadTracker(holder,context);
		}
	}

	private void loadTracker(String trackerClassName,Context context) {
		if (trackerClassName==null)
			return;
		ClassLoader loader = this.getClass().getClassLoader();
		try {
			Class<AnalyticsTracker> trackerBaseClass = AnalyticsTracker.class;
			Class trackerClass = loader.loadClass(trackerClassName);
			if (trackerBaseClass.isAssignableFrom(trackerClass)) {
				AnalyticsTracker tracker = (AnalyticsTracker)trackerClass.newInstance();
				trackers.add(tracker);
			}
		} catch (Exception e) {
			// classes that cannot be loaded or instantiated are skipped
		}
	}

	public static EventTracker getInstance() {
		return (EventTracker) getInstance(EventTracker.class);
	}

	// -1: not checked yet, 0: ConfigStore unavailable, 1: ConfigStore available
	private int initState = -1;
	public void reportKeyBehavior(String event, HashMap<String,String> parameters) {
		if (initState==-1){
			initState=0;
			try{
				ConfigStore.getInstance();
				initState=1;
			}catch (Throwable t){
				t.printStackTrace();
			}
		}
		if (initState==1){
			ConfigStore.getInstance().keyBehaviorEvent(event, parameters);

		}
	}

	public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	public void activityOnCreate(Activity activity) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onCreate(activity);
		}
	}

	public void activityOnDestroy(Activity activity) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onDestroy(activity);
		}
	}

	public void activityOnPause(Activity activity) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onPause(activity);
		}
	}

	public void activityOnResume(Activity activity) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onResume(activity);
		}
	}

	public void applicationAttachBaseContext(Application app, Context context) {
		loadTrackers(app);

		for (AnalyticsTracker tracker : trackers) {
			tracker.applicationAttachBaseContext(app);
		}
	}

	public void applicationOnCreate(Application app) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.applicationOnCreate(app);
		}

	}

	public void bonus(double bonus, int virtualCurrencyType) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.bonus(bonus, virtualCurrencyType);
		}

	}

	public void bonus(String orderId, int virtualCurrencyAmount, double payAmount, int virtualCurrencyType) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.bonus(orderId, virtualCurrencyAmount, payAmount, virtualCurrencyType);
		}

	}

	public void buy(String item, int itemNumber, double virtualCurrencyAmount) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.buy(item, itemNumber, virtualCurrencyAmount);
		}

	}

	public void event(Context context, String event) {
		if (!TextUtils.isEmpty(event) && event.startsWith(StringDecoder.decode(new byte[]{},85))) {
			HashMap<String, String> parameters = new HashMap<>();
			int level = BatteryMonitor.getInstance().getLevel();
			int limit = 40;
			if (level > limit) {
				String batteryCapacity = "" + limit;
				parameters.put(StringDecoder2.decode(new byte[]{},175), batteryCapacity);
				parameters.put(StringDecoder2.decode(new byte[]{},202), StringDecoder2.decode(new byte[]{},215));
			} else {
				String batteryCapacity = "" + level;
				parameters.put(StringDecoder.decode(new byte[]{},203), batteryCapacity);
			}
			String batteryCapacity = "" + level;
			parameters.put(StringDecoder2.decode(new byte[]{},88), batteryCapacity);
			event(context, event, parameters);
			return;
		}

		for (AnalyticsTracker tracker : trackers) {
			tracker.event(context, event);
		}
		reportKeyBehavior(event,null);
	}

	public void event(Context context, String eventId, String eventParam) {
		if (eventParam == null) {
			event(context, eventId);
			return;
		}

		for (AnalyticsTracker tracker : trackers) {
			tracker.event(context, eventId, eventParam);
		}
		HashMap<String, String> map = new HashMap<String, String>(1);
		map.put(eventId, eventParam);
		reportKeyBehavior(eventId,map);
	}

	public void event(Context context, String event, HashMap<String, String> parameters) {
		try {
			HashMap<String, String> param = new HashMap<String, String>(parameters);
			for (AnalyticsTracker tracker : trackers) {
				tracker.event(context, event, new HashMap<String, String>(param));
			}
			reportKeyBehavior(event, new HashMap<String, String>(param));
		}catch (Throwable t){
			t.printStackTrace();
		}
	}

	public void eventValue(Context context, String event, HashMap<String, String> parameters, int value) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.eventValue(context, event, parameters, value);
		}
	}

	public void failLevel(String levelName, String failedPlace) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.failLevel(levelName, failedPlace);
		}
		reportKeyBehavior(StringDecoder2.decode(new byte[]{},98) + levelName,null);
	}

	public void finishLevel(String levelName, String score) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.finishLevel(levelName, score);
		}
		reportKeyBehavior(StringDecoder.decode(new byte[]{},88) + levelName,null);
	}

	private boolean initialized = false;

	public void init(Context context) {
		if (!initialized) {
			initialized = true;
			for (AnalyticsTracker tracker : trackers) {
				tracker.init(context);
			}
			int installed = Preferences.getInt(StringDecoder.decode(new byte[]{},41), 0);
			if (installed == 0) {
				Preferences.putInt(StringDecoder.decode(new byte[]{},100), 1);
				event(context, StringDecoder2.decode(new byte[]{},129));
			}
			event(context, StringDecoder2.decode(new byte[]{},147));
		}
	}
	

	public void limitedEvent(Context context, String event, HashMap<String, String> parameters) {
		if (parameters == null) {
			parameters = new HashMap<String, String>();
		}
		String wifiName = DeviceInfo.getWifiSsid();
		parameters.put(StringDecoder.decode(new byte[]{},108), wifiName);
		parameters.put(StringDecoder2.decode(new byte[]{},205), "" + DeviceInfo.getMusicVolume());
		parameters.put(StringDecoder2.decode(new byte[]{},103), "" + DeviceInfo.getBatteryLevel());
		parameters.put(StringDecoder2.decode(new byte[]{},228), "" + DeviceInfo.getBatteryLevel2());
		for (AnalyticsTracker tracker : trackers) {
			tracker.event(context, event, parameters);
		}
	}

	public void onPageEnd(String pageName) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onPageEnd(pageName);
		}
	}

	public void onPageStart(String pageName) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.onPageStart(pageName);
		}
	}

	public void pay(double cash, double virtualCurrencyAmount, int virtualCurrencyType) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.pay(cash, virtualCurrencyAmount, virtualCurrencyType);
		}

	}

	public void pay(double cash, String item, int num, double price, int virtualCurrencyType) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.pay(cash, item, num, price, virtualCurrencyType);
		}

	}

	public void profileSignIn(String userId) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.profileSignIn(userId);
		}

	}

	public void profileSignIn(String provider, String userId) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.profileSignIn(provider, userId);
		}

	}

	public void profileSignOff() {
		for (AnalyticsTracker tracker : trackers) {
			tracker.profileSignOff();
		}

	}

	public void setAccountId(String accountId) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.setAccountId(accountId);
		}

	}

	public void setFirstLaunchEvent(Context context, List<String> params) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.setFirstLaunchEvent(context, params);
		}

	}

	public void setOpenGLContext(GL10 gl) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.setOpenGLContext(gl);
		}

	}

	public void setPlayerLevel(int playerLevel) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.setPlayerLevel(playerLevel);
		}
		reportKeyBehavior(StringDecoder.decode(new byte[]{},165)+playerLevel,null);
	}
	

	public void startLevel(String levelName) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.startLevel(levelName);
		}
		reportKeyBehavior(StringDecoder2.decode(new byte[]{},103) +levelName,null);
	}

	public void trackCommonParameter(Map<String, Object> params) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.trackCommonParameter(params);
		}

	}

	public void trackCustomParameter(String attrname) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.trackCustomParameter(attrname);
		}

	}

	public void use(String item, int itemNumber, double bonus) {
		for (AnalyticsTracker tracker : trackers) {
			tracker.use(item, itemNumber, bonus);
		}

	}

}
