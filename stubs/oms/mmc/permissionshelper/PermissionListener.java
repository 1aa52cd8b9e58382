// Stand-in for the vendor's oms.mmc SDK (not served by any registry): the answer of a permission request.
package oms.mmc.permissionshelper;

public interface PermissionListener {
    void onGranted();

    void onDenied(String[] permissions);
}
