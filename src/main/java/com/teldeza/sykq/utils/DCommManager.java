/*
 * Returns a Uri for a file, choosing the scheme by API level.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class DCommManager {

    /**
     * 文件的Uri，7.0起经FileProvider提供
     */
    public static Uri makeUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", and a provider with that
            // authority must be declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
