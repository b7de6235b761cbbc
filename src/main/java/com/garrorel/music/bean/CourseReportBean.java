/*
 * Holds a report record: an int type with its name, a list of
 * BookKnowledgeBean.MqCardsBean.TypeBean entries and three lists of Boolean flags, all read and
 * written through plain accessors. It is Serializable, so the TypeBean elements must also be
 * serializable for a whole instance to serialize.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseReportBean implements Serializable {
    private int type;
    private String typeName;
    /**
     * Setters store the given list reference without copying, so the getter returns that same list
     * and edits made through either side are shared.
     */
    private ArrayList<BookKnowledgeBean.MqCardsBean.TypeBean> knowledgeList;
    /**
     * Nothing in the class checks that the three Boolean lists match each other, or knowledgeList,
     * in length.
     */
    private ArrayList<Boolean> hearingStatusList;
    private ArrayList<Boolean> spokeStatusList;
    private ArrayList<Boolean> gameStatusList;

    public ArrayList<Boolean> getGameStatusList() {
        return gameStatusList;
    }

    public ArrayList<Boolean> getHearingStatusList() {
        return hearingStatusList;
    }

    public ArrayList<BookKnowledgeBean.MqCardsBean.TypeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public ArrayList<Boolean> getSpokeStatusList() {
        return spokeStatusList;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setGameStatusList(ArrayList<Boolean> gameStatusList) {
        this.gameStatusList = gameStatusList;
    }

    public void setHearingStatusList(ArrayList<Boolean> hearingStatusList) {
        this.hearingStatusList = hearingStatusList;
    }

    public void setKnowledgeList(ArrayList<BookKnowledgeBean.MqCardsBean.TypeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public void setSpokeStatusList(ArrayList<Boolean> spokeStatusList) {
        this.spokeStatusList = spokeStatusList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
