package mmc.yiqiwen.me;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;

final class OrderEntryClickListener implements View.OnClickListener {
    final UserFragment fragment;

    OrderEntryClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Logged-in users open the order screen. Others get a toast and, if a login handler is
        // registered, the login flow.
        if (LoginManager.getInstance().isLogin()) {
            fragment.startActivity(new Intent(fragment.getActivity(), DaShiOrderActivity.class));
        } else {
            Toast.makeText(fragment.getActivity(), "请先进行登录", Toast.LENGTH_SHORT).show();
            final LoginHandler callback = LoginManager.getInstance().loginHandler;
            if (callback != null) {
                callback.goLogin(fragment.getActivity());
            }
        }
    }
}
