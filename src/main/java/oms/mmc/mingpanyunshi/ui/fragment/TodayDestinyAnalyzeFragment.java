/*
 * Shows today's fortune analysis built from the YunShi bean that the base class returns from
 * getBean. When the data source is ready, the wait view is hidden only if the bean reports isOk,
 * and the adapter is filled with rows from getDataSource. Each row is marked with the today type.
 * The fragment turns off its own top bar through requestTopBarView(false) and adds a vertical
 * divider between rows.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.TodayDestinyAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeScoreModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyShortEvaluateModel;
import oms.mmc.mingpanyunshi.model.destiny.EverydayProverbsModel;
import oms.mmc.mingpanyunshi.model.destiny.OpenLuckNotifyModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.model.wrapper.DestinyShortEvaluateDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

public class TodayDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {
    public final static String TAG = TodayDestinyAnalyzeFragment.class.getSimpleName();


    /**
     * Returns an empty list when the bean is null or not ok. Otherwise it adds the score row in
     * every case. The proverb row is added when the week data and its weekly resume exist. The
     * short evaluation is added when today's commentary and today's yi and ji entries all exist.
     * The open-luck row is added when today's data exists. For example, an ok bean with today's
     * data but a null yi gives the score and open-luck rows, plus the proverb row if the weekly
     * resume is present.
     */
    private List<Item> getDataSource(YunShi yunshi) {
        List<Item> dataSource = new ArrayList<>();
        if (yunshi != null) {
            if (yunshi.isOk()) {

//     顶部得分 评分
                dataSource.add(
                        new DestinyAnalyzeScoreModel(0,
                                new BaseDataWrapper().putBeans(yunshi))
                                .setTodayType()
                );

//     每日一语
                if (yunshi.getWeek() != null) {
                    if (yunshi.getWeek().getWeekly_resume() != null) {
                        dataSource.add(
                                new EverydayProverbsModel(1,
                                        new BaseDataWrapper().putBeans(yunshi))
                                        .setTodayType()
                        );
                    }
                }

//     短评
                if (yunshi.getToday() != null) {
                    if (yunshi.getToday().getCommentary() != null &&
                            yunshi.getYi() != null && yunshi.getYi().getToday() != null &&
                            yunshi.getJi() != null && yunshi.getJi().getToday() != null) {
                            // Both the wrapper and the model are set to the today type, and the
                            // wrapper is told to show the yi and ji entries.
                            dataSource.add(
                                    new DestinyShortEvaluateModel(2,
                                            new DestinyShortEvaluateDataWrapper().setIsShowYiJi(true)
                                                            .setTodayType()
                                                            .putBeans(yunshi))
                                            .setTodayType()
                            );
                    }
                }

//     开运提示
                if (yunshi.getToday() != null ) {
                    dataSource.add(
                            new OpenLuckNotifyModel(3,
                                            new BaseDataWrapper().putBeans(yunshi))
                                    .setTodayType()
                    );
                }

                //广告
                AdType adType = new AdType();
                adType.setAdType(1);
            }
        }
        return dataSource;
    }


    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new TodayDestinyAdapter(getActivity());
    }
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        requestTopBarView(false);
    }
    @Override
    protected void onRecyclerViewReady(RecyclerView rv, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(rv, adapter);
        rv.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,R.drawable.lingji_bg_destiny_analyze_rv_divider_item));
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {
        // getBean must return a non-null YunShi here, because isOk is called on it directly before
        // getDataSource runs.
        YunShi yunShiBean = (YunShi)getBean();
        // When the bean is not ok, the wait view stays up and the adapter receives an empty list.
        if (yunShiBean.isOk()) {
            hideWaitView();
        }
        // setDataAndNotify replaces any earlier rows with the newly built list.
        getRecyclerViewAdapter().setDataAndNotify(getDataSource(yunShiBean));
    }

}
