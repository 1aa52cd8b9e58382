/*
 * HTTP callback that parses the returned JSON into LinghitUserInFo and stores both the raw text
 * and the parsed object through LoginManager.saveUserInfo, using the held activity.
 */
package mmc.yiqiwen.me;

import android.app.Activity;

import com.mmc.base.http.HttpCallback;
import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mmc.linghit.login.http.JsonParser;

import oms.mmc.util.AppConfig;

public final class UserInfoCallback extends HttpCallback {
    final Activity activity;

    public UserInfoCallback(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object o) {
        // The response must be a String; the raw text is saved alongside its parsed form.
        final String s = (String) o;
        final LinghitUserInFo userInfo = JsonParser.parseUserInfo(s);
        if (AppConfig.debug) {
            new StringBuilder("modifiedUserInfo=============>").append(userInfo.toString());
        }
        LoginManager.getInstance().saveUserInfo(activity, s, userInfo);
    }
}
