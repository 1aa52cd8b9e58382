/*
 * Click handler that opens the about-us web page in WebActivity, using the host activity of the
 * UserFragment it was built with.
 */
package mmc.yiqiwen.me;

import android.view.View;

import mmc.base.WebActivity;

final class AboutUsClickListener implements View.OnClickListener {
    final UserFragment fragment;

    AboutUsClickListener(final UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        WebActivity.start(fragment.getActivity(), "https://m.app.example/Index/aboutus");
    }
}
