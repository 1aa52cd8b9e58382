/*
 * Click handler that starts the login flow through the LoginHandler registered on the LoginManager
 * singleton, passing the fragment's host activity.
 */
package mmc.yiqiwen.me;

import android.view.View;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;

final class LoginClickListener implements View.OnClickListener {
    final UserFragment fragment;

    LoginClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Login starts through the handler APP registers on LoginManager (LoginModuleHandler).
        final LoginHandler callback = LoginManager.getInstance().loginHandler;
        // With no handler registered the click does nothing and shows no message.
        if (callback != null) {
            callback.goLogin(fragment.getActivity());
        }
    }
}
