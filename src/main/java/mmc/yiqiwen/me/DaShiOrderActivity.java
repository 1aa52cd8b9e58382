/*
 * Shows OrderFragment as the whole window content, replacing whatever sits in
 * android.R.id.content.
 */
package mmc.yiqiwen.me;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class DaShiOrderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new OrderFragment()).commit();
    }
}
