/*
 * Describes one routed game with its index, type, class, file path and test list, sorted by index
 * and mergeable with another bean's tests.
 */
package com.garrorel.music.bean;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteGameBean implements Serializable,Comparable<RouteGameBean>{

    public int index;
    //跳转到哪个游戏
    public int gameType = -1;
    public Class<?> gameClass;
    public String finallyFilePath;
    public String type;
    //游戏name
    public String gameName;
    public List<ThemeBookGameBean> testList = new ArrayList<>();
    private String userRecordFilePath = null;//录音存储根目录

    /**
     * Copies only finallyFilePath, gameName and a fresh ArrayList of testList; index, gameType,
     * gameClass and type stay at 0, -1, null and null.
     */
    public static RouteGameBean getTempRouteGameBean(RouteGameBean beanGame){
        RouteGameBean bean = new RouteGameBean();
        bean.finallyFilePath = beanGame.finallyFilePath;
        bean.testList = new ArrayList<>(beanGame.testList);
        bean.gameName = beanGame.gameName;
        return bean;
    }


    /**
     * 获取当前课本音频存储目录
     */
    public String getUserRecordFilePath() {
        // Built once and cached: with finallyFilePath "/x/book/" it becomes "/x/book/userRecord/",
        // so finallyFilePath must end in a separator and be set before the first call.
        if (TextUtils.isEmpty(userRecordFilePath)) {
            userRecordFilePath = finallyFilePath + "userRecord" + File.separator;
        }
        return userRecordFilePath;
    }

    public void merge(RouteGameBean object) {
        // Appends in order and keeps duplicates; the other bean's list is left as is.
        testList.addAll(object.testList);
    }

    @Override
    public int compareTo(RouteGameBean bean) {
        // Orders ascending by index, so a bean with index 2 sorts before one with index 5.
        return index - bean.index;
    }
}
