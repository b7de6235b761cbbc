/*
 * State for one item: an id, an index, type values, text and three flags. Each is reached through
 * its own getter and setter with no other logic; only the declared defaults differ from Java's.
 */
package com.garrorel.music.bean;

public class LinkItemBean {

    private int id;
    /**
     * Starts at -1, so an item whose type was never set can be told apart from one with type 0.
     */
    private int type = -1;
    /**
     * index and subType default to 0 and have no range check.
     */
    private int index;
    private int subType;
    private String name;//连线内容
    private boolean isSelect;
    /**
     * Starts true while isSelect and isLinkSuc start false, so a new item returns true from
     * isClick() before any setter runs.
     */
    private boolean isClick = true;
    private boolean isLinkSuc;
    private String gameType;//游戏类型

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isLinkSuc() {
        return isLinkSuc;
    }

    public void setLinkSuc(boolean linkSuc) {
        isLinkSuc = linkSuc;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
