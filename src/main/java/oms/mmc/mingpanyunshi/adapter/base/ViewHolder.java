/*
 * Inflates a list row once and stores itself as that view's tag, so get can recover it from a
 * recycled convertView.
 */
package oms.mmc.mingpanyunshi.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 的一行，作为 convertView 的 tag 复用
 */
public class ViewHolder {

    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must have been made by this class, or the cast fails.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    /**
     * The view is looked up on every call rather than cached, and id must name a TextView in the
     * row.
     */
    public void setText(int id, String text) {
        ((TextView) convertView.findViewById(id)).setText(text);
    }

    public View getConvertView() {
        return convertView;
    }
}
