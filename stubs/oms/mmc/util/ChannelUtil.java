// Stand-in for the vendor's oms.mmc SDK (not served by any registry): channel meta-data and browser helpers.
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;

public class ChannelUtil {

    /**
     * 从包管理器读取 application 的 meta-data
     */
    public static String readMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 从当前 ApplicationInfo 读取 meta-data
     */
    public static String readMetaDataFromAppInfo(Context context, String key) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString(key);
    }

    /**
     * 0 为国内（中文），1 为海外
     */
    public static int getChannelType(Context context) {
        return "CN".equals(Locale.getDefault().getCountry()) ? 0 : 1;
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
