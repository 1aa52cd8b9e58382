/*
 * Dialog button handler that finishes the held YiQiWenActivity for whichever button it is attached
 * to, without checking the which value.
 */
package mmc.yiqiwen.me;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final YiQiWenActivity activity;

    ExitDialogClickListener(final YiQiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
