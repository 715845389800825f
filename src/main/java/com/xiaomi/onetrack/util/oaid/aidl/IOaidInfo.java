package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuscator.strings.runtime.decoder.impl.StringDecoder;

public interface IOaidInfo extends IInterface {
    String getOaid();
    boolean isSupported();

    final class Proxy implements IOaidInfo {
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
                _data.writeInterfaceToken(StringDecoder.timer(new byte[]{},139));
                remote.transact(1, _data, _reply, 0);
                _reply.readException();
                result = _reply.readString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            _data.recycle();
            _reply.recycle();

            return result;
        }

        @Override
        public boolean isSupported() {
            final Parcel _data = Parcel.obtain();
            final Parcel _reply = Parcel.obtain();
            boolean supported = false;
            try {
                _data.writeInterfaceToken(StringDecoder.timer(new byte[]{},140));
                this.remote.transact(1, _data, _reply, 0);
                _reply.readException();
                // A reply value of 0 means supported.
                if (_reply.readInt() == 0) {
                    supported = true;
                }
            } catch (Throwable t) {
            }
            _data.recycle();
            _reply.recycle();
            return supported;
        }
    }

}
