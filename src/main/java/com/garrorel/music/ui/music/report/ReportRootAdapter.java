package com.garrorel.music.ui.music.report;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.PathReportModel;

import app.audio.AudioPlayer;
import app.report.adapter.ReportAdapter;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per reported part: its name and the part's games. Only one voice plays at a time; the
 * view whose path equals positionPath shows frameAnimation while it plays.
 */
public class ReportRootAdapter extends RecyclerView.Adapter<ReportRootAdapter.ViewHolder> {
    public Context context;
    public List<PathReportModel> reportList;
    public List<Integer> positionPath = new ArrayList<>();
    public AnimationDrawable frameAnimation = new AnimationDrawable();
    public Drawable idleDrawable;
    public AudioPlayer audioPlayer = new AudioPlayer();
    public ImageView playingView;

    public ReportRootAdapter(Context context, List<PathReportModel> reportList) {
        this.context = context;
        this.reportList = reportList;
        frameAnimation.addFrame(ResourceHelper.getDrawable(context, R.drawable.playing_s1_1), 300);
        frameAnimation.addFrame(ResourceHelper.getDrawable(context, R.drawable.playing_s1_2), 300);
        frameAnimation.addFrame(ResourceHelper.getDrawable(context, R.drawable.playing_s1_3), 300);
        frameAnimation.addFrame(ResourceHelper.getDrawable(context, R.drawable.playing_s1_4), 300);
        frameAnimation.setOneShot(false);
        idleDrawable = ResourceHelper.getDrawable(context, R.drawable.playing_s1_4);
    }

    /**
     * Plays the voice at audioPath and animates imageView until it ends. A tap on the view that is
     * playing stops it.
     */
    public void highlight(List<Integer> path, String audioPath, ImageView imageView) {
        boolean same = path.equals(positionPath);
        stopVoice();
        if (same) return;
        positionPath = path;
        playingView = imageView;
        imageView.setImageDrawable(frameAnimation);
        frameAnimation.start();
        audioPlayer.playUrlWithCallback(audioPath, this::stopVoice);
    }

    public void stopVoice() {
        audioPlayer.stopSilently();
        frameAnimation.stop();
        // A recycled view may show another item by now; its tag holds the path it was bound to.
        if (playingView != null && positionPath.equals(playingView.getTag()))
            playingView.setImageDrawable(idleDrawable);
        playingView = null;
        positionPath = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_path_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PathReportModel model = reportList.get(position);
        holder.tvPartName.setText(model.partName);
        ReportAdapter adapter = new ReportAdapter(model.list, this);
        adapter.setSelectedIndex(position);
        holder.rvGames.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPartName;
        public RecyclerView rvGames;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPartName = itemView.findViewById(R.id.tv_part_name);
            rvGames = itemView.findViewById(R.id.rv_games);
            rvGames.setLayoutManager(new LinearLayoutManager(context));
            rvGames.setNestedScrollingEnabled(false);
        }
    }
}
