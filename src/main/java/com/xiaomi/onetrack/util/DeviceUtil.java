package com.xiaomi.onetrack.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.xiaomi.onetrack.crypto.DigestUtils;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import encoded.strings.table.decoder.core.StringDecoder;
import encoded.strings.table.decoder.core.StringDecoder2;

public class DeviceUtil {
    public static final int IMEI_LENGTH = 15;
    public static final int MIN_IMSI_LENGTH = 6;
    private final static String nullStringA = null;
    private final static String nullStringB = null;

    private static final int imeiLength = 15;
    private static final int MEID_LENGTH = 14;
    private static volatile String imei1;
    private static volatile String imei2;
    private static volatile boolean imeiLoaded;
    private static String meid;
    private static String cachedDeviceType;
    private static Boolean cachedIsMiui;
    private static String romVersion;
    private static String cachedSysValue;
    private static String cachedGaid;
    private static String hashedImei1Primary;
    private static String hashedImei2Primary;
    private static String hashedImei1Secondary;
    private static String hashedImei2Secondary;
    private static String hashedImei1Tertiary;
    private static String hashedImei2Tertiary;
    private static String hashedMeidPrimary;
    private static String hashedMeidSecondary;
    private static String serialNumber;
    private static String hashedSerialPrimary;
    private static String hashedSerialSecondary;
    private static String placeholderHashCache;
    private static Method systemPropertyGetMethod;
    private static Method meidListMethod;
    private static Object telephonyServiceObject;
    private static Method imeiListMethod;
    private static Method imeiBySlotMethod;
    private static Method deviceIdBySlotMethod;
    private static final String slotMethodName;

    static {
        try {
            Class<?> systemPropertiesClass =
                    Class.forName(StringDecoder.decode(new byte[]{}, 9));
            systemPropertyGetMethod = systemPropertiesClass.getMethod(
                    StringDecoder2.decode(new byte[]{}, 225), String.class);
        } catch (Throwable e) {
            Logger2.logError(StringDecoder2.decode(new byte[]{}, 23),
                    StringDecoder2.decode(new byte[]{}, 127) + e.getMessage());
        }
        try {
            Class<?> serviceManagerClass =
                    Class.forName(StringDecoder2.decode(new byte[]{}, 222));
            Method getServiceMethod = serviceManagerClass.getMethod(
                    StringDecoder2.decode(new byte[]{}, 214));
            telephonyServiceObject = getServiceMethod.invoke(null);
            imeiListMethod = serviceManagerClass.getMethod(
                    StringDecoder2.decode(new byte[]{}, 163));
            meidListMethod =
                    serviceManagerClass.getMethod(StringDecoder.decode(new byte[]
                            {0x66, 0x78, 0x70, 0x75, 0x49, 0x30, 0x59, 0x76, 0x53, 0x77, 0x64, 0x75, 0x48, 0x57, 0x6B, 0x3D, 0x0A},
                            24));
            imeiBySlotMethod =
                    serviceManagerClass.getMethod(StringDecoder2.decode(new byte[]{}, 199), int.class);
        } catch (Throwable e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 217),
                    StringDecoder.decode(new byte[]{}, 94) + e.getMessage());
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Class<?> telephonyManagerClass = Class.forName(
                        StringDecoder.decode(new byte[]{}, 56));
                deviceIdBySlotMethod =
                        telephonyManagerClass.getMethod(StringDecoder2.decode(new byte[]{}, 184), int.class);
            }
        } catch (Throwable e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 43),
                    StringDecoder2.decode(new byte[]{}, 94) + e.getMessage());
        }
        slotMethodName = StringDecoder2.decode(new byte[]{}, 199);
    }

    private static String getMeid(Context context) {
        if (!TextUtils.isEmpty(meid)) {
            return meid;
        }
        getMeidList(context);
        return TextUtils.isEmpty(meid) ? "" : meid;
    }

    private static List<String> getImeiListFromSlots(Context context) {
        if (deviceIdBySlotMethod != null) {
            try {
                List<String> imeis = new ArrayList<String>();
                TelephonyManager tm = (TelephonyManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, 203));
                String imei = (String) deviceIdBySlotMethod.invoke(tm, 0);
                if (isValidImei(imei)) {
                    imeis.add(imei);
                }
                if (isSpecialDevice()) {
                    imei = (String) deviceIdBySlotMethod.invoke(tm, 1);
                    if (isValidImei(imei)) {
                        imeis.add(imei);
                    }
                }
                return imeis;
            } catch (Exception e) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 70),
                        StringDecoder.decode(new byte[]{}, 132) + e.getMessage());
            }
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    private static List<String> getDeviceIds(Context context) {
        try {
            List<String> ids = new ArrayList<String>();
            Class<?> telephonyManagerClass = Class.forName(StringDecoder2.decode(new byte[]{}, 179));
            if (!isSpecialDevice()) {
                Method getDevice = telephonyManagerClass.getMethod(
                        StringDecoder2.decode(new byte[]{}, 179));
                TelephonyManager telephonyManager =
                        (TelephonyManager) getDevice.invoke(null);
                String imei = telephonyManager.getDeviceId();
                if (isValidImei(imei)) {
                    ids.add(imei);
                }
            } else {
                Method getFirstDevice = telephonyManagerClass.getMethod(
                        StringDecoder.decode(new byte[]{}, 212), new Class[]{int.class});
                Method getSecondDevice = telephonyManagerClass.getMethod(
                        StringDecoder.decode(new byte[]{}, 253), new Class[]{int.class});
                TelephonyManager telephonyManagerFirst =
                        (TelephonyManager) getFirstDevice.invoke(null, 0);
                TelephonyManager telephonyManagerSecond =
                        (TelephonyManager) getSecondDevice.invoke(null, 1);
                String imei1 = telephonyManagerFirst.getDeviceId();
                String imei2 = telephonyManagerSecond.getDeviceId();
                if (isValidImei(imei1)) {
                    ids.add(imei1);
                }
                if (isValidImei(imei2)) {
                    ids.add(imei2);
                }
            }
            return ids;
        } catch (Throwable e) {
            Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 125),
                    StringDecoder.decode(new byte[]{}, 209) + e.getMessage());
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    private static List<String> getMeidList(Context context) {
        if (PermissionUtil.hasPhoneStatePermission(context)) {
            if (meidListMethod != null) {
                try {
                    List<String> meids = (List<String>) meidListMethod.invoke(telephonyServiceObject);
                    if (meids != null && meids.size() > 0
                            && !hasInvalidMeid(meids)) {
                        Collections.sort(meids);
                        meid = meids.get(0);
                        return meids;
                    }
                } catch (Exception e) {
                    Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 159),
                            StringDecoder.decode(new byte[]{}, 96) + e.getMessage());
                }
            }
            try {
                Class<?> telephonyManagerClass = Class.forName(StringDecoder2.decode(new byte[]{}, 92));
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 63));
                String meidString = null;
                if (telephonyManagerClass != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Method method = telephonyManagerClass.getMethod(
                                StringDecoder2.decode(new byte[]{}, 179));
                        if (method != null) {
                            meidString = (String) method.invoke(telephonyManager);
                        }
                    } else {
                        Method method = telephonyManagerClass.getMethod(
                                StringDecoder2.decode(new byte[]{}, 138));
                        if (method != null) {
                            meidString = (String) method.invoke(telephonyManager);
                        }
                    }
                }
                if (isValidMeid(meidString)) {
                    List<String> meids = new ArrayList<String>();
                    meids.add(meidString);
                    meid = meidString;
                    return meids;
                }
            } catch (Throwable e) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 76),
                        StringDecoder.decode(new byte[]{}, 130) + e.getMessage());
            }
        }
        return null;
    }

    private static boolean isLargeScreen(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout;
        return (screenSize & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isTabletOrTv(Context context) {
        if (isLargeScreen(context)) {
            return true;
        }
        int uimode = context.getResources().getConfiguration().uiMode;
        return (uimode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String getProperty(String key) {
        return readSystemProperty(key);
    }

    public static String getImei1HashA(Context context) {
        if (!TextUtils.isEmpty(hashedImei1Primary)) {
            return hashedImei1Primary;
        }
        String imei1 = getImei1(context);
        if (!TextUtils.isEmpty(imei1)) {
            hashedImei1Primary = DigestUtils.hashHex(imei1);
            return hashedImei1Primary;
        }
        return "";
    }

    public static String getImei1HashB(Context context) {
        if (!TextUtils.isEmpty(hashedImei1Secondary)) {
            return hashedImei1Secondary;
        }
        String imei1 = getImei1(context);
        if (!TextUtils.isEmpty(imei1)) {
            hashedImei1Secondary = DigestUtils.hashHexWrapped(imei1);
            return hashedImei1Secondary;
        }
        return "";
    }

    public static String getImei1HashC(Context context) {
        if (!TextUtils.isEmpty(hashedImei1Tertiary)) {
            return hashedImei1Tertiary;
        }
        String imei1 = getImei1(context);
        if (!TextUtils.isEmpty(imei1)) {
            hashedImei1Tertiary = DigestUtils.hashHexPrivate(imei1);
            return hashedImei1Tertiary;
        }
        return "";
    }

    public static String getImei2(Context context) {
        if (!TextUtils.isEmpty(imei2)) {
            return imei2;
        }
        getImeiList(context);
        return TextUtils.isEmpty(imei2) ? "" : imei2;
    }

    public static String getImei2HashA(Context context) {
        if (!TextUtils.isEmpty(hashedImei2Primary)) {
            return hashedImei2Primary;
        }
        String imei2 = getImei2(context);
        if (!TextUtils.isEmpty(imei2)) {
            hashedImei2Primary = DigestUtils.hashHex(imei2);
            return hashedImei2Primary;
        }
        return "";
    }

    public static String getImei2HashB(Context context) {
        if (!TextUtils.isEmpty(hashedImei2Secondary)) {
            return hashedImei2Secondary;
        }
        String imei2 = getImei2(context);
        if (!TextUtils.isEmpty(imei2)) {
            hashedImei2Secondary = DigestUtils.hashHexWrapped(imei2);
            return hashedImei2Secondary;
        }
        return "";
    }

    public static String getImei2HashC(Context context) {
        if (!TextUtils.isEmpty(hashedImei2Tertiary)) {
            return hashedImei2Tertiary;
        }
        String imei2 = getImei2(context);
        if (!TextUtils.isEmpty(imei2)) {
            hashedImei2Tertiary = DigestUtils.hashHexPrivate(imei2);
            return hashedImei2Tertiary;
        }
        return "";
    }

    public static String getMeidHashA(Context context) {
        if (!TextUtils.isEmpty(hashedMeidPrimary)) {
            return hashedMeidPrimary;
        }
        String meidVal = getMeid(context);
        if (!TextUtils.isEmpty(meidVal)) {
            hashedMeidPrimary = DigestUtils.hashHex(meidVal);
            return hashedMeidPrimary;
        }
        return "";
    }

    public static String getMeidHashB(Context context) {
        if (!TextUtils.isEmpty(hashedMeidSecondary)) {
            return hashedMeidSecondary;
        }
        String meidVal = getMeid(context);
        if (!TextUtils.isEmpty(meidVal)) {
            hashedMeidSecondary = DigestUtils.hashHexWrapped(meidVal);
            return hashedMeidSecondary;
        }
        return "";
    }

    public static String getRomVersion(Context context) {
        if (!TextUtils.isEmpty(romVersion)) {
            return romVersion;
        }
        String version = RomUtil.getRomVersionName(context);
        if (!TextUtils.isEmpty(version)) {
            romVersion = version;
            return romVersion;
        }
        return "";
    }

    public static String getSerial(Context context) {
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }
        String serial = getSerialNumber(context);
        if (!TextUtils.isEmpty(serial)) {
            serialNumber = serial;
            return serial;
        }
        return "";
    }

    public static String getSerialHashA(Context context) {
        if (!TextUtils.isEmpty(hashedSerialPrimary)) {
            return hashedSerialPrimary;
        }
        String serial = getSerial(context);
        if (!TextUtils.isEmpty(serial)) {
            hashedSerialPrimary = DigestUtils.hashHex(serial);
            return hashedSerialPrimary;
        }
        return "";
    }

    public static String getSerialHashB(Context context) {
        if (!TextUtils.isEmpty(hashedSerialSecondary)) {
            return hashedSerialSecondary;
        }
        String serial = getSerial(context);
        if (!TextUtils.isEmpty(serial)) {
            hashedSerialSecondary = DigestUtils.hashHexWrapped(serial);
            return hashedSerialSecondary;
        }
        return "";
    }

    public static String getSystemIdentifier(Context context) {
        if (!TextUtils.isEmpty(cachedSysValue)) {
            return cachedSysValue;
        }
        try {
            Uri uri = Uri.parse(StringDecoder2.decode(new byte[]{}, 79));
            String type = context.getContentResolver().getType(uri);
            if (!TextUtils.isEmpty(type)) {
                cachedSysValue = type;
                return cachedSysValue;
            } else {
                Class<?> specialClass =
                        Class.forName(StringDecoder.decode(new byte[]{}, 176));
                Method method = specialClass.getDeclaredMethod(
                        StringDecoder2.decode(new byte[]{}, 251),
                        ContentResolver.class);
                Object value = method.invoke(null,
                        context.getContentResolver());
                if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                    cachedSysValue = (String) value;
                    return cachedSysValue;
                }
            }
        } catch (Throwable e) {
            Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 239),
                    StringDecoder.decode(new byte[]{}, 241) + e.getMessage());
        }
        return "";
    }

    public static String getGaid(Context context) {
        if (!TextUtils.isEmpty(cachedGaid)) {
            return cachedGaid;
        }
        if (GAIDClient.isAdTrackingLimited(context)) {
            return "";
        }
        String gaid = GAIDClient.getAdvertisingId(context);
        if (!TextUtils.isEmpty(gaid)) {
            cachedGaid = gaid;
            return gaid;
        }
        return "";
    }

    public static List<String> getHashedImeiList(Context context) {
        List<String> imeis = getImeiList(context);
        List<String> result = new ArrayList<String>();
        if (imeis != null && !imeis.isEmpty()) {
            for (int i = 0; i < imeis.size(); i++) {
                if (TextUtils.isEmpty(imeis.get(i))) {
                    continue;
                }
                result.add(i, DigestUtils.hashHex(imeis.get(i)));
            }
        }
        return result;
    }

    // The lookup runs only once per process; later calls return null.
    @SuppressLint("MissingPermission")
    public static List<String> getImeiList(Context context) {
        boolean hasPermission = PermissionUtil.hasPhoneStatePermission(context);
        List<String> imeis = null;
        if (hasPermission) {
            if (!imeiLoaded) {
                imeis = getImeiListViaMethod();
                if (imeis == null || imeis.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imeis = getImeiListFromSlots(context);
                    } else {
                        imeis = getDeviceIds(context);
                    }
                }
                imeiLoaded = true;
            }
        }
        if (imeis != null && !imeis.isEmpty()) {
            Collections.sort(imeis);
            imei1 = imeis.get(0);
            if (imeis.size() >= 2) {
                imei2 = imeis.get(1);
            }
        }
        return imeis;
    }

    public static String getMeidListString(Context context) {
        try {
            List<String> meidList = DeviceUtil.getMeidList(context);
            if (meidList != null) {
                Collections.sort(meidList, new SortKeyComparator());
                for (int i = 0; i < meidList.size(); i++) {
                    meidList.set(i, DigestUtils.hashHexSafe(meidList.get(i)));
                }
                return meidList.toString();
            }
        } catch (Throwable e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 226),
                    StringDecoder.decode(new byte[]{}, 113), e);
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static List<String> getImsiList(Context context) {
        if (PermissionUtil.hasPhoneOrSerialPermission(context)) {
            List<String> result = new ArrayList<String>();
            String imsi0 = null;
            String imsi1 = null;
            try {
                if (isSpecialDevice()) {
                    Class<?> phoneManagerClazz =
                            Class.forName(StringDecoder.decode(new byte[]{}, 202));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        TelephonyManager tm = (TelephonyManager)
                                context.getSystemService(StringDecoder2.decode(new byte[]{}, 56));
                        SubscriptionManager subscriptionManager =
                                (SubscriptionManager) context.getSystemService(
                                        StringDecoder2.decode(new byte[]{}, 163));
                        Class<?> subscriptionInfoClazz =
                                Class.forName(StringDecoder2.decode(new byte[]{}, 183));
                        if (Build.VERSION.SDK_INT < 29) {
                            imsi0 = getSubscriptionImeisLegacy(phoneManagerClazz,
                                    subscriptionInfoClazz, tm, subscriptionManager)[0];
                            imsi1 = getSubscriptionImeisLegacy(phoneManagerClazz,
                                    subscriptionInfoClazz, tm, subscriptionManager)[1];
                        } else {
                            imsi0 = getSubscriptionImeis(phoneManagerClazz,
                                    subscriptionInfoClazz, tm, subscriptionManager)[0];
                            imsi1 = getSubscriptionImeis(phoneManagerClazz,
                                    subscriptionInfoClazz, tm, subscriptionManager)[1];
                        }
                    } else {
                        Method getDeviceMethod = phoneManagerClazz.getMethod(
                                StringDecoder.decode(new byte[]{}, 93), new Class[]{int.class});
                        Method getDeviceMethod2 = phoneManagerClazz.getMethod(
                                StringDecoder2.decode(new byte[]{}, 176), new Class[]{int.class});
                        TelephonyManager phoneManager0 =
                                (TelephonyManager) getDeviceMethod.invoke(null, 0);
                        TelephonyManager phoneManager1 =
                                (TelephonyManager) getDeviceMethod2.invoke(null, 1);
                        imsi0 = phoneManager0.getSubscriberId();
                        imsi1 = phoneManager1.getSubscriberId();
                    }
                    if (!isValidImsi(imsi0)) {
                        imsi0 = "";
                    }
                    result.add(imsi0);
                    if (!isValidImsi(imsi1)) {
                        imsi1 = "";
                    }
                    result.add(imsi1);
                } else {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(
                                    StringDecoder2.decode(new byte[]{}, 198));
                    String subscriberId = telephonyManager.getSubscriberId();
                    if (isValidImsi(subscriberId)) {
                        result.add(subscriberId);
                    }
                }
            } catch (SecurityException se) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 93),
                        StringDecoder2.decode(new byte[]{}, 23));
                return null;
            } catch (Throwable throwable) {
                Logger2.logError(StringDecoder.decode(new byte[]{}, 232),
                        StringDecoder2.decode(new byte[]{}, 224) + throwable.getMessage());
                return null;
            }
            return result;
        } else {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getSerialNumber(Context context) {
        String serial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PermissionUtil.hasPhoneOrSerialPermission(context)) {
                try {
                    Class<?> buildClass = Class.forName(
                            StringDecoder2.decode(new byte[]{}, 222));
                    Method method = buildClass.getMethod(StringDecoder.decode(new byte[]{}, 109));
                    if (method != null) {
                        serial = (String) method.invoke(null);
                    }
                } catch (Throwable e) {
                    Logger2.logWarning(StringDecoder.decode(new byte[]{}, 76),
                            StringDecoder.decode(new byte[]{}, 214) + e.getMessage());
                }
            }
        } else {
            serial = Build.SERIAL;
        }
        if (!TextUtils.isEmpty(serial)) {
            if (!StringDecoder.decode(new byte[]{}, 70).equals(serial)) {
                serialNumber = serial;
                return serial;
            }
        }
        return "";
    }

    public static String getHashedImsiList(Context context) {
        try {
            List<String> imsiList = getImsiList(context);
            if (imsiList != null) {
                for (int i = 0; i < imsiList.size(); i++) {
                    imsiList.set(i, DigestUtils.hashHexSafe(imsiList.get(i)));
                }
                return imsiList.toString();
            }
        } catch (Throwable e) {
            Logger2.logError(Logger2.formatTag(StringDecoder2.decode(new byte[]{}, 103)),
                    StringDecoder.decode(new byte[]{}, 217), e);
        }
        return "";
    }

    public static String getDeviceType(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceType)) {
            return cachedDeviceType;
        }
        if (isFeatureEnabled()) {
            cachedDeviceType = StringDecoder2.decode(new byte[]{}, 113);
            return cachedDeviceType;
        }
        if (isTabletOrTv(context)) {
            cachedDeviceType = StringDecoder.decode(new byte[]{}, 47);
            return cachedDeviceType;
        }
        return StringDecoder.decode(new byte[]{}, 11);
    }

    public static boolean isMiui(Context context) {
        if (cachedIsMiui == null) {
            cachedIsMiui = RomUtil.isMiuiRom(context);
        }
        return cachedIsMiui;
    }

    public static String getOaid(Context context) {
        return OaidHelper.getInstance().getOaid(context);
    }

    public static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, 85));
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return String.format(StringDecoder.decode(new byte[]{}, 8), point.y, point.x);
    }

    public static String getImei1(Context context) {
        if (!TextUtils.isEmpty(imei1)) {
            return imei1;
        }
        getImeiList(context);
        return TextUtils.isEmpty(imei1) ? "" : imei1;
    }

    private static String readSystemProperty(String propertyName) {
        try {
            if (systemPropertyGetMethod != null) {
                Object result = systemPropertyGetMethod.invoke(null, propertyName);
                return String.valueOf(result);
            }
        } catch (Exception e) {
            Logger2.logWarning(StringDecoder.decode(new byte[]{}, 174),
                    StringDecoder2.decode(new byte[]{}, 207) + e.getMessage());
        }
        return null;
    }

    private static boolean isValidImei(String imei) {
        return imei != null && imei.length() == imeiLength && !imei.matches(
                StringDecoder.decode(new byte[]{}, 122));
    }

    private static boolean isValidMeid(String meid) {
        return meid != null && meid.length() == MEID_LENGTH && !meid.matches(
                StringDecoder.decode(new byte[]{}, 19));
    }

    private static boolean isValidImsi(String imsi) {
        return imsi != null && imsi.length() >= MIN_IMSI_LENGTH && imsi.length() <= IMEI_LENGTH && !imsi.matches(
                StringDecoder.decode(new byte[]{}, 160));
    }

    public static String getDeviceModel() {
        try {
            String modelString = readSystemProperty(StringDecoder2.decode(new byte[]{}, 205));
            return TextUtils.isEmpty(modelString) ? getModel() : modelString;
        } catch (Exception e) {
            Logger2.logError(StringDecoder2.decode(new byte[]{}, 89),
                    StringDecoder.decode(new byte[]{}, 32), e);
            return "";
        }
    }

    public static String getDeviceCode() {
        try {
            String code = PropertyUtil.get(StringDecoder2.decode(new byte[]{}, 47), "");
            return TextUtils.isEmpty(code) ? Build.DEVICE : code;
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 26),
                    StringDecoder2.decode(new byte[]{}, 228), e);
        }
        return "";
    }

    public static String getDeviceProperty() {
        return PropertyUtil.get(StringDecoder2.decode(new byte[]{}, 38), "");
    }

    public static String getOsProperty() {
        try {
            return PropertyUtil.get(StringDecoder2.decode(new byte[]{}, 78), "");
        } catch (Exception e) {
            Logger2.logError(Logger2.formatTag(StringDecoder.decode(new byte[]{}, 67)),
                    StringDecoder2.decode(new byte[]{}, 45), e);
        }
        return "";
    }

    public static long getTotalStorageGb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSizeLong;
        long blockCountLong;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeLong = statFs.getBlockSizeLong();
            blockCountLong = statFs.getBlockCountLong();
        } else {
            blockSizeLong = (long) statFs.getBlockSize();
            blockCountLong = (long) statFs.getBlockCount();
        }
        return (blockSizeLong * blockCountLong) / (1024 * 1024 * 1024);
    }

    public static String getTotalStorageText() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSizeLong;
        long blockCountLong;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeLong = statFs.getBlockSizeLong();
            blockCountLong = statFs.getBlockCountLong();
        } else {
            blockSizeLong = (long) statFs.getBlockSize();
            blockCountLong = (long) statFs.getBlockCount();
        }
        long totalBytes = blockSizeLong * blockCountLong;
        return String.format(StringDecoder2.decode(new byte[]{}, 225), roundStorageGb(totalBytes));
    }

    public static long getAvailableStorageGb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSizeLong;
        long availableBlocksLong;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeLong = statFs.getBlockSizeLong();
            availableBlocksLong = statFs.getAvailableBlocksLong();
        } else {
            blockSizeLong = (long) statFs.getBlockSize();
            availableBlocksLong = (long) statFs.getAvailableBlocks();
        }
        return formatStorageSize(blockSizeLong * availableBlocksLong);
    }

    private static List<String> getImeiListViaMethod() {
        if (imeiListMethod != null) {
            if (!isLegacyDevice()) {
                try {
                    List<String> imeis = (List<String>)
                            imeiListMethod.invoke(telephonyServiceObject);
                    if (imeis != null && imeis.size() > 0 && !hasInvalidImei(imeis)) {
                        return imeis;
                    }
                } catch (Exception e) {
                    Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 199),
                            StringDecoder.decode(new byte[]{}, 239) + e.getMessage());
                }
            }
        }
        return null;
    }

    private static boolean isSpecialDevice() {
        String value = readSystemProperty(StringDecoder.decode(new byte[]{}, 128));
        if (StringDecoder.decode(new byte[]{}, 205).equals(value)) {
            return true;
        }
        String device = Build.DEVICE;
        return StringDecoder.decode(new byte[]{}, 16).equals(device)
                || StringDecoder2.decode(new byte[]{}, 205).equals(device)
                || StringDecoder2.decode(new byte[]{}, 153).equals(device)
                || StringDecoder2.decode(new byte[]{}, 60).equals(device)
                || StringDecoder2.decode(new byte[]{}, 141).equals(device)
                || StringDecoder.decode(new byte[]{}, 103).equals(device)
                || StringDecoder2.decode(new byte[]{}, 107).equals(device);
    }

    public static void resetGaid() {
        cachedGaid = null;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRomChannelProp() {
        return readSystemProperty(StringDecoder.decode(new byte[]{}, 204));
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private static boolean isFeatureEnabled() {
        try {
            Class<?> featureCls = Class.forName(
                    StringDecoder2.decode(new byte[]{}, 33));
            Object feature = featureCls.getField(
                    StringDecoder.decode(new byte[]{}, 144)).get(
                    null);
            if (featureCls != null) {
                return (boolean) feature;
            }
        } catch (Throwable e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 3),
                    StringDecoder2.decode(new byte[]{}, 26) + e.getMessage());
        }
        try {
            Class<?> buildConfigCls = Class.forName(
                    StringDecoder.decode(new byte[]{}, 44));
            Object isGlobalBuild = buildConfigCls.getMethod(
                    StringDecoder.decode(new byte[]{}, 230),
                    String.class, boolean.class).invoke(null,
                    StringDecoder2.decode(new byte[]{}, 124), false);
            if (buildConfigCls != null) {
                return (boolean) isGlobalBuild;
            }
        } catch (Throwable e) {
            Logger2.logError(StringDecoder2.decode(new byte[]{}, 109),
                    StringDecoder2.decode(new byte[]{}, 242) + e.getMessage());
        }
        return false;
    }

    private static boolean hasInvalidImei(List<String> imeis) {
        for (String str : imeis) {
            if (!isValidImei(str)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasInvalidMeid(List<String> meids) {
        for (String meidValue : meids) {
            if (!isValidMeid(meidValue)) {
                return true;
            }
        }
        return false;
    }

    private static String[] getSubscriptionImeisLegacy(Class<?> phoneManagerClazz, Class<?> subscriptionInfoClazz, TelephonyManager tm, SubscriptionManager sm) {
        String[] iMeis = new String[2];
        try {
            if (Build.VERSION.SDK_INT == 21) {
                Method getSubInfoForSubId = subscriptionInfoClazz.getMethod(
                        StringDecoder.decode(new byte[]{}, 49), int.class);
                long[] subIds =
                        (long[]) getSubInfoForSubId.invoke(sm, 0);
                Method getDeviceIdBySubId = phoneManagerClazz.getMethod(
                        StringDecoder.decode(new byte[]{}, 41), long.class);
                iMeis[0] = (String) getDeviceIdBySubId.invoke(tm, subIds[0]);
            } else {
                Method getSubscriptionInfo = subscriptionInfoClazz.getMethod(
                        StringDecoder2.decode(new byte[]{}, 145), new Class[]{int.class});
                int[] subId =
                        (int[]) getSubscriptionInfo.invoke(sm, 0);
                Method getImeiBySubId = phoneManagerClazz.getMethod(
                        StringDecoder.decode(new byte[]{}, 139), new Class[]{int.class});
                iMeis[0] =
                        (String) getImeiBySubId.invoke(tm, subId[0]);
            }
            // Falls back to reading both slots through the service object.
            if (!isValidImsi(iMeis[0]) && imeiBySlotMethod != null) {
                if (telephonyServiceObject != null) {
                    iMeis[0] =
                            (String) imeiBySlotMethod.invoke(telephonyServiceObject, 0);
                    iMeis[1] = (String)
                            imeiBySlotMethod.invoke(telephonyServiceObject, 1);
                    return iMeis;
                }
            }
            if (Build.VERSION.SDK_INT == 21) {
                Method getSubInfoForSubId = subscriptionInfoClazz.getMethod(
                        StringDecoder2.decode(new byte[]{}, 201), int.class);
                long[] subIds =
                        (long[]) getSubInfoForSubId.invoke(sm, 1);
                Method getDeviceIdBySubId =
                        phoneManagerClazz.getMethod(StringDecoder2.decode(new byte[]{}, 43), long.class);
                iMeis[1] = (String) getDeviceIdBySubId.invoke(tm, subIds[0]);
            } else {
                Method getSubscriptionInfo = subscriptionInfoClazz.getMethod(
                        StringDecoder2.decode(new byte[]{}, 207), new Class[]{int.class});
                int[] subId =
                        (int[]) getSubscriptionInfo.invoke(sm, 1);
                Method getImeiBySubId = phoneManagerClazz.getMethod(
                        StringDecoder.decode(new byte[]{}, 23),
                        new Class[]{int.class});
                iMeis[1] =
                        (String) getImeiBySubId.invoke(tm, subId[0]);
            }
        } catch (Exception e) {
            Logger2.logWarning(StringDecoder.decode(new byte[]{}, 110),
                    StringDecoder.decode(new byte[]{}, 84) + e);
        }
        return iMeis;
    }

    private static String[] getSubscriptionImeis(Class<?> phoneManagerClazz, Class<?> subscriptionInfoClazz, TelephonyManager tm, SubscriptionManager sm) {
        String[] iMeis = new String[2];
        try {
            Method getSubscriptionInfo = subscriptionInfoClazz.getMethod(
                    StringDecoder.decode(new byte[]{}, 81), new Class[]{int.class});
            int[] subId =
                    (int[]) getSubscriptionInfo.invoke(sm, 0);
            if (subId != null) {
                Method getImeiBySubId = phoneManagerClazz.getMethod(
                        StringDecoder2.decode(new byte[]{}, 193), new Class[]{int.class});
                iMeis[0] =
                        (String) getImeiBySubId.invoke(tm, subId[0]);
            }
        } catch (Exception e) {
            Logger2.logError(StringDecoder2.decode(new byte[]{}, 124),
                    StringDecoder2.decode(new byte[]{}, 14) + e);
        }
        try {
            Method getSubscriptionInfo = subscriptionInfoClazz.getMethod(
                    StringDecoder.decode(new byte[]{}, 169), new Class[]{int.class});
            int[] subId =
                    (int[]) getSubscriptionInfo.invoke(sm, 1);
            if (subId != null) {
                Method getImeiBySubId = phoneManagerClazz.getMethod(
                        StringDecoder2.decode(new byte[]{}, 153), new Class[]{int.class});
                iMeis[1] =
                        (String) getImeiBySubId.invoke(tm, subId[0]);
            }
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 205),
                    StringDecoder2.decode(new byte[]{}, 187) + e);
        }
        return iMeis;
    }

    private static boolean isLegacyDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        String device = Build.DEVICE;
        String code = readSystemProperty(StringDecoder2.decode(new byte[]{}, 212));
        if (StringDecoder.decode(new byte[]{}, 111).equals(device)
                || StringDecoder.decode(new byte[]{}, 252).equals(device)) {
            return true;
        }
        if (StringDecoder2.decode(new byte[]{}, 33).equals(device)
                && StringDecoder2.decode(new byte[]{}, 146).equals(readSystemProperty(
                StringDecoder2.decode(new byte[]{}, 154)))) {
            return true;
        }
        return StringDecoder2.decode(new byte[]{}, 157).equals(code)
                || StringDecoder2.decode(new byte[]{}, 0).equals(code)
                || StringDecoder2.decode(new byte[]{}, 204).equals(code)
                || StringDecoder.decode(new byte[]{}, 25).equals(code)
                || StringDecoder.decode(new byte[]{}, 176).equals(Build.MODEL);
    }

    public static String getRomVersionProp() {
        return readSystemProperty(StringDecoder.decode(new byte[]{}, 56));
    }

    // Rounds a byte count up to a whole storage size in decimal gigabytes.
    private static long roundStorageGb(long value) {
        long step = 1;
        long roundedGb = (value >= 8000000000L)
                ? (long) Math.pow(2d, Math.ceil(Math.log((double) (value / 1000000000)) / Math.log(2d)))
                : (long) (value / 1000000000) + step;
        long roundedBytes = roundedGb * 1000000000;
        if (roundedBytes < value) {
            roundedBytes = nextPowerOfTwoStep(value);
        }
        return roundedBytes / 1000000000;
    }

    // Divides by 1000 up to three times while the value is above 900.
    public static long formatStorageSize(long size) {
        float value = size;
        if (value > 900) {
            value /= 1000;
        }
        if (value > 900) {
            value /= 1000;
        }
        if (value > 900) {
            value /= 1000;
        }
        return (long) value;
    }

    // Smallest value of the form 2^k * 1000^n (k <= 9) that is not below the given one.
    private static long nextPowerOfTwoStep(long value) {
        long hi = 1;
        long lo = 1;
        while (true) {
            long step = hi * lo;
            if (step >= value) {
                return step;
            }
            hi <<= 1;
            if (hi > 512) {
                hi = 1;
                lo *= 1000;
            }
        }
    }

    public static class GAIDClient {
        private final static String unusedServiceName = null;

        private GAIDClient() {
        }

        public static String getAdvertisingId(Context context) {
            if (!isServiceAvailable(context)) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 68),
                        StringDecoder.decode(new byte[]{}, 203));
                return "";
            }
            AdvertisingConnection connection =
                    new AdvertisingConnection();
            try {
                Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 29));
                intent.setPackage(StringDecoder.decode(new byte[]{}, 68));
                if (context.bindService(intent, connection,
                        Context.BIND_AUTO_CREATE)) {
                    try {
                        AdvertisingIdProxy proxy = new AdvertisingIdProxy(connection.awaitBinder());
                        return proxy.getAdvertisingIdFromRemote();
                    } catch (Exception ex) {
                        Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 93),
                                StringDecoder.decode(new byte[]{}, 115), ex);
                    }
                }
                return "";
            } catch (Exception e) {
                Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 93),
                        StringDecoder.decode(new byte[]{}, 115), e);
            } finally {
                context.unbindService(connection);
            }
            return "";
        }

        public static boolean isAdTrackingLimited(Context context) {
            if (!isServiceAvailable(context)) {
                Logger2.logWarning(StringDecoder2.decode(new byte[]{}, 19),
                        StringDecoder.decode(new byte[]{}, 226));
                return false;
            }
            AdvertisingConnection connection =
                    new AdvertisingConnection();
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 75));
                intent.setPackage(StringDecoder.decode(new byte[]{}, 164));
                if (context.bindService(intent, connection,
                        Context.BIND_AUTO_CREATE)) {
                    try {
                        AdvertisingIdProxy proxy = new AdvertisingIdProxy(connection.awaitBinder());
                        return proxy.isAdTrackingLimitedRemote(true);
                    } catch (Exception ex) {
                        Logger2.logWarning(StringDecoder.decode(new byte[]{}, 82),
                                StringDecoder.decode(new byte[]{}, 119), ex);
                    }
                }
                return false;
            } catch (Exception e) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 82),
                        StringDecoder.decode(new byte[]{}, 119), e);
            } finally {
                context.unbindService(connection);
            }
            return false;
        }

        private static boolean isServiceAvailable(Context context) {
            try {
                context.getPackageManager().getPackageInfo(
                        StringDecoder2.decode(new byte[]{}, 244),
                        16384);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        public static final class AdvertisingConnection implements ServiceConnection {
            private static final int TIMEOUT_MS = 30000;
            private IBinder binder;
            private boolean disconnected =
                    false;

            private AdvertisingConnection() {
            }

            public IBinder awaitBinder() throws InterruptedException {
                if (this.binder != null) {
                    return this.binder;
                }
                if (this.binder == null && !this.disconnected) {
                    synchronized (this) {
                        if (this.binder == null) {
                            wait(TIMEOUT_MS);
                        }
                        if (this.binder == null) {
                            throw new InterruptedException(
                                    StringDecoder.decode(new byte[]{}, 87));
                        }
                    }
                }
                return this.binder;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                synchronized (this) {
                    this.binder = service;
                    notifyAll();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                this.disconnected = true;
                this.binder = null;
            }
        }

        public static final class AdvertisingIdProxy implements IInterface {
            private IBinder remoteBinder;

            public AdvertisingIdProxy(IBinder binder) {
                remoteBinder = binder;
            }

            public String getAdvertisingIdFromRemote() throws RemoteException {
                if (remoteBinder == null) return "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder2.decode(new byte[]{}, 66));
                    remoteBinder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remoteBinder;
            }

            public boolean isAdTrackingLimitedRemote(boolean optOut) throws RemoteException {
                if (remoteBinder == null) return false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(
                            StringDecoder2.decode(new byte[]{}, 40));
                    data.writeInt(optOut ? 1 : 0);
                    remoteBinder.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class RomUtil {
        private static final Signature MIUI_SIGNATURE;
        private static final String PROP_KEY_1;
        private static final String PROP_KEY_2;
        private static final String PROP_KEY_3;
        private static final String PROP_KEY_4;
        private static final String PROP_KEY_5;
        private static Signature[] cachedSignatures;

        static {
            MIUI_SIGNATURE = new Signature(StringDecoder.decode(new byte[]{}, 210)
            );
            PROP_KEY_1 = StringDecoder.decode(new byte[]{}, 118);
            PROP_KEY_2 = StringDecoder.decode(new byte[]{}, 245);
            PROP_KEY_3 = StringDecoder.decode(new byte[]{}, 28);
            PROP_KEY_4 = StringDecoder.decode(new byte[]{}, 164);
            PROP_KEY_5 = StringDecoder.decode(new byte[]{}, 4);
        }

        private RomUtil() {
        }

        public static boolean isMiuiRom(Context context) {
            if (cachedSignatures == null) {
                cachedSignatures = new Signature[]{getPackageSignature(context)};
            }
            if (cachedSignatures[0] != null && cachedSignatures[0].equals(
                    MIUI_SIGNATURE)) {
                return true;
            }
            return false;
        }

        public static String getRomVersionName(Context context) {
            String romVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    String globalValue = Settings.Global.getString(
                            context.getContentResolver(),
                            StringDecoder2.decode(new byte[]{}, 152));
                    if (!TextUtils.isEmpty(globalValue)) {
                        return globalValue;
                    }
                } catch (Exception e) {
                }
            }
            try {
                String prodn = Build.PRODUCT;
                String romVer = DeviceUtil.getProperty(
                        StringDecoder2.decode(new byte[]{}, 153));
                String buildCode = getRomBuildCode();
                boolean isMiuiTelecom = TextUtils.equals(StringDecoder2.decode(new byte[]{}, 204), buildCode)
                        && !StringDecoder2.decode(new byte[]{}, 56).equals(prodn) && !StringDecoder.decode(new byte[]{}, 246)
                        .equals(prodn) || StringDecoder.decode(new byte[]{}, 1)
                        .equals(prodn) || StringDecoder.decode(new byte[]{}, 147)
                        .equals(prodn);
                if (TextUtils.equals(StringDecoder2.decode(new byte[]{}, 41), prodn)) {
                    romVersion = DeviceUtil.getProperty(StringDecoder2.decode(new byte[]{}, 234));
                } else if (TextUtils.equals(StringDecoder2.decode(new byte[]{}, 7), prodn) && TextUtils.equals(
                        StringDecoder2.decode(new byte[]{}, 68), romVer)
                        || TextUtils.equals(StringDecoder.decode(new byte[]{}, 203), prodn)) {
                    romVersion = readFirstLine(StringDecoder.decode(new byte[]{}, 25));
                } else if (isMiuiTelecom) {
                    romVersion = readFirstLine(StringDecoder.decode(new byte[]{}, 210));
                } else {
                    romVersion = readFirstLine(StringDecoder.decode(new byte[]{}, 147));
                }
                if (!TextUtils.isEmpty(romVersion)) {
                    return romVersion.trim();
                }
                return "";
            } catch (Exception e) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 139),
                        StringDecoder2.decode(new byte[]{}, 47), e);
            }
            return "";
        }

        private static Signature getPackageSignature(Context context) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        StringDecoder2.decode(new byte[]{}, 90),
                        PackageManager.GET_SIGNATURES);
                return getFirstSignature(pi);
            } catch (Exception e) {
            }
            return null;
        }

        private static Signature getFirstSignature(PackageInfo packageInfo) {
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                return packageInfo.signatures[0];
            }
            return null;
        }

        private static String readFirstLine(String filePath) {
            BufferedReader reader = null;
            String line = "";
            try {
                try {
                    reader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(filePath)), 512);
                    String firstLine = reader.readLine();
                    if (firstLine != null) {
                        line = line + firstLine;
                    }
                } catch (Exception e) {
                    Logger2.logError(StringDecoder2.decode(new byte[]{}, 157),
                            StringDecoder.decode(new byte[]{}, 100), e);
                }
                return line;
            } finally {
                HexEncoder.closeQuietly(reader);
            }
        }

        private static String getRomBuildCode() {
            String romBuildCode = "";
            try {
                Class<?> sdkClass = Class.forName(
                        StringDecoder2.decode(new byte[]{
                                (byte) 0xe3, (byte) 0x8a, (byte) 0xfe,
                                (byte) 0x88, (byte) 0xa6, (byte) 0xc5, (byte) 0xaa, (byte) 0xc7,
                                (byte) 0xaa, (byte) 0xc5, (byte) 0xab, (byte) 0x85, (byte) 0xc6,
                                (byte) 0xa9, (byte) 0xc7, (byte) 0xa1, (byte) 0xc8, (byte) 0xaf,
                                (byte) 0xda, (byte) 0xa8, (byte) 0xc9, (byte) 0xbd, (byte) 0xd4,
                                (byte) 0xbb, (byte) 0xd5, (byte) 0x98, (byte) 0xf9, (byte) 0x97,
                                (byte) 0xf6, (byte) 0x91, (byte) 0xf4, (byte) 0x86},
                                142));
                Method getBuildverMethod = sdkClass.getMethod(
                        StringDecoder2.decode(new byte[]{}, 13));
                Object versionObj = getBuildverMethod.invoke(sdkClass);
                Method getSdkint = sdkClass.getMethod(
                        StringDecoder2.decode(new byte[]{}, 225));
                int sdkint = Integer.parseInt(String.valueOf(getSdkint.invoke(versionObj)));
                Class<?> buildVersionCodesClass = Class.forName(
                        StringDecoder2.decode(new byte[]{
                                (byte) 0xb5, (byte) 0xdc, (byte) 0xa8, (byte) 0xde,
                                (byte) 0xf0, (byte) 0x84, (byte) 0xf2, (byte) 0xdc,
                                (byte) 0x88, (byte) 0xfe, (byte) 0xbd, (byte) 0xd2, (byte) 0xbc,
                                (byte) 0xc8, (byte) 0xad, (byte) 0xd5, (byte) 0xa1}, 216));
                // Each code is read only when the previous ones did not match.
                if (sdkint == Integer.parseInt(
                        String.valueOf((Object) readStaticField(buildVersionCodesClass,
                                StringDecoder.decode(new byte[]{}, 216))))) {
                    romBuildCode = StringDecoder.decode(new byte[]{}, 248);
                } else if (sdkint == Integer.parseInt(
                        String.valueOf((Object) readStaticField(buildVersionCodesClass,
                                StringDecoder.decode(new byte[]{}, 179))))) {
                    romBuildCode = StringDecoder.decode(new byte[]{}, 79);
                } else if (sdkint == Integer.parseInt(
                        String.valueOf((Object) readStaticField(buildVersionCodesClass,
                                StringDecoder2.decode(new byte[]{}, 250))))) {
                    romBuildCode = StringDecoder2.decode(new byte[]{}, 7);
                } else if (sdkint == Integer.parseInt(
                        String.valueOf((Object) readStaticField(buildVersionCodesClass,
                                StringDecoder.decode(new byte[]{}, 178))))) {
                    romBuildCode = StringDecoder2.decode(new byte[]{}, 149);
                }
            } catch (Throwable e) {
                Logger2.logWarning(StringDecoder.decode(new byte[]{}, 2),
                        StringDecoder.decode(new byte[]{}, 54) + e.getMessage());
            }
            return romBuildCode;
        }

        private static <T> T readStaticField(Class<?> clz, String fieldName) {
            try {
                Field field = clz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(null);
            } catch (Exception e) {
                Logger2.logError(StringDecoder.decode(new byte[]{}, 235),
                        StringDecoder2.decode(new byte[]{}, 206), e);
            }
            return null;
        }
    }
}
