/*
 * Shows a user's birth-chart reading as a RecyclerView list loaded from the server. When the base
 * class reports the data source ready, the wait view is shown and getMingPan sends a request with
 * the logged-in user's nickname, mapped gender and birthday. The fragment is its own callback, so
 * onApiSuccess hides the wait view and replaces the adapter's rows with those built by
 * getMingPanDataSource. The host must be a MingPanActivity, because onLayoutAfter casts to it and
 * registers a top-bar double-click action that scrolls the list back to the top.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

import java.util.ArrayList;
import java.util.List;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.MingPanAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.inter.LayoutCallback;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanDividerModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanUserInfoProfileModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianAiQingModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianCaiYunModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianShiYeModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianZongYunModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.widget.TopBarView;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

public class MingPanFragment extends BaseLazyRecyclerListFragment
               implements View.OnClickListener ,ApiCallback,LayoutCallback{
    public static final String TAG = MingPanFragment.class.getSimpleName();


    /**
     * Builds the rows in a fixed order. A divider comes first. Then come the profile, overall,
     * wealth, love and career rows, each added only when its part of the bean is non-null. An ad
     * row always comes last. For example, a bean whose only non-null part is the overall fortune
     * gives three rows: divider, overall, ad. The bean itself is dereferenced without a check, so
     * it must not be null.
     */
    private List<Item> getMingPanDataSource( MingPan bean) {
        List<Item> dataSource = new ArrayList<Item>();

        dataSource.add(new MingPanDividerModel(0));

        //个人信息
        if(bean.getSelf()!=null && bean.getMing_zhu()!=null) {
            // This row needs both self and ming_zhu. It wraps the whole bean rather than a single
            // part of it.
            dataSource.add(
                    new MingPanUserInfoProfileModel(1,
                                    new BaseDataWrapper().putBeans(bean))
            );
        }


        //总运
        if(bean.getZong_yun() !=null ){
            dataSource.add(
                       new XianTianZongYunModel(2,
                                       new BaseDataWrapper().putBeans(bean.getZong_yun()))
            );
        }

        //财运
        if(bean.getCai_yun()!=null) {
            dataSource.add(
                    new XianTianCaiYunModel(3,
                            new BaseDataWrapper().putBeans(bean.getCai_yun()))
            );
        }

        //爱情
        if(bean.getAi_qing()!=null){
            dataSource.add(
                    new XianTianAiQingModel(4,
                            new BaseDataWrapper().putBeans(bean.getAi_qing()))
            );
        }

        //事业
        if(bean.getShi_ye()!=null){
            dataSource.add(
                    new XianTianShiYeModel(5,
                            new BaseDataWrapper().putBeans(bean.getShi_ye()))
            );
        }

        //广告
        AdType adType = new AdType();
        adType.setAdType(2);
        // The ad row is added whatever the bean holds, so a bean with every part null still gives
        // two rows, the divider and the ad.
        dataSource.add(
                new MingPanAdModel(6,
                          new BaseDataWrapper().putBeans(adType))
        );

        return dataSource;
    }

    protected void getMingPan() {
        // With no user info, no request is sent and the wait view is hidden.
        LinghitUserInFo userInfo = LoginManager.getInstance().userInfo;
        if (userInfo !=null) {
            // The gender from the login profile goes through Const.UserGender.mapping before it is
            // sent.
            String gender = Const.UserGender.mapping(userInfo.getGender());
            // Passing this as the callback routes the response to onApiSuccess. The request tag is
            // produced by generationTag from the current thread's stack trace.
            ApiClient.getMingPan(getActivity(),
                    this,userInfo.getNickName(),gender,userInfo.getBirthday(),
                    generationTag(Thread.currentThread().getStackTrace()));
        } else {
            hideWaitView();
        }
    }

    /**
     * 页面关闭时取消还在进行的命盘请求（tag 为 getMingPan）和广告请求（tag 为 Activity）
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiClient.cancelRequest(getActivity(), "getMingPan");
        ApiClient.cancelRequest(getActivity(), getActivity());
    }

    @Override
    public void onApiSuccess(Result bean, String tag) {
        // The cast assumes every success delivered to this fragment carries a MingPan bean.
        super.onApiSuccess(bean, tag);
        hideWaitView();
        // setDataAndNotify replaces the whole list with the rebuilt rows rather than appending to
        // it.
        getRecyclerViewAdapter().setDataAndNotify(
                getMingPanDataSource((MingPan)bean));
    }




    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The left top-bar icon closes the host activity. Ids other than the two checked here do
        // nothing.
        if (vid == R.id.iv_left) {
            getActivity().finish();
        } else if (vid == R.id.iv_right) {
            share();
        }
    }

    public void share() {}

    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new MingPanAdapter(getActivity());
    }

    @Override
    public int onLayoutId() {
        return R.layout.lingji_ming_pan_list_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // The fragment's own top bar is hidden. Scroll-to-top is instead driven by the activity's
        // top bar through the action registered below.
        TopBarView topbarView = (TopBarView) findViewById(R.id.topBar);
        topbarView.setVisibility(View.GONE);

        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        MingPanActivity activity = (MingPanActivity) getActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.addTopBarDoubleClickAction(new MingPanFragment.TopbarDoubleClickAction(activity));
        }

    }


    /**
     * Keeps the activity it was created with. run scrolls the list to position 0 only while that
     * activity exists and is not finishing.
     */
    private class TopbarDoubleClickAction implements Runnable {

        private MingPanActivity ctx;

        public TopbarDoubleClickAction(MingPanActivity activity) {
            this.ctx = activity;
        }

        @Override
        public void run() {
            if (ctx != null && !ctx.isFinishing()) {
                getRecyclerView().smoothScrollToPosition(0);
            }
        }
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView rv, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(rv, adapter);

        // Draws the shared divider drawable between rows of the vertical list.
        rv.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,R.drawable.lingji_bg_destiny_analyze_rv_divider_item));

        adapter.setOnItemTouchListener(new BaseRvAdapter.OnItemTouchListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {
        // The wait view is shown before the request. onApiSuccess hides it, or getMingPan when no
        // user is logged in.
        showWaitView();
        getMingPan();

    }

}
