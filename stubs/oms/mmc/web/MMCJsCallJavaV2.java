// Stand-in for the vendor's web SDK (not served by any registry): the same calls under the second JavaScript name.
package oms.mmc.web;

public class MMCJsCallJavaV2 extends MMCJsCallJava {

    public MMCJsCallJavaV2(JsBridgeContext context) {
        super(context);
    }
}
