/*
 * Implements H5GameListener2 for tests by appending one line per call to a static list, made of
 * the method name plus its main argument. Where a callback is passed, except in submitRanking and
 * getUserScoreRank, it calls that callback at once.
 */
package com.cyvaza.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.opensdk.H5GameAdHandler;
import com.cyvaza.opensdk.H5GameListener2;

import java.util.ArrayList;
import java.util.List;

/** The app's side of the SDK in tests: records each call and answers at once. */
public class RecordingGameListener implements H5GameListener2 {
    /**
     * Static, so it collects calls from every instance the SDK creates, and each test must clear
     * it first.
     */
    public static final List<String> calls = new ArrayList<>();
    /**
     * Returned by getUserGameData; a test can replace it to feed other saved data into a launch.
     */
    public static String userGameData = "{\"lv\":3}";

    @Override public void checkAd(int adType, CheckAdCallback callback) { calls.add("checkAd " + adType); callback.onResult(true); }
    @Override public void playAd(int adId, int orientation, H5GameAdHandler handler) { calls.add("playAd " + adId + " " + orientation); handler.reportSuccess(); }
    @Override public void showBannerAd(ViewGroup viewGroup, ShowBannerAdCallback callback) { calls.add("showBannerAd"); callback.onSuccess(); }
    @Override public void openGame(String gameId, OpenGameCallback callback) { calls.add("openGame " + gameId); callback.onSuccess("open-" + gameId); }
    @Override public void onCloseGame() { calls.add("onCloseGame"); }
    @Override public void submitRanking(String gameId, SubmitRankBean bean, SubmitRankingCallback callback) { calls.add("submitRanking " + bean.getScore()); }
    @Override public void showRankDialog(String gameId, ShowRankDialogCallback callback) { calls.add("showRankDialog " + gameId); callback.closeGame(); }
    @Override public void getUserScoreRank(String gameId, UserScoreRankCallback callback) { calls.add("getUserScoreRank " + gameId); }
    @Override public void saveUserGameData(String key, String data, SaveUserGameDataCallback callback) { calls.add("saveUserGameData " + key + " " + data); callback.saveUserGameDataResult(true, data); }
    /**
     * The key is logged with the call, e.g. "getUserGameData g1" when game g1 launches.
     */
    @Override public void getUserGameData(String key, GetUserGameDataCallback callback) { calls.add("getUserGameData " + key); callback.onSuccess(userGameData); }
    @Override public View createExtView(Context context) { calls.add("createExtView"); return new View(context); }
}
