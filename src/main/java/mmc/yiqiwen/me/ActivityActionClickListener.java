/*
 * Click handler that asks the held YiQiWenActivity to show its exit dialog, whichever view was
 * clicked.
 */
package mmc.yiqiwen.me;

import android.view.View;

final class ActivityActionClickListener implements View.OnClickListener {
    final YiQiWenActivity activity;

    ActivityActionClickListener(final YiQiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.showExitDialog();
    }
}
