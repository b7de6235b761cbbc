/*
 * Binds each video row in the side list: cover thumbnail, title, highlight colour and a click
 * listener that switches playback to that video.
 */
package com.garrorel.music.ui.music.path;

import android.widget.ImageView;
import android.widget.TextView;

import com.garrorel.music.R;
import com.garrorel.music.bean.VideoBean;

import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.util.ResourceHelper;

import java.util.List;

public class VideoListAdapter extends SingleTypeAdapter<VideoBean> {
	public final MusicVideoActivity activity;

	public VideoListAdapter(MusicVideoActivity ac, List<VideoBean> items, int itemLayoutId) {
		super(items, itemLayoutId);
		activity = ac;
	}

	@Override
	public void convertItem(BaseViewHolder helper, VideoBean item, int position) {
		// Rows with no adapter position (-1) are skipped. The bean is read from the activity's
		// list at that position, not from the item argument.
		final int adapterPosition = helper.getAdapterPosition();
		if (adapterPosition == -1) {
			return;
		}
		final VideoBean bean = MusicVideoActivity.getVideos(activity).get(adapterPosition);
		ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
		TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
		MusicVideoActivity.loadCover(activity,bean.thumbnail,ivCover);
		tvTitle.setText(bean.title);
		// Only the row matching the activity's selectedPosition gets the first colour.
		if (activity.selectedPosition == adapterPosition) {
			tvTitle.setTextColor(ResourceHelper.getColor(2131099677));
		} else {
			tvTitle.setTextColor(ResourceHelper.getColor(2131099867));
		}
		// A new listener is attached on each bind, with the bean and position current at that
		// time.
		helper.itemView.setOnClickListener(new VideoItemClickListener(this, bean, adapterPosition));
	}
}
