// Stand-in for the vendor's oms.mmc SDK (not served by any registry): the application's version helper.
package oms.mmc.version;

public class VersionHelper {
}
