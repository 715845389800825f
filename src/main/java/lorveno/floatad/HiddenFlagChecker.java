package lorveno.floatad;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.core.common.text.strings.StringPool;
import app.core.common.text.strings.StringTable;
import lib.runtime.internal.Preconditions;

/**
 * 实现 (A)：经反射查询标志位。
 */
public final class HiddenFlagChecker extends WindowInsetsProvider {

    @Override
    public boolean hasDisplayCutout(Context context) throws IllegalAccessException, InvocationTargetException {
        Preconditions.checkParameterNotNull(context, StringTable.decode(new byte[]{}, 220));
        return checkFlag(32) | checkFlag(8);
    }

    /**
     * 经反射调用静态方法查询指定标志位；类或方法不存在时返回 false。
     */
    @SuppressLint("PrivateApi")
    public final boolean checkFlag(int flag) throws IllegalAccessException, InvocationTargetException {
        boolean raw = false;
        try {
            Class<?> cls = Class.forName(StringPool.decode(new byte[]{}, 164));
            Preconditions.checkExpressionNotNull(cls, StringTable.decode(new byte[]{}, 5));
            Method m = cls.getMethod(StringTable.decode(new byte[]{}, 251), int.class);
            Object out = m.invoke(cls, flag);
            if (out == null) throw new NullPointerException(StringTable.decode(new byte[]{}, 203));
            raw = (Boolean) out;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return raw;
    }
}
