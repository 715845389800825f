package lorveno.floatad;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.common.text.strings.StringTable;
import lib.runtime.internal.Preconditions;

/**
 * 实现 (B)：按系统特性判断。
 */
public final class CutoutFeatureChecker extends WindowInsetsProvider {

    @Override
    public boolean hasDisplayCutout(Context context) {
        Preconditions.checkParameterNotNull(context, StringTable.decode(new byte[]{}, 224));
        String featureName = StringTable.decode(new byte[]{}, 68);
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(featureName);
    }
}
