/*
 * Static helpers that build a method-name tag from a stack trace, check an 11-digit mobile-number
 * pattern and hide the soft keyboard for a view.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Func {

    /**
     * Tag 创建
     */
    public static String createTag(StackTraceElement[] stackTrace) {
        // Returns the method name of the frame right after the first getStackTrace frame, which is
        // the caller of Thread.getStackTrace. For a stack [getStackTrace, getMingPan, ...] that is
        // "getMingPan", and an empty string comes back when no frame follows.
        boolean isCurrent = false;
        String methodName = "";
        for (StackTraceElement traceElement : stackTrace) {
            if (isCurrent) {
                methodName = traceElement.getMethodName();
                break;
            }
            if (traceElement.getMethodName().equals("getStackTrace")) {
                isCurrent = true;
            }
        }
        return methodName;
    }

    public static boolean isMobileNO(String mobiles) {
        // Length is checked first; the pattern then needs a 13, 14, 15, 17 or 18 prefix plus nine
        // digits, so "13812345678" passes and "16812345678" fails.
        if (mobiles == null || mobiles.length() != 11) return false;
        Pattern p = Pattern.compile("(13|15|18|17|14)[0-9]{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static void hideSoftKeyboard(View v) {
        // A null view is ignored, and any exception from the lookup or the hide call is printed,
        // not thrown.
        try {
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
