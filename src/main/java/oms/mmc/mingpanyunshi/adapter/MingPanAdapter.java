package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;

import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.model.delegate.MingPanAdAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanDividerAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.MingPanUserProfileAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianAiQingAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianCaiYunAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianShiYeAdapterDelegate;
import oms.mmc.mingpanyunshi.model.delegate.XianTianZongYunAdapterDelegate;

/**
 * 命盘列表，viewType 与 MingPanFragment 建的列表项一致
 */
public class MingPanAdapter extends BaseRvAdapter {

    public MingPanAdapter(Context context) {
        addDelegate(new MingPanDividerAdapterDelegate(context, 0));
        addDelegate(new MingPanUserProfileAdapterDelegate(context, 1));
        addDelegate(new XianTianZongYunAdapterDelegate(context, 2));
        addDelegate(new XianTianCaiYunAdapterDelegate(context, 3));
        addDelegate(new XianTianAiQingAdapterDelegate(context, 4));
        addDelegate(new XianTianShiYeAdapterDelegate(context, 5));
        addDelegate(new MingPanAdAdapterDelegate(context, 6));
    }
}
