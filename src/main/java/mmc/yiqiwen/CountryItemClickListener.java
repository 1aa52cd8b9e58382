/*
 * Applies a country chosen in the popup list. It stores the index and dialing code on
 * LoginActivity, shows the country name in the area field and closes the popup.
 */
package mmc.yiqiwen;

import android.view.View;
import android.widget.AdapterView;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    final LoginActivity activity;

    CountryItemClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        // One position indexes both countryCodes and countryNames, so the two arrays must stay in
        // the same order.
        activity.selectedCode = activity.countryCodes[position];
        activity.areaText.setText(activity.countryNames[position]);
        activity.popupWindow.dismiss();
    }

}
