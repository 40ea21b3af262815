/*
 * Tests ApkDownloader in two ways: with the APK file already in the download folder, and through a
 * download started by the activity page's WebView download listener. Both expect an installer
 * intent for the APK MIME type and a TAHandler.downloadCompleted call loaded into the page. The
 * first test uses a bare WebView; the second reaches the page through a FoxWallView click, with a
 * FoxServer answering both the ad request and the APK URL.
 */
package com.bravavik.android.view.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravavik.android.FoxServer;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.UrlUtils;
import com.bravavik.android.view.FoxWallView;
import com.bravavik.android.view.base.FoxSDK;
import com.teldeza.sykq.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloaderTest {

    @Test
    public void alreadyDownloadedApkGoesStraightToTheInstallerAndThePageIsTold() throws Exception {
        FoxSDK.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps roots in a static cache while each Robolectric test gets a new data
        // dir; clearing it lets the installer URI be built for this test's files.
        FoxServer.forgetFileProviderRoots();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        String url = "https://dl.example/app.apk";
        // An empty file at the path derived from the URL (folder tm, name from UrlUtils.toFileName
        // plus tm.apk) makes the APK count as already downloaded.
        CommonUtils.getFile("tm", UrlUtils.toFileName(url) + "tm.apk").createNewFile();

        ApkDownloader.getInstance(activity, page, "https://act.example/activity/index").startDownload(url);
        // Runs the work the downloader posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The page is told through a javascript: URL, here with code '2'.
        assertEquals("javascript:TAHandler.downloadCompleted('2');", shadowOf(page).getLastLoadedUrl());
        // release is called so the instance from getInstance does not carry into other tests.
        ApkDownloader.release();
    }

    @Test
    public void theActivityPagesDownloadRunsToTheInstallerAndThePageIsToldWhetherTheAppGotInstalled() throws Exception {
        AppHost.startProcess();
        FoxSDK.init(RuntimeEnvironment.getApplication());
        FoxServer server = new FoxServer();
        // activityUrl points back at this server, and /api/gg/info answers with a packageName.
        server.answers.put("/index/serving", "{\"code\":0,\"data\":{\"activityUrl\":\"" + server.base + "activity\"}}");
        server.answers.put("/api/gg/info", "{\"packageName\":\"com.example.game\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FoxWallView wall = new FoxWallView(activity);
        activity.setContentView(wall);
        wall.loadAd(384545, "u1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad may still be loading, so each poll clicks again until the browser layout has been
        // added as a second child.
        FoxServer.await(() -> wall.performClick() && content.getChildCount() > 1);
        WebView page = (WebView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);

        // contentLength 2 matches the "{}" body FoxServer returns for game.apk, which has no
        // answer of its own.
        shadowOf(page).getDownloadListener().onDownloadStart(server.base + "game.apk", "", "", "application/vnd.android.package-archive", 2);
        FoxServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
        // This flow must end with code '4' loaded into the page, unlike '2' in the
        // already-downloaded case.
        FoxServer.await(() -> "javascript:TAHandler.downloadCompleted('4');".equals(shadowOf(page).getLastLoadedUrl()));
        // Destroy the wall before stopping the server, which puts back FoxBaseUrl.PROPERTY.
        wall.destroy();
        server.stop();
    }
}
