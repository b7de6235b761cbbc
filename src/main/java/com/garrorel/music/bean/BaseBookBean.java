/*
 * Holds a book record with its parts, game and note data, and derives local folders for its
 * downloadable resources. intFilePath normalises version, then builds a base folder from
 * DownloadPaths.downloadDir, category, id and version, plus five subfolders.
 * getFilePathByDownloadType only returns one of those stored folders, so it gives null until
 * intFilePath has run. checkTestEnd and getPartBeanByType scan partList. The nested DataBean,
 * GameBean and Notes types hold game lists keyed by name and note entries that sort by indexNum.
 */
package com.garrorel.music.bean;

import app.download.DownloadPaths;
import app.util.ListUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BaseBookBean implements Serializable {

    public String category;
    public String createTime;
    public int gameNum;
    public int grade;
    /**
     * id is an int and goes straight into the download folder built by intFilePath.
     */
    public int id;

    public String img;
    public int indexNum;
    public List<PartBean> partList;
    public int isFree;
    public int isRead;
    public String level;
    public String modifyTime;
    public String name;
    public String nameCn;
    /**
     * packUrl, rightRate, stars and next are typed Object, so Java serialization of this bean
     * needs whatever values they hold to be Serializable as well.
     */
    public Object packUrl;
    public Object rightRate;
    public int sortNum;
    public int starNum;
    public Object stars;
    public int testEnd;
    public int type;
    public String url;
    public String version;
    public DataBean data;
    public String video;
    public String videoImg;
    public String weekStr;


    public boolean isCurrent;
    public Object next;

    public boolean isCanClick;


    public String estimatedTime;
    public String speed;

    /**
     * True only when testEnd is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isTestEnd() {
        return testEnd == 1;
    }

    /**
     * 除类型13以外的部分是否都已完成
     */
    public boolean checkTestEnd() {
        // A partList that ListUtil.isEmpty reports as empty counts as not finished, so a book with
        // no parts never reports true.
        if (ListUtil.isEmpty(partList)) {
            return false;
        }
        // Stops at the first part whose type is not 13 and whose getIsFinish is false, and ignores
        // type 13 parts whatever their state. Example: parts of type 1 finished, 13 unfinished and
        // 2 finished give true.
        for (PartBean m : partList) {
            if (m.type != 13.0 && !m.getIsFinish()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search that returns the first part whose type equals the argument under ==, or null
     * when partList is empty or nothing matches. Later parts of the same type are never returned.
     */
    public PartBean getPartBeanByType(double gameName) {
        if (ListUtil.isEmpty(partList)) {
            return null;
        }
        for (int i = 0; i < partList.size(); i += 1) {
            PartBean partBean = partList.get(i);
            if (partBean.type == gameName) {
                return partBean;
            }
        }
        return null;
    }

    /**
     * Selects which stored folder getFilePathByDownloadType returns; NONE and REPORT have no
     * folder there.
     */
    public enum DownloadType {
        GAME,//下载游戏资源
        VIDEO,//下载动画资源
        READ,//下载绘本资源
        PEI_YIN,//原文录音
        PEI_YIN2,//单词、韵律词、韵律词语录音
        NONE,//不下载资源
        CARTOON,//卡通版下载
        REPORT;//下载报告资源
    }

    public String scene;

    /**
     * All six folders stay null until intFilePath runs. Each ends with File.separator, so a file
     * name can be appended directly.
     */
    public String bookDownloadPath;//下载存放路径
    public String bookDownloadVideoPath;//动画
    public String bookDownloadReadPath;//绘本
    public String bookDownloadGamePath;//互动试听
    public String bookDownloadPeiYinPath;//跟唱原音
    public String bookDownloadPeiYinPath2;//跟唱原音


    /**
     * version must be non-null, because contains is called on it. A value that already holds
     * version or Version is kept as is, so repeated calls do not add the prefix twice.
     */
    public void intFilePath() {
        /**
         * 统一加上 version 前缀，例如 8 --> version8
         */
        if (!version.contains("version") && !version.contains("Version"))
            version = "version" + version;


        // Example: with downloadDir D, category song, id 7, version 8 and a slash separator, the
        // result is D/song/7/version8/, and the video folder is D/song/7/version8/video/. A null
        // category appears as the text null, because of string concatenation.
        bookDownloadPath = DownloadPaths.downloadDir + File.separator + category + File.separator + id + File.separator + version + File.separator;
        bookDownloadVideoPath = bookDownloadPath + "video" + File.separator;
        bookDownloadReadPath = bookDownloadPath + "readBook" + File.separator;
        bookDownloadGamePath = bookDownloadPath + "game" + File.separator;
        bookDownloadPeiYinPath = bookDownloadPath + "peiyin" + File.separator;
        bookDownloadPeiYinPath2 = bookDownloadPath + "peiyin2" + File.separator;
    }

    /**
     * VIDEO and CARTOON share the video folder, while NONE and REPORT fall through to null. A null
     * type throws NullPointerException from the switch.
     */
    public String getFilePathByDownloadType(DownloadType type) {
        switch (type) {
            case GAME:
                return bookDownloadGamePath;
            case READ:
                return bookDownloadReadPath;
            case VIDEO:
            case CARTOON:
                return bookDownloadVideoPath;
            case PEI_YIN:
                return bookDownloadPeiYinPath;
            case PEI_YIN2:
                return bookDownloadPeiYinPath2;
        }
        return null;
    }

    /**
     * DataBean, GameBean, Notes and NoteGames each implement Serializable, which Java
     * serialization requires for them to be written as part of a BaseBookBean.
     */
    public static class DataBean implements Serializable {

        public GameBean game;
        public List<ReadingBean> reading;
        public BaseBookBean.DataBean.Notes notes;

        public static class GameBean implements Serializable {
            /**
             * Each map is a LinkedHashMap, so iterating it yields game names in the order they
             * were put.
             */
            public LinkedHashMap<String, List<ThemeBookGameBean>> word;
            public LinkedHashMap<String, List<ThemeBookGameBean>> phonetic;
            public LinkedHashMap<String, List<ThemeBookGameBean>> sentence;
            public LinkedHashMap<String, List<ThemeBookGameBean>> phrase;
            public LinkedHashMap<String, List<ThemeBookGameBean>> grammar;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge1;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge2;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songFeel;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songIntroduce;//歌曲介绍
            public LinkedHashMap<String, List<ThemeBookGameBean>> followSong;
            public LinkedHashMap<String, List<ThemeBookGameBean>> audioEar;
            public LinkedHashMap<String, List<ThemeBookGameBean>> songGuide;
            public LinkedHashMap<String, List<ThemeBookGameBean>> cartoons;
            public LinkedHashMap<String, List<ThemeBookGameBean>> rhythmGame;
            public LinkedHashMap<String, List<ThemeBookGameBean>> games;
            public LinkedHashMap<String, List<ThemeBookGameBean>> rhymes;


            /**
             * 检查当前的知识点游戏列表 是否包含某游戏
             */
            public boolean containsKey(LinkedHashMap<String, List<ThemeBookGameBean>> gameLists, String gameName) {
                // A key that is present but whose list ListUtil.isEmpty reports as empty still
                // gives false. A null gameLists throws NullPointerException.
                return gameLists.containsKey(gameName) && !ListUtil.isEmpty(gameLists.get(gameName));//判断该游戏是否为空
            }

        }

        /**
         * Each section is its own field rather than a map entry, so adding a section means adding
         * a field.
         */
        public static class Notes implements Serializable {
            public NoteGames songKnowledge1;
            public NoteGames songKnowledge;
            public NoteGames songKnowledge2;
            public NoteGames songIntroduce;
            public NoteGames rhymes;
            public NoteGames followSong;
            public NoteGames songFeel;
            public NoteGames songGuide;
            public NoteGames audioEar;
            public NoteGames rhythmGame;
            public NoteGames cartoons;
            public NoteGames games;

            public static class NoteGames implements Serializable, Comparable<NoteGames> {
                /**
                 * Starts as an empty ArrayList, so a newly constructed instance has a non-null
                 * partGroup.
                 */
                public List<PartBean> partGroup = new ArrayList<>();
                public String bookId;
                public String clazz;
                public String createTime;
                public String id;
                public int indexNum;
                public String modifyTime;
                public String name;
                public String type;
                public String url;
                public PartBean notePart;

                @Override
                public int compareTo(NoteGames o) {
                    // Sorts in ascending order of indexNum. For example, 2 against 5 gives -3, so
                    // the entry with index 2 comes first; equal indexes compare as 0.
                    return indexNum - o.indexNum;
                }
            }

        }

    }


    public int wrongAnswerCount;

    /**
     * 课程 动画组件
     */
    public Object b2bVideoImg;
    /**
     * b2bVideoImg and b2bVideo are typed Object, so the values stored in them must also be
     * Serializable for this bean to serialize.
     */
    public Object b2bVideo;

}
