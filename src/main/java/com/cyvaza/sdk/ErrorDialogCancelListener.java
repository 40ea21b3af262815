/*
 * Cancel handler for the WebErrorViewClient page-error dialog; it closes the game by finishing the
 * activity held by GameService.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

public class ErrorDialogCancelListener implements DialogInterface.OnClickListener {

  public final WebErrorViewClient owner;

  public ErrorDialogCancelListener(WebErrorViewClient owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    GameService.getActivity(this.owner.gameService).finish();
  }

}
