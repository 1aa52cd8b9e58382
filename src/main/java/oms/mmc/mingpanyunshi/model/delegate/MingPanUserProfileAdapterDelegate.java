/*
 * Fills the user profile row of a destiny chart list from the MingPan bean held by the base
 * delegate. render reads that bean's self and ming-zhu parts. It sets the gender icon and display
 * name from the chart and login state, then shows the solar and lunar dates, the favourable
 * element with its icon and description, and up to six coloured feature tags. render stores the
 * chart in the mingPan field, and switchPropertyDrawable reads it from there, so that method only
 * works after render has assigned it. The feature list is filled only while it is empty, so later
 * binds reuse the tags collected on the first bind.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import java.util.ArrayList;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanUserInfoProfileModel;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.TextUtil;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class MingPanUserProfileAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    /**
     * Once filled it always holds exactly six strings, padded with empty ones, so render can read
     * indices 0 to 5.
     */
    private final ArrayList<String> featureList = new ArrayList<>();
    /**
     * Caps the number of tags at six, one for each feature view in the holder.
     */
    private final int labelMaxCount = 6;
    /**
     * Assigned in render and read by switchPropertyDrawable.
     */
    private MingPan mingPan;

    public MingPanUserProfileAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    /**
     * @param view      需要设置的view
     * @param text      指需要设置的text
     * @param backColor 指需要设置的背景颜色
     * @param fontColor 指需要设置字体颜色
     */
    private void setTable(TextView view, String text, int backColor, int fontColor) {
        // Empty text hides the tag, but the colours are still applied. SRC_ATOP tints the existing
        // background with backColor and keeps its shape.
        if (view == null) return;

        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.getBackground().setColorFilter(backColor, PorterDuff.Mode.SRC_ATOP);
        view.setTextColor(fontColor);
        view.setText(text);
    }

    private void setUserName(MingPan.SelfBean selfBean, TextView userNameText) {


        // 先从排盘获取姓名
        // 显示用户的名字，没有名字显示登录的账号的后4位，没有登录账号显示空
        LinghitUserInFo userInfo = LoginManager.getInstance().userInfo;
        // Example for the account fallback: a user with no chart name or nickname and userId
        // "12345678" gets the prefix string followed by "5678".
        if (selfBean != null && !TextUtil.isEmpty(selfBean.getName())) {
            userNameText.setText(selfBean.getName());
        } else {
            if (userInfo != null) {
                if (!TextUtil.isEmpty(userInfo.getNickName())) {
                    userNameText.setText(userInfo.getNickName());
                } else {
                    String userId = userInfo.getUserId();
                    // substring needs the id to have at least four characters.
                    String defUserId = userId.substring(userId.length() - 4, userId.length());
                    userNameText.setText(userNameText.getResources().getString(R.string.lingji_user_info_empty_user_account_prefix) + defUserId);
                }
            } else {
                userNameText.setText("");
            }
        }
    }

    /**
     * 给用户的喜用神五行设置图片
     *
     * @param holder
     */
    private void switchPropertyDrawable(ViewHolder holder) {
        Drawable drawable = null;
        int drawableResId = -1;
        // Maps the type codes jin, mu, shui, huo and tu to the gold, wood, water, fire and soil
        // icons. Because equals is called on the literal, a null or unknown code leaves
        // drawableResId at -1 and the view's current drawable unchanged.
        if ("jin".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            drawableResId = R.drawable.lingji_ic_destiny_analyze_property_gold;
        } else if ("mu".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            drawableResId = R.drawable.lingji_ic_destiny_analyze_property_wood;
        } else if ("shui".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            drawableResId = R.drawable.lingji_ic_destiny_analyze_property_water;
        } else if ("huo".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            drawableResId = R.drawable.lingji_ic_destiny_analyze_property_fire;
        } else if ("tu".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            drawableResId = R.drawable.lingji_ic_destiny_analyze_property_soil;
        }
        if (drawableResId != -1) {
            drawable = getContext().getResources().getDrawable(drawableResId);
            // setCompoundDrawables uses the bounds as given, so they are set to the intrinsic
            // minimum size first. The icon is placed on the right of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.property.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 给用户的性别设置图片
     *
     * @param holder
     */
    private void switchUserSex(ViewHolder holder) {
        Drawable drawable = null;
        LinghitUserInFo userInfo = LoginManager.getInstance().userInfo;
        // The male icon is used only when a user is logged in and the mapped gender is male.
        // Otherwise, including when nobody is logged in, the female icon goes to the left of the
        // name.
        if (userInfo != null && Const.UserGender.isMale(Const.UserGender.mapping(userInfo.getGender()))) {
            drawable = getContext().getResources().getDrawable(R.drawable.lingji_ic_destiny_analyze_sex_male);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.lingji_ic_destiny_analyze_sex_female);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.userName.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Clicking switch user shows a short toast with fixed text.
        Toast.makeText(v.getContext(), "switch user", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanUserInfoProfileModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_ming_pan_item_user_info_profile;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first bean must be a MingPan. Its self and ming-zhu parts, and their xi_yong_shen
        // and te_dian members, are dereferenced without null checks.
        mingPan = (MingPan) getBeans()[0];
        MingPan.SelfBean selfBean = mingPan.getSelf();
        MingPan.MingZhuBean mingZhuBean = mingPan.getMing_zhu();

        switchUserSex(viewHolder); // 性别
        setUserName(selfBean, viewHolder.userName); // 姓名
        // 公历
        setText(selfBean.getSolar(), viewHolder.birthday);
        // 农历
        setText(selfBean.getLunar(), viewHolder.lunar);
        // 用神五行
        setText(mingZhuBean.getXi_yong_shen().getName() + ":" + mingZhuBean.getXi_yong_shen().getXi_yong_shen(), viewHolder.property);
        // 用神五行图标
        switchPropertyDrawable(viewHolder);
        setText(mingZhuBean.getXi_yong_shen().getDec(), viewHolder.desc);

        // This delegate itself handles the switch user click.
        viewHolder.switchUser.setOnClickListener(this);

        // Example: with 8 te_dian entries only the first 6 are copied. With 3 entries those 3 are
        // copied and 3 empty strings appended, which setTable then hides. The block runs only when
        // the list is empty, so later binds keep the first bind's tags.
        if (featureList.isEmpty()) {
            if (mingZhuBean.getTe_dian().getDec().size() > labelMaxCount) {
                for (int i = 0; i < labelMaxCount; i++) {
                    featureList.add(mingZhuBean.getTe_dian().getDec().get(i));
                }
            } else {
                for (int i = 0; i < mingZhuBean.getTe_dian().getDec().size(); i++) {
                    featureList.add(mingZhuBean.getTe_dian().getDec().get(i));
                }
                if (featureList.size() < labelMaxCount) {
                    int count = labelMaxCount - featureList.size();
                    for (int i = 0; i < count; i++) {
                        featureList.add("");
                    }
                }
            }
        }
        // Each of the six slots has a fixed background and text colour pair; the third and sixth
        // slots share the same blue pair.
        setTable(viewHolder.featureOne, featureList.get(0), Color.parseColor("#FBE3B0"), Color.parseColor("#DB9B0F"));
        setTable(viewHolder.featureTwo, featureList.get(1), Color.parseColor("#D0CDF5"), Color.parseColor("#837ADA"));
        setTable(viewHolder.featureThree, featureList.get(2), Color.parseColor("#C5E5F7"), Color.parseColor("#3CAAE9"));
        setTable(viewHolder.featureFour, featureList.get(3), Color.parseColor("#E0E9BA"), Color.parseColor("#82A109"));
        setTable(viewHolder.featureFive, featureList.get(4), Color.parseColor("#FDCAD8"), Color.parseColor("#FF6A91"));
        setTable(viewHolder.featureSix, featureList.get(5), Color.parseColor("#C5E5F7"), Color.parseColor("#3CAAE9"));
    }

    /**
     * Caches the profile row's text views so they are looked up once per inflated row.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        private TextView userName;

        private final TextView switchUser;

        private final TextView birthday;
        private final TextView lunar;
        private final TextView property;
        private final TextView desc;

        private final TextView featureOne;
        private final TextView featureTwo;
        private final TextView featureThree;
        private final TextView featureFour;
        private final TextView featureFive;
        private final TextView featureSix;

        public ViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            switchUser = itemView.findViewById(R.id.switchUser);
            birthday = itemView.findViewById(R.id.birthday);
            lunar = itemView.findViewById(R.id.lunar);
            property = itemView.findViewById(R.id.property);
            desc = itemView.findViewById(R.id.desc);
            featureOne = itemView.findViewById(R.id.featureOne);
            featureTwo = itemView.findViewById(R.id.featureTwo);
            featureThree = itemView.findViewById(R.id.featureThree);
            featureFour = itemView.findViewById(R.id.featureFour);
            featureFive = itemView.findViewById(R.id.featureFive);
            featureSix = itemView.findViewById(R.id.featureSix);
        }
    }
}
