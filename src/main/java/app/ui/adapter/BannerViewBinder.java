/*
 * Binds banner pages for the bannerview library. getLayoutId names the banner_item layout inflated
 * for each page, and onBind loads the bean's picture into that layout's ivPic image through
 * GlideImageLoader, using the context stored at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.image.GlideImageLoader;

import com.garrorel.music.R;
import com.garrorel.music.bean.BannerBean;

import com.zhpan.bannerview.holder.ViewHolder;

public class BannerViewBinder implements ViewHolder<BannerBean> {

    public Context context;

    public BannerViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(View view, BannerBean bannerBean, int i, int i2) {
        ImageView imageView = (ImageView) view.findViewById(R.id.ivPic);
        GlideImageLoader.loadCropOrFit(context, bannerBean.getPic(), imageView, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_item;
    }
}
