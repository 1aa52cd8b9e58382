/*
 * Left top-bar button handler that acts exactly like the system back key on the activity.
 */
package oms.mmc.app;

import android.view.View;

final class LeftButtonListener implements View.OnClickListener {

    final BaseMMCActivity activity;

    LeftButtonListener(BaseMMCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
