/*
 * A plain ViewHolder with a public one-View constructor, the shape BaseAdapterDelegate's
 * reflective construction looks for.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }
}
