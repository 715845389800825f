package app.device;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.text.codec.crypt.impl.StringCipher;
import app.text.codec.crypt.impl.StringDecoder;

public class CacheCleaner {
    public static void clearInternalCache(Context context) {
        clearDirectory(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, 186))) {
            clearDirectory(context.getExternalCacheDir());
        }
    }

    public static void clearAll(Context context, String... directories) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearPackageCache(context);
        clearPackageDirectory(context);
        clearFilesDir(context);

        for (String directory : directories) {
            clearPath(directory);
        }
    }

    public static void clearPath(String path) {
        clearDirectory(new File(path));
    }

    public static void clearPackageCache(Context context) {
        String packageName = context.getPackageName();
        clearDirectory(new File(StringCipher.decode(new byte[]{}, 168) + packageName + StringDecoder.decode(new byte[]{}, 80)));
    }

    public static void clearPackageDirectory(Context context) {
        String packageName = context.getPackageName();
        clearDirectory(new File(StringCipher.decode(new byte[]{}, 167) + packageName + StringCipher.decode(new byte[]{}, 113)));
    }

    public static void clearFilesDir(Context context) {
        clearDirectory(context.getFilesDir());
    }

    // Recursively deletes the directory's contents, then the directory itself.
    public static void clearDirectory(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }

        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            Log.i(StringDecoder.decode(new byte[]{}, 107), StringCipher.decode(new byte[]{}, 197) + file.getPath());

            try {
                if (file.isDirectory()) {
                    clearDirectory(file);
                } else {
                    boolean deleted = file.delete();
                    Log.i(StringDecoder.decode(new byte[]{}, 24), StringCipher.decode(new byte[]{}, 246) + deleted);
                }
            } catch (Exception e) {
                Log.i(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 97) + e.toString());
            }
        }

        directory.delete();
    }
}
