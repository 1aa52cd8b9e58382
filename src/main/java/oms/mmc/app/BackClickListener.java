/*
 * Top-bar back click for WebBrowserActivity that hands off to the activity's own back handling.
 */
package oms.mmc.app;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final WebBrowserActivity owner;

    BackClickListener(WebBrowserActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 网页能后退时先后退
        owner.onBackPressed();
    }
}
