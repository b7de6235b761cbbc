/*
 * Binds each VIP payment item's image into an item_other row. A downloaded copy in cacheDir is
 * used when it exists, sized to the shorter screen side; otherwise the image URL is loaded.
 * Tapping a row opens the video player when the item has a video URL.
 */
package app.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.BitmapUtils;

import com.garrorel.music.R;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.bean.VipPayBean;
import com.garrorel.music.ui.music.path.MusicVideoActivity;

import java.io.File;
import java.util.List;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.VipPayViewHolder> {

    public final Context context;

    public final List<VipPayBean> items;

    public final String cacheDir;

    public VipPayAdapter(Context context, List<VipPayBean> items, String cacheDir) {
        this.context = context;
        this.items = items;
        this.cacheDir = cacheDir;
    }

    /**
     * A static accessor that the click listener uses to reach this adapter's context.
     */
    public static Context getContext(VipPayAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void onBindViewHolder(VipPayViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        final VipPayBean vipPay = items.get(adapterPosition);
        ImageView image = holder.image;
        String path = AudioEncryptor.getLocalPath(vipPay.img, cacheDir);
        if (new File(path).exists()) {
            // Reads the stored image's dimensions, with index 0 as width and index 1 as height.
            int[] size = BitmapUtils.getImageSize(path);
            int width = size[0];
            int height = size[1];
            int minSize = Math.min(AppUtils.getSystemScreenWidth(), AppUtils.getSystemScreenHeight());
            // Keeps the aspect ratio at width minSize, using integer division before the float
            // multiply; a 1000x2000 image with minSize 1080 gives 2000 * 1080 / 1000 = 2160.
            int reHeight = (int) (height * minSize / width * 1.0f);
            // The local file path is passed to Glide in place of a URL.
            GlideImageLoader.loadSized(context, path, image, minSize, reHeight);
        } else {
            GlideImageLoader.loadCropOrFit(context, vipPay.img, image, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a video URL ignore taps.
                if (!TextUtils.isEmpty(vipPay.videoUrl)) {
                    VideoBean video = new VideoBean();
                    video.videoUrl = vipPay.videoUrl;
                    MusicVideoActivity.launch(getContext(VipPayAdapter.this), VideoBean.generateCommonParams(video));
                }
            }
        });
    }

    @Override
    public VipPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_other, parent, false);
        VipPayViewHolder holder = new VipPayViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class VipPayViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public VipPayViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
