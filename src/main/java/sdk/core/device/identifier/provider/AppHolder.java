package sdk.core.device.identifier.provider;

import android.database.ContentObserver;
import android.util.Log;
import guard.strings.codec.util.decode.StringCipher;
import guard.strings.codec.util.decode.StringDecoder2;

public class AppHolder extends ContentObserver {

    public StringDecoder decoder;
    public int type;
    public String value;

    public AppHolder(StringDecoder decoder, int type, String value) {
        super(null);
        this.decoder = decoder;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (decoder != null) {
            decoder.handleChange(type, value);
        } else {
            Log.e(StringDecoder2.decode(new byte[]{}, 235), StringCipher.decode(new byte[]{}, 72));
        }
    }
}
