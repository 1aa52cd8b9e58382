/*
 * Loads a remote image into an ImageView with Glide, tying the request to the activity's lifecycle
 * and showing defRes while the URL loads.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadUrlImage(Activity activity, ImageView imageView, String url, int defRes) {
        // 加载中和加载失败都显示默认图
        Glide.with(activity).load(url).placeholder(defRes).into(imageView);
    }
}
