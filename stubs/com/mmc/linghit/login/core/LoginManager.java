// Stand-in for the vendor's login SDK (not served by any registry): holds the signed-in token and user,
// keeps them in SharedPreferences and broadcasts login state changes; no server.
package com.mmc.linghit.login.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mmc.linghit.login.http.JsonParser;
import com.mmc.linghit.login.http.LinghitUserInFo;

import java.io.File;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public LoginHandler loginHandler;
    public String token;
    public LinghitUserInFo userInfo;
    public File cacheDir;

    public static LoginManager getInstance() {
        return instance;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("linghit_login", Context.MODE_PRIVATE);
    }

    public static String readToken(Context context) {
        return getPreferences(context).getString("token", null);
    }

    public static String readUserInfo(Context context) {
        return getPreferences(context).getString("user_info", null);
    }

    /**
     * 广播登录状态：1 登录，2 登出
     */
    public static void sendBroadcast(Context context, int type) {
        Intent intent = new Intent("mmc.linghit.login.action");
        intent.putExtra("linghit_login_pkg", context.getPackageName());
        intent.putExtra("linghit_login_type", type);
        context.sendBroadcast(intent);
    }

    public void init(Context context) {
        // 本地登录，没有服务需要连接
    }

    public boolean isLogin() {
        return token != null && userInfo != null;
    }

    public String getToken() {
        return token;
    }

    public void saveToken(Context context, String token) {
        this.token = token;
        getPreferences(context).edit().putString("token", JsonParser.tokenToJson(token)).apply();
    }

    public void saveUserInfo(Context context, String json, LinghitUserInFo userInfo) {
        this.userInfo = userInfo;
        getPreferences(context).edit().putString("user_info", json).apply();
    }

    public void logout(Context context) {
        token = null;
        userInfo = null;
        getPreferences(context).edit().clear().apply();
        sendBroadcast(context, 2);
    }
}
