package analytics.sdk;

import com.adstore.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.analytics.core.util.device.Preferences;
import app.common.text.codec.impl.StringDecoder;
import app.common.text.codec.impl.StringDecoder2;

/**
 * 使用时间历史
 */
public class UsageTimer {
    public long startTime;
    public long totalTime;
    public long savedTotal;
    public long dailyTotal;
    public long sessionTotal;

    public UsageTimer() {
    }

    public void onResume() {
    }
    public void markStart() {
        startTime = DeviceInfo.getElapsedRealtime();
    }

    public void onPause() {
    }
    public void pause() {
        updateElapsed();
    }

    public void updateElapsed() {
        if (startTime > 0) {
            long elapsed = (DeviceInfo.getElapsedRealtime() - startTime) / 1000;
            if (elapsed > 0) {
                totalTime += elapsed;
                savedTotal += elapsed;
                Preferences.putLong(StringDecoder2.getAppIconBitmap(new byte[] {}, 157), savedTotal);

                if (isDateToday()) {
                    dailyTotal += elapsed;
                    Preferences.putLong(StringDecoder2.getAppIconBitmap(new byte[] {}, 252), dailyTotal);
                }

                if (isWithinDay()) {
                    sessionTotal += elapsed;
                    Preferences.putLong(StringDecoder.getAppIconBitmap(new byte[] {}, 191), sessionTotal);
                }
            }
            startTime = DeviceInfo.getElapsedRealtime();
        }
    }

    public boolean isWithinDay() {
        long interval=(System.currentTimeMillis() - Preferences.getLong(StringDecoder.getAppIconBitmap(new byte[] {}, 229), 0L));
        // 24 h in milliseconds
        return interval > 0 && interval <= 86400000L;
    }

    public boolean isDateToday() {
        String saved = Preferences.getString(StringDecoder2.getAppIconBitmap(new byte[] {}, 87), "");
        String today=getTodayString();
        return saved.equals(today);
    }
    public final String getTodayString() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder2.getAppIconBitmap(new byte[] {}, 200), Locale.CHINA);
        long now = System.currentTimeMillis();

        return formatter.format(new Date(now));
    }
}
