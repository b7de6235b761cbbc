/*
 * Handles a share click for one FindAdapter row. A guest is sent to LoginVerticalActivity.
 * Otherwise the course id and row position are recorded on the adapter, and a
 * KetShareSelectTypeDialog opens for the course's share URL with a ShareCountClickListener that
 * carries the row's subType 3 bean.
 */
package com.garrorel.music.adapter;

import android.view.View;

import com.garrorel.music.bean.CourseBean;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.widget.KetShareSelectTypeDialog;

import app.config.WebUrls;
import app.util.UserPrefs;

public class ShareClickListener implements View.OnClickListener {

    public final FindAdapter adapter;
    public final CourseBean course;
    public final int position;

    public ShareClickListener(FindAdapter adapter, CourseBean course, int position) {
        this.adapter = adapter;
        this.course = course;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!UserPrefs.isLoggedIn()) {
            LoginVerticalActivity.Companion.start(FindAdapter.contextOf(adapter));
            return;
        }
        adapter.currentCourseId = course.id;
        CourseBean.QtysBean bean = adapter.findQty(course.qtys, 3);
        adapter.currentPosition = position;
        // The URL is WebUrls.videoShareUrl with the course id appended as text.
        String url = WebUrls.videoShareUrl + course.id;
        KetShareSelectTypeDialog shareSelectTypeDialog = new KetShareSelectTypeDialog(FindAdapter.contextOf(adapter), 2131755230, "Tunely", course.type, url,
                new ShareCountClickListener(this, bean));
        shareSelectTypeDialog.show();
    }
}
