package app.util.process.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import app.device.LogUtil;
import app.ads.bridge.AdsBridge;
import app.config.remote2.Config;
import app.strings.StringDecoder;
import app.strings.StringTable;

public class AppExit {

    public static boolean isConfigSet(String key) {
        int value = readConfigInt(key);
        return value > 0;
    }

    public static void sleepMillis(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean checkFlagOne() {
        String cfg = StringTable.decode(new byte[]{}, 5);
        boolean result = isConfigSet(cfg);
        LogUtil.logDebug(StringTable.decode(new byte[]{}, 15),
                StringDecoder.decode(new byte[]{}, 200) + result);
        return result;
    }

    public static boolean checkFlagTwo() {
        String cfg = StringDecoder.decode(new byte[]{}, 6);
        boolean result = isConfigSet(cfg);
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 132),
                StringDecoder.decode(new byte[]{}, 109) + result);
        return result;
    }

    public static String readXmlValue(String key) {
        String path = AdsBridge.getInstance().getSafeContext().getFilesDir().getAbsolutePath()
                + File.separator + StringDecoder.decode(new byte[]{}, 207);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // not every parser supports this feature
        }

        String val = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            DocumentBuilder db = factory.newDocumentBuilder();
            org.w3c.dom.Document doc = db.parse(fis);
            Element map = doc.getDocumentElement();
            Element replaceNameNode = (org.w3c.dom.Element) map.getElementsByTagName(key).item(0);
            val = (replaceNameNode != null) ? replaceNameNode.getTextContent() : null;
        } catch (Exception ignored) {
            // a missing or unreadable file yields null
        }
        return val;
    }

    public static int readConfigInt(String key) {
        Config cfg = AdsBridge.getInstance().getCurrentPolicy();
        if (cfg == null) {
            String xml = readXmlValue(StringTable.decode(new byte[]{}, 191));
            if (xml != null && xml.length() > 0) {
                cfg = Config.parseConfig(xml);
            }
        }
        if (cfg != null) {
            String raw = cfg.getValue(key, "");
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 172),
                    StringDecoder.decode(new byte[]{}, 22) + key + StringTable.decode(new byte[]{}, 243) + raw);
            if (TextUtils.isEmpty(raw)) {
                return -1;
            }
            try {
                return Integer.parseInt(raw);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    public static void exitApp(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(StringTable.decode(new byte[]{}, 8));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    LogUtil.logDebugTagged(StringTable.decode(new byte[]{}, 99),
                            StringTable.decode(new byte[]{}, 130) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }
        for (ActivityManager.RunningAppProcessInfo proc : am.getRunningAppProcesses()) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 222),
                    StringDecoder.decode(new byte[]{}, 204) + proc.processName);
            if (proc.pid != Process.myPid()) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 114),
                        StringDecoder.decode(new byte[]{}, 121) + proc.processName);
                Process.killProcess(proc.pid);
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
