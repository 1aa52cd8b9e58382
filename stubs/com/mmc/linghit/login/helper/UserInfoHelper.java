// Stand-in for the vendor's login SDK (not served by any registry): checks of the signed-in user's profile.
package com.mmc.linghit.login.helper;

import android.text.TextUtils;

import com.mmc.linghit.login.http.LinghitUserInFo;

public class UserInfoHelper {

    /**
     * 没有昵称或生日时资料不完整
     */
    public static boolean isInfoIncomplete(LinghitUserInFo userInfo) {
        return TextUtils.isEmpty(userInfo.getNickName()) || userInfo.getBirthday() == 0;
    }
}
