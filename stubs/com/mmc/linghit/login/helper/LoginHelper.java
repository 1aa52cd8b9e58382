// Stand-in for the vendor's login SDK (not served by any registry): phone sign-in done locally,
// any code is accepted and no SMS is sent.
package com.mmc.linghit.login.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.JsonParser;
import com.mmc.linghit.login.http.LinghitUserInFo;

import java.util.UUID;

public class LoginHelper {

    public interface Callback {
        void onImageCode(Bitmap bitmap, String panaAccessToken, String panaSecretToken);

        void sendVerifyCode();
    }

    /**
     * 获取验证码：本地登录不发短信，直接回调已发送
     */
    public void requestVerifyCode(String phone, boolean isDomestic, Callback callback) {
        callback.sendVerifyCode();
    }

    /**
     * 手机号快速登录：保存 token 和用户，广播登录成功，关闭登录页
     */
    public void quickLogin(Activity activity, String phone, String code, boolean isDomestic, boolean autoRegister) {
        LinghitUserInFo userInfo = new LinghitUserInFo();
        userInfo.setUserId(phone);
        userInfo.setPhone(phone);
        LoginManager manager = LoginManager.getInstance();
        manager.saveToken(activity, UUID.randomUUID().toString());
        manager.saveUserInfo(activity, JsonParser.toJson(userInfo), userInfo);
        LoginManager.sendBroadcast(activity, 1);
        activity.finish();
    }

    public static void prepareLogout(Context context) {
        // 本地登录，登出前没有服务需要通知
    }
}
