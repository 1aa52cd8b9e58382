/*
 * Dialog button listener whose only action is dismissing the dialog.
 */
package oms.mmc.app.fragment;

import android.content.DialogInterface;

final class AlertConfirmListener implements DialogInterface.OnClickListener {

    AlertConfirmListener(WebBrowserFragment fragment) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
