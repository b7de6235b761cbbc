/*
 * Wraps Glide requests that load a URL or resource into an ImageView, each variant fixing one mix
 * of center-crop or fit-center scaling, the default placeholder drawable and a size override. Each
 * call builds a new request bound to the given context. loadFull reaches Glide only through
 * loadSized, and loadWithPlaceholderRes may return without loading.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.opengl.GLES10;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.garrorel.music.R;

public class GlideImageLoader {

    // queries the maximum GL texture size; the result is not kept
    static {
        int[] texture_size = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, texture_size, 0);
        Math.max(texture_size[0], 2048);
    }


    /**
     * With centerCrop false, no scaling transform is requested here, only the placeholder.
     */
    public static void loadCropOrFit(Context context, String url, ImageView imageView, boolean centerCrop) {
        if (centerCrop) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.drawable.ic_load_default)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_load_default)
                    .into(imageView);
        }

    }

    public static void loadFitPlain(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /**
     * Target.SIZE_ORIGINAL for both sides decodes at the image's own size, and going through
     * loadSized also brings RGB_565 decoding and the default placeholder.
     */
    public static void loadFull(Context context, String url, ImageView imageView) {
        loadSized(context, url, imageView, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }


    /**
     * Builds the same request as loadCropSimple: center crop with no placeholder.
     */
    public static void loadCropPlain(Context mContext, String url, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .into(image);
    }

    public static void loadPlain(Context mContext, String url, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .into(image);
    }

    public static void loadCrop(Context mContext, String url, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_load_default)
                .into(image);
    }

    public static void loadCropSimple(Context mContext, String url, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .into(image);
    }

    public static void loadFitPlaceholder(Context mContext, String url, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.ic_load_default)
                .into(image);
    }

    /**
     * Returns without loading when the context is null or is an Activity that reports itself
     * destroyed. A negative holderResId means no placeholder, while 0 and above are passed to
     * Glide as a resource id.
     */
    public static void loadWithPlaceholderRes(Context mContext, String url, ImageView image, int holderResId) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isDestroyed())) return;
        RequestBuilder<Drawable> builder = Glide.with(mContext)
                .load(url)
                .centerCrop();
        if (holderResId >= 0) {
            builder = builder.placeholder(holderResId);
        }
        builder.into(image);
    }


    /**
     * PREFER_RGB_565 asks Glide for 2 bytes per pixel instead of 4 where it can. The override
     * fixes the decoded size to width by height.
     */
    public static void loadSized(Context mContext, String url, ImageView image, int width, int height) {
        Glide.with(mContext)
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_load_default)
                .override(width, height)
                .into(image);
    }

    /**
     * Like loadSized, but with no format preference and no placeholder.
     */
    public static void loadSizedUrl(Context mContext, String url, int width, int height, ImageView image) {
        Glide.with(mContext)
                .load(url)
                .override(width, height)
                .into(image);
    }
}
