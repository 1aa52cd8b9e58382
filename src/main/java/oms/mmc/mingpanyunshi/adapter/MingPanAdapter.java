/*
 * Registers seven row delegates for the destiny chart list under view types 0 to 6, and
 * BaseRvAdapter picks one by each item's type. Types 2 and 5 both use XianTianAdapterDelegate,
 * with a different model class, layout and score label each.
 */
package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanDividerAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanUserProfileAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianAiQingAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianCaiYunAdapterDelegate;
import oms.mmc.mingpanyunshi.model.destiny.XianTianShiYeModel;
import oms.mmc.mingpanyunshi.model.destiny.XianTianZongYunModel;

/**
 * 命盘列表，viewType 与 MingPanFragment 建的列表项一致
 */
public class MingPanAdapter extends BaseRvAdapter {

    public MingPanAdapter(Context context) {
        // Each view type is a key in a map, so a second delegate with the same type would replace
        // the first.
        addDelegate(new MingPanDividerAdapterDelegate(context, 0));
        addDelegate(new MingPanUserProfileAdapterDelegate(context, 1));
        addDelegate(new XianTianAdapterDelegate(context, 2, XianTianZongYunModel.class,
                R.layout.lingji_item_destiny_analyze_xian_tian_zong_yun, R.string.lingji_destiny_analyze_whole_score_text));
        addDelegate(new XianTianCaiYunAdapterDelegate(context, 3));
        addDelegate(new XianTianAiQingAdapterDelegate(context, 4));
        addDelegate(new XianTianAdapterDelegate(context, 5, XianTianShiYeModel.class,
                R.layout.lingji_item_destiny_analyze_xian_tian_shi_ye, R.string.lingji_destiny_analyze_work_score_text));
        // An item whose type is outside 0 to 6 finds no delegate here.
        addDelegate(new MingPanAdAdapterDelegate(context, 6));
    }
}
