package deviceid.store;

import android.os.Build;
import android.text.TextUtils;

import com.adstore.DeviceInfo;
import com.tencent.mmkv.MMKV;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.HexEncoder;
import app.device.LogUtil;
import app.device.Preferences;
import app.ads.bridge.AdsBridge;
import app.strings.AltStringDecoder;
import app.strings.StringDecoder;

public class AdListener {

    public String getAppIconBitmap; // 存储的设备id, 下次取先取此值.

    public String bitmapFromDrawable; // 此次设备id的来源

    public int getMarketType; //标记.

    public long plugins;

    public static AdListener listeners;

    public static AdListener getInstance() {
        if (listeners == null) {
            listeners = new AdListener();
        }
        return listeners;
    }

    public void applyId(String deviceId, boolean startInit) {
        getAppIconBitmap = Preferences.getString(StringDecoder.decode(new byte[]{}, 130), "");
        if (isInvalid(getAppIconBitmap)) return;
        if (getMarketType <= 0 && TextUtils.isEmpty(deviceId)) {
            getMarketType += 1;
            return;
        }
        String msg = StringDecoder.decode(new byte[]{}, 84) + deviceId;
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 223), msg);
        if (isInvalid(deviceId)) {
            bitmapFromDrawable = AltStringDecoder.decode(new byte[]{}, 157);
            getAppIconBitmap = UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 203), getAppIconBitmap);
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 203), bitmapFromDrawable);
        } else {
            if (AdsBridge.getInstance().getTopActivity() == null && !startInit) {
                return;
            }
            generateFallbackIds();
        }
    }

    public final void generateFallbackIds() {
        // 查询设备id
        if (Build.VERSION.SDK_INT < 26) {
            String deviceID = DeviceInfo.getDeviceId() + DeviceInfo.getHardware();
            if(!TextUtils.isEmpty(deviceID)) {
                bitmapFromDrawable = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 177);
                getAppIconBitmap = UUID.nameUUIDFromBytes(deviceID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 23) + deviceID;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 56), msg);
        }
        // 查询serialID
        if (!isInvalid(getAppIconBitmap)) {
            String serialID = DeviceInfo.getCachedSerial();
            if(!TextUtils.isEmpty(serialID)) {
                bitmapFromDrawable = serialID + AltStringDecoder.decode(new byte[]{}, 236);
                getAppIconBitmap = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 152) + serialID;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 251), msg);
        }
        if (!isInvalid(getAppIconBitmap)) {
            String androidID = DeviceInfo.getOrCreateStoredId();
            if(!TextUtils.isEmpty(androidID)) {
                bitmapFromDrawable = androidID + StringDecoder.decode(new byte[]{}, 98);
                getAppIconBitmap = UUID.nameUUIDFromBytes(androidID.getBytes()).toString();
            }
            String msg = AltStringDecoder.decode(new byte[]{}, 8) + androidID;
            LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 220), msg);
        }
        // 仅对特定品牌: 系统属性 + 硬件信息.
        if (!isInvalid(getAppIconBitmap)) {
            String device_brand = DeviceInfo.getBrand();
            if (!TextUtils.isEmpty(device_brand) && (device_brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 91)) || device_brand.toLowerCase().equals(AltStringDecoder.decode(new byte[]{}, 236)))) {
                String serialID = DeviceInfo.getSystemProperty("");
                serialID = serialID + DeviceInfo.getHardware();
                if(!TextUtils.isEmpty(serialID)) {
                    bitmapFromDrawable = DeviceInfo.getHardware() + AltStringDecoder.decode(new byte[]{}, 158);
                    getAppIconBitmap = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
                }
                String msg = StringDecoder.decode(new byte[]{}, 130) + serialID;
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 108), msg);
            }
        }
        // API 26 及以上: 序列号 + 构建 ID.
        if (!isInvalid(getAppIconBitmap)) {
            if (Build.VERSION.SDK_INT >= 26) {
                String serialID = DeviceInfo.getSerial();
                if (!TextUtils.isEmpty(serialID) && !serialID.equals(AltStringDecoder.decode(new byte[]{}, 47))) {
                    serialID = DeviceInfo.getSerial();
                    serialID += DeviceInfo.getBuildId();
                    if(!TextUtils.isEmpty(serialID)) {
                        bitmapFromDrawable = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[]{}, 219);
                        getAppIconBitmap = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
                    }
                    String msg = AltStringDecoder.decode(new byte[]{}, 146) + serialID;
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 148), msg);
                }
            }
        }
        // last 使用系统启动时间.
        if (!isInvalid(getAppIconBitmap)) {
            String serialID = DeviceInfo.getBootTime();
            serialID += DeviceInfo.getHardware();
            if(!TextUtils.isEmpty(serialID)) {
                bitmapFromDrawable = DeviceInfo.getHardware() + AltStringDecoder.decode(new byte[]{}, 229);
                getAppIconBitmap = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 214) + serialID;
            LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 199), msg);
        }
        // 全部失败时使用固定值.
        if (!isInvalid(getAppIconBitmap)) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 15), AltStringDecoder.decode(new byte[]{}, 252));
            getAppIconBitmap = StringDecoder.decode(new byte[]{}, 153);
        }

        if (!getAppIconBitmap.equals(StringDecoder.decode(new byte[]{}, 134)))
        {
            Preferences.getMMKV().putString(AltStringDecoder.decode(new byte[]{}, 106), getAppIconBitmap);
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 234), bitmapFromDrawable);
        }
    }

    public void setId(String deviceId) {
        applyId(deviceId, false);
    }

    public String getBitmapValue() {
        if (TextUtils.isEmpty(bitmapFromDrawable)) {
            bitmapFromDrawable = Preferences.getMMKV().getString(AltStringDecoder.decode(new byte[]{}, 35), "");
            if (TextUtils.isEmpty(bitmapFromDrawable)) {
                bitmapFromDrawable = StringDecoder.decode(new byte[]{}, 217);
            }
        }
        String key = HexEncoder.encode(bitmapFromDrawable.getBytes());
        String msg = StringDecoder.decode(new byte[]{}, 219) + key;
        LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 75), msg);

        return key;
    }

    public String getIconBitmap()
    {
        getAppIconBitmap = Preferences.getString(AltStringDecoder.decode(new byte[]{}, 159), "");
        if (!TextUtils.isEmpty(getAppIconBitmap)) return getAppIconBitmap;
        if (AdsBridge.getInstance().isStarted()){
            long bitmapToDrawable = plugins;
            long time = System.currentTimeMillis();
            if(bitmapToDrawable == 0){
                plugins = time;
            }else {
                // 距首次调用超过 1500ms 后重新获取
                long bitmap = time - plugins;
                if(bitmap > 1500){
                    getMarketType += 1;
                    applyId(DeviceInfo.getCachedDeviceId(), true);
                }
            }
        }
        return getAppIconBitmap;
    }

    // 非空且不匹配规则时返回 true
    public boolean isInvalid(String ant) {
        if (TextUtils.isEmpty(ant)) return false;
        Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{}, 15));
        Matcher matcher = compile.matcher(ant);
        return !matcher.matches();
    }
}
