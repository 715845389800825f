package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.strings.StringCipher;
import app.strings.StringTable;

public final class DeviceUtils {

    public static String getMetaData(Context context, String key) {
        String value = "";
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData.get(key) != null){
                value = applicationInfo.metaData.get(key) + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isLargeScreen(Context context){
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * double 除法
     */
    public static double divide(double dividend, double divisor, int scale) {
        BigDecimal dividendValue = new BigDecimal(Double.toString(dividend));
        BigDecimal divisorValue = new BigDecimal(Double.toString(divisor));
        return dividendValue.divide(divisorValue, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }


    public static int getResourceId(Context context, String name, String defType) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();

            try {
                Resources resources = packageManager.getResourcesForApplication(context.getPackageName());
                return resources.getIdentifier(name, defType, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static String getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringTable.decode(new byte[]{}, 145));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                String typeName = networkInfo.getTypeName().toLowerCase();
                if (typeName.equals(StringTable.decode(new byte[]{}, 181))) {
                    return StringCipher.decode(new byte[]{3, 69}, 84);
                }
                String defaultType = StringCipher.decode(new byte[]{50, 117}, 0);
                // Map the mobile network subtype to its label
                switch (networkInfo.getSubtype()) {
                    case 3:
                        return StringTable.decode(new byte[]{}, 221);
                    case 5:
                        return StringTable.decode(new byte[]{}, 43);
                    case 6:
                        return StringTable.decode(new byte[]{}, 23);
                    case 7:
                        return StringCipher.decode(new byte[]{-77, -12}, 128);
                    case 8:
                        return StringCipher.decode(new byte[]{}, 92);
                    case 9:
                        return StringTable.decode(new byte[]{}, 40);
                    case 10:
                        return StringCipher.decode(new byte[]{33, 102}, 18);
                    case 12:
                        return StringCipher.decode(new byte[]{-94, -27}, 145);
                    case 13:
                        return StringTable.decode(new byte[]{}, 17);
                    case 14:
                        return StringTable.decode(new byte[]{}, 227);
                    case 15:
                        return StringTable.decode(new byte[]{}, 249);
                    default:
                        return defaultType;
                }
            }
        }
        return "";
    }


    public static int getDefaultResourceId(Context context) {
        return context != null ? getResourceId(context, StringTable.decode(new byte[]{}, 212), StringTable.decode(new byte[]{}, 133)) : 0;
    }


}
