/*
 * Supplies preconfigured MaterialDialog builders that callers finish with their own title, content
 * and buttons before showing the dialog.
 */
package com.teldeza.sykq.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.R;

public class MaterialDialogHelper {

    /**
     * Colours the positive button with the accent colour and the neutral and negative buttons with
     * the black text colour, and lets a back press or an outside tap dismiss the dialog; the
     * builder is returned unbuilt, so the caller adds content and calls show.
     */
    public static MaterialDialog.Builder getNormalMaterialDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .positiveColor(context.getResources().getColor(R.color.colorAccent))
                .neutralColor(context.getResources().getColor(R.color.textColorPrimary_black))
                .negativeColor(context.getResources().getColor(R.color.textColorPrimary_black))
                .cancelable(true)
                .canceledOnTouchOutside(true);
    }

    /**
     * Applies the same colours and cancel settings as getNormalMaterialDialog, so the two give
     * dialogs that behave alike.
     */
    public static MaterialDialog.Builder getNormalMaterialDialogWithout(Context context) {
        return new MaterialDialog.Builder(context)
                .positiveColor(context.getResources().getColor(R.color.colorAccent))
                .neutralColor(context.getResources().getColor(R.color.textColorPrimary_black))
                .negativeColor(context.getResources().getColor(R.color.textColorPrimary_black))
                .cancelable(true)
                .canceledOnTouchOutside(true);
    }
}
