/*
 * Registers the four delegates of the daily fortune list under view types 0 to 3: score, proverb,
 * short evaluation and luck notification.
 */
package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.delegate.DestinyAnalyzeScoreAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.DestinyShortEvaluateAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.EverydayProverbsAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.OpenLuckNotifyAdapterDelegate;

/**
 * 今日运势列表，viewType 与 TodayDestinyAnalyzeFragment 建的列表项一致
 */
public class TodayDestinyAdapter extends BaseRvAdapter {

    public TodayDestinyAdapter(Context context) {
        // Delegates are added in the constructor, so all of them exist before any item is bound.
        addDelegate(new DestinyAnalyzeScoreAdapterDelegate(context, 0));
        addDelegate(new EverydayProverbsAdapterDelegate(context, 1));
        addDelegate(new DestinyShortEvaluateAdapterDelegate(context, 2));
        addDelegate(new OpenLuckNotifyAdapterDelegate(context, 3));
    }
}
