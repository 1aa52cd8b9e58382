/*
 * A web page fragment that adds history-based back handling and a JavaScript bridge. setupJsBridge
 * chooses the payment activity class, which is the host's when the host is a WebActivityProvider
 * and MMCPayActivity otherwise. It then wraps a JsBridge in MMCJsCallJava under the name
 * lingjiWebApp. JsBridge answers the page's login and user-info calls from the shared LoginManager
 * singleton, which APP fills at start-up.
 */
package mmc.base;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.JsBridgeContext;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.WebActivityProvider;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends WebBrowserFragment {

    public static WebFragment newInstance(WebIntentParams params) {
        WebFragment fragment = new WebFragment();
        Bundle data = new Bundle();

        // With null params no arguments Bundle is set, so getArguments() stays null.
        if (params != null) {
            data.putParcelable("com_mmc_web_intent_params", params);
            fragment.setArguments(data);
        }
        return fragment;
    }

    /**
     * Returns true when it used the back press to go back one page. It returns false when there is
     * no web view or no history, leaving the caller to decide.
     */
    public final boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected final void setupJsBridge() {
        Class<?> payClass = MMCPayActivity.class;
        // A host activity can swap in its own payment screen by implementing WebActivityProvider.
        if (getActivity() instanceof WebActivityProvider) {
            payClass = ((WebActivityProvider) getActivity()).getPayClass();
        }
        MMCJsCallJava jsBridge = new MMCJsCallJava(new JsBridge(getActivity(), payClass, webView, intentParams));
        // Page scripts call the bridge through this global name.
        webBridge.addJsInterface(jsBridge, "lingjiWebApp");
    }

    public final class JsBridge extends JsBridgeContext {

        public JsBridge(Activity activity, Class<?> payClass, WebView webView, WebIntentParams params) {
            super(activity, payClass, webView, params);
        }

        // 单点登录
        @Override
        public final void MMCLogin(String callback) {
            // Starts the registered login flow for the host activity. With no handler registered
            // the call does nothing, and the callback argument is not used.
            LoginHandler loginHandler = LoginManager.getInstance().loginHandler;
            if (loginHandler != null) {
                loginHandler.goLogin(WebFragment.this.getActivity());
            }
        }

        // 获取登录信息
        @Override
        public final String getUserInfo() {
            // Returns an empty string when no user info is loaded or when building the JSON fails.
            String info = "";
            LinghitUserInFo userInFo = LoginManager.getInstance().userInfo;
            if (userInFo != null) {
                JSONObject object = new JSONObject();
                try {
                    // username and nickname both carry the nickname, and country is filled from
                    // the city.
                    object.put("userid", userInFo.getUserId());
                    object.put("username", userInFo.getNickName());
                    object.put("nickname", userInFo.getNickName());
                    // Integer division by 1000 drops the remainder, so 86400500 becomes 86400.
                    object.put("birthday", userInFo.getBirthday() / 1000L);
                    object.put("country", userInFo.getCity());
                    object.put("email", userInFo.getEmail());
                    object.put("avatar", userInFo.getAvatar());
                    object.put("marriagestatus", userInFo.getMarried());
                    object.put("mobilephone", userInFo.getPhone());
                    object.put("score", userInFo.getScore());
                    object.put("sex", userInFo.getGender());
                    object.put("workstatus", userInFo.getWorkStatus());
                    info = object.toString();
                } catch (JSONException e) {
                    // 出错时返回空串
                }
            }

            return info;
        }
    }
}
