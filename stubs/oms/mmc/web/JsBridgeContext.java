// Stand-in for the vendor's web SDK (not served by any registry): what a web page may ask the app for.
package oms.mmc.web;

import android.app.Activity;
import android.webkit.WebView;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;

public class JsBridgeContext {

    private final Activity activity;

    public JsBridgeContext(Activity activity, Class<?> payClass, WebView webView, WebIntentParams params) {
        this.activity = activity;
    }

    // 网页要求登录
    public void MMCLogin(String callback) {
        LoginHandler loginHandler = LoginManager.getInstance().loginHandler;
        if (loginHandler != null) {
            loginHandler.goLogin(activity);
        }
    }

    // 已登录时给出用户信息 JSON，未登录时为空串
    public String getUserInfo() {
        return LoginManager.getInstance().isLogin() ? LoginManager.readUserInfo(activity) : "";
    }
}
