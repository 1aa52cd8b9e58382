/*
 * Base for one row type of a RecyclerView adapter. Subclasses supply the layout id, the holder
 * class and render. onCreateViewHolder inflates the layout into the parent's layout params and
 * builds the holder by reflection. onBindViewHolder stores the item before calling render, which
 * is what lets getBeans work inside render.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import oms.mmc.mingpanyunshi.model.base.Item;
/**
 * 一种 viewType 的列表项：加载 onLayoutId 的布局，用 onGetViewHolder 的 ViewHolder(View) 构造 holder，
 * render 时 getBeans() 为当前列表项的数据
 */
public abstract class BaseAdapterDelegate {

    private final Context context;
    private final int viewType;
    /**
     * Replaced on every bind and null before the first one, so calling getBeans before any bind
     * throws.
     */
    private Item item;

    public BaseAdapterDelegate(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    protected abstract <M extends Item> Class onGetItemClass();

    protected abstract <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder();

    protected abstract int onLayoutId();

    protected abstract void render(Item item, int position, RecyclerView.ViewHolder holder);

    public Context getContext() {
        return context;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Reads from the item bound most recently; inside render this is the row being rendered.
     */
    public Object[] getBeans() {
        return item.getDataWrapper().getBeans();
    }

    public void setText(CharSequence text, TextView view) {
        view.setText(text);
    }

    /**
     * holder 多为 delegate 里 private static 的类，所以反射时 setAccessible
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(onLayoutId(), parent, false);
        try {
            // The holder class must declare a constructor that takes exactly one View, whatever
            // its visibility.
            Constructor<? extends RecyclerView.ViewHolder> constructor = onGetViewHolder().getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (Exception e) {
            // Any reflective failure, such as a missing constructor, becomes an unchecked
            // exception, so holder creation fails instead of returning null.
            throw new RuntimeException(e);
        }
    }

    public void onBindViewHolder(Item item, int position, RecyclerView.ViewHolder holder) {
        this.item = item;
        render(item, position, holder);
    }
}
