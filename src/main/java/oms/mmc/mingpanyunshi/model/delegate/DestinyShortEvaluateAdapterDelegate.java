/*
 * Binds the short-evaluate card. It takes the YunShi in the first bean and the
 * DestinyShortEvaluateDataWrapper on the item, and shows the chosen day's commentary. When the
 * wrapper asks, it also shows that day's 宜 and 忌 text. The wrapper's two flags decide both the day
 * and whether the 宜忌 block is visible.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyShortEvaluateModel;
import oms.mmc.mingpanyunshi.model.wrapper.DestinyShortEvaluateDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * 短评：当天的点评，数据包要求时显示宜忌
 */
public class DestinyShortEvaluateAdapterDelegate extends BaseAdapterDelegate {

    public DestinyShortEvaluateAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyShortEvaluateModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_short_evaluate;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item must carry a DestinyShortEvaluateDataWrapper whose first bean is a YunShi; the
        // wrapper says which day and whether 宜/忌 show.
        DestinyShortEvaluateDataWrapper wrapper = (DestinyShortEvaluateDataWrapper) item.getDataWrapper();
        YunShi yunShi = (YunShi) getBeans()[0];
        // Item.isTodayType is never read here. Only the wrapper's flag picks the day, so a row
        // built with setTodayType on the item but not on the wrapper shows tomorrow.
        boolean isToday = wrapper.isTodayType();
        setText((isToday ? yunShi.getToday() : yunShi.getTomorrow()).getCommentary(), viewHolder.shortEvaluate);
        // Both branches set visibility because holders are recycled. A holder that showed 宜忌 for
        // one row would otherwise keep the block visible for a row whose flag is off.
        if (wrapper.isShowYiJi()) {
            viewHolder.yiJiLayout.setVisibility(View.VISIBLE);
            // yi and ji are read only in this branch, so a response without them still binds while
            // the flag is off.
            setText(isToday ? yunShi.getYi().getToday() : yunShi.getYi().getTomorrow(), viewHolder.yiText);
            setText(isToday ? yunShi.getJi().getToday() : yunShi.getJi().getTomorrow(), viewHolder.jiText);
        } else {
            viewHolder.yiJiLayout.setVisibility(View.GONE);
        }
    }

    private static class ViewHolder extends BaseRvViewHolder {

        private final TextView shortEvaluate;
        /**
         * The whole 宜忌 block, hidden or shown for each row.
         */
        private final View yiJiLayout;
        private final TextView yiText;
        private final TextView jiText;

        public ViewHolder(View itemView) {
            super(itemView);
            shortEvaluate = itemView.findViewById(R.id.shortEvaluate);
            yiJiLayout = itemView.findViewById(R.id.yiJiLayout);
            yiText = itemView.findViewById(R.id.yiText);
            jiText = itemView.findViewById(R.id.jiText);
        }
    }
}
