package com.xiaomi.ad.common.device;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.common.util.TextTransformUtil;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class DeviceIdHelper extends loadConfig {

    public static final String FIRST_ID_KEY = null;

    public static final String SECOND_ID_KEY = null;

    public static boolean hasValidIds() {
        return !TextUtils.isEmpty(TextTransformUtil.transform(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 150)))
                && !TextUtils.isEmpty(TextTransformUtil.transform(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 123)));
    }

    @Override
    public String getDeviceId(Context c) {
        return ReflectiveDeviceId.getInstance(c).getDeviceId();
    }
}
