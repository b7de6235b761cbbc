// Stands in for zhpan BannerViewPager 2.x (holder.ViewHolder), not served on Maven Central.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
