// Stand-in for the chuangyuan video library's time bar: ExoPlayer's DefaultTimeBar plus marker points (setCustomPoints).
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;

import java.util.List;

public class DefaultTimeBar extends com.google.android.exoplayer2.ui.DefaultTimeBar {
    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Draws a marker at each position (ms), using the bar's ad-marker drawing. */
    public void setCustomPoints(List<Long> points) {
        int n = points == null ? 0 : points.size();
        long[] times = new long[n];
        for (int i = 0; i < n; i++) {
            times[i] = points.get(i);
        }
        setAdGroupTimesMs(times, new boolean[n], n);
    }
}
