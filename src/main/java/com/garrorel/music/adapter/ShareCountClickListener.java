/*
 * Records one share by sending isAdd 1, subType 3 and type 1 for the course held by its
 * ShareClickListener. It reuses that listener's row position so the adapter redraws the right row.
 */
package com.garrorel.music.adapter;

import android.view.View;

import com.garrorel.music.bean.CourseBean;

public class ShareCountClickListener implements View.OnClickListener {

    public final ShareClickListener shareListener;
    public final CourseBean.QtysBean bean;

    public ShareCountClickListener(ShareClickListener listener, CourseBean.QtysBean bean) {
        this.shareListener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        FindAdapter.requestQtyUpdate(shareListener.adapter, 1, shareListener.course.id, 3, 1, bean, shareListener.position);
    }
}
