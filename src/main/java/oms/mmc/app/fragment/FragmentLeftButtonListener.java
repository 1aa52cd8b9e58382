/*
 * Left-button handler that finishes the activity hosting a BaseMMCFragment; getActivity is
 * non-null only while the fragment is attached.
 */
package oms.mmc.app.fragment;

import android.view.View;

final class FragmentLeftButtonListener implements View.OnClickListener {

    final BaseMMCFragment fragment;

    FragmentLeftButtonListener(BaseMMCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().finish();
    }
}
