/*
 * Holds app-wide constants and reads package, version, channel, language and device data from an
 * application Context that init stores. init must run before getInstance, which throws otherwise.
 * The static getVersionName also dereferences that stored context, so it needs init first as well.
 * Nested classes group API paths, gender strings, element names, count limits and fortune type
 * codes.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import oms.mmc.util.AppConfig;
import oms.mmc.util.ChannelUtil;
import oms.mmc.util.DeviceUtil;

public class Const {
    public static final String PLATFORM_TYPE = "Android";

    private static boolean inited = false;

    private Const() {
    }

    private static Context applicationContext;

    /**
     * Only the application context is kept, so an Activity passed in is not retained; calling init
     * again replaces the stored context but returns the same instance.
     */
    public static Const init(Context context) {
        applicationContext = context.getApplicationContext();
        inited = true;
        return SingleHolder.instance;
    }

    public static Const getInstance() {
        if (!inited) {
            throw new RuntimeException("请先调用init方法初始化");
        }
        return SingleHolder.instance;
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does only
     * once.
     */
    public static final class SingleHolder {
        private static final Const instance = new Const();
    }

    public String getPackageName() {
        return applicationContext.getApplicationContext().getPackageName();
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        String versionName;
        // An unknown package name yields the literal "Unknown" rather than null.
        try {
            versionName = applicationContext.getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "Unknown";
        }
        return versionName;
    }

    public String getVersionCode() {
        String versionCode;
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Unlike getVersionName, a lookup failure here gives an empty string.
            versionCode = "";
        }
        return versionCode;
    }

    /**
     * 获取当前APP在mmc平台上的appID（快速开发平台申请）
     * 根据开发环境不同切换appIDs
     */
    public static String getAppId() {
        return AppConfig.isDebug ? "YOUR_APP_ID" : "YOUR_APP_ID";
    }

    /**
     * 获取当前应用的渠道
     */
    public String getChannel() {
        String channel = ChannelUtil.readMetaData(applicationContext, "LINGJI_CHANNEL");
        // The second ChannelUtil lookup runs only when the first returns null, and the fixed
        // default is used only when both return null.
        if (channel == null) {
            channel = ChannelUtil.readMetaDataFromAppInfo(applicationContext.getApplicationContext(), "LINGJI_CHANNEL");
        }
        return channel == null ? "examplechannel" : channel;
    }

    /**
     * Chinese outside Taiwan, Hong Kong and Macau yields zh_cn, Hong Kong yields zh_hk. Anything
     * unmatched, including non-Chinese locales, yields zh_tw.
     */
    public String getCurrentLangEnv() {
        Locale locale = applicationContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();

        String langEnv;
        // matches needs the whole country code to equal TW, HK or MO. So zh_SG gives zh_cn, while
        // zh_MO fails this test, is not zh_HK, and ends as zh_tw.
        if (language.equals("zh") && !country.matches("TW|HK|MO")) {
            langEnv = "zh_cn";
        } else if ((language + "_" + country).equals("zh_HK")) {
            langEnv = "zh_hk";
        } else {
            langEnv = "zh_tw";
        }

        return langEnv;
    }

    public String getDeviceSn() {
        return DeviceUtil.getDeviceSn(applicationContext);
    }

    public static class Api {
        public static final String releaseDomain = "https://api.example/";
        /**
         * Read once, when Api is first initialized: a mmc.api.domain system property overrides
         * releaseDomain. The paths below are appended with no separator, so any override must end
         * with a slash as releaseDomain does.
         */
        public static final String domain = System.getProperty("mmc.api.domain", releaseDomain);
        public static final String getMingPan = "api/v1/mingpan";
        public static final String getYunShi = "api/v1/yunshi";
        public static final String getAd = "api/v1/advertisement";
    }

    public static class Config {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserGenderAnno {
    }

    public static class UserGender {
        public static final String female = "female";
        public static final String male = "male";

        /**
         * Only 1 maps to male; 0, 2 or any other value maps to female.
         */
        public static String mapping(int gender) {
            return gender == 1 ? male : female;
        }

        //安全判空
        public static boolean isFemale(String gender) {
            // A gender that TextUtil.isEmpty reports as empty gives false before equals runs; the
            // match is case-sensitive, so "Female" is also false.
            if (TextUtil.isEmpty(gender)) return false;
            return gender.equals(female);
        }

        //安全判空
        public static boolean isMale(String gender) {
            if (TextUtil.isEmpty(gender)) return false;
            return gender.equals(male);
        }
    }

    public static final class YiJi {
        public static final int MAX_COUNT = 8;
    }

    public static final class MingPan {
        public static final int MAX_COUNT = 6;
    }

    public static final class FiveElementType {
        public static final String huo = "huo";
        public static final String mu = "mu";
        public static final String tu = "tu";
        public static final String jin = "jin";
        public static final String shui = "shui";
    }

    /**
     * The weekly set adds WHOLE_TYPE at 0, while the monthly set below uses only 1 to 3 for the
     * same three topics.
     */
    public static final class CurrentWeekDestinyType {
        public static final int WHOLE_TYPE = 0;
        public static final int LOVE_TYPE = 1;
        public static final int WORK_TYPE = 2;
        public static final int MONEY_TYPE = 3;
    }

    public static final class CurrentMonthDestinyType {
        public static final int LOVE_TYPE = 1;
        public static final int WORK_TYPE = 2;
        public static final int MONEY_TYPE = 3;
    }
}
