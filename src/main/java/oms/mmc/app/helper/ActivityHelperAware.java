/*
 * Empty marker interface with no methods to implement.
 */
package oms.mmc.app.helper;

public interface ActivityHelperAware {
}
