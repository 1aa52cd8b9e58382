/*
 * Wires the app at start-up, once per process in onCreate. It sets up big-data reporting and
 * activity lifecycle tracking, then installs the login handler and restores the saved token and
 * user info into LoginManager. It resets the login cache directory, builds an OkHttp client, and
 * configures OkGo with it and with common request parameters. Push handling comes last.
 * LoginManager, OkGo and the push managers are singletons, so later screens read the state set
 * here.
 */
package mmc.yiqiwen;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.SPCookieJar;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.mmc.bigdata.sdk.collect.DataReporter;
import com.mmc.bigdata.sdk.collect.EventCollector;
import com.mmc.bigdata.sdk.config.BigDataConfig;
import com.mmc.bigdata.sdk.lifecycle.ActivityLifecycleTracker;
import com.mmc.core.action.messagehandle.DefaultMessageHandler;
import com.mmc.core.action.messagehandle.MessageHandlers;
import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.JsonParser;
import com.mmc.linghit.login.http.LoginApi;
import com.mmc.push.core.PushManager;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import mmc.yiqiwen.login.LoginModuleHandler;
import okhttp3.OkHttpClient;

import oms.mmc.app.MMCApplication;
import oms.mmc.mingpanyunshi.util.PackageUtil;
import oms.mmc.util.AppConfig;
import oms.mmc.util.DeviceUtil;

public class APP extends MMCApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // These calls create both collector singletons before the context and preferences below
        // are set.
        EventCollector.SingletonHolder.getInstance();
        DataReporter.SingletonHolder.getInstance();
        DataReporter.context = getApplicationContext();

        // The reporting app id and the upload address are stored in the big-data config's shared
        // preferences.
        BigDataConfig.getInstance().preferences.edit().putString("app_id", "YOUR_BIGDATA_APP_ID").apply();
        BigDataConfig.getInstance().preferences.edit().putString("depository_name", "https://appapi.portal.example/v3/reports/big-data?app_name=yiqiwen_android").apply();

        // 在 Application 里注册页面生命周期回调
        ((Application) getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // 注册登录module进行接管
        LoginManager.getInstance().loginHandler = new LoginModuleHandler();
        // This is the same singleton that just received the login handler.
        LoginManager loginManager = LoginManager.getInstance();
        LoginApi.init();

        // 恢复本地保存的登录信息
        String token = LoginManager.readToken(this);
        // Only non-empty saved strings are parsed; otherwise token and userInfo keep whatever
        // LoginManager already held.
        if (!TextUtils.isEmpty(token)) {
            loginManager.token = JsonParser.parseToken(token);
        }
        String userInfo = LoginManager.readUserInfo(this);
        if (!TextUtils.isEmpty(userInfo)) {
            loginManager.userInfo = JsonParser.parseUserInfo(userInfo);
        }

        // 准备登录模块的缓存目录，已存在时清空其中文件
        File externalFilesDir = getExternalFilesDir(null);
        loginManager.cacheDir = new File(externalFilesDir, "linghit_login");
        if (!loginManager.cacheDir.exists()) {
            loginManager.cacheDir.mkdirs();
        } else {
            // Only direct children are removed; File.delete refuses a subdirectory that still
            // holds files.
            File[] files = loginManager.cacheDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }

        // init runs after the token, user info and cacheDir are in place.
        loginManager.init(this);


        // 配置 OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Logs full request and response bodies under the MMCHttp tag at INFO level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("MMCHttp");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.logLevel = Level.INFO;
        builder.addInterceptor(loggingInterceptor);
        // All three timeouts are 60000 ms, which is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new SPCookieJar(this));
        // https相关操作
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);

        // 初始化okgo
        OkGo okGo = OkGo.getInstance();
        okGo.context = this;

        // 添加client
        OkHttpClient client = builder.build();
        // Rejects a null client before it is handed to OkGo.
        Objects.requireNonNull(client, "okHttpClient == null");

        okGo.okHttpClient = client;

        // 添加 CacheMode
        okGo.cacheMode = CacheMode.NO_CACHE;
        okGo.cacheTime = -1;

        // 公共参数
        String channel = PackageUtil.getChannel(this);
        // Any existing common params are kept, and the new set is merged in with put instead of
        // replacing them.
        if (okGo.commonParams == null) {
            okGo.commonParams = new HttpParams();
        }
        HttpParams commonParams = new HttpParams();
        commonParams.put("mmc_channel", channel);
        commonParams.put("mmc_appid", "YOUR_MMC_APP_ID");
        // A China locale sends zh_cn. Any other sends the bare country code, so en_US gives US.
        if ("CN".equals(Locale.getDefault().getCountry())) {
            commonParams.put("mmc_lang", "zh_cn");
        } else {
            commonParams.put("mmc_lang", Locale.getDefault().getCountry());
        }
        commonParams.put("mmc_platform", "Android");
        // okGo.context was set above to this Application, so these lookups run against the app
        // context.
        commonParams.put("mmc_devicesn", DeviceUtil.getDeviceSn(okGo.context));
        commonParams.put("mmc_code_tag", PackageUtil.getVersionName(okGo.context));
        commonParams.put("mmc_operate_tag", PackageUtil.getVersionName(okGo.context));
        commonParams.put("mmc_package", okGo.context.getApplicationContext().getPackageName());
        okGo.commonParams.put(commonParams);

        okGo.retryCount = 3;


        PushManager.getInstance().init(getApplicationContext());
        // The chained assignment gives MessageHandlers.handler and the push manager the same
        // DefaultMessageHandler instance.
        MessageHandlers.handler = PushManager.getInstance().messageHandler = new DefaultMessageHandler();
        // Push debug mode follows the app's debug flag.
        PushAgent.getInstance(getApplicationContext()).setDebugMode(AppConfig.debug);
    }
}
