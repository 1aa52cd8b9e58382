/*
 * Sets a TextView's text with the text argument first and the view second, and a null view throws
 * NullPointerException.
 */
package oms.mmc.mingpanyunshi.util;

import android.widget.TextView;

public class ViewUtil {

    public static void setText(CharSequence text, TextView textView) {
        textView.setText(text);
    }
}
