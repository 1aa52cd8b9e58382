/*
 * Static helpers that call Const.init(context) and then read the version name, package name,
 * channel or language setting from it.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;

/**
 * 应用信息，都交给 Const 读取
 */
public class PackageUtil {

    public static String getVersionName(Context context) {
        // The version name comes from a static getter, so init is called only for its side effect
        // and its return value is not used.
        Const.init(context);
        return Const.getVersionName();
    }

    public static String getPackageName(Context context) {
        return Const.init(context).getPackageName();
    }

    public static String getChannel(Context context) {
        return Const.init(context).getChannel();
    }

    /**
     * 当前语言环境不是简体中文（zh_cn）即为繁体
     */
    public static boolean isFanti(Context context) {
        // "zh_cn" gives false, while any other value gives true, including null, because equals is
        // called on the literal.
        return !"zh_cn".equals(Const.init(context).getCurrentLangEnv());
    }
}
