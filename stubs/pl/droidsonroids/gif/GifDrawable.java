// Stands in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the served library's native
// decoder has no build for this host, so the gif shows as a still image and start/stop animate nothing.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    /**
     * Unlike the library, declares no IOException.
     */
    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void start() {
    }

    public void stop() {
    }
}
