// Stand-in for the vendor's widget library (not served by any registry): the top bar with a left button,
// a title and a right button, built from a layout holding those three ids.
package oms.mmc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.R;

public class MMCTopBarView extends LinearLayout {

    private Button leftButton;
    private TextView topTextView;
    private Button rightButton;

    public MMCTopBarView(Context context) {
        super(context);
        setLayout(R.layout.oms_mmc_top_bar_view);
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        leftButton = (Button) findViewById(R.id.oms_mmc_top_left_button);
        topTextView = (TextView) findViewById(R.id.oms_mmc_top_title);
        rightButton = (Button) findViewById(R.id.oms_mmc_top_right_button);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public TextView getTopTextView() {
        return topTextView;
    }

    public Button getRightButton() {
        return rightButton;
    }
}
