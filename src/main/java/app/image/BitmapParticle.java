/*
 * Builds one falling particle from a source bitmap, with its size scaled by screen width, a random
 * start above the top edge, and a random speed, rotation and swing; scaled bitmaps are shared
 * through a static cache keyed by width.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class BitmapParticle {

    public float x;
    public float y;
    public float speed; // 下落速度
    public float rotation; // 旋转角度
    public float swing;
    public int width;
    public int height;
    public Bitmap bitmap;

    /**
     * Keyed only by width, so a hit returns the bitmap first scaled to that width, and the bitmap
     * passed in is then not used.
     */
    public static HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    public static BitmapParticle create(float screenWidth, Bitmap bitmap, Context context) {
        BitmapParticle particle = new BitmapParticle();
        if (getDisplayMetrics(context).widthPixels >= 1080) {
            particle.width = (int) ((float) Math.random() * 80 + 5); // 5-84
            float ph = (float) bitmap.getHeight() / bitmap.getWidth();
            // Height keeps the source aspect ratio plus a fixed extra; a 100x200 source at width
            // 40 gives 40 * 2 + 60 = 140.
            particle.height = (int) (particle.width * ph + 60);
        } else {
            particle.width = (int) ((float) Math.random() * 50 + 5); // 5-54
            float ph = (float) bitmap.getHeight() / bitmap.getWidth();
            particle.height = (int) (particle.width * ph + 40);
        }
        particle.x = (float) Math.random() * (screenWidth - particle.width);
        // Start y lies between -2 * height and -height, so the particle begins fully above the
        // visible top.
        particle.y = -1 * (particle.height + (float) Math.random() * particle.height);
        particle.speed = (float) Math.random() * 150 + 50; // 50-200
        particle.rotation = (float) Math.random() * 180 - 90; // -90-90
        particle.swing = (float) Math.random() * 90 - 45; // -45-45
        particle.bitmap = bitmapCache.get(particle.width);
        if (particle.bitmap == null) {
            particle.bitmap = Bitmap.createScaledBitmap(bitmap, particle.width, particle.height, true);
            bitmapCache.put(particle.width, particle.bitmap);
        }
        return particle;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources mResources;
        // With no context, the system resources supply the metrics instead.
        if (context == null) {
            mResources = Resources.getSystem();

        } else {
            mResources = context.getResources();
        }
        return mResources.getDisplayMetrics();
    }
}
