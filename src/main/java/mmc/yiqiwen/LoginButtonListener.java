/*
 * Checks the phone number typed on the login screen and, when it passes, asks the activity's
 * presenter for a verification code for the full number.
 */
package mmc.yiqiwen;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import oms.mmc.mingpanyunshi.util.Func;

final class LoginButtonListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginButtonListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        String phone = activity.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (activity.isDomesticArea() && !Func.isMobileNO(phone)) {
            // Reached only for the domestic area; other areas skip the format check and accept any
            // non-empty input.
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is hidden before the request starts, so it does not cover any result
            // shown afterwards.
            Func.hideSoftKeyboard(view);
            // 获取验证码，成功后回调 sendVerifyCode
            activity.loginPresenter.requestVerifyCode(activity.getFullPhoneNumber(), activity.isDomesticArea(), activity);
        }
    }
}
