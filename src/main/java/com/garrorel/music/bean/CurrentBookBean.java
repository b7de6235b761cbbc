/*
 * Stores one book's state as plain Serializable fields with getters and setters. CurriculumBean
 * keeps one of these and, when it is attached, reads its type, testEnd and speed in place of its
 * own copies of those fields. The remaining fields are simple storage, and no method here
 * validates or converts any value.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentBookBean implements Serializable{

    private int id;
    private int isFree;
    /**
     * isRead is an int, not a boolean, so any integer can be stored; nothing here limits it to
     * particular values.
     */
    private int isRead;
    /**
     * CurriculumBean searches this string for the substrings "-1", "-2" and "-3" to decide
     * listening, game and reading completion; when it is null, CurriculumBean searches its own
     * speed instead.
     */
    private String speed;
    private int sortNum;
    private StarBean stars;
    private int starNum;
    private int rightRate;
    private int gameNum;
    private int wrongAnswerCount;
    /**
     * Declared as Object, so the stored value's type is decided by whoever sets it and must be
     * checked before casting.
     */
    private Object wrongAnswers;
    private int indexNum;
    private String level;
    private String scene;
    private String category;
    private String name;
    /**
     * CurriculumBean treats 0, 1 and 2 here as curriculum, test and write, and this value
     * overrides CurriculumBean's own type whenever this bean is attached; an attached bean whose
     * type was never set reads as 0.
     */
    private int type;
    /**
     * CurriculumBean.isEnd reports finished only when this equals 1; any other value, including
     * the default 0, reads as not finished.
     */
    private int testEnd;
    private String url;
    private String img;
    private String createTime;
    private String modifyTime;
    private String version;
    /**
     * Both lists are stored by reference and may be null; the getters return the same list, so
     * changes a caller makes are visible here.
     */
    private List<SoundRecords> soundRecords;
    private List<SoundRecords> soundRecords2;

    public int getId() {
        return id;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getSpeed() {
        return speed;
    }

    public int getSortNum() {
        return sortNum;
    }

    public StarBean getStars() {
        return stars;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getRightRate() {
        return rightRate;
    }

    public int getGameNum() {
        return gameNum;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public Object getWrongAnswers() {
        return wrongAnswers;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public String getLevel() {
        return level;
    }

    public String getScene() {
        return scene;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getTestEnd() {
        return testEnd;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getVersion() {
        return version;
    }

    public List<SoundRecords> getSoundRecords() {
        return soundRecords;
    }

    public List<SoundRecords> getSoundRecords2() {
        return soundRecords2;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStars(StarBean stars) {
        this.stars = stars;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    public void setWrongAnswers(Object wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSoundRecords(List<SoundRecords> soundRecords) {
        this.soundRecords = soundRecords;
    }

    public void setSoundRecords2(List<SoundRecords> soundRecords2) {
        this.soundRecords2 = soundRecords2;
    }



}
