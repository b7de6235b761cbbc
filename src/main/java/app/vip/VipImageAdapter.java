/*
 * Binds each VIP payment item's image, at its original size, into the img view of an item_other
 * row; rows have no click handling.
 */
package app.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.GlideImageLoader;

import com.garrorel.music.R;
import com.garrorel.music.bean.VipPayBean;
import com.garrorel.music.ui.base.BaseActivity;

import java.util.List;

public class VipImageAdapter extends RecyclerView.Adapter<VipImageAdapter.VipImageViewHolder> {

    public final BaseActivity activity;

    public final List<VipPayBean> items;

    public VipImageAdapter(BaseActivity activity, List<VipPayBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VipImageViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        // The item is looked up by the holder's adapter position at bind time, not by the position
        // argument.
        final VipPayBean vipPay = items.get(adapterPosition);
        ImageView image = holder.image;
        // loadFull decodes without downscaling, in RGB_565 and with the default placeholder, so a
        // large image keeps its full pixel size in memory.
        GlideImageLoader.loadFull(activity, vipPay.img, image);
    }

    @Override
    public VipImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_other, parent, false);
        VipImageViewHolder holder = new VipImageViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static class VipImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public VipImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
