/*
 * The verification-code cooldown for LoginActivity. For 60 seconds, ticking every second, the send
 * button is disabled and shows the seconds left. When the timer finishes, the button is re-enabled
 * with its normal label.
 */
package mmc.yiqiwen;

import android.os.CountDownTimer;

final class CodeCountDownTimer extends CountDownTimer {

    final LoginActivity activity;

    CodeCountDownTimer(LoginActivity loginActivity) {
        super(60000L, 1000L);
        activity = loginActivity;
    }

    @Override
    public final void onFinish() {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(R.string.linghit_login_quick_number_text);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        activity.sendCodeButton.setEnabled(false);
        // Integer division truncates, so 59400 ms shows as 59S.
        millisUntilFinished /= 1000;
        activity.sendCodeButton.setText("已发送(" + millisUntilFinished + "S)");
    }
}
