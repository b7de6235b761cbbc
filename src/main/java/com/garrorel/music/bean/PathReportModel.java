/*
 * Groups a part's report games under the part's name with a playing flag. Each ReportGame pairs a
 * game name with its game data and a file path.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class PathReportModel implements Serializable {

    public String partName;
    /**
     * 是否播放中
     */
    public boolean isPlaying;

    public List<ReportGame> list;

    public static class ReportGame implements Serializable {
        public String gameName;

        public ThemeBookGameBean gameBean;

        /**
         * 文件路径
         */
        public String filePath;

    }
}
