/*
 * Renders a list of audio entries as numbered rows whose look follows each entry's isPlaying
 * value, and turns row taps into play or stop requests on the shared JiaoCaiAudioAdapter.
 * onCreateViewHolder inflates item_audio_play, and PlayViewHolder finds the four child views once.
 * onBindViewHolder then picks one of three looks and attaches a click listener bound to that row's
 * entry. Playback state lives in the PlayBean objects of playList: this adapter reads it, the
 * listener's callbacks write it, and each change is followed by audioAdapter.notifyDataSetChanged.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceHelper;

import com.garrorel.music.R;
import com.garrorel.music.adapter.JiaoCaiAudioAdapter;
import com.garrorel.music.bean.JiaoCaiAudiosBean;

import java.util.List;

public class AudioPlaylistAdapter extends RecyclerView.Adapter<AudioPlaylistAdapter.PlayViewHolder> {

    public Context context;
    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount; the click
     * callbacks change its entries in place.
     */
    public List<JiaoCaiAudiosBean.PlayBean> playList;

    /**
     * Receives the play and stopPlayback calls, and the change notifications after each state
     * update.
     */
    public JiaoCaiAudioAdapter audioAdapter;


    public AudioPlaylistAdapter(Context context, List<JiaoCaiAudiosBean.PlayBean> playList, JiaoCaiAudioAdapter audioAdapter, JiaoCaiAudioAdapter.ViewHolder viewHolder, RecyclerView mAudioRecyclerView) {
        this.playList = playList;
        this.context = context;
        this.audioAdapter = audioAdapter;
    }


    @Override
    public void onBindViewHolder(PlayViewHolder holder, int position) {
        JiaoCaiAudiosBean.PlayBean play = this.playList.get(position);
        // Three looks: 0 shows the tinted loading spinner next to the index; -1 shows the selected
        // background with the index; any other value, such as the 1 written by setPlaying, hides
        // the index and shows the playing icon.
        int isPlaying = play.isPlaying;
        if (isPlaying == 0) {
            holder.background.setBackgroundResource(2131231407);
            holder.indexText.setTextColor(ResourceHelper.getColor(R.color.app_theme_color));
            holder.indexText.setVisibility(View.VISIBLE);
            // The MULTIPLY filter tints the spinner's indeterminate drawable with the theme color.
            holder.loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.app_theme_color), PorterDuff.Mode.MULTIPLY);
            holder.loadingBar.setVisibility(View.VISIBLE);
            holder.playingIcon.setVisibility(View.GONE);
        } else if (isPlaying == -1) {

            holder.background.setBackgroundResource(R.drawable.bg_play_selected);
            holder.indexText.setTextColor(Color.parseColor("#678CFF"));
            holder.indexText.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.GONE);
            holder.playingIcon.setVisibility(View.GONE);
        } else {

            holder.background.setBackgroundResource(2131231407);
            holder.indexText.setTextColor(ResourceHelper.getColor(R.color.app_theme_color));
            holder.indexText.setVisibility(View.GONE);
            holder.loadingBar.setVisibility(View.GONE);
            holder.playingIcon.setVisibility(View.VISIBLE);
        }
        // Row numbers are 1-based, so position 0 shows "1". The text is set in every state, even
        // when the index view is hidden.
        holder.indexText.setText("" + (position + 1));

        // Each bind attaches a fresh listener that replaces the one from the row's previous entry,
        // so a recycled view acts on the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            private void setPlaying(JiaoCaiAudiosBean.PlayBean play, int i) {
                // Writes 1 into the shared entry, which gives the playing-icon look on the next
                // bind.
                play.isPlaying = 1;
                audioAdapter.notifyDataSetChanged();
            }

            private void setStopped(JiaoCaiAudiosBean.PlayBean play) {
                // Writes -1, which returns the entry to the idle look, so the next tap starts
                // playback again.
                play.isPlaying = -1;
                audioAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClick(View view) {
                // Only an entry at -1 passes its url to play, and the two callbacks later set it to
                // 1 or back to -1. Any other state calls stopPlayback.
                if (play.isPlaying == -1) {
                    audioAdapter.play(play.url, value -> setPlaying(play, value), () -> setStopped(play));
                } else {
                    audioAdapter.stopPlayback();
                }
            }
        });


    }

    @Override
    public PlayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_play, viewGroup, false);
        return new PlayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.playList.size();
    }

    public static class PlayViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public ContentLoadingProgressBar loadingBar;
        public FrameLayout background;
        public View playingIcon;

        public PlayViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused for every entry bound into it.
            this.indexText = (TextView) view.findViewById(R.id.tvName);
            this.loadingBar = (ContentLoadingProgressBar) view.findViewById(R.id.progressBar2);
            this.background = (FrameLayout) view.findViewById(R.id.flNameBack);
            this.playingIcon = view.findViewById(R.id.playing_audio_icon);
        }
    }


}
