/*
 * Gives the player library a factory for media data sources, built from the stored context with
 * the app's package name as the user-agent string.
 */
package app.audio;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class MediaDataSourceListener implements DataSourceListener {
    public final Context context;

    public MediaDataSourceListener(Context context) {
        this.context = context;
    }

    @Override
    public DataSource.Factory getDataSourceFactory() {
        return new DefaultDataSourceFactory(context, context.getPackageName());
    }
}
