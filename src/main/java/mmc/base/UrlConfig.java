/*
 * A shared mutable static. WelComeActivity rewrites it in onCreate and passes this value as the
 * fallback.
 */
package mmc.base;

public final class UrlConfig {
    // 首页地址，启动时可被在线配置覆盖
    public static String url = "https://app-yd.portal.example/?channel=1524717354";

}
