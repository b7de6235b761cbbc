// Part of the image picker stand-in: asks the system for a picture, crops/scales it, saves it as a JPEG and returns its path as "image_Path".
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_ASPECT_X = "aspectX";
    public static final String EXTRA_ASPECT_Y = "aspectY";
    public static final String RESULT_PATH = "image_Path";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, null), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        if (requestCode != PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap src;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                src = BitmapFactory.decodeStream(in);
            }
            if (src == null) {
                throw new IOException("not a picture: " + uri);
            }
            Bitmap out = resize(src);
            File dir = new File(getCacheDir(), "imagepicker");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, file.getAbsolutePath()));
        } catch (IOException e) {
            Log.w("ImagePicker", "cannot read picture", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap resize(Bitmap src) {
        Intent in = getIntent();
        int w = in.getIntExtra(EXTRA_WIDTH, src.getWidth());
        int h = in.getIntExtra(EXTRA_HEIGHT, src.getHeight());
        if (in.getBooleanExtra(EXTRA_CROP, false)) {
            int ax = Math.max(1, in.getIntExtra(EXTRA_ASPECT_X, w));
            int ay = Math.max(1, in.getIntExtra(EXTRA_ASPECT_Y, h));
            int cw = src.getWidth(), ch = src.getHeight();
            if ((long) cw * ay > (long) ch * ax) {
                cw = (int) ((long) ch * ax / ay);
            } else {
                ch = (int) ((long) cw * ay / ax);
            }
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            return Bitmap.createScaledBitmap(cropped, w, h, true);
        }
        float scale = Math.min(1f, Math.min((float) w / src.getWidth(), (float) h / src.getHeight()));
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)), Math.max(1, Math.round(src.getHeight() * scale)), true);
    }
}
