/*
 * Shows a today or tomorrow fortune row. render reads the OpenLuckNotifyModel's mode flag and the
 * YunShi bean from the base delegate. It then builds a fresh OpenLuckChildItemViewHolder, loads
 * the data in the matching mode and places the child's root view in the row's container.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.OpenLuckNotifyModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;
import oms.mmc.mingpanyunshi.widget.viewholder.OpenLuckChildItemViewHolder;

public class OpenLuckNotifyAdapterDelegate extends BaseAdapterDelegate {

    public OpenLuckNotifyAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }


    @Override
    protected <M extends Item> Class onGetItemClass() {
        return OpenLuckNotifyModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.lingji_item_open_luck_notify;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the today flag is read: true selects TYPE_TODAY, false selects TYPE_TOMORROW.
        OpenLuckNotifyModel model = (OpenLuckNotifyModel)item;
        boolean isToday = model.isTodayType();
        // The first bean must be a YunShi; any other type throws ClassCastException.
        YunShi yunShi = (YunShi) getBeans()[0];
        // loadData appends rows, so each bind clears the container and builds the child again from
        // this item's mode and data.
        viewHolder.childItemLayout.removeAllViews();
        // A new child holder is constructed on every bind, so nothing from a previous binding of
        // this recycled row is carried over.
        OpenLuckChildItemViewHolder childItemViewHolder = new OpenLuckChildItemViewHolder(getContext());
        if(isToday){//今天
            childItemViewHolder.loadData(yunShi,OpenLuckChildItemViewHolder.TYPE_TODAY);
        }else{
            childItemViewHolder.loadData(yunShi,OpenLuckChildItemViewHolder.TYPE_TOMORROW);
        }
        viewHolder.childItemLayout.addView(childItemViewHolder.getRoot());

    }

    /**
     * Keeps only the LinearLayout that receives the child's root view.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        private LinearLayout childItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            childItemLayout = itemView.findViewById(R.id.childItemLayout);
        }
    }
}
