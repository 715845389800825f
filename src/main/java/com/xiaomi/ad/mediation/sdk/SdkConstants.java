package com.xiaomi.ad.mediation.sdk;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class SdkConstants {
    public static final String TAG_PREFIX = null;

    public static final ConfigKey DEFAULT_CONFIG = new ConfigKey(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 60));

    public static final ConfigKey SPLASH_CONFIG = new ConfigKey(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 58));

    public static final int MAX_CACHE_SIZE = SdkDimens.CACHE_SIZE_UNIT * 30;

    public static final int DEFAULT_TIMEOUT = SdkDimens.DEFAULT_TIMEOUT;

    public static final String KEY_APP_ID = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 44);

    public static final String KEY_SLOT_ID = u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 50);

    public static final String KEY_PLACEMENT = u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 190);

}
