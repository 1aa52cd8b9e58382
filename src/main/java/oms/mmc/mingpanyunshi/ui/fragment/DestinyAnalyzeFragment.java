/*
 * Shows the signed-in user's fortune. It asks ApiClient for it with the LoginManager user's
 * nickname, mapped gender and birthday, and this fragment receives the answer as the ApiCallback.
 * A good answer is stored in yunShi, hides the wait view and fills the profile holder. It then
 * either updates the pages already in the ViewPager or, the first time, builds the today and
 * tomorrow pages. The share click needs that stored fortune and the ViewPager's current page,
 * while the floating-button click only opens MingPanActivity.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mmc.yiqiwen.pager.FragmentListAdapter;
import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.destiny.DestinyAnalyzeShareDataProvider;
import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.Func;
import oms.mmc.mingpanyunshi.util.SuspensionButtonAction;
import oms.mmc.mingpanyunshi.widget.CanDragLayout;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeShareHolder;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeUseInfoProfileHolder;

/**
 * 运势页：请求登录用户的运势，显示个人资料和今日/明日运势两页；
 * 悬浮按钮打开命盘页，分享按钮把当前一天的运势存成图片。
 */
public class DestinyAnalyzeFragment extends Fragment
        implements ApiCallback, View.OnClickListener, CanDragLayout.OnDragLayoutClickListener {

    /**
     * Stays null until the first answer whose isOk() is true; onResume uses null to decide whether
     * to request, and the share click does nothing while it is null.
     */
    private YunShi yunShi;
    private View waitView;
    private ViewPager viewPager;
    private DestinyAnalyzeUseInfoProfileHolder profileHolder;
    // 分享图的布局不可见地放在页面里，保存时才有尺寸可画
    private DestinyAnalyzeShareHolder shareHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.lingji_destiny_analyze_fragment, container, false);
        waitView = rootView.findViewById(R.id.waitView);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        ((TabLayout) rootView.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        profileHolder = new DestinyAnalyzeUseInfoProfileHolder(getContext(), (ViewGroup) rootView.findViewById(R.id.profileLayout));
        shareHolder = new DestinyAnalyzeShareHolder(getContext(), (ViewGroup) rootView.findViewById(R.id.shareLayout));
        rootView.findViewById(R.id.share).setOnClickListener(this);
        new SuspensionButtonAction(getContext(), null, rootView, this);
        return rootView;
    }

    /**
     * 还没有运势时（刚登录回来或上次请求失败）请求一次
     */
    @Override
    public void onResume() {
        super.onResume();
        if (yunShi == null) {
            getYunShi();
        }
    }

    /**
     * 页面关闭时取消还在进行的运势请求（tag 为 getYunShi）
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment implements ApiCallback, so dropping the pending request here keeps a late
        // answer from reaching views of a destroyed page.
        ApiClient.cancelRequest(getActivity(), "getYunShi");
    }

    /**
     * 请求登录用户的运势；登录的用户变了时 MainActivity 的 LoginReceiver 也会调用
     */
    public void getYunShi() {
        // With no signed-in user nothing is requested, so the wait view stays shown until a later
        // call finds a user.
        LinghitUserInFo userInfo = LoginManager.getInstance().userInfo;
        if (userInfo != null) {
            // Const.UserGender.mapping turns the login library's gender value into the string the
            // fortune request takes.
            String gender = Const.UserGender.mapping(userInfo.getGender());
            // The tag comes from Func.createTag applied to the current stack trace.
            ApiClient.getYunShi(getActivity(),
                    this, userInfo.getNickName(), gender, userInfo.getBirthday(),
                    Func.createTag(Thread.currentThread().getStackTrace()));
        }
    }

    @Override
    public void onApiStart(String tag) {
    }

    /**
     * 不成功的结果和失败一样，等待视图一直显示；换了用户后的结果替换已显示的运势
     */
    @Override
    public void onApiSuccess(Result bean, String tag) {
        if (!bean.isOk()) return;
        // The cast relies on getYunShi being the only request this fragment issues with itself as
        // the callback.
        yunShi = (YunShi) bean;
        waitView.setVisibility(View.GONE);
        // When self is null the profile keeps whatever it showed before.
        if (yunShi.getSelf() != null) {
            profileHolder.loadData(yunShi.getSelf());
        }
        // The adapter is null only before the first good answer, because the branch below sets it
        // once and later answers take the loop instead.
        FragmentListAdapter pages = (FragmentListAdapter) viewPager.getAdapter();
        if (pages != null) {
            // Later answers, such as after a change of user, are pushed into the existing pages,
            // and the return keeps the pages from being built a second time.
            for (int i = 0; i < pages.getCount(); i++) {
                ((BaseDestinyAnalyzeFragment) pages.getItem(i)).setBean(yunShi);
            }
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // Page order fixes the index meaning used by the share click: 0 is today and 1 is
        // tomorrow.
        fragments.add(new TodayDestinyAnalyzeFragment().setBean(yunShi));
        fragments.add(new TomorrowDestinyAnalyzeFragment().setBean(yunShi));
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments,
                Arrays.asList("今日运势", "明日运势")));
    }

    @Override
    public void onApiFailure(Throwable e, int code, String msg, String tag) {
    }

    @Override
    public void onDragLayoutClick() {
        startActivity(new Intent(getActivity(), MingPanActivity.class));
    }

    /**
     * 分享：当前页 0 为今天，1 为明天
     */
    @Override
    public void onClick(View v) {
        if (yunShi == null) return;
        // For example, on the tomorrow tab getCurrentItem() is 1, so both the data provider and
        // the share layout are built for tomorrow.
        int dayFlag = viewPager.getCurrentItem();
        shareHolder.loadData(new DestinyAnalyzeShareDataProvider(yunShi, dayFlag), dayFlag);
        // The application context is captured now, so the toasts can still be shown if the save
        // callbacks run after getContext() has started returning null.
        final Context context = getContext().getApplicationContext();
        shareHolder.saveImageToGallery(getActivity(), new DestinyAnalyzeShareHolder.ViewShotListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSaveFail() {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSaveSuccess() {
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
