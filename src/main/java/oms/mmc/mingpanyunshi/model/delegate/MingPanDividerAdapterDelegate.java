/*
 * Supplies a plain divider row for the list: MingPanDividerModel items are mapped to the
 * lingji_item_destiny_analyze_divider layout, and nothing is bound, so the row's appearance comes
 * entirely from that layout.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanDividerModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class MingPanDividerAdapterDelegate extends BaseAdapterDelegate {


    public MingPanDividerAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanDividerModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_destiny_analyze_divider;
    }

    /**
     * No data is bound; the row shows whatever the layout defines.
     */
    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {

    }

    /**
     * Keeps no view references; it only wraps the inflated item view.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
