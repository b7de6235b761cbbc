/*
 * Describes one curriculum entry and answers status questions about it. Each status method first
 * looks at the attached CurrentBookBean and uses its type, testEnd or speed when present, falling
 * back to this bean's own fields otherwise. isSpeedComplete combines the three private speed
 * checks, adding the reading check only when the resource lists reads. The path helpers build
 * image and audio locations by appending to resourcePath.
 */
package com.garrorel.music.bean;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class CurriculumBean implements Serializable {

    private String category;
    private String scene;
    private String level;
    private String name;
    private String nameCn;
    private String resourcePath;
    private int gameNum;
    private float XCoords;
    private float YCoords;
    private float realXCoords;
    private int id;
    private ResourceBean resource;
    private String isFree;
    private int themeType;
    private int testEnd;
    private int indexNum;
    private int sortNum;
    private CurrentBookBean currentBookBean;
    private int type;
    private int isRead;
    private String speed;
    private String url;
    private String version;
    private StarBean stars;
    private int wrongAnswerCount;
    private Object wrongAnswers;
    private List<SoundRecords> soundRecords;
    private List<SoundRecords> soundRecords2;
    private int starNum;

    public String getCategory() {
        return category;
    }

    public String getScene() {
        return scene;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameCn() {
        return nameCn;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public int getId() {
        return id;
    }

    public float getXCoords() {
        return XCoords;
    }

    public float getYCoords() {
        return YCoords;
    }

    public int getThemeType() {
        return themeType;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public String getIsFree() {
        return isFree;
    }

    public float getRealXCoords() {
        return realXCoords;
    }

    /**
     * Comparing from the constant side means a null isFree gives false instead of throwing; "1" is
     * the only value that returns true, so "01" or " 1" read as not free.
     */
    public boolean isFree() {
        return "1".equals(isFree);
    }

    /**
     * An attached CurrentBookBean decides alone, even if its testEnd was never set and so is 0;
     * this bean's own testEnd is read only when no CurrentBookBean is attached.
     */
    public boolean isEnd() {
        if (getCurrentBookBean() != null) {
            return getCurrentBookBean().getTestEnd() == 1;
        }
        return testEnd == 1;
    }

    /**
     * No separator is inserted, so resourcePath must end with one: "res/unit1/" and "a.png" give
     * "res/unit1/Images/a.png". A null resourcePath is concatenated as the text "null" rather than
     * raising an error.
     */
    public String getImagePath(String name) {
        return resourcePath + "Images/" + name;
    }

    /**
     * Same rule as getImagePath with the Audios/ folder: "res/unit1/" and "b.mp3" give
     * "res/unit1/Audios/b.mp3".
     */
    public String getVoicePath(String name) {
        return resourcePath + "Audios/" + name;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setXCoords(float XCoords) {
        this.XCoords = XCoords;
    }

    public void setYCoords(float YCoords) {
        this.YCoords = YCoords;
    }

    public void setRealXCoords(float realXCoords) {
        this.realXCoords = realXCoords;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public CurrentBookBean getCurrentBookBean() {
        return currentBookBean;
    }

    public void setCurrentBookBean(CurrentBookBean currentBookBean) {
        this.currentBookBean = currentBookBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getGameNum() {
        return gameNum;
    }

    public StarBean getStars() {
        return stars;
    }

    public void setStars(StarBean stars) {
        this.stars = stars;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }

    public Object getWrongAnswers() {
        return wrongAnswers;
    }

    public void setWrongAnswers(Object wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public List<SoundRecords> getSoundRecords() {
        return soundRecords;
    }

    public void setSoundRecords(List<SoundRecords> soundRecords) {
        this.soundRecords = soundRecords;
    }

    public List<SoundRecords> getSoundRecords2() {
        return soundRecords2;
    }

    public void setSoundRecords2(List<SoundRecords> soundRecords2) {
        this.soundRecords2 = soundRecords2;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    /**
     * As in isWrite and isTest, the attached CurrentBookBean's type wins whenever one exists; a
     * type outside 0, 1 and 2 makes all three methods return false.
     */
    public boolean isCurriculum() {
        if (getCurrentBookBean() != null) {
            return getCurrentBookBean().getType() == 0;
        }
        return getType() == 0;
    }

    public boolean isWrite() {
        if (getCurrentBookBean() != null) {
            return getCurrentBookBean().getType() == 2;
        }
        return getType() == 2;
    }

    public boolean isTest() {
        if (getCurrentBookBean() != null) {
            return getCurrentBookBean().getType() == 1;
        }
        return getType() == 1;
    }

    /**
     * 是否有小短文
     *
     * @return
     */
    public boolean hasReading() {
        // Requires getResource() to be non-null, since it is dereferenced without a check.
        return !ListUtil.isEmpty(getResource().getReads());
    }

    /**
     * 是否学习完毕 包含游戏
     *
     * @return
     */
    public boolean isSpeedComplete() {
        // Reading is required only when the resource has reads: speed "-1,-2" completes an entry
        // without reads but not one with reads, which also needs "-3". This branch uses the same
        // emptiness test as hasReading.
        if (ListUtil.isEmpty(getResource().getReads())) {
            return isListenFinished() && isGameFinished();
        }
        return isListenFinished() && isGameFinished() && isReadingFinished();
    }

    /**
     * 是否播放完毕
     *
     * @return
     */
    private boolean isListenFinished() {
        // The current book's speed is used only when it is non-null; otherwise this bean's own
        // speed is searched, and that one must then be non-null because it is dereferenced
        // directly. The check is a plain substring search for the marker.
        if (getCurrentBookBean() != null && getCurrentBookBean().getSpeed() != null) {
            return getCurrentBookBean().getSpeed().contains("-1");
        }
        return getSpeed().contains("-1");
    }


    /**
     * 是否读完
     *
     * @return
     */
    private boolean isReadingFinished() {
        // Same fallback as isListenFinished, looking for the "-3" marker that isSpeedComplete
        // requires only when reads exist.
        if (getCurrentBookBean() != null && getCurrentBookBean().getSpeed() != null) {
            return getCurrentBookBean().getSpeed().contains("-3");
        }
        return getSpeed().contains("-3");

    }

    /**
     * 玩游戏否都完毕
     *
     * @return
     */
    private boolean isGameFinished() {
        // Same fallback again with the "-2" marker, which isSpeedComplete needs in both of its
        // branches.
        if (getCurrentBookBean() != null && getCurrentBookBean().getSpeed() != null) {
            return getCurrentBookBean().getSpeed().contains("-2");
        }
        return getSpeed().contains("-2");
    }


}
