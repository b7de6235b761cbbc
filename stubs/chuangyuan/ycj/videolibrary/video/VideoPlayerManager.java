// Stand-in for the chuangyuan video library's VideoPlayerManager: builds an ExoUserPlayer bound to a VideoPlayerView.
package chuangyuan.ycj.videolibrary.video;

import android.view.View;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerManager {

    public static class Builder {
        final VideoPlayerView view;
        String uri;
        DataSourceListener dataSource;
        View.OnClickListener playClickListener;
        final List<VideoInfoListener> infoListeners = new ArrayList<>();
        final List<AnimUtils.UpdateProgressListener> progressListeners = new ArrayList<>();

        /** type: the library's player kind (0 plain, 1 web page); both play the same way here. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder setPlayUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setDataSource(DataSourceListener dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener listener) {
            infoListeners.add(listener);
            return this;
        }

        public Builder addUpdateProgressListener(AnimUtils.UpdateProgressListener listener) {
            progressListeners.add(listener);
            return this;
        }

        /** Replaces the default action (startPlayer) of the play button over the preview. */
        public Builder setOnPlayClickListener(View.OnClickListener listener) {
            playClickListener = listener;
            return this;
        }

        public ExoUserPlayer create() {
            return new ExoUserPlayer(this);
        }
    }
}
