/*
 * Checks four small system helpers against Robolectric shadows. ToastUtils replaces the toast on
 * screen with a new one. ClipboardUtils writes plain text to the clipboard. NetworkUtils and
 * NetworkUtil read the active network from ConnectivityManager: connected, Wi-Fi or not, and no
 * network at all. The network cases set the shadow's active network before each check.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newToastReplacesShownOne() {
        ToastUtils.showShortToast(context, "领取成功");
        // Kept so the test can check afterwards that the second toast cancelled it.
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showLongToast(context, "看完视频可获得奖励");

        // Showing a second toast cancels the first, even when the two use different durations.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("看完视频可获得奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void copiedTextIsOnClipboard() {
        ClipboardUtils.copyText(context, "contact000000");
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("contact000000", manager.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wifiIsToldFromMobile() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network with subtype 0 that is available, so the device is online but
        // not on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isConnected(context));
        assertFalse(NetworkUtils.isWifiConnected(context));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Switching the active network to Wi-Fi flips only the Wi-Fi check.
        assertTrue(NetworkUtils.isWifiConnected(context));

        // With no active network at all, NetworkUtil must report the device as offline rather than
        // fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isNetworkConnected(context));
    }
}
