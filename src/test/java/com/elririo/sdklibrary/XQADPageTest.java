/*
 * Robolectric tests of the ad SDK's page launcher. Each test starts from an SDK initialised with
 * an app id and secret. Most tests then ask XQADPage to jump to a page described by an
 * XQADPageConfig, catch the intent that starts XQWebActivity, and build that activity from it.
 * They then inspect its WebView through shadows: the signed list URL, the download started through
 * the page's JavaScript interface, the refresh spinner after a load error, and which URLs stay
 * inside the WebView.
 */
package com.elririo.sdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.elririo.sdklibrary.constants.Constants;
import com.elririo.sdklibrary.helper.XQADPage;
import com.elririo.sdklibrary.helper.XQADPageConfig;
import com.elririo.sdklibrary.helper.XQAdSdk;
import com.elririo.sdklibrary.page.XQWebActivity;
import com.elririo.sdklibrary.utils.AndroidInterface;
import com.teldeza.sykq.AppHost;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XQADPageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app id and secret given here are the first and last parts of the signature checked
        // in offerWallOpensWithSignedListLink.
        XQAdSdk.init(app, "app1", "secret1");
    }

    /**
     * Asserts that the jump started XQWebActivity, then drives it through create, start and resume
     * so its WebView has loaded its first URL.
     */
    private XQWebActivity open(XQADPageConfig config) {
        XQADPage.jumpToAD(config);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(XQWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(XQWebActivity.class, intent).setup().get();
    }

    @Test
    public void offerWallOpensWithSignedListLink() throws Exception {
        XQWebActivity activity = open(new XQADPageConfig.Builder("user7").pageType(0).msaOAID("oa9").build());
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constants.DEFAULT_XQ_LIST_LINK));
        Uri uri = Uri.parse(url);
        String device = uri.getQueryParameter("deviceid");
        // The keycode is the MD5 of app id, the device id read back from the URL, the OAID, the
        // SDK level, the literal "2", the user id and the secret, concatenated in that order.
        String plain = "app1" + device + "oa9" + Build.VERSION.SDK_INT + "2" + "user7" + "secret1";
        // A positive BigInteger formatted with %032x gives the 32 lowercase hex digits of the
        // digest, leading zeros kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))));
        assertEquals(md5, uri.getQueryParameter("keycode"));
        assertEquals("user7", uri.getQueryParameter("appsign"));
    }

    @Test
    public void theOfferPagesDownloadRunsToTheInstallIntent() throws Exception {
        // The returned base URL is where apps/demo.apk is fetched from.
        String base = StandIn.fresh();
        AppHost.startProcess();
        XQWebActivity activity = open(new XQADPageConfig.Builder("user7").build());
        // The page reaches the SDK through the JavaScript interface registered under the name
        // "android".
        AndroidInterface page = (AndroidInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("android");
        page.downloadApp(base + "apps/demo.apk");
        assertTrue(Phone.toasted("开始下载"));
        // The download finishes off the test thread, so the test waits until an activity start is
        // recorded.
        Phone.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The install intent is recognised by the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test(expected = IllegalArgumentException.class)
    public void detailPageNeedsAdvertId() {
        // A detail-page config without an advert id is rejected with IllegalArgumentException
        // before any activity starts.
        XQADPage.jumpToAD(new XQADPageConfig.Builder("user7").pageType(XQADPageConfig.PAGE_AD_DETAIL).build());
    }

    @Test
    public void loadErrorStopsRefreshing() {
        XQWebActivity activity = open(new XQADPageConfig.Builder("user7").build());
        WebView web = activity.findViewById(R.id.webView);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Clicking the error page starts a refresh, so there is a spinner for the load error to
        // stop.
        activity.findViewById(R.id.errorPage).performClick();
        assertTrue(swipe.isRefreshing());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://h5.offerwall.example/");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void onlyTheOfferWallsOwnPagesOpenInsideIt() {
        XQWebActivity activity = open(new XQADPageConfig.Builder("user7").build());
        WebView web = activity.findViewById(R.id.webView);
        // False keeps the offer wall's own host inside the WebView; true means the client takes
        // over a URL on any other host.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.offerwall.example/try/detail.aspx"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page"));
    }
}
