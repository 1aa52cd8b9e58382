// Stand-in for the vendor's oms.mmc SDK (not served by any registry): marks a holder of the version helper.
package oms.mmc.version;

public interface VersionHelperOwner {
}
