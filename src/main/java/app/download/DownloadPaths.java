/*
 * Holds the path of the app's external Downloads directory, resolved once when the class first
 * loads.
 */
package app.download;

import android.os.Environment;

import com.garrorel.music.base.App;

import java.io.File;
import java.util.Objects;

/**
 * 下载目录
 */
@Deprecated
public class DownloadPaths {
    public static String downloadDir;

    static {
        File file = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // requireNonNull makes class loading fail when no external files directory is available.
        downloadDir = Objects.requireNonNull(file).getAbsolutePath();
    }

    // 路径的一个持有类
    @Deprecated
    public static class PathHolder {

        public String path;
    }
}
