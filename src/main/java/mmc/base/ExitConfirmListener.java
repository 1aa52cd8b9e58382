/*
 * Finishes the web activity when the exit dialog is confirmed, reaching it through the back-button
 * listener it holds; the button index is not checked.
 */
package mmc.base;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    final BackClickListener listener;

    ExitConfirmListener(BackClickListener backClickListener) {
        listener = backClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
