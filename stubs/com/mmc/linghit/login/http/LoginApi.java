// Stand-in for the vendor's login SDK (not served by any registry): the user API answered locally
// with the user's JSON, as the service would answer it.
package com.mmc.linghit.login.http;

import android.content.Context;

import com.mmc.base.http.HttpCallback;
import com.mmc.linghit.login.core.LoginManager;

public class LoginApi {

    public static void init() {
        // 本地登录，没有服务地址需要配置
    }

    /**
     * 修改用户资料，回调修改后的用户资料
     */
    public static void updateUserInfo(Context context, String token, LinghitUserInFo userInfo, HttpCallback callback) {
        callback.onSuccess(JsonParser.toJson(userInfo));
    }

    /**
     * 获取用户资料，回调保存的用户资料
     */
    public static void getUserInfo(Context context, String token, HttpCallback callback) {
        callback.onSuccess(LoginManager.readUserInfo(context));
    }
}
