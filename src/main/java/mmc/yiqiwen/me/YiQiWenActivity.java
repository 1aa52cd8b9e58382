/*
 * A WebActivity that always opens UrlConfig.url, adds a "我的" button that leads to the user page,
 * and confirms exit through a dialog. On creation it asks for permission to write external
 * storage. For a logged-in user it also binds the push alias and fetches user info. A receiver for
 * login broadcasts is registered in onCreate and removed in onDestroy.
 */
package mmc.yiqiwen.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mmc.linghit.login.http.LoginApi;
import com.umeng.message.PushAgent;

import mmc.base.UrlConfig;
import mmc.base.WebActivity;

import oms.mmc.mingpanyunshi.util.TextUtil;
import oms.mmc.permissionshelper.PermissionsHelper;

/**
 * 易起问网页首页
 */
public class YiQiWenActivity extends WebActivity {

    private LinghitUserInFo userInfo;

    /**
     * 广播接收器，用以接收登出或登录状态的变化
     */
    private BroadcastReceiver loginStateReceiver = new LoginStateReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 首页固定打开易起问网址
        getIntent().putExtra("com_mmc_web_intent_params", buildParams(UrlConfig.url));
        // Runs after the URL extra has been written into the intent, so any reading of those
        // params during parent setup sees this URL.
        super.onCreate(savedInstanceState);
        registerReceiver(loginStateReceiver, new IntentFilter("mmc.linghit.login.action"));

        // The listener and activity are set on the helper before requestPermissions is called.
        PermissionsHelper permissionsHelper = new PermissionsHelper();
        permissionsHelper.listener = new PermissionCallback(this);
        permissionsHelper.activity = this;
        permissionsHelper.requestPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");

        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager.isLogin()) {
            // 登录的时候才绑定推送别名、更新用户资料
            if (!TextUtil.isEmpty(PushAgent.getInstance(this).getRegistrationId())) {
                // Reached only when the push SDK already has a registration id; otherwise no alias
                // is bound during this creation.
                PushAgent.getInstance(this).addAlias(loginManager.userInfo.getUserId(), "app", new PushCallback(this));
            }
            // The user info is fetched with the current token, and UserInfoCallback receives this
            // activity.
            LoginApi.getUserInfo(this, loginManager.getToken(), new UserInfoCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginStateReceiver);
    }

    @Override
    public void setupTopLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new ActivityActionClickListener(this));
    }

    @Override
    public void setupTopRightButton(Button rightButton) {
        rightButton.setText("我的");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new UserCenterClickListener(this));
    }

    final void showExitDialog() {
        // The "否" button has a null listener, which just closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否要退出易起问？").setPositiveButton("是", new ExitDialogClickListener(this)).setNegativeButton("否", null).show();
    }

    final void setUserInfo(LinghitUserInFo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 登录状态变化后重新加载网页
     */
    final void refreshUserState() {
        fragment.reloadPage();
    }
}
