/*
 * Checks values that come from the app's own setup: the channel read from the manifest, whether
 * that channel counts as the Oppo build, and the content URI under which a downloaded package file
 * is shared through the FileProvider.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelComesFromManifestAndMarksOppoBuild() {
        // The channel is read from manifest metadata, and the test expects this build's channel.
        assertEquals("sykq000002", DeviceInfoUtils.getUmChannelName(context));
        assertTrue(UtilsIsOppoChannel.isOppo(context));
    }

    @Test
    public void downloadedApkIsSharedThroughFileProvider() {
        File apk = new File(PathUtils.getApkPath(context), "new.apk");
        // The file is never created, so makeUri builds the URI from the path alone. The content
        // scheme and the app's fileprovider authority show that the file is shared through the
        // provider rather than as a file URI.
        Uri uri = DCommManager.makeUri(context, apk);
        assertEquals("content", uri.getScheme());
        assertEquals("com.teldeza.sykq.fileprovider", uri.getAuthority());
    }
}
