/*
 * Describes one part of a music lesson and the games inside it. Part kinds are double constants:
 * within each song section the whole number marks the video, and .1 and .2 mark the game and the
 * content. A static map turns each kind into a progress token. A part holds its game list, owning
 * book, download settings and a view that shows completion. It flattens its games' test lists,
 * splits out a single-game part, builds its file path from the book, and counts itself finished
 * when its token appears in the book's comma-separated progress string.
 */
package com.garrorel.music.bean;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartBean implements Serializable {
    /**
     * 动画
     */
    public final static double cartoons = 0;
    /**
     * 游戏
     */
    public final static double games = 1;

    /**
     * 游戏内容
     */
    public final static double games_note = 1.1;

    /**
     * 听音
     */
    public final static double audioEar = 2;

    /**
     * 跟唱
     */
    public final static double followSong = 3;

    /**
     * 介绍-动画
     */
    public final static double songIntroduce_video = 4;

    /**
     * 介绍-游戏
     */
    public final static double songIntroduce_game = 4.1;

    /**
     * 介绍-内容
     */
    public final static double songIntroduce_note = 4.2;
    /**
     * 指导-动画
     */
    public final static double songGuide_video = 5;
    /**
     * 指导-游戏
     */
    public final static double songGuide_game = 5.1;
    /**
     * 指导-内容
     */
    public final static double songGuide_note = 5.2;
    /**
     * 感受-动画
     */
    public final static double songFeel_video = 6;
    /**
     * 感受-游戏
     */
    public final static double songFeel_game = 6.1;
    /**
     * 感受-内容
     */
    public final static double songFeel_note = 6.2;
    /**
     * 知识-动画
     */
    public final static double songKnowledge_video = 7;
    /**
     * 知识-游戏
     */
    public final static double songKnowledge_game = 7.1;
    /**
     * 知识-内容
     */
    public final static double songKnowledge_note = 7.2;
    /**
     * 知识1-动画
     */
    public final static double songKnowledge1_video = 8;
    /**
     * 知识1-游戏
     */
    public final static double songKnowledge1_game = 8.1;
    /**
     * 知识1-内容
     */
    public final static double songKnowledge1_note = 8.2;
    /**
     * 知识2-动画
     */
    public final static double songKnowledge2_video = 9;
    /**
     * 知识2-游戏
     */
    public final static double songKnowledge2_game = 9.1;
    /**
     * 知识2-内容
     */
    public final static double songKnowledge2_note = 9.2;
    /**
     * 儿歌-动画
     */
    public final static double rhymes_video = 10;
    /**
     * 儿歌-游戏
     */
    public final static double rhymes_game = 10.1;
    /**
     * 儿歌-内容
     */
    public final static double rhymes_note = 10.2;

    /**
     * 律动
     */
    public final static double rhymes_h5_game = 11;

    /**
     * 课后报告
     */
    public final static double report = 13;

    /**
     * 小游戏
     */
    public List<RouteGameBean> gameBeans = new ArrayList<>();
    /**
     * 所有的动画、人声
     */
    public List<VideoBean> videoBeanList;
    public VideoBean videoBean;
    public List<UserAnswerBean> peiYinList;
    /**
     * 是否是单个小游戏
     */
    public boolean isSingleGame;
    /**
     * 小游戏下标
     */
    public int gameNum;
    public int partImgRes;
    public String partName, partSubName;
    /**
     * Holds one of the kind constants above. getPartSpeed, and through it getIsFinish, depend on
     * this value exactly matching a map key.
     */
    public double type;
    public List<PartBean> partList;
    public BaseBookBean base;
    public BaseBookBean.DownloadType downloadType;// 文件下载类型
    public String subDownloadPath; // 相对于每课子目录的路径

    /**
     * 当前环节完成状态显示控件
     */
    private transient View finishView;

    public String noteUrl;//课程笔记下载地址

    /**
     * Keys are autoboxed Double constants, so a lookup matches only a type exactly equal to one of
     * them. report (13) and any other value have no entry and look up as null.
     */
    public static final transient HashMap<Double, String> partSpeed = new HashMap<>();

    static {
        partSpeed.put(cartoons, "cartoons_1");
        partSpeed.put(games, "games_2");
        partSpeed.put(games_note, "games_3");
        partSpeed.put(audioEar, "audioEar_2");
        partSpeed.put(followSong, "followSong_2");
        partSpeed.put(songIntroduce_video, "songIntroduce_1");
        partSpeed.put(songIntroduce_game, "songIntroduce_2");
        partSpeed.put(songIntroduce_note, "songIntroduce_3");
        partSpeed.put(songGuide_video, "songGuide_1");
        partSpeed.put(songGuide_game, "songGuide_2");
        partSpeed.put(songGuide_note, "songGuide_3");
        partSpeed.put(songFeel_video, "songFeel_1");
        partSpeed.put(songFeel_game, "songFeel_2");
        partSpeed.put(songFeel_note, "songFeel_3");
        partSpeed.put(songKnowledge_video, "songKnowledge_1");
        partSpeed.put(songKnowledge_game, "songKnowledge_2");
        partSpeed.put(songKnowledge_note, "songKnowledge_3");
        partSpeed.put(songKnowledge1_video, "songKnowledge1_1");
        partSpeed.put(songKnowledge1_game, "songKnowledge1_2");
        partSpeed.put(songKnowledge1_note, "songKnowledge1_3");
        partSpeed.put(songKnowledge2_video, "songKnowledge2_1");
        partSpeed.put(songKnowledge2_game, "songKnowledge2_2");
        partSpeed.put(songKnowledge2_note, "songKnowledge2_3");
        partSpeed.put(rhymes_video, "rhymes_1");
        partSpeed.put(rhymes_game, "rhymes_2");
        partSpeed.put(rhymes_note, "rhymes_3");
        partSpeed.put(rhymes_h5_game, "rhythmGame_2");
    }

    public PartBean(BaseBookBean base) {
        this.base = base;
    }

    /**
     * Concatenates every game's testList, in game order, into a fresh list and skips lists that
     * ListUtil reports as empty. For example, games with 2, 0 and 3 tests give 5 items, and an
     * empty gameBeans gives an empty list.
     */
    public List<ThemeBookGameBean> getAllTest() {
        List<ThemeBookGameBean> testList = new ArrayList<>();
        if (!ListUtil.isEmpty(gameBeans))
            for (int i = 0; i < gameBeans.size(); i++) {
                if (!ListUtil.isEmpty(gameBeans.get(i).testList))
                    testList.addAll(gameBeans.get(i).testList);
            }
        return testList;
    }

    /**
     * Collects test lists only from games whose int gameType equals type, in game order.
     * gameBeans, and the testList of each matching game, must be non-null here, since no emptiness
     * check is made.
     */
    public List<ThemeBookGameBean> getAllTestByGameType(int type) {
        List<ThemeBookGameBean> list = new ArrayList<>();
        for (int i = 0; i < gameBeans.size(); i++) {
            if (gameBeans.get(i).gameType == type) {
                list.addAll(gameBeans.get(i).testList);
            }
        }
        return list;
    }

    /*获取当前环节试题数量*/
    public int getTestSize() {
        // Rebuilds the whole flattened list on each call just to count it, so the cost grows with
        // the number of tests.
        return getAllTest().size();
    }

    /**
     * 是否可以获取报告的环节GameType
     *
     * @param type
     * @return
     */
    public static boolean isReportPartType(double type) {
        // Returns true only for games (1), audioEar (2) and the .1 game kinds of sections 4 to 9.
        // For example, 5.1 gives true and 5.2 gives false. The check uses exact == on doubles, so
        // the argument must be one of the constants.
        return type == games || type == audioEar || type == songIntroduce_game || type == songGuide_game
                || type == songFeel_game || type == songKnowledge_game || type == songKnowledge1_game
                || type == songKnowledge2_game;
    }

    /**
     * 获取单个游戏环节Part
     *
     * @param gameNum
     * @return
     */
    public PartBean getSingleGamePart(int gameNum) {
        // Builds a new part that shares this part's book and holds only game gameNum. The sublist
        // is copied into a new ArrayList, but the game objects themselves are shared. Type, names
        // and download settings are not copied, so the new part's type is 0.0, which equals
        // cartoons. gameNum must lie in 0..size-1, or subList throws IndexOutOfBoundsException.
        PartBean partBean = new PartBean(base);
        partBean.gameBeans = new ArrayList<>(gameBeans.subList(gameNum, gameNum + 1));
        partBean.isSingleGame = true;
        return partBean;
    }

    /**
     * Looks up this part's token by type. For example, type 6.1 gives songFeel_2, while 13 or any
     * unmapped value gives null.
     */
    public String getPartSpeed() {
        return partSpeed.get(type);
    }

    /**
     * Asks the book for the directory of this part's downloadType and appends subDownloadPath when
     * that is non-empty. base must be non-null for either branch.
     */
    public String getPartFilePath() {
        return TextUtils.isEmpty(subDownloadPath) ?
                base.getFilePathByDownloadType(downloadType) :
                base.getFilePathByDownloadType(downloadType) + subDownloadPath;
    }

    public void setFinishView(ImageView imageView) {
        finishView = imageView;
    }

    /**
     * finishView is transient, so it is left out when the part is serialized and comes back null
     * after deserialization.
     */
    public View getFinishView() {
        return finishView;
    }

    /**
     * Wraps both the book's progress string and the token in commas so that only whole entries
     * match. With speed "cartoons_1,games_2", the search for ",games_2," in ",cartoons_1,games_2,"
     * succeeds, while "games_3" would not match inside "games_3x". A null speed gives false. A
     * null token becomes the text "null".
     */
    public boolean getIsFinish() {
        return base.speed == null ?
                false : ("," + base.speed + ",").contains("," + getPartSpeed() + ",");
    }
}
