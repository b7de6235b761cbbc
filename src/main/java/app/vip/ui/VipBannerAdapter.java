/*
 * Feeds a RecyclerView one image per Vip6DataBean: each row inflates item_image_view, and binding
 * loads the bean's img into its image view through GlideImageLoader.loadFull.
 */
package app.vip.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.Vip6DataBean;
import com.garrorel.music.ui.base.BaseActivity;

import app.image.GlideImageLoader;

import java.util.List;

public class VipBannerAdapter extends RecyclerView.Adapter<VipBannerAdapter.ImageHolder> {

    public final List<Vip6DataBean> beans;
    public final BaseActivity activity;

    public VipBannerAdapter(BaseActivity activity, List<Vip6DataBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The bean is looked up by the holder's current adapter position, not by the position
        // argument.
        int pos = holder.getAdapterPosition();
        Vip6DataBean bean = beans.get(pos);
        GlideImageLoader.loadFull(activity, bean.img, holder.image);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_image_view, parent, false);
        return new ImageHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows rather than failing.
        return beans == null ? 0 : beans.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
