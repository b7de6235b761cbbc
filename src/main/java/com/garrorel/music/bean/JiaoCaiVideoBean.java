/*
 * Holds a version string and a list of video entries, each with img, video, videoImg, title and
 * time strings.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 教材视频
 */
public class JiaoCaiVideoBean implements Serializable{

    public String version;
    public List<ContentBean> content;

    public static class ContentBean implements Serializable{
        public String img;
        public String video;
        public String videoImg;
        public String title;
        public String time;
    }
}
