// Stand-in for the chuangyuan video library's SpeedPopupWindow: a list of playback speeds that sets the player's speed and the button's label.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

/**
 * Each showBelowView call first dismisses any open popup, then lists six fixed speeds with the
 * current one in yellow. A tap passes that speed and 1 to the player, updates the label and closes
 * the popup. Placement above shifts the popup up by the anchor's height plus the list's height.
 */
public class SpeedPopupWindow {
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final Context context;
    private final ExoUserPlayer player;
    private PopupWindow popup;

    public SpeedPopupWindow(Context context, ExoUserPlayer player) {
        this.context = context;
        this.player = player;
    }

    /** Shows the speeds below the anchor (or above it when below is false); a pick updates the player and speedText. */
    public void showBelowView(View anchor, boolean below, final TextView speedText) {
        dismissBelowView();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        float current = player.getPlaybackParameters().speed;
        for (final float speed : SPEEDS) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(speed));
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 16, 24, 16);
            item.setTextColor(speed == current ? Color.YELLOW : Color.WHITE);
            item.setOnClickListener(v -> {
                player.setPlaybackParameters(speed, 1f);
                if (speedText != null) {
                    speedText.setText(String.valueOf(speed));
                }
                dismissBelowView();
            });
            list.addView(item);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (below) {
            popup.showAsDropDown(anchor);
        } else {
            list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - list.getMeasuredHeight());
        }
    }

    public void dismissBelowView() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
