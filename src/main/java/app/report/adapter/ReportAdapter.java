/*
 * Feeds a RecyclerView with one row per report game, choosing each row's layout and holder from
 * the game's name. getItemViewType looks the name up in the shared ReportTypeMapper, and the
 * framework hands that id to onCreateViewHolder, which inflates the matching layout and builds a
 * holder that receives the root adapter. onBindViewHolder then passes the game, the selected index
 * and the row position to that holder. Names the mapper does not know become NONE rows, which get
 * a placeholder holder and are never bound.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.ui.music.report.ReportRootAdapter;
import com.garrorel.music.ui.music.report.holder.ReportChoiceStarHolder;
import com.garrorel.music.ui.music.report.holder.ReportColor1Holder;
import com.garrorel.music.ui.music.report.holder.ReportColor2Holder;
import com.garrorel.music.ui.music.report.holder.ReportDragImage2Holder;
import com.garrorel.music.ui.music.report.holder.ReportDragImageHolder;
import com.garrorel.music.ui.music.report.holder.ReportDrawLineHolder;
import com.garrorel.music.ui.music.report.holder.ReportDrawLineVoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportImageChoice2Holder;
import com.garrorel.music.ui.music.report.holder.ReportImageChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportLargeChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportLongImageChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportNONEHolder;
import com.garrorel.music.ui.music.report.holder.ReportNormalChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportTextImageLineHolder;
import com.garrorel.music.ui.music.report.holder.ReportVideoChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportVideoHolder;
import com.garrorel.music.ui.music.report.holder.ReportVoiceChoiceHolder;
import com.garrorel.music.ui.music.report.holder.ReportVoiceImageLineHolder;

import app.report.holder.ReportViewHolder;
import app.report.mapping.ReportTypeMapper;

import java.util.List;

/**
 * Rows are typed by ReportTypeMapper ids; each of the seventeen registered ids has its own case in
 * onCreateViewHolder, and anything else falls to the placeholder.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {

    /**
     * Held by reference rather than copied, so the caller's later edits to this list show up in
     * getItemCount and binding, though RecyclerView still has to be notified of them.
     */
    public final List<PathReportModel.ReportGame> gameList;
    /**
     * Passed into each holder's constructor; the base holder reads the current animation path and
     * its drawables from a root adapter.
     */
    public ReportRootAdapter rootAdapter;
    /**
     * Forwarded unchanged to every bind call and stays 0 until setSelectedIndex runs.
     */
    public int selectedIndex;
    /**
     * The process-wide mapper from ReportTypeMapper.getInstance, shared with every other caller of
     * that singleton.
     */
    public ReportTypeMapper typeMapper;

    public ReportAdapter(List<PathReportModel.ReportGame> gameList, ReportRootAdapter rootAdapter) {
        this.gameList = gameList;
        this.rootAdapter = rootAdapter;
        this.typeMapper = ReportTypeMapper.getInstance();
    }

    /**
     * Only stores the index; rows already on screen keep the old value until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ReportTypeMapper.NORMAL_CHOICE: //普通选择题
                return new ReportNormalChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_normal_choice, parent, false), rootAdapter);
            case ReportTypeMapper.LARGE_CHOICE: //大图单选题
                return new ReportLargeChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_large_choice, parent, false), rootAdapter);
            case ReportTypeMapper.TEXT_IMAGE_LINE:
                return new ReportTextImageLineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_text_image_line, parent, false), rootAdapter);
            case ReportTypeMapper.DRAW_LINE:
                return new ReportDrawLineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_draw_line, parent, false), rootAdapter);
            case ReportTypeMapper.VOICE_IMAGE_LINE:
                return new ReportVoiceImageLineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_voice_imageline, parent, false), rootAdapter);
            case ReportTypeMapper.IMAGE_CHOICE: //图片选择
                return new ReportImageChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_image_choice, parent, false), rootAdapter);
            case ReportTypeMapper.IMAGE_CHOICE2:
                // IMAGE_CHOICE2 reuses the IMAGE_CHOICE layout and differs only in the holder
                // class that fills it.
                return new ReportImageChoice2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_image_choice, parent, false), rootAdapter);
            case ReportTypeMapper.VIDEO_CHOICE://视频选择
                return new ReportVideoChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_video_choice, parent, false), rootAdapter);
            case ReportTypeMapper.VIDEO://视频
                return new ReportVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_video, parent, false), rootAdapter);
            case ReportTypeMapper.LONG_IMAGE_CHOICE://长图单选题
                return new ReportLongImageChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_long_image_choice, parent, false), rootAdapter);
            case ReportTypeMapper.DRAG_IMAGE:
                return new ReportDragImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_drag_image, parent, false), rootAdapter);
            case ReportTypeMapper.DRAG_IMAGE2:
                return new ReportDragImage2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_drag_image2, parent, false), rootAdapter);
            case ReportTypeMapper.VOICE_CHOICE://语音选择
                return new ReportVoiceChoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_voice_choice, parent, false), rootAdapter);
            case ReportTypeMapper.DRAW_LINE_VOICE://线条语音
                return new ReportDrawLineVoiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_draw_line_voice, parent, false), rootAdapter);
            case ReportTypeMapper.CHOICE_STAR://选择星星
                return new ReportChoiceStarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_choice_star, parent, false), rootAdapter);
            case ReportTypeMapper.COLOR_FILL:
                return new ReportColor1Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_color1, parent, false), rootAdapter);
            case ReportTypeMapper.COLOR_FILL2:
                return new ReportColor2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_color2, parent, false), rootAdapter);
            // Reached for NONE (9999); the placeholder borrows the normal choice layout, and
            // onBindViewHolder never calls bind on it.
            default:
                return new ReportNONEHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_normal_choice, parent, false), rootAdapter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        PathReportModel.ReportGame item = gameList.get(position);
        // The holder's own view type is checked instead of recomputing it from the game, so a NONE
        // row keeps its unfilled placeholder view.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != ReportTypeMapper.NONE)
            holder.bind(item, selectedIndex, position);
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        PathReportModel.ReportGame reportGame = gameList.get(position);
        // A null gameName is a valid HashMap key lookup and simply yields -1 here, ending up as
        // NONE.
        int typeId = typeMapper.getTypeId(reportGame.gameName);
        if (typeId > 0) {
            return typeId;
        } else {
            return ReportTypeMapper.NONE;
        }
    }
}
