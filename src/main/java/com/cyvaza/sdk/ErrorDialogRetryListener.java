/*
 * Retry handler for the page-error dialog. It clears the error flag on the WebErrorViewClient
 * first, then reloads the game through GameService.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

public class ErrorDialogRetryListener implements android.content.DialogInterface.OnClickListener {

  public final WebErrorViewClient owner;

  public ErrorDialogRetryListener(WebErrorViewClient owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    WebErrorViewClient.setPageError(this.owner, false);
    this.owner.gameService.reloadGame();
  }

}
