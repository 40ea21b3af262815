/*
 * Show and dismiss contract for a waiting dialog.
 */
package com.teldeza.sykq.base;

public interface DialogHandler {
    void showDialog();
    void dismissDialog();
}
