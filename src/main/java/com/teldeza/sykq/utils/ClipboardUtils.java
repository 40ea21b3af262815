/*
 * Puts text on the system clipboard as plain text labelled "text", replacing the current primary
 * clip; if no ClipboardManager is returned, the call does nothing.
 */
package com.teldeza.sykq.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
