/*
 * Keeps one device id per process in storedId. The id is read first from the Preferences store,
 * and otherwise derived as a name-based UUID from device facts. applyId takes an id from outside;
 * when the stored value does not settle the matter, it either hashes that id or runs
 * generateFallbackIds. generateFallbackIds tries device sources in turn and persists the result
 * with a source label in idSource. getDeviceId returns the stored id and, once the ads bridge has
 * started and more than 1500 ms have passed since its first call, retries applyId with the cached
 * device id.
 */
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

public class DeviceIdStore {

    public String storedId; // 存储的设备id, 下次取先取此值.

    public String idSource; // 此次设备id的来源

    /**
     * applyId ignores an empty id only while this is 0 or less; getDeviceId raises it before each
     * retry.
     */
    public int retryCount; //标记.

    /**
     * Time in milliseconds of the first getDeviceId call made after the ads bridge started; 0
     * means it is not set yet.
     */
    public long firstCallTime;

    public static DeviceIdStore instance;

    public static DeviceIdStore getInstance() {
        if (instance == null) {
            instance = new DeviceIdStore();
        }
        return instance;
    }

    /**
     * storedId is reloaded first. A non-empty stored value that does not match the isInvalid
     * pattern ends the call, so a value already kept wins over deviceId.
     */
    public void applyId(String deviceId, boolean startInit) {
        storedId = Preferences.getString(StringDecoder.decode(new byte[]{}, 130), "");
        if (isInvalid(storedId)) return;
        // The first empty deviceId is only counted. Once retryCount is above 0, an empty id goes
        // on to the checks below and reaches the fallback branch.
        if (retryCount <= 0 && TextUtils.isEmpty(deviceId)) {
            retryCount += 1;
            return;
        }
        String msg = StringDecoder.decode(new byte[]{}, 84) + deviceId;
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 223), msg);
        // A non-empty id outside the pattern is hashed. nameUUIDFromBytes gives the same UUID for
        // the same bytes, so one input id always yields one stored id.
        if (isInvalid(deviceId)) {
            idSource = AltStringDecoder.decode(new byte[]{}, 157);
            storedId = UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 203), storedId);
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 203), idSource);
        } else {
            // Here the id is empty or matches the pattern. Fallbacks then need a top activity,
            // unless the caller passed startInit true.
            if (AdsBridge.getInstance().getTopActivity() == null && !startInit) {
                return;
            }
            generateFallbackIds();
        }
    }

    /**
     * After the first stage, each stage runs only while isInvalid(storedId) is false, that is,
     * while storedId is empty or matches the pattern. A stage that sets a value outside the
     * pattern skips every later one. Each stage hashes its inputs with nameUUIDFromBytes and
     * records a source label in idSource. The first stage, for API levels below 26, runs without
     * that check.
     */
    public final void generateFallbackIds() {
        // 查询设备id
        if (Build.VERSION.SDK_INT < 26) {
            // This string is empty only when both parts are empty; string concatenation writes a
            // null part as the text null.
            String deviceID = DeviceInfo.getDeviceId() + DeviceInfo.getHardware();
            if(!TextUtils.isEmpty(deviceID)) {
                idSource = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 177);
                storedId = UUID.nameUUIDFromBytes(deviceID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 23) + deviceID;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 56), msg);
        }
        // 查询serialID
        if (!isInvalid(storedId)) {
            String serialID = DeviceInfo.getCachedSerial();
            if(!TextUtils.isEmpty(serialID)) {
                idSource = serialID + AltStringDecoder.decode(new byte[]{}, 236);
                storedId = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 152) + serialID;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 251), msg);
        }
        if (!isInvalid(storedId)) {
            String androidID = DeviceInfo.getOrCreateStoredId();
            if(!TextUtils.isEmpty(androidID)) {
                idSource = androidID + StringDecoder.decode(new byte[]{}, 98);
                storedId = UUID.nameUUIDFromBytes(androidID.getBytes()).toString();
            }
            String msg = AltStringDecoder.decode(new byte[]{}, 8) + androidID;
            LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 220), msg);
        }
        // 仅对特定品牌: 系统属性 + 硬件信息.
        if (!isInvalid(storedId)) {
            // Runs only for the two brands whose names the decoder gives, compared in lower case.
            String device_brand = DeviceInfo.getBrand();
            if (!TextUtils.isEmpty(device_brand) && (device_brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 91)) || device_brand.toLowerCase().equals(AltStringDecoder.decode(new byte[]{}, 236)))) {
                String serialID = DeviceInfo.getSystemProperty("");
                serialID = serialID + DeviceInfo.getHardware();
                if(!TextUtils.isEmpty(serialID)) {
                    idSource = DeviceInfo.getHardware() + AltStringDecoder.decode(new byte[]{}, 158);
                    storedId = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
                }
                String msg = StringDecoder.decode(new byte[]{}, 130) + serialID;
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 108), msg);
            }
        }
        // API 26 及以上: 序列号 + 构建 ID.
        if (!isInvalid(storedId)) {
            if (Build.VERSION.SDK_INT >= 26) {
                String serialID = DeviceInfo.getSerial();
                // A serial equal to the decoded value compared here is skipped, so this stage sets
                // nothing for it.
                if (!TextUtils.isEmpty(serialID) && !serialID.equals(AltStringDecoder.decode(new byte[]{}, 47))) {
                    serialID = DeviceInfo.getSerial();
                    serialID += DeviceInfo.getBuildId();
                    if(!TextUtils.isEmpty(serialID)) {
                        idSource = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[]{}, 219);
                        storedId = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
                    }
                    String msg = AltStringDecoder.decode(new byte[]{}, 146) + serialID;
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 148), msg);
                }
            }
        }
        // last 使用系统启动时间.
        if (!isInvalid(storedId)) {
            // The last derived source: boot time joined with the hardware name, hashed like the
            // others.
            String serialID = DeviceInfo.getBootTime();
            serialID += DeviceInfo.getHardware();
            if(!TextUtils.isEmpty(serialID)) {
                idSource = DeviceInfo.getHardware() + AltStringDecoder.decode(new byte[]{}, 229);
                storedId = UUID.nameUUIDFromBytes(serialID.getBytes()).toString();
            }
            String msg = StringDecoder.decode(new byte[]{}, 214) + serialID;
            LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 199), msg);
        }
        // 全部失败时使用固定值.
        if (!isInvalid(storedId)) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 15), AltStringDecoder.decode(new byte[]{}, 252));
            storedId = StringDecoder.decode(new byte[]{}, 153);
        }

        // storedId and idSource are persisted unless storedId equals the decoded value compared
        // here; in that case they stay in memory only.
        if (!storedId.equals(StringDecoder.decode(new byte[]{}, 134)))
        {
            Preferences.getMMKV().putString(AltStringDecoder.decode(new byte[]{}, 106), storedId);
            Preferences.getMMKV().putString(StringDecoder.decode(new byte[]{}, 234), idSource);
        }
    }

    /**
     * Outside callers go through the path with startInit false, so fallbacks wait until there is a
     * top activity.
     */
    public void setId(String deviceId) {
        applyId(deviceId, false);
    }

    /**
     * idSource falls back to the stored label and then to a fixed decoded label. The key returned
     * is the hex encoding of that label's default-charset bytes.
     */
    public String getIdSourceKey() {
        if (TextUtils.isEmpty(idSource)) {
            idSource = Preferences.getMMKV().getString(AltStringDecoder.decode(new byte[]{}, 35), "");
            if (TextUtils.isEmpty(idSource)) {
                idSource = StringDecoder.decode(new byte[]{}, 217);
            }
        }
        String key = HexEncoder.encode(idSource.getBytes());
        String msg = StringDecoder.decode(new byte[]{}, 219) + key;
        LogUtil.logDebugMessage(AltStringDecoder.decode(new byte[]{}, 75), msg);

        return key;
    }

    public String getDeviceId()
    {
        // Each call re-reads storedId from Preferences; a non-empty value is returned with no
        // retry.
        storedId = Preferences.getString(AltStringDecoder.decode(new byte[]{}, 159), "");
        if (!TextUtils.isEmpty(storedId)) return storedId;
        // Retries happen only after the ads bridge has started. The first such call records the
        // time, and every call more than 1500 ms after it runs applyId. Example: the first call at
        // t=10000 sets firstCallTime; a call at 11200 (elapsed 1200) returns storedId as read, and
        // one at 11600 (elapsed 1600) retries.
        if (AdsBridge.getInstance().isStarted()){
            long time = System.currentTimeMillis();
            if(firstCallTime == 0){
                firstCallTime = time;
            }else {
                // 距首次调用超过 1500ms 后重新获取
                long elapsed = time - firstCallTime;
                if(elapsed > 1500){
                    retryCount += 1;
                    applyId(DeviceInfo.getCachedDeviceId(), true);
                }
            }
        }
        return storedId;
    }

    // 非空且不匹配规则时返回 true
    public boolean isInvalid(String id) {
        // Null counts as empty here, so a null id is treated like one that matches. The pattern is
        // compiled anew on each call.
        if (TextUtils.isEmpty(id)) return false;
        Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{}, 15));
        Matcher matcher = compile.matcher(id);
        return !matcher.matches();
    }
}
