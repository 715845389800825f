/*
 * A ContentObserver that passes each change notification on to its client as the type and value it
 * was built with, logging an error instead when no client is set.
 */
package sdk.core.device.identifier.provider;

import android.database.ContentObserver;
import android.util.Log;
import guard.strings.codec.util.decode.StringCipher;
import guard.strings.codec.util.decode.StringDecoder2;

public class IdentifierObserver extends ContentObserver {

    public IdentifierClient client;
    public int type;
    public String value;

    public IdentifierObserver(IdentifierClient client, int type, String value) {
        // With no Handler, onChange is called on whatever thread delivers the notification rather
        // than being posted to a looper.
        super(null);
        this.client = client;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onChange(boolean selfChange) {
        // client is a public field, so it can be null here even if it was set at construction.
        if (client != null) {
            client.handleChange(type, value);
        } else {
            Log.e(StringDecoder2.decode(new byte[]{}, 235), StringCipher.decode(new byte[]{}, 72));
        }
    }
}
