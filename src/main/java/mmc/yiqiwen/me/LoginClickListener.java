package mmc.yiqiwen.me;

import android.view.View;

import com.mmc.linghit.login.core.LoginCallback;
import com.mmc.linghit.login.core.LoginManager;

final class LoginClickListener implements View.OnClickListener {
    final UserFragment fragment;

    LoginClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Login starts only when a callback is registered on LoginManager. Without one, the click
        // does nothing.
        final LoginCallback callback = LoginManager.getInstance().loginCallback;
        if (callback != null) {
            callback.goLogin(fragment.getActivity());
        }
    }
}
