/*
 * Click handler that reloads the page shown by its WebBrowserFragment.
 */
package oms.mmc.app.fragment;

import android.view.View;

final class ReloadListener implements View.OnClickListener {

    final WebBrowserFragment fragment;

    ReloadListener(WebBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.reloadPage();
    }
}
