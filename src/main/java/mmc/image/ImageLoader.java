/*
 * Contract for loading a remote image into a view, with a drawable resource to fall back on.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void loadUrlImage(Activity activity, ImageView imageView, String url, int defRes);
}
