/*
 * Shows collapsible sections, each a title row over a nested six-column grid of audio items, and
 * plays one item at a time through a single StreamPlayer owned by the adapter. Tapping a section's
 * header or arrow flips its open flag and redraws that row, which binds the nested grid only while
 * the section is open. play streams the base url joined with an item url, marks matching items as
 * playing and redraws everything; release hands off to the player's release.
 */
package com.garrorel.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.JiaoCaiAudiosBean;

import app.ui.adapter.AudioPlaylistAdapter;
import app.audio.AudioPlayer;
import app.audio.StreamPlayer;
import app.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class JiaoCaiAudioAdapter extends RecyclerView.Adapter<JiaoCaiAudioAdapter.ViewHolder> {

    public List<JiaoCaiAudiosBean.ContentBean> contents;
    public Context context;

    final public StreamPlayer player;

    public String baseUrl;

    public JiaoCaiAudioAdapter(List<JiaoCaiAudiosBean.ContentBean> contents, Context context, String baseUrl) {
        this.contents = contents;
        this.context = context;
        this.baseUrl = baseUrl;
        player = new StreamPlayer();
    }

    public void release() {
        if (this.player != null) {
            player.release();
        }
    }

    /**
     * The argument is matched against each item's url, not its title: matches get isPlaying 0 and
     * the rest -1, so items sharing one url are all marked. All sections redraw since the
     * previously playing item may be anywhere.
     */
    public void updatePlayingState(String title) {
        for (JiaoCaiAudiosBean.ContentBean content : contents) {
            for (JiaoCaiAudiosBean.PlayBean item : content.playList) {
                if (item.url.equals(title)) {
                    item.isPlaying = 0;
                } else {
                    item.isPlaying = -1;
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297237)
        public TextView tvClassIndex;
        @BindView(2131297031)
        public RecyclerView rvContent;
        @BindView(2131296627)
        public ImageView ivArrow;
        @BindView(2131296990)
        public RelativeLayout rlTitle;

        /**
         * Owned by the holder and handed once to its playlist adapter; bindPlayList refills this
         * same list in place, so the adapter made on the first open bind keeps showing current
         * data after the holder is recycled.
         */
        public List<JiaoCaiAudiosBean.PlayBean> items = new ArrayList<>();

        public AudioPlaylistAdapter playlistAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPlayList(List<JiaoCaiAudiosBean.PlayBean> playList) {
            items.clear();
            items.addAll(playList);
            if (playlistAdapter == null) {
                playlistAdapter = new AudioPlaylistAdapter(context, items, JiaoCaiAudioAdapter.this, this, rvContent);
                rvContent.setAdapter(playlistAdapter);
            } else {
                playlistAdapter.notifyDataSetChanged();
            }
        }
    }

    public final LinearLayoutManager createLayoutManager() {
        // Six columns with scrolling disabled both ways, so the nested grid does not scroll on its
        // own inside the outer list; 1 is the library's vertical orientation.
        LinearLayoutManager ll = new GridLayoutManager(context, 6) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ll.setOrientation(1);
        return ll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder tvh = new ViewHolder(inflater.inflate(R.layout.item_jiaocai_audiolist_item, parent, false));
        tvh.rvContent.setLayoutManager(createLayoutManager());
        return tvh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final JiaoCaiAudiosBean.ContentBean item = contents.get(position);
        if (item.isOpen == true) {
            holder.rvContent.setVisibility(View.VISIBLE);
            holder.bindPlayList(item.playList);
        } else {
            holder.rvContent.setVisibility(View.GONE);

        }
        holder.tvClassIndex.setText(item.title);
        holder.ivArrow.setBackgroundResource(item.isOpen ? 2131231114 : 2131231116);

        // One listener serves both the header and the arrow; it captures this bind's item and
        // position, and the rebind from notifyItemChanged shows or hides the grid.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.isOpen = !item.isOpen;
                notifyItemChanged(position);
            }
        };
        holder.rlTitle.setOnClickListener(l);
        holder.ivArrow.setOnClickListener(l);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    /**
     * No separator is added: with baseUrl "base/" and url "a.mp3" the player gets "base/a.mp3",
     * while updatePlayingState gets "a.mp3" to compare with item urls.
     */
    public void play(String url, AudioPlayer.ProgressListener progressListener, Callback callback) {
        player.playUrlWithListeners(baseUrl + url, progressListener, callback);
        updatePlayingState(url);
    }

    public void stopPlayback() {
        player.stopAndNotify();
    }
}
