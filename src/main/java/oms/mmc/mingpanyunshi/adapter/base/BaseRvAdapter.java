/*
 * RecyclerView adapter that maps each item's view type to a registered delegate for both creating
 * and binding rows. Subclasses register delegates with addDelegate, setDataAndNotify swaps the
 * data as a whole, and an optional touch listener gets clicks and long clicks along with the
 * holder's current position.
 */
package oms.mmc.mingpanyunshi.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;

/**
 * 按列表项的 viewType 交给对应的 delegate 创建和显示
 */
public class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SparseArray<BaseAdapterDelegate> delegates = new SparseArray<>();
    /**
     * Starts as an empty list, so the count is zero before any data arrives.
     */
    private List<Item> data = new ArrayList<>();
    private OnItemTouchListener onItemTouchListener;

    protected void addDelegate(BaseAdapterDelegate delegate) {
        delegates.put(delegate.getViewType(), delegate);
    }

    public void setDataAndNotify(List<Item> data) {
        // The list is kept by reference and every row is refreshed; null data would throw on the
        // next getItemCount.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If no delegate is registered for viewType, the SparseArray returns null and this call
        // throws.
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Item item = data.get(position);
        delegates.get(item.getViewType()).onBindViewHolder(item, position, holder);
        if (onItemTouchListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, so it stays
                    // right after items move; it can be RecyclerView.NO_POSITION while an update
                    // is pending.
                    onItemTouchListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemTouchListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemTouchListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
