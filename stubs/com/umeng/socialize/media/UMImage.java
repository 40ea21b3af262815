// Stand-in for Umeng share's UMImage (not served): the image to share (nothing is sent); one made from no
// bitmap is empty, and sharing it fails.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public final boolean empty;

    public UMImage(Context context, Bitmap bitmap) {
        empty = bitmap == null;
    }

    public UMImage(Context context, int resId) {
        empty = false;
    }
}
