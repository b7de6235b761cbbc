/*
 * Carries one book's metadata and nested content, and derives the learner's section completion
 * from the single progress string held in speed. Each isFinish* method tests speed for its own
 * marker substrings, such as both "-4" and "-5" for phonetic, and returns false when speed is null
 * or empty. isFinish combines the phonetic, word, phrase, sentence and grammar checks and adds the
 * reading check when data reports reading items. A book with null data is never finished. Setters
 * store values unchecked, so these answers change as soon as setSpeed or setData is called.
 */
package com.garrorel.music.bean;

import android.text.TextUtils;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class ThemeBookBean implements Serializable {

    private String category;
    private String createTime;
    private ThemeBookDataBean data;
    private int gameNum;
    private int grade;
    private int id;
    private String img;
    private int indexNum;
    private int isFree;
    private int isInterface;
    private int isRead;
    private String level;
    private String modifyTime;
    private String name;
    private String nameCn;
    private int rightRate;
    private int sortNum;
    /**
     * Two separate record lists of the same element type; nothing in this class reads either one,
     * so which list gets filled is up to the caller.
     */
    private List<SoundRecords> soundRecords;
    private List<SoundRecords> soundRecords2;
    /**
     * Progress string scanned by every isFinish* method; markers are matched as substrings
     * anywhere in it, so their order within the string does not matter to these checks.
     */
    private String speed;
    private int starNum;
    private StarBean stars;
    private int testEnd;
    private int type;
    private String url;
    private String version;
    private String video;
    private String videoImg;
    private int wrongAnswerCount;
    /**
     * Typed as Object, so whatever structure is assigned is kept as is; callers must cast or
     * inspect it themselves.
     */
    private Object wrongAnswers;

    private String scene;

    public String getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ThemeBookDataBean getData() {
        return data;
    }

    public int getGameNum() {
        return gameNum;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsInterface() {
        return isInterface;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getLevel() {
        return level;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
    }

    public int getRightRate() {
        return rightRate;
    }

    public String getScene() {
        return scene;
    }

    public int getSortNum() {
        return sortNum;
    }

    public List<SoundRecords> getSoundRecords() {
        return soundRecords;
    }

    public List<SoundRecords> getSoundRecords2() {
        return soundRecords2;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStarNum() {
        return starNum;
    }

    public StarBean getStars() {
        return stars;
    }

    public int getTestEnd() {
        return testEnd;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public Object getWrongAnswers() {
        return wrongAnswers;
    }

    /**
     * Returns false before any speed check when data is null, so a full speed string alone is not
     * enough. Example: speed "x-1-2-3-4-5-6-7-8-9-10-11" with data whose reading list is empty
     * gives true; once reading has items the string also needs "-12".
     */
    public boolean isFinish() {
        if (data == null) return false;
        boolean isFinish = isFinishPhonetic() && isFinishWord() && isFinishPhrase() && isFinishSentence() && isFinishGrammar();
        // Reading only counts when the book has reading content
        if (!ListUtil.isEmpty(data.getReading())) {
            isFinish = isFinish && isFinishReading();
        }
        return isFinish;
    }public boolean isFinishGrammar() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-10") && speed.contains("-11");
    }public boolean isFinishPathVideo() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-0");
    }public boolean isFinishPhonetic() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-4") && speed.contains("-5");
    }public boolean isFinishPhrase() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-6") && speed.contains("-7");
    }

    /**
     * Looks for "-12"; when called directly it does not consider whether the book has any reading.
     */
    public boolean isFinishReading() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-12");
    }

    public boolean isFinishSentence() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.contains("-8") && speed.contains("-9");
    }

    /**
     * The lookahead in "-1(?!\\d)" accepts "-1" only when no digit follows, so speed "-10-11-12"
     * fails this first test even though it contains "-1" as text; "(?s)" lets "." cross line
     * breaks, which matters because matches must cover the whole string.
     */
    public boolean isFinishWord() {
        if (TextUtils.isEmpty(speed)) return false;
        return speed.matches("(?s).*-1(?!\\d).*") && speed.contains("-2") && speed.contains("-3");
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * isFinish reads data.getReading() on every call, so setting null here makes isFinish return
     * false.
     */
    public void setData(ThemeBookDataBean data) {
        this.data = data;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsInterface(int isInterface) {
        this.isInterface = isInterface;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSoundRecords(List<SoundRecords> soundRecords) {
        this.soundRecords = soundRecords;
    }

    public void setSoundRecords2(List<SoundRecords> soundRecords2) {
        this.soundRecords2 = soundRecords2;
    }

    /**
     * Replacing speed changes the result of every isFinish* call at once; nothing is cached.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setStars(StarBean stars) {
        this.stars = stars;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    public void setWrongAnswers(Object wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

}
