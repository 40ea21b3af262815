package com.teldeza.sykq;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Fresco: Robolectric gives the app no native library folder, so SoLoader
 * starts in its test mode (the JVM loads no Android .so) instead of scanning that folder.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        // The flags are ignored. Test mode makes SoLoader load no Android native libraries, since
        // the JVM cannot run them.
        SoLoader.setInTestMode();
    }
}
