/*
 * Handles the top-left button of LoginActivity by opening the same exit dialog the back key uses.
 */
package mmc.yiqiwen;

import android.view.View;

final class LoginExitClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginExitClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showExitDialog();
    }

}
