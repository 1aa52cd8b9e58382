/*
 * Gives subclasses a root view built in the constructor and a findView shortcut into it. The
 * LayoutCallback hooks run from this constructor, so in a subclass they run before the subclass's
 * own field initialisers and constructor body.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.mingpanyunshi.inter.LayoutCallback;

/**
 * 构造时依次调用 onLayoutBefore、加载 onLayoutId 的布局（给了 root 时加到 root 里）、onLayoutAfter
 */
public abstract class BaseHolder implements LayoutCallback {

    protected Context context;
    private View root;

    public BaseHolder(Context context) {
        this(context, null);
    }

    public BaseHolder(Context context, ViewGroup root) {
        this.context = context;
        onLayoutBefore();
        // Inflating with attachToRoot false still uses root's layout params, and it returns the
        // inflated view rather than root, which is why it is added by hand below.
        this.root = LayoutInflater.from(context).inflate(onLayoutId(), root, false);
        if (root != null) {
            root.addView(this.root);
        }
        onLayoutAfter();
    }

    @Override
    public void onLayoutBefore() {
    }

    @Override
    public void onLayoutAfter() {
    }

    public View getRoot() {
        return root;
    }

    /**
     * Searches only inside the inflated view, not the container it was added to.
     */
    public View findView(int id) {
        return root.findViewById(id);
    }
}
