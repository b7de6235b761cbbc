/*
 * Base for report row holders: subclasses fill a row from one report game in bind, and the helpers
 * here turn answer indexes into letters, show a right or wrong mark, and switch an image between
 * the shared playing animation and the idle drawable according to the root adapter's current
 * position path.
 */
package app.report.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportViewHolder extends RecyclerView.ViewHolder {
    public ReportRootAdapter rootAdapter;

    public List<ImageView> imageViews = new ArrayList<>();

    public ReportViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    
    /**
     * Called by ReportAdapter for each row whose type is not NONE, with the adapter's selected
     * index and the row position.
     */
    public abstract void bind(PathReportModel.ReportGame reportGame, int selectIndex, int position);

    /**
     * Maps option indexes "0" to "4" onto letters A to E; any other string, such as "5", comes
     * back unchanged, and a null value makes the string switch throw NullPointerException.
     */
    public String mapChoiceLabel(String value) {
        switch (value) {
            case "0":
                return "A";
            case "1":
                return "B";
            case "2":
                return "C";
            case "3":
                return "D";
            case "4":
                return "E";
        }
        return value;
    }

    /**
     * Builds a three-element path; List.equals compares element by element, so [1, 0, 2] matches
     * another [1, 0, 2] in bindAnimatedImage.
     */
    public List<Integer> buildIntList(int first, int second, int third) {
        List<Integer> result = new ArrayList<>();
        result.add(first);
        result.add(second);
        result.add(third);
        return result;
    }

    public void bindAnswerStatus(ThemeBookGameBean themeBookGameBean, ImageView statusView) {
        // No recorded answer means the mark is removed from layout entirely.
        if (themeBookGameBean.getUserAnswer() == null) {
            statusView.setVisibility(View.GONE);
            return;
        }

        statusView.setVisibility(View.VISIBLE);
        // Status 0 shows the error mark; any other status value shows the correct mark.
        statusView.setBackgroundResource(themeBookGameBean.getUserAnswer().getStatus() == 0 ? R.drawable.report_error : R.drawable.report_correct);
    }

    public void bindAnimatedImage(List<Integer> positionPath, ImageView imageView) {
        imageView.setTag(positionPath);
        // Only the matching path animates: the view gets the shared frame animation when its path
        // equals the root adapter's path, starting it if it is stopped, and otherwise the idle
        // drawable; an empty root path leaves every image idle.
        if (!ListUtil.isEmpty(rootAdapter.positionPath)) {
            if (positionPath.equals(rootAdapter.positionPath)) {
                imageView.setImageDrawable(rootAdapter.frameAnimation);
                if (!rootAdapter.frameAnimation.isRunning())
                    rootAdapter.frameAnimation.start();
            } else {
                imageView.setImageDrawable(rootAdapter.idleDrawable);
            }
        } else {
            imageView.setImageDrawable(rootAdapter.idleDrawable);
        }
    }
}
