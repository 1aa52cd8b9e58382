// Stand-in for the vendor's pay-version manager (billing, not served by any registry): nothing is ever paid,
// so there is no owner to unlock and no pay result to record.
package oms.mmc.web;

import android.content.Intent;

import oms.mmc.version.VersionHelperOwner;

public class PayVersionManager {

    public void setOwner(VersionHelperOwner owner) {
    }

    public void handleResult(int resultCode, Intent data) {
    }
}
