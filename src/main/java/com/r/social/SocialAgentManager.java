package com.r.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.r.ag.SocialAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import sdk.core.core.common.common.StringCipher;
import sdk.core.core.common.common.StringDecoder;
import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;
import com.r.social.WxConfigCallback;
import sdk.core.impl.common.device.AssetLoader;
import app.device.LogUtil;
import app.device.MainThread2;
import app.core.module.common.config.SettingsManager;
import app.ads.bridge.AdsBridge;

public class SocialAgentManager {
    private static final List<String> configValues = new ArrayList<String>() {};
    private List<SocialAgent> agents = new ArrayList<>();

    private static SocialAgentManager instance = null;
    private boolean inited = false;
    private int defaultAgentType = 0;
    private volatile String wxAppid;
    private CopyOnWriteArrayList<WxConfigCallback> wxConfigCallbacks;

    public static List getAgents(SocialAgentManager tr) {
        return tr.agents;
    }

    private void notifyWxConfigCallbacks() {
        synchronized (SocialAgentManager.class) {
            if (wxConfigCallbacks == null || wxConfigCallbacks.size() == 0) {
                LogUtil.logDebug(StringCipher.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 99));
                return;
            }
            Iterator iterator = wxConfigCallbacks.iterator();
            while (iterator.hasNext()) {
                WxConfigCallback callback = (WxConfigCallback) iterator.next();
                callback.onAppid(wxAppid);
                wxConfigCallbacks.remove(callback);
            }
        }
    }

    private void loadConfig(Context context) {
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 145));
        if (context == null) {
            return;
        }

        configValues.clear();

        try {
            String str = SettingsManager.getDefault().getString(StringDecoder.decode(new byte[]{}, 180));
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 29) + str);

            List<String> filePaths = AssetLoader.loadAssetList(context, str);
            LogUtil.logDebugTagged(StringCipher.decode(new byte[]{}, 66), StringCipher.decode(new byte[]{}, 128) + filePaths);

            if (filePaths == null || filePaths.size() == 0) {
                LogUtil.logDebugTagged(StringCipher.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 79));
                return;
            }
            for (String filePath : filePaths) {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(filePath.getBytes());
                Document document = documentBuilder.parse(byteArrayInputStream);
                Element documentElement = document.getDocumentElement();

                if (documentElement != null) {
                    LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 29), StringCipher.decode(new byte[]{}, 71));
                    Element element = (Element) documentElement.getElementsByTagName(StringDecoder.decode(new byte[]{}, 186)).item(0);
                    if (element != null) {
                        configValues.add(element.getTextContent());
                        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 133) + element.getTextContent());
                    }
                }
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 151));
            throw t;
        }
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 241), StringCipher.decode(new byte[]{}, 95));
    }

    private void loadAgent(String s) {
        String s1 = StringDecoder.decode(new byte[]{}, 248) + s;
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 167), s1);
        if (s == null) {
            return;
        }
        Class socialAgentClass = SocialAgent.class;
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class cls = classLoader.loadClass(s);
            if (socialAgentClass.isAssignableFrom(cls)) {
                final SocialAgent agent = (SocialAgent) cls.newInstance();
                LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 53));
                final String finalClassName = s;
                agent.setCallbacks(AdsBridge.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        String s = StringDecoder.decode(new byte[]{}, 74) + finalClassName;
                        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 240), s);
                        SocialAgentManager.getAgents(SocialAgentManager.this).add(agent);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public static SocialAgentManager getInstance() {
        if (instance == null) {
            instance = new SocialAgentManager();
        }
        return instance;
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Iterator iterator = agents.iterator();
        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration newConfig) {
        Iterator iterator = agents.iterator();
        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onConfigurationChanged(activity, newConfig);
        }
    }

    public void activityOnCreate(Activity activity) {
        init();
        Iterator iterator = agents.iterator();
        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        Iterator iterator = agents.iterator();
        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onDestroy(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        Iterator iterator = agents.iterator();
        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onNewIntent(activity, intent);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onPause(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onRestart(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onResume(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onSaveInstanceState(activity, bundle);
        }
    }

    public void activityOnStop(Activity activity) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onStop(activity);
        }
    }

    public void activityonStart(Activity activity) {
        Iterator iterator = agents.iterator();

        while (iterator.hasNext()) {
            ((SocialAgent) iterator.next()).onStart(activity);
        }
    }

    public void askPeopleForSomething(int requestCode, String[] permissions, String s, String s1, int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.askPermission(requestCode, permissions, s, s1, new SocialCallback() {
                @Override
                public void onResult(SocialResult result) {
                    HashMap map = new HashMap();
                    result.onResult(map);
                }
            });
        }

    }

    public SocialAgent getAgent(int agentType) {
        Iterator iterator = agents.iterator();

        SocialAgent agent;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            SocialAgent next = (SocialAgent) iterator.next();
            agent = next;
        }
        while (agent.getMarketType() != agentType);

        return agent;
    }

    public SocialAgent getDefaultAgent() {
        return this.getAgent(defaultAgentType);
    }

    public HashMap<String, String> getLoginResult(int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        if (agent != null) {
            SocialResult result = agent.getLoginResult();
            if (result != null) {
                HashMap map = new HashMap();
                result.onResult(map);
                return map;
            }
        }
        return null;
    }

    public HashMap<String, String> getUserInfo(int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        if (agent != null) {
            SocialResult result = agent.getUserInfo();
            if (result != null) {
                HashMap map = new HashMap();
                result.onResult(map);
                return map;
            }
        }
        return null;
    }

    public void init() {
        synchronized (this) {
            if (!inited) {
                inited = true;
                loadConfig(AdsBridge.getInstance().getContext());
                for (String className :
                        configValues) {
                    loadAgent(className);
                }

                defaultAgentType = 1;
                try (InputStream inputStream = AdsBridge.getInstance().getContext().getAssets().open(StringCipher.decode(new byte[]{}, 120))) {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder docBuilder = dbf.newDocumentBuilder();
                    Document doc = docBuilder.parse(inputStream);
                    Element rootElement = doc.getDocumentElement();
                    if (rootElement != null) {
                        Element elem = (Element) rootElement.getElementsByTagName(StringCipher.decode(new byte[]{}, 15)).item(0);
                        if (elem != null) {
                            String character = elem.getTextContent();
                            if (character.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 89))) {
                                defaultAgentType = 1;
                            } else if (character.equalsIgnoreCase(StringCipher.decode(new byte[]{}, 232))) {
                                defaultAgentType = 2;
                            } else if (character.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 136))) {
                                defaultAgentType = 3;
                            } else if (character.equalsIgnoreCase(StringCipher.decode(new byte[]{}, 125))) {
                                defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    public void invite(final HashMap<String, String> params) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringCipher.decode(new byte[]{}, 154)) != null) {
                    SocialAgent agent = SocialAgentManager.getInstance().getAgent(Integer.parseInt((String) params.get(StringCipher.decode(new byte[]{}, 111))));
                    if (agent != null) {
                        agent.invite(params, new SocialCallback() {
                            @Override
                            public void onResult(SocialResult result) {
                            }
                        });
                    }
                }
            }
        });
    }

    public Boolean inviteEnable(HashMap<String, String> params) {
        if (params != null && params.get(StringDecoder.decode(new byte[]{}, 2)) != null) {
            SocialAgent agent = getInstance().getAgent(Integer.parseInt((String) params.get(StringDecoder.decode(new byte[]{}, 93))));
            if (agent != null) {
                return agent.isInviteEnabled();
            }
        }
        return false;
    }

    public boolean isInited(int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        return agent != null ? agent.isInited() : false;
    }

    public boolean isLogined(int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        return agent != null ? agent.isLogined() : false;
    }

    public boolean isSupportSocialAgent(int agentType) {
        SocialAgent agent = getInstance().getAgent(agentType);
        return agent != null ? agent.isSupported() : false;
    }

    public void launchMiniProgram(int agentType, String s, String s1) {
        SocialAgent agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.launchMiniProgram(s, s1);
            return;
        }
    }

    public void launchPage(int agentType, String s, String s1) {
        if (agentType == 3) {
            try {
                AdsBridge.getInstance().getContext().getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, 200), 0);
                AdsBridge.getInstance().getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, 128), Uri.parse(StringDecoder.decode(new byte[]{}, 234) + s)));
                return;
            } catch (Exception e) {
                AdsBridge.getInstance().getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, 95), Uri.parse(StringCipher.decode(new byte[]{}, 109) + s1)));
                return;
            }
        }
    }

    public void login(int agentId) {
        MainThread2.post(new LoginTask(this, agentId));
    }

    public void login(int agentId, int type) {
        MainThread2.post(new TypedLoginTask(this, agentId, type));
    }

    public void login(final int agentId, final SocialCallback callback) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = SocialAgentManager.getInstance().getAgent(agentId);
                if (agent != null) {
                    agent.login(callback);
                } else {
                    callback.onResult((SocialResult) null);
                }
            }
        });
    }

    public void logout(final int agentId) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = SocialAgentManager.getInstance().getAgent(agentId);
                if (agent != null) {
                    agent.logout();
                }
            }
        });
    }

    public void openApplication(final int agentId) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = SocialAgentManager.getInstance().getAgent(agentId);
                if (agent != null) {
                    agent.openApplication();
                }
            }
        });
    }

    public void openWxCustomer(final String s, final String s1, final SocialCallback socialCallback) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = SocialAgentManager.getInstance().getAgent(1);
                if (agent != null) {
                    agent.openWxCustomer(s, s1, socialCallback);
                    return;
                }
                socialCallback.onResult(null);
            }
        });
    }

    public void registerWxConfigCallback(final WxConfigCallback callback) {
        synchronized (SocialAgentManager.class) {
            if (wxConfigCallbacks == null) {
                wxConfigCallbacks = new CopyOnWriteArrayList<>();
            }
            if (callback == null) {
                return;
            }
            if (!TextUtils.isEmpty(wxAppid)) {
                callback.onAppid(wxAppid);
                return;
            }
            wxConfigCallbacks.add(callback);
        }
    }

    public void setUserInfo(int agentType, HashMap<String, String> userInfo) {
        SocialAgent agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.setUserInfo(userInfo);
        }
    }

    public void setWxAppid(String appid) {
        wxAppid = appid;
        notifyWxConfigCallbacks();
    }

    public void share(final HashMap<String, String> params) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                if (params != null && params.get(StringCipher.decode(new byte[]{}, 241)) != null) {
                    SocialAgent agent = SocialAgentManager.getInstance().getAgent(Integer.parseInt((String) params.get(StringCipher.decode(new byte[]{}, 157))));
                    if (agent != null) {
                        agent.share(params, new SocialCallback() {
                            @Override
                            public void onResult(SocialResult result) {
                                if (result != null) {
                                    result.process();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void updateUserInfo(int agentId, int type) {
        MainThread2.post(new UserInfoTask(this, agentId, type));
    }

    public void updateUserInfo(final int agentId, final SocialCallback callback) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                SocialAgent agent = SocialAgentManager.getInstance().getAgent(agentId);
                if (agent != null) {
                    agent.updateUserInfo(callback);
                } else {
                    callback.onResult((SocialResult) null);
                }
            }
        });
    }
}
