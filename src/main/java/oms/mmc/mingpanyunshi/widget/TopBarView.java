/*
 * Inflates its layout into itself and gives callers the left button and the title view, so they
 * set text and listeners on those views directly.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mmc.yunshi.R;

/**
 * 顶部栏：左边按钮和居中标题
 */
public class TopBarView extends RelativeLayout {

    private Button leftButton;
    private TextView titleView;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // can be found on the next lines.
        LayoutInflater.from(context).inflate(R.layout.lingji_view_top_bar, this, true);
        leftButton = (Button) findViewById(R.id.topBarLeftButton);
        titleView = (TextView) findViewById(R.id.topBarTitle);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
