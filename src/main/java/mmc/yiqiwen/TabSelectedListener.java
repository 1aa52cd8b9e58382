/*
 * Keeps MainActivity's title in step with the selected tab; unselecting and reselecting a tab do
 * nothing.
 */
package mmc.yiqiwen;

import android.support.design.widget.TabLayout;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    TabSelectedListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // titles must hold an entry for every tab position, or get throws
        // IndexOutOfBoundsException.
        activity.titleView.setText(activity.titles.get(tab.getPosition()));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
