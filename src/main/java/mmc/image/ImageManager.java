/*
 * The entry point for loading images into views. The single ImageManager creates a
 * GlideImageLoader on first use and forwards each load request to it.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

public final class ImageManager {

    private ImageLoader imageLoader;

    private ImageManager() {
    }

    /**
     * In the holder idiom, INSTANCE is created when this nested class is first initialised.
     */
    public static final class SingletonHolder {
        private static final ImageManager INSTANCE = new ImageManager();

        public static ImageManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The loader is created on the first call and reused afterwards.
     */
    public final ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new GlideImageLoader();
        }
        return imageLoader;
    }

    public final void loadImage(Activity context, String url, ImageView imageView, int defRes) {
        getImageLoader().loadUrlImage(context, imageView, url, defRes);
    }
}
