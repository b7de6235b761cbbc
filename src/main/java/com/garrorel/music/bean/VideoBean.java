/*
 * Describes one playable video and builds single-element lists of it; each generateCommonParams
 * overload returns a new ArrayList holding exactly one bean.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoBean implements Serializable {
    /**
     * -1 is the default when no book id is assigned.
     */
    public long yqBookId = -1;
    public String videoUrl;
    public String title;
    public String filePath;
    public String videoCover;
    public String thumbnail;
    public List<Long> gamePositionList;

    public static List<VideoBean> generateCommonParams(String filePath) {
        // The single argument becomes videoUrl, not filePath, e.g. generateCommonParams("a.mp4")
        // yields one bean with videoUrl "a.mp4" and videoCover null.
        return generateCommonParams(filePath, null);
    }

    public static List<VideoBean> generateCommonParams(VideoBean videoBean) {
        List<VideoBean> list = new ArrayList<>();
        list.add(videoBean);
        return list;
    }

    public static List<VideoBean> generateCommonParams(String videoUrl, String filePath) {
        List<VideoBean> list = new ArrayList<>();
        VideoBean videoBean = new VideoBean();
        videoBean.videoUrl = videoUrl;
        videoBean.videoCover = filePath;
        list.add(videoBean);
        return list;
    }

    public static List<VideoBean> generateCommonParams(String videoUrl, String filePath, String typeName) {
        List<VideoBean> list = new ArrayList<>();
        VideoBean videoBean = new VideoBean();
        videoBean.videoUrl = videoUrl;
        videoBean.videoCover = filePath;
        // The filePath argument goes to videoCover and typeName goes to the filePath field.
        videoBean.filePath = typeName;
        list.add(videoBean);
        return list;
    }
}
