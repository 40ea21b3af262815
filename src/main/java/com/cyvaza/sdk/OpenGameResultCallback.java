/*
 * Second step of opening a game. On success it launches the game through GameService with the
 * host's open data, plus the user data and ids saved earlier; on failure it only shows a toast.
 */
package com.cyvaza.sdk;

import android.widget.Toast;

import com.cyvaza.opensdk.H5GameListener;

public class OpenGameResultCallback implements H5GameListener.OpenGameCallback {

	public final OpenGameFlow owner;
	public final String userData;

	public OpenGameResultCallback(OpenGameFlow owner, String userData) {
		this.owner = owner;
		this.userData = userData;
	}

	@Override
	public void onFail(String msg) {
		Toast.makeText(this.owner.context, "打开游戏失败：" + msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String openData) {
		GameService.launchGameWithConfig(this.owner.context, 
				this.owner.appId, 
				this.owner.gameId, 
				openData, 
				this.userData, 
				this.owner.extra);
	}

}
