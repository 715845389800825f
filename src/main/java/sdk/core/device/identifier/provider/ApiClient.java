package sdk.core.device.identifier.provider;

import android.content.Context;

public class ApiClient {

    public static boolean isAvailable(Context context) {
        return IdentifierClient.getInstance(context).isAvailable();
    }

    public static String getName(Context context) {
        return IdentifierClient.getInstance(context).getName();
    }
}
