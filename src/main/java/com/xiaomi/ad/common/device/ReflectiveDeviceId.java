package com.xiaomi.ad.common.device;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.common.util.PrefsStore;

import java.lang.reflect.Method;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class ReflectiveDeviceId {

    public static final String TAG = null;

    public static final String KEY_SERVICE = null;

    public static final String KEY_PREFS_NAME = null;

    public static final String KEY_ID_NAME = null;

    public PrefsStore store;

    public Class<?> serviceClass;

    public Object serviceObject;

    public Method getIdsMethod;

    public String deviceId;

    public static volatile ReflectiveDeviceId instance;

    private Method findMethod(Class<?> clazz, String name, Class<?>... classes) {
        Method method = null;
        try {
            method = clazz.getMethod(name, classes);
        } catch (Exception e) {
        }
        return method;
    }

    public ReflectiveDeviceId(Context ctx) {
        String serviceName = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 107);
        try {
            this.serviceClass = Class.forName(serviceName);
            this.serviceObject = this.serviceClass.newInstance();
        } catch (Exception e) {
        }
        this.getIdsMethod =
                findMethod(this.serviceClass, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 179), Context.class);
        this.deviceId = resolveDeviceId(ctx);
    }

    public static ReflectiveDeviceId getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ReflectiveDeviceId.class) {
                if (instance == null) {
                    instance = new ReflectiveDeviceId(ctx);
                }
            }
        }
        return instance;
    }

    private PrefsStore getPrefs(Context ctx) {
        if (store == null) {
            store = new PrefsStore(ctx.getApplicationContext(), u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 81));
        }

        return store;
    }

    private String resolveDeviceId(Context ctx) {
        String id;
        if (ctx == null) {
            return null;
        } else {
            id = getPrefs(ctx).getString(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 2), (String) null);
            if (id == null) {
                id = invokeIdMethod(ctx, this.getIdsMethod);
                getPrefs(ctx).putString(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 161), id);
            }
        }
        if (TextUtils.equals(id, u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 60))) {
            id = null;
        }
        return id;
    }

    private String invokeIdMethod(Context ctx, Method idMethod) {
        if (this.serviceObject != null && idMethod != null) {
            try {
                Object ret = idMethod.invoke(this.serviceObject, ctx);
                if (ret instanceof String) {
                    return (String) ret;
                }
            } catch (Exception e) {
                MLog.e(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 232),
                        u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 79), e);
            }
            return u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 222);
        } else {
            return u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 181);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

}
