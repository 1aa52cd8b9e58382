/*
 * Click handler that logs out in two steps on the fragment's host activity:
 * LoginHelper.prepareLogout runs first, then LoginManager.logout.
 */
package mmc.yiqiwen.me;

import android.view.View;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.helper.LoginHelper;

final class LogoutClickListener implements View.OnClickListener {
    final UserFragment fragment;

    LogoutClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        LoginHelper.prepareLogout(this.fragment.getActivity());
        LoginManager.getInstance().logout(this.fragment.getActivity());
    }
}
