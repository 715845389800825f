/*
 * Reads one string from a content provider chosen by an integer type: queryValue builds the
 * provider URI, queries it, and returns one fixed column of the first row, or null when no row
 * comes back.
 */
package sdk.core.device.identifier.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import guard.strings.codec.util.decode.StringCipher;
import guard.strings.codec.util.decode.StringDecoder2;

public class IdentifierReader {

    public Context context;

    public IdentifierReader(Context context) {
        this.context = context;
    }

    /**
     * column is used only as the URI suffix for types 1 and 2; types 0 and 4 ignore it.
     */
    public String queryValue(int type, String column) {
        String data = null;
        Uri uri;
        // Each type reads from its own provider URI; types 1 and 2 append the given suffix
        switch (type) {
            case 4:
                uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 40));
                break;
            case 0:
                uri = Uri.parse(StringCipher.decode(new byte[]{}, 196));
                break;
            case 1:
                uri = Uri.parse(StringCipher.decode(new byte[]{}, 71) + column);
                break;
            case 2:
                uri = Uri.parse(StringCipher.decode(new byte[]{}, 14) + column);
                break;
            // Types other than 0, 1, 2 and 4 leave uri null, and it is still passed to query
            // below.
            default:
                uri = null;
        }

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if(cursor != null) {
            // Only the first row is read; any further rows are ignored.
            if(cursor.moveToNext()) {
                data = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 215)));
            }
            // Closed whether or not a row was found.
            cursor.close();
        } else {
            // A null cursor is only logged at debug level, and data stays null.
            Log.d(StringDecoder2.decode(new byte[]{}, 82), StringCipher.decode(new byte[]{}, 25));
        }
        return data;
    }
}
