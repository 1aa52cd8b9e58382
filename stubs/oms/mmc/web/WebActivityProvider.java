// Stand-in for the vendor's web SDK (not served by any registry): an activity that names its pay screen.
package oms.mmc.web;

public interface WebActivityProvider {

    Class<?> getPayClass();
}
