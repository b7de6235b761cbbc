/*
 * Handles a tap on a video row. It makes that video current, moves the highlight and, when a
 * player exists, stops it, loads the new URI and cover, and plays.
 */
package com.garrorel.music.ui.music.path;

import android.text.TextUtils;
import android.view.View;

import com.garrorel.music.bean.VideoBean;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoBean bean;
    public final int position;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, VideoBean videoBean, int adapterPosition) {
        adapter = videoListAdapter;
        bean = videoBean;
        position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        // Updates the current video and the selected row, then redraws the whole list so the
        // highlight moves.
        MusicVideoActivity.setCurrentVideo(adapter.activity, bean);
        adapter.activity.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // With no player, for example after an empty first URL, only the list updates.
        if (MusicVideoActivity.getPlayer(adapter.activity) != null) {
            MusicVideoActivity.getPlayer(adapter.activity).onStop();
            MusicVideoActivity.getPlayer(adapter.activity).setPlayUri(MusicVideoActivity.getCurrentVideo(adapter.activity).videoUrl);
            // The cover is loaded only when the video has one; a previous cover image is otherwise
            // left in place.
            if (!TextUtils.isEmpty(MusicVideoActivity.getCurrentVideo(adapter.activity).videoCover)) {
                MusicVideoActivity.loadCover(adapter.activity, MusicVideoActivity.getCurrentVideo(adapter.activity).videoCover, adapter.activity.mVideoPlayer.getPreviewImage());
            }
            MusicVideoActivity.getPlayer(adapter.activity).play();
        }
    }
}
