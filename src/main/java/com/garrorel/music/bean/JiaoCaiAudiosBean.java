/*
 * Holds audio material grouped into content sections, each with a title and a list of audio
 * strings. initPlayList turns those strings into PlayBean entries, one per string, each using its
 * string as the url and starting with isPlaying at -1.
 */
package com.garrorel.music.bean;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JiaoCaiAudiosBean implements Serializable{

    public String domainName;
    public String version;
    public int hasAnswer;
    public List<ContentBean> content;


    public static class ContentBean implements Serializable{
        public boolean isOpen;

        public String title;
        public List<String> audios;
        public List<PlayBean> playList;

        // 生成播放列表
        public void initPlayList() {
            // When ListUtil reports audios empty, playList is left as it was; otherwise it is
            // replaced by a new list in audio order, so a second call discards earlier play
            // states.
            if (!ListUtil.isEmpty(audios)) {
                playList = new ArrayList<>();
                for (String s : audios) {
                    PlayBean playBean = new PlayBean(s);
                    playList.add(playBean);
                }
            }
        }
    }

    /**
     * 设置播放状态
     */
    public static class PlayBean implements Serializable{
        public String url;
        // 播放状态
        public int isPlaying = -1;

        public PlayBean(String url) {
            this.url = url;
        }
    }
}
