/*
 * Shows the profile header for the person being analysed. onLayoutAfter binds the name, switch,
 * solar-birthday and lunar-date views, and loadData fills them from a SelfBean. The displayed name
 * and the gender icon depend partly on the user info cached in LoginManager. The name comes from
 * the bean first, then from the login's nickname or account suffix, and finally from a fixed
 * sample label. The icon is male when no user info is cached. onLayoutAfter must run before
 * loadData, which writes to the fields it sets.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.TextUtil;
import oms.mmc.mingpanyunshi.util.ViewUtil;

/**
 * 显示用户信息的个人资料布局
 */
public class DestinyAnalyzeUseInfoProfileHolder extends BaseHolder implements View.OnClickListener {

    public TextView userName;
    public TextView switchUser;
    public TextView birthday, lunar;

    public DestinyAnalyzeUseInfoProfileHolder(Context context) {
        super(context);
    }

    public DestinyAnalyzeUseInfoProfileHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        userName = (TextView) findView(R.id.userName);
        switchUser = (TextView) findView(R.id.switchUser);
        birthday = (TextView) findView(R.id.birthday);
        lunar = (TextView) findView(R.id.lunar);
    }

    @Override
    public int onLayoutId() {
        return R.layout.lingji_item_analyze_destiny_user_info_profile;
    }

    /***
     * 填充数据
     */
    public void loadData(YunShi.SelfBean bean) {
        // The name is set before the gender icon. switchUserSex then attaches the icon to the same
        // userName view as a left compound drawable.
        setUserName(bean, userName);
        switchUserSex(bean);
        ViewUtil.setText(bean.getSolar(), birthday);
        ViewUtil.setText(bean.getLunar(), lunar);
        switchUser.setOnClickListener(this);
    }

    /**
     * 显示用户的姓名
     * 1、如果数据中有姓名，显示该姓名
     * 2、否则如果当前已登录用户
     * 2.1、如果有昵称显示昵称
     * 2.2、否则显示当前的账号（账号后四位）
     * 3、否则显示：示例用户
     */
    private void setUserName(YunShi.SelfBean bean,TextView mUserNameText) {

        // A null userInfo skips both login branches and falls through to the fixed sample label.
        LinghitUserInFo userInFo = LoginManager.getInstance().userInfo;

        if (bean != null && !TextUtil.isEmpty(bean.getName())) {
            mUserNameText.setText(bean.getName());
        }else if (userInFo != null) {
            if (!TextUtil.isEmpty(userInFo.getNickName())) {
                mUserNameText.setText(userInFo.getNickName());
            } else {
                String userID = userInFo.getUserId();
                // Takes the last four characters, so an ID of "123456789" gives "6789", which is
                // appended to the account-prefix string. An ID shorter than four characters makes
                // substring throw StringIndexOutOfBoundsException.
                String accountEnd = userID.substring(userID.length() - 4, userID.length());
                mUserNameText.setText(mUserNameText.getResources().getString(R.string.lingji_user_info_empty_user_account_prefix) + accountEnd);
            }
        } else {
            mUserNameText.setText("示例用户");
        }
    }

    /**
     * 通过缓存的用户信息，展示用户性别 UI
     */
    private void switchUserSex(YunShi.SelfBean bean) {
        LinghitUserInFo userInFo = LoginManager.getInstance().userInfo;
        Drawable sexDrawable = null;
        if (userInFo != null) {
            // The raw gender is first mapped through Const.UserGender.mapping. Any result that
            // isMale rejects gets the female icon.
            if (Const.UserGender.isMale(Const.UserGender.mapping(userInFo.getGender()))) {
                sexDrawable = getRoot().getContext().getResources().getDrawable(R.drawable.lingji_ic_destiny_analyze_sex_male);
            } else {
                sexDrawable = getRoot().getContext().getResources().getDrawable(R.drawable.lingji_ic_destiny_analyze_sex_female);
            }
            // setCompoundDrawables draws the drawable at its current bounds. Without setBounds the
            // icon would have empty bounds and not appear.
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
            userName.setCompoundDrawables(sexDrawable, null, null, null);
        } else {
            // With no cached user info, the male icon is used by default.
            sexDrawable = getRoot().getContext().getResources().getDrawable(R.drawable.lingji_ic_destiny_analyze_sex_male);
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
            userName.setCompoundDrawables(sexDrawable, null, null, null);
        }
    }


    @Override
    public void onClick(View v) {
    }
}
