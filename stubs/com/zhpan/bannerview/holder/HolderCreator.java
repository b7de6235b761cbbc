// Stands in for zhpan BannerViewPager 2.x (holder.HolderCreator), not served on Maven Central.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
