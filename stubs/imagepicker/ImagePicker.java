// Stand-in for an image picker library: opens the system's picture chooser through ImagePickerActivity, which returns the chosen picture, sized, as the "image_Path" extra.
package imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    private final Activity activity;
    private final int requestCode;

    private ImagePicker(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static ImagePicker create(Activity activity, int requestCode) {
        return new ImagePicker(activity, requestCode);
    }

    /** crop: cut the picture to aspectX:aspectY and scale it to width x height; otherwise scale it to fit inside width x height. */
    public void start(boolean crop, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                .putExtra(ImagePickerActivity.EXTRA_WIDTH, width)
                .putExtra(ImagePickerActivity.EXTRA_HEIGHT, height)
                .putExtra(ImagePickerActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(ImagePickerActivity.EXTRA_ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
