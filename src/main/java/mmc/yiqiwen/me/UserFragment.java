/*
 * Builds the "me" page and switches between a login entry and the user's details plus a logout
 * button, according to LoginManager state. Five click listeners each receive this fragment.
 * refreshUser is public so LoginReceiver can call it after a login broadcast, and onResume calls
 * it on every return.
 */
package mmc.yiqiwen.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import mmc.yiqiwen.R;

/**
 * "我"页面：登录后显示用户，未登录时显示登录入口
 */
public class UserFragment extends Fragment {

    private View loginView;
    private TextView userView;
    private View logoutView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        loginView = view.findViewById(R.id.user_login);
        userView = (TextView) view.findViewById(R.id.user_info);
        logoutView = view.findViewById(R.id.user_logout);
        loginView.setOnClickListener(new LoginClickListener(this));
        logoutView.setOnClickListener(new LogoutClickListener(this));
        view.findViewById(R.id.user_order).setOnClickListener(new OrderEntryClickListener(this));
        view.findViewById(R.id.user_answer).setOnClickListener(new AnswerListClickListener(this));
        view.findViewById(R.id.user_about).setOnClickListener(new AboutUsClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从登录页返回时登录状态可能已变化
        refreshUser();
    }

    /**
     * 按登录状态刷新页面
     */
    public void refreshUser() {
        // The three view fields are set in onCreateView, so this must not run before the view
        // exists.
        boolean login = LoginManager.getInstance().isLogin();
        loginView.setVisibility(login ? View.GONE : View.VISIBLE);
        userView.setVisibility(login ? View.VISIBLE : View.GONE);
        logoutView.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // Assumes userInfo is set whenever isLogin is true. With a nickname the text is the
            // nickname, a line break, then the phone; with an empty or null nickname it is the
            // phone alone.
            LinghitUserInFo userInfo = LoginManager.getInstance().userInfo;
            // 没有昵称时只显示手机号
            userView.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getPhone()
                    : userInfo.getNickName() + "\n" + userInfo.getPhone());
        }
    }
}
