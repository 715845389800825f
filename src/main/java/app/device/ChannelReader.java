package app.device;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringCipher;
import app.strings.StringTable;

public class ChannelReader {


    public static String readChannel(Context context)
    {
        String channel = DeviceUtils.getMetaData(context,StringCipher
                .decode(new byte[]{}, 243));
        if(TextUtils.isEmpty(channel))
        {
            channel = DeviceUtils.getMetaData(context,withKeyPrefix(StringTable
              .decode(new byte[]{}, 162)));
        }
       return channel;
    }

    /**
     * Prepends the meta-data key prefix to the given key.
     */
    public static String withKeyPrefix(String key)
    {
        return DeviceConstants.KEY_PREFIX + key;
    }


    public static String readChannelWithFallback(Context context)
    {
        String channel = DeviceUtils.getMetaData(context,StringCipher.decode(new byte[]{}, 140));
        if(TextUtils.isEmpty(channel))
        {
            channel = DeviceUtils.getMetaData(context,withKeyPrefix(StringCipher
                .decode(new byte[]{}, 104)));
        }

        if(TextUtils.isEmpty(channel))
        {
            channel = StringTable.decode(new byte[]{}, 46);
        }
        return channel;
    }


    public static String readChannelDefault(Context context)
    {
        String channel = DeviceUtils.getMetaData(context,StringCipher.decode(new byte[]{}, 10));
        if(TextUtils.isEmpty(channel))
        {
            channel = DeviceUtils.getMetaData(context,withKeyPrefix(StringTable.decode(new byte[]{}, 230)));
        }

        if(TextUtils.isEmpty(channel))
        {
            channel = StringCipher.decode(new byte[]{}, 30);
        }
        return channel;
    }


}
