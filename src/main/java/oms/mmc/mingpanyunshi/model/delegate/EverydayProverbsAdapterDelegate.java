/*
 * Binds the everyday-proverbs card. On each bind it builds a
 * DestinyAnalyzeEverydayShortEvaluateHolder, hands it the week's weekly_resume list from the
 * YunShi in the first bean, and puts its root view into the holder's childItemLayout. The row
 * needs no other state: the list comes from the YunShi alone.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.EverydayProverbsModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeEverydayShortEvaluateHolder;

/**
 * 每日一语：本周每天的短评，放在 childItemLayout 里
 */
public class EverydayProverbsAdapterDelegate extends BaseAdapterDelegate {

    public EverydayProverbsAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return EverydayProverbsModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_everyday_proverbs;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first bean must be a YunShi with week.weekly_resume set.
        YunShi yunShi = (YunShi) getBeans()[0];
        // Like the lucky tips row, each bind clears the container and builds the child again,
        // because setDataList appends rows.
        viewHolder.childItemLayout.removeAllViews();
        // A new child holder is created on every render, so no child views are reused between
        // binds.
        DestinyAnalyzeEverydayShortEvaluateHolder evaluateHolder = new DestinyAnalyzeEverydayShortEvaluateHolder(getContext());
        // getWeek() is used without a null check, so a response without week throws here. The
        // share provider, by contrast, checks for null.
        evaluateHolder.setDataList(yunShi.getWeek().getWeekly_resume());
        viewHolder.childItemLayout.addView(evaluateHolder.getRoot());
    }

    private static class ViewHolder extends BaseRvViewHolder {

        /**
         * Hosts the built child view and is emptied at the start of each render.
         */
        private final LinearLayout childItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            childItemLayout = itemView.findViewById(R.id.childItemLayout);
        }
    }
}
