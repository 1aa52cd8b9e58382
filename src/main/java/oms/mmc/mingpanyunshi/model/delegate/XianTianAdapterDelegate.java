package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * Whole-life (总运) or career (事业) card showing score, tag and description; the item class, the
 * layout (with the label's colours) and the score label are given by the adapter.
 */
public class XianTianAdapterDelegate extends BaseAdapterDelegate {

    private final Class itemClass;
    private final int layoutId;
    private final int scoreTextId;

    public XianTianAdapterDelegate(Context context, int viewType, Class itemClass, int layoutId, int scoreTextId) {
        super(context, viewType);
        this.itemClass = itemClass;
        this.layoutId = layoutId;
        this.scoreTextId = scoreTextId;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return itemClass;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) (Class) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return layoutId;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first bean must be a MingPan.XianTianBean, or this cast throws.
        MingPan.XianTianBean bean = (MingPan.XianTianBean) getBeans()[0];
        // Same HTML score format as the wealth card: the label, "：", then the score and 分 in gold.
        setText(Html.fromHtml(getContext().getResources().getString(scoreTextId)+"："+"<font color=\"#D1A671\">"+bean.getScore()+"分</font>"), viewHolder.score);
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);
    }

    private static class ViewHolder extends BaseRvViewHolder {

        public TextView score;
        public TextView label;
        public TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id.score);
            label = itemView.findViewById(R.id.label);
            desc = itemView.findViewById(R.id.desc);
        }
    }
}
