package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuscator.strings.runtime.decoder.impl.StringDecoder;

public interface IOaidService extends IInterface {

    String getOaid();

    final class Proxy implements IOaidService {
        private IBinder remote;

        public Proxy(IBinder remoteIn) {
            remote = remoteIn;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOaid() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result = null;
            try {
                _data.writeInterfaceToken(StringDecoder.timer(new byte[]{},222));
                remote.transact(3, _data, _reply, 0);
                _reply.readException();
                result = _reply.readString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            _data.recycle();
            _reply.recycle();

            return result;
        }
    }
}
