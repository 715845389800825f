package com.welnofen;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.common.common.AppStartTime;
import sdk.common.base.internal.common.ServiceProvider;
import sdk.common.base.internal.thread.MainThreadPoster;

public final class ServiceRegistry implements ServiceProvider {
    private static final HashMap<Class, SparseArray<Object>> services;

    static {
        services = new HashMap();
        SparseArray<Object> map = new SparseArray();
        map.put(0, new AppStartTime());
        services.put(MainThreadPoster.class, map);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getServices() {
        return services;
    }
}
