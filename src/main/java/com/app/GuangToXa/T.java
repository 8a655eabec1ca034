/*
 * Static helpers: a short toast, a plain-text clipboard copy labelled GuangToXa, and zjstring,
 * which cuts out the text between two markers.
 */
package com.app.GuangToXa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class T {

    public static void t(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void fz(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("GuangToXa", text));
    }

    /** The text between the first start and the next end after it; "" when either is missing. */
    public static String zjstring(String text, String start, String end) {
        int s = text.indexOf(start);
        if (s < 0) {
            return "";
        }
        s += start.length();
        // Searches for end only after start, so equal markers work: zjstring("a[b]c", "[", "]")
        // finds s=1, moves it to 2, finds e=3 and returns "b".
        int e = text.indexOf(end, s);
        return e < 0 ? "" : text.substring(s, e);
    }
}
