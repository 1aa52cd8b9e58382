/*
 * Single-callback interface whose implementers are told to load a page.
 */
package oms.mmc.mingpanyunshi.ui.fragment.inter;

public interface PageCallBack {


    void onLoadPage();
}
