package lorveno.floatad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.Method;

import app.core.common.text.strings.StringPool;
import app.core.common.text.strings.StringTable;
import lib.runtime.internal.Preconditions;

/**
 * 实现类：从系统资源读取尺寸计算区域，并经反射读取字符串值进行判断。
 */
public final class SafeAreaProvider extends WindowInsetsProvider {

    public final String hiddenClassName =
            StringPool.decode(new byte[]{}, 98);

    @Override
    public Rect getStatusBarRect(Context context) {
        Preconditions.checkParameterNotNull(context, StringPool.decode(new byte[]{}, 139));
        String resName = StringTable.decode(new byte[]{}, 21);
        String resType = StringTable.decode(new byte[]{}, 178);
        String pkg = StringPool.decode(new byte[]{}, 246);

        int id = context.getResources().getIdentifier(resName, resType, pkg);
        int heightPx = 0;
        if (id > 0) {
            heightPx = context.getResources().getDimensionPixelSize(id);
        }

        if (heightPx == 0) {
            // 未取到尺寸时走父类保底
            return super.getStatusBarRect(context);
        }
        return buildInsetRect(context, heightPx);
    }

    @Override
    public boolean hasDisplayCutout(Context context) {
        Preconditions.checkParameterNotNull(context, StringPool.decode(new byte[]{}, 76));
        String key = StringTable.decode(new byte[]{}, 218);
        String defaultValue = StringPool.decode(new byte[]{}, 208);

        String value = invokeHiddenMethod(key, defaultValue);
        String expected = StringPool.decode(new byte[]{}, 224);
        return Preconditions.areEqual(value, expected);
    }

    /**
     * 通过反射调用隐藏类的静态方法（参数为 key 与缺省值），
     * 任何失败都返回缺省值。
     */
    @SuppressLint("PrivateApi")
    public final String invokeHiddenMethod(String key, String defaultValue) {
        Preconditions.checkParameterNotNull(key, StringPool.decode(new byte[]{}, 122));
        Preconditions.checkParameterNotNull(defaultValue, StringPool.decode(new byte[]{}, 171));
        String out;
        try {
            Class<?> cls = Class.forName(hiddenClassName);
            Preconditions.checkExpressionNotNull(cls, StringTable.decode(new byte[]{}, 79));
            String methodName = StringTable.decode(new byte[]{}, 8);
            Method m = cls.getMethod(methodName, String.class, String.class);
            Preconditions.checkExpressionNotNull(m, StringPool.decode(new byte[]{}, 175));
            Object raw = m.invoke(cls, key, defaultValue);
            if (raw == null) {
                throw new NullPointerException(StringTable.decode(new byte[]{}, 219));
            }
            out = (String) raw;
        } catch (Exception e) {
            e.printStackTrace();
            out = defaultValue;
        } catch (Throwable ignored) {
            // 其余错误同样回退为缺省值
            out = defaultValue;
        }
        return out;
    }
}
