/*
 * Checks DownloadDialogUtils.showDownloadDialog when the APK file already exists. It must add a
 * dialog fragment tagged FoxDownload: plus the URL, showing the app name from advertSdkRsp and an
 * install label, and start an installer intent through the app's file provider. A second call for
 * another URL straight after must add no dialog.
 */
package com.bravavik.android.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.bravavik.android.FoxServer;
import com.bravavik.android.R;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.UrlUtils;
import com.bravavik.android.view.base.FoxSDK;
import com.bravavik.android.view.bean.FoxResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDialogUtilsTest {

    @Test
    public void downloadedApkIsOfferedForInstallAndASecondPopupRightAfterIsHeldBack() throws Exception {
        FoxSDK.init(RuntimeEnvironment.getApplication());
        FoxServer.forgetFileProviderRoots();
        // Moves the Robolectric clock on five seconds before the first popup; the second call gets
        // no such advance.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = "https://dl.example/game.apk";
        // An empty file at the derived download path makes the bar read 立即安装 (install now) instead
        // of offering a download.
        CommonUtils.getFile("tm", UrlUtils.toFileName(url) + "tm.apk").createNewFile();
        FoxResponseBean.DataBean data = GsonUtils2.fromJson(
                "{\"advertSdkRsp\":{\"applicationName\":\"狐狸游戏\",\"styleControl\":0}}", FoxResponseBean.DataBean.class);

        DownloadDialogUtils.showDownloadDialog(activity, url, 0, "384541", data);
        shadowOf(Looper.getMainLooper()).idle();
        // Dialog fragments are looked up by the tag FoxDownload: plus the download URL.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FoxDownload:" + url);
        assertNotNull(dialog);
        assertEquals("立即安装", ((TextView) dialog.getView().findViewById(R.id.tvAppDownloadBar)).getText().toString());
        assertEquals("狐狸游戏", ((TextView) dialog.getView().findViewById(R.id.tvAppName)).getText().toString());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI uses the file provider authority, which is why the roots cache was
        // cleared first.
        assertEquals("com.teldeza.sykq.foxbasefileprovider", install.getData().getAuthority());

        String other = "https://dl.example/other.apk";
        DownloadDialogUtils.showDownloadDialog(activity, other, 0, "384541", data);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing tagged with the second URL may exist after idling.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FoxDownload:" + other));
    }
}
