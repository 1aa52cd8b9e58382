/*
 * Puts a draggable floating button layout into a given container and lets callers change its tip
 * text.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.mingpanyunshi.widget.CanDragLayout;

/**
 * 显示滑动标签视图
 *
 */
public class SuspensionButtonAction {

    /**
     * Both fields are set once in the constructor: the inflated drag layout and the text view
     * inside it.
     */
    private final CanDragLayout layout;
    private final TextView dragView;

    /**
     * Inflated with no parent and then added to target, filling it in both dimensions. A null tipsMsg keeps the layout's default text.
     */
    public SuspensionButtonAction(Context context, String tipsMsg, ViewGroup target, CanDragLayout.OnDragLayoutClickListener listener) {
        // Because the layout is inflated with the application context and no parent, its size
        // comes only from the addView call below.
        layout = (CanDragLayout) LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.lingji_view_susupension_button_ming_pan, null);
        dragView = (TextView) layout.findViewById(R.id.can_drag_content);
        if (tipsMsg != null)
            dragView.setText(tipsMsg);
        target.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setOnDragLayoutClickListener(listener);
    }

    /**
     * A null tipText leaves the current text unchanged.
     */
    public void setButtonTipText(String tipText) {
        if (tipText != null)
            dragView.setText(tipText);
    }

}
