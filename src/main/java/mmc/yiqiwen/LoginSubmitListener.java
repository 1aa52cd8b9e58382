/*
 * Checks the login form in order: agreement checkbox, then phone, then code. It shows a toast for
 * the first failed check, and only when all three pass does it start quick login.
 */
package mmc.yiqiwen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

final class LoginSubmitListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSubmitListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) activity.findViewById(R.id.checkbox);
        if (!checkBox.isChecked()) {
            Toast.makeText(activity, "请同意易起问用户协议", Toast.LENGTH_SHORT).show();
        } else if (activity.phoneInput.getText().toString().trim().equals("")) {
            Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (activity.codeInput.getText().toString().equals("")) {
            Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            // The number carries the country prefix for non-domestic areas, and the isDomesticArea
            // flag is passed alongside it.
            activity.loginPresenter.quickLogin(activity, activity.getFullPhoneNumber(), activity.codeInput.getText().toString(), activity.isDomesticArea(), true);
        }

    }
}
