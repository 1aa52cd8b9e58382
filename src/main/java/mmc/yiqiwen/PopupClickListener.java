/*
 * Click handler on the login screen that shows the activity's popup window anchored below the
 * area-code text.
 */
package mmc.yiqiwen;

import android.view.View;

final class PopupClickListener implements View.OnClickListener {

    final LoginActivity activity;

    PopupClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // 在区号下方弹出国家列表
        activity.popupWindow.showAsDropDown(activity.areaText);
    }
}
