package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes a drawable at the largest power-of-two reduction that still covers reqWidth x
     * reqHeight, so large frame images do not take full memory. A size of 0 decodes at full size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap decodeScaled(Resources res, int resId, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(res, resId, reqWidth, reqHeight);
    }

    public static Bitmap decodeScaledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(res, resId, reqWidth, reqHeight);
    }

    public static Bitmap loadScaledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(res, resId, reqWidth, reqHeight);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    // {width, height} of an image file, read without decoding its pixels.
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
