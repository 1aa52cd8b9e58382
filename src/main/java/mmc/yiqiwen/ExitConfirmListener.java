/*
 * Confirm handler for the login screen's exit dialog. The broadcast carries this package name and
 * type 4, and MainActivity's receiver listens for the same action.
 */
package mmc.yiqiwen;

import android.content.DialogInterface;
import android.content.Intent;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    final LoginActivity loginActivity;

    ExitConfirmListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 广播登录页退出，再关闭页面
        Intent intent = new Intent();
        // This action must match the IntentFilter that MainActivity registers for its login
        // receiver.
        intent.setAction("mmc.linghit.login.action");
        intent.putExtra("linghit_login_pkg", loginActivity.getPackageName());
        intent.putExtra("linghit_login_type", 4);
        loginActivity.sendBroadcast(intent);
        loginActivity.finish();
    }
}
