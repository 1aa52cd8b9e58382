/*
 * Shows tomorrow's fortune analysis built from the YunShi bean that the base class returns from
 * getBean. Once the data source is ready, the wait view is hidden only for a bean that reports
 * isOk, and the adapter is filled with the rows getDataSource builds. Each row is marked with the
 * tomorrow type. requestTopBarView(false) turns off the fragment's own top bar, and a vertical
 * divider is drawn between rows.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.TomorrowDestinyAdapter;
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

public class TomorrowDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {
    public final static String TAG = TomorrowDestinyAnalyzeFragment.class.getSimpleName();


    /**
     * A null or not-ok bean gives an empty list. An ok bean always gets the score row. The proverb
     * row depends on the week data and its weekly resume, not on tomorrow's data. The short
     * evaluation needs tomorrow's commentary plus tomorrow's yi and ji entries. The open-luck row
     * needs only tomorrow's data. For example, an ok bean whose tomorrow data is null yields the
     * score row and, at most, the proverb row.
     */
    private List<Item> getDataSource(YunShi yunshi) {
          List<Item> dataSource = new ArrayList<>();
        if (yunshi != null) {
            if (yunshi.isOk()) {

//     顶部得分 评分
                dataSource.add(
                        new DestinyAnalyzeScoreModel(0,
                                new BaseDataWrapper().putBeans(yunshi))
                                .setTomorrowType()
                );

//     每日一语
                if (yunshi.getWeek() != null) {
                    if (yunshi.getWeek().getWeekly_resume() != null) {
                        dataSource.add(
                                new EverydayProverbsModel(1,
                                        new BaseDataWrapper().putBeans(yunshi))
                                        .setTomorrowType()
                        );
                    }
                }

//     短评
                if (yunshi.getTomorrow() != null) {
                    if (yunshi.getTomorrow().getCommentary() != null
                            && yunshi.getYi() != null && yunshi.getYi().getTomorrow() != null
                            && yunshi.getJi() != null && yunshi.getJi().getTomorrow() != null) {
                        // The wrapper and the model are both set to the tomorrow type, and the
                        // wrapper is set to show the yi and ji entries.
                        dataSource.add(
                                new DestinyShortEvaluateModel(2,
                                        new DestinyShortEvaluateDataWrapper().setIsShowYiJi(true)
                                                        .setTomorrowType()
                                                        .putBeans(yunshi))
                                        .setTomorrowType()
                        );
                    }
                }

//     开运提示
                if (yunshi.getTomorrow() != null ) {
                    dataSource.add(
                            new OpenLuckNotifyModel(3,
                                            new BaseDataWrapper().putBeans(yunshi))
                                    .setTomorrowType()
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
        return new TomorrowDestinyAdapter(getActivity());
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
        // The cast and the direct isOk call require getBean to return a non-null YunShi at this
        // point.
        YunShi yunShiBean = (YunShi)getBean();
        // If the bean is not ok, the wait view is left showing and the list is set to empty.
        if (yunShiBean.isOk()) {
            hideWaitView();
        }
        // The adapter's rows are replaced by the new list, and it is notified of the change.
        getRecyclerViewAdapter().setDataAndNotify(getDataSource(yunShiBean));
    }

}
