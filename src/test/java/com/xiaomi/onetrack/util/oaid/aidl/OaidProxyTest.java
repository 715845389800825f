/*
 * Checks that the OAID proxies cope with a binder whose every transaction throws.
 * IOaidInfo.Proxy.getOaid must give null, isSupported must give false, and
 * IOaidService.Proxy.getOaid must give null. The log must then hold no message containing "recycle
 * twice", which the test takes as a sign that a Parcel was recycled more than once.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OaidProxyTest {
    @Test
    public void aFailedRemoteCallRecyclesEachParcelOnce() {
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Every transaction code throws here, so each proxy call below meets a failed
                // transaction and must return its default value.
                throw new RemoteException("dead");
            }
        };
        // Clears earlier log entries so that the final check sees only messages from the three
        // proxy calls.
        ShadowLog.clear();
        assertNull(new IOaidInfo.Proxy(dead).getOaid());
        assertFalse(new IOaidInfo.Proxy(dead).isSupported());
        assertNull(new IOaidService.Proxy(dead).getOaid());
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("recycle twice")));
    }
}
