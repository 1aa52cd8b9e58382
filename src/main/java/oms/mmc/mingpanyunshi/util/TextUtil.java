/*
 * A single null-safe emptiness check for strings; text made only of spaces counts as non-empty.
 */
package oms.mmc.mingpanyunshi.util;

public class TextUtil {

    /**
     * null 或空串
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
