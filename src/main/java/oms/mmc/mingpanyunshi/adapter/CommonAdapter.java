/*
 * Base ListView adapter that keeps items in a list and lets subclasses fill each row through
 * convert. getView gets a reused or new row from ViewHolder, so convert must set every view on
 * each call.
 */
package oms.mmc.mingpanyunshi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.adapter.base.ViewHolder;

/**
 * ListView 通用适配器：每行加载 layoutId，由 convert 填充
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // The caller's list is kept, not copied, and addData appends to it, so it must be mutable;
        // outside changes show after the next notifyDataSetChanged.
        this.data = data;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, int layoutId) {
        // The default list is a mutable ArrayList, which addData can append to.
        this(context, new ArrayList<T>(), layoutId);
    }

    public abstract void convert(ViewHolder holder, T item);

    public List<T> getCurData() {
        return data;
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
