/*
 * Activity that creates a GameService in onCreate and hands it touch input, window access, back
 * presses, permission results and teardown. Because dispatchTouchEvent is overridden to go to the
 * service, superDispatchTouchEvent is the only way left to reach the framework's default dispatch.
 * On destroy, the game config's listener hears about the close first, and only then are the
 * service and the activity released.
 */
package com.cyvaza.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.view.MotionEvent;
import android.view.Window;

import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.sdk.GameService;

/**
 * 游戏页面
 */
public class H5GameActivity extends Activity {
    public GameService gameService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new GameService(this);
        gameService.onGameCreate(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return gameService.dispatchTouch(ev);
    }

    public boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Window getWindow() {
        // getWindow is public and can be reached before onCreate assigns gameService, so a null
        // service falls back to the unfiltered window.
        return gameService == null ? super.getWindow() : gameService.filterWindow(super.getWindow());
    }

    @Override
    public void onBackPressed() {
        // super is not called here, so the default finish never runs; exiting is left to
        // gameService.
        gameService.onExitRequested(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gameService.onRequestPermissionsResult(grantResults);
    }

    @Override
    protected void onDestroy() {
        // Runs before gameService.release and super.onDestroy, so the close is reported while the
        // service still exists.
        GameService.withGameConfig(this, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                config.getGameListener().onCloseGame();
            }
        });
        gameService.release();
        super.onDestroy();
    }
}
