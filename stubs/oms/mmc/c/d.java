// Stand-in for the vendor's oms.mmc SDK (not served by any registry): saves a picture as a PNG file
// in the public Pictures directory.
package oms.mmc.c;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class d {

    private static File directory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public static class a {
        /**
         * 准备图片目录
         */
        public static void a() {
            directory().mkdirs();
        }
    }

    /**
     * 保存为 PNG，返回文件路径，失败返回 null
     */
    public static String a(Bitmap bitmap) {
        File file = new File(directory(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
