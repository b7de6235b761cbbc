/*
 * Shows one ImageView per price option in a horizontal gallery, using img2 for the selected
 * position and img1 for the rest. A copy already downloaded under cacheDir is preferred over a
 * network load. A tap scrolls the gallery to the tapped item. setSelected changes which item shows
 * its second image and then rebinds all items.
 */
package app.vip;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.image.GlideImageLoader;
import app.util.AppUtils;

import com.garrorel.music.bean.VipPayData;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    public final Context context;

    public final List<VipPayData.PriceBean> items;

    public final GalleryLayoutManager layoutManager;

    public final RecyclerView recyclerView2;

    public final String cacheDir;

    /**
     * The position whose item shows img2; it starts at the first item.
     */
    public int selected = 0;

    public GalleryAdapter(Context context, List<VipPayData.PriceBean> items, GalleryLayoutManager layoutManager, RecyclerView recyclerView2, String cacheDir) {
        this.context = context;
        this.items = items;
        this.layoutManager = layoutManager;
        this.recyclerView2 = recyclerView2;
        this.cacheDir = cacheDir;
    }

    public static RecyclerView getRecyclerView(GalleryAdapter adapter) {
        return adapter.recyclerView2;
    }

    public static GalleryLayoutManager getLayoutManager(GalleryAdapter adapter) {
        return adapter.layoutManager;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        VipPayData.PriceBean priceBean = items.get(adapterPosition);
        // Because the image depends on selected, a change of selection needs a rebind to show.
        String imgPath = selected == adapterPosition ? priceBean.img2 : priceBean.img1;
        ImageView itemView = (ImageView) holder.itemView;
        String path = AudioEncryptor.getLocalPath(imgPath, cacheDir);
        File file = new File(path);
        Log.i("TTT", path);
        if (file.exists()) {
            Log.i("TTT", "path exists");
            // A local file is decoded straight from its path on the calling thread, bypassing
            // Glide.
            itemView.setImageDrawable(new BitmapDrawable(context.getResources(), path));
        } else {
            GlideImageLoader.loadCropOrFit(context, imgPath, itemView, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the position captured when this holder was bound.
                getLayoutManager(GalleryAdapter.this).smoothScrollToPosition(getRecyclerView(GalleryAdapter.this), null, adapterPosition);
            }
        });
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView itemView = new ImageView(context);
        // Item width is 16/37 of the shorter screen side; 1080 gives 17280 / 37 = 467 px, and the
        // height fills the parent.
        int reWidth = Math.min(AppUtils.getSystemScreenWidth(), AppUtils.getSystemScreenHeight()) * 16 / 37;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(reWidth, RecyclerView.LayoutParams.MATCH_PARENT));
        GalleryViewHolder holder = new GalleryViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setSelected(int selected) {
        // Setting the same position again does nothing. Otherwise the refresh is posted to
        // recyclerView2's message queue, so it runs after this call returns rather than inside it.
        if (this.selected != selected) {
            this.selected = selected;
            recyclerView2.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public GalleryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
