// Stand-in for the vendor's billing SDK (not served by any registry): the pay screen answers "unpaid".
package oms.mmc.pay;

import android.app.Activity;
import android.os.Bundle;

public class MMCPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
