package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

import java.util.HashMap;
import java.util.Map;

import protect.strings.runtime.codec.impl.AdListener;

public class TrackStateCache {
    // Patch hook; a patched method returns the patch's result early.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = AdListener.decode(new byte[]{}, 82);
    private static Map<String, Boolean> flags = new HashMap();
    private static boolean initialized = false;

    private TrackStateCache() {
    }

    public synchronized static void clearFlag(String pageName) {
        if (PatchProxy.a(new Object[]{pageName}, null, changeQuickRedirect, true, 1090, new Class[]{String.class},
                void.class).a) {
            return;
        }
        flags.put(pageName, Boolean.valueOf(false));
    }

    public synchronized static boolean trackAndCheckFlag(boolean fromCache, String pageName) {
        // The boolean argument is handed to the patch hook as a byte.
        PatchProxyResult result = PatchProxy.a(new Object[]{new Byte(fromCache ? (byte) 1 : (byte) 0), pageName}, null,
                changeQuickRedirect, true, 1089, new Class[]{boolean.class, String.class}, boolean.class);
        if (result.a) {
            return (Boolean) result.b;
        }
        OneTrackNumBean oneTrackNumBean;
        DataCollectFactory dataCollectFactory;
        if (fromCache) {
            oneTrackNumBean = new OneTrackNumBean.Builder().num(2094).eventType(AdListener.decode(new byte[]{}, 246)).build();
            dataCollectFactory = DataCollectFactory.getInstance();
        } else {
            oneTrackNumBean = new OneTrackNumBean.Builder().num(2092).build();
            dataCollectFactory = DataCollectFactory.getInstance();
        }
        dataCollectFactory.trackNum(oneTrackNumBean);
        Boolean flag = flags.get(pageName);
        return flag == null ? false : flag.booleanValue();
    }

    public synchronized static void setFlag(String pageName) {
        if (PatchProxy.a(new Object[]{pageName}, null, changeQuickRedirect, true, 1091, new Class[]{String.class},
                void.class).a) {
            return;
        }
        flags.put(pageName, Boolean.valueOf(true));
    }
}
