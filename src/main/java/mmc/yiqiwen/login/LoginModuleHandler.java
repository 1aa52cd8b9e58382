/*
 * Answers a login request by starting LoginActivity; no new-task flag is added, so callers should
 * pass an Activity context.
 */
package mmc.yiqiwen.login;

import android.content.Context;
import android.content.Intent;

import com.mmc.linghit.login.core.LoginHandler;

import mmc.yiqiwen.LoginActivity;

public class LoginModuleHandler implements LoginHandler {

    @Override
    public void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
