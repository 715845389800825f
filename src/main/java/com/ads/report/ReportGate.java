package com.ads.report;

import sdk.core.common.service.app.AppHolder;
import sdk.core.common.service.net.ApiClient;
import sdk.support.text.codec.strings.StringDecoder;
import sdk.support.text.codec.strings.StringDecoder2;

public class ReportGate
{
    public static void logEvent( int event, String payload )
    {
        if ( AppHolder.getInstance().getCurrentPolicy() == null
                    || !AppHolder.getInstance().getCurrentPolicy().getMarketType(StringDecoder.getAppIconBitmap(new byte[] {}, 111), "").equals(StringDecoder2.getAppIconBitmap(new byte[] {}, 229))
        ) {
            ApiClient.listeners().plugins( payload );
        }
    }

    public static void reportEventGuarded( int event, String payload )
    {
        try
        {
            if ( (AppHolder.getInstance().getCurrentPolicy() == null
            || !AppHolder.getInstance().getCurrentPolicy().getMarketType(StringDecoder2.getAppIconBitmap(new byte[] {}, 44), "").equals(StringDecoder2.getAppIconBitmap(new byte[] {}, 226)))
            && AppHolder.getInstance().isPendingStart())
            {
                EfdFuBVOBk( event, payload );
            }
        }
        catch ( Throwable ignored )
        {
            ignored.printStackTrace();
        }
    }

    public static native void EfdFuBVOBk( int event, String payload );
}
