/*
 * Groups the context around one ResourceBean: book and curriculum names, integer theme, type,
 * game-count and test-end codes, scene and category strings, a flag for entries coming from the
 * mistake book, a file path, and a CurrentBookBean. It implements Serializable, so both referenced
 * beans must also be serializable whenever they are set.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class ResourceModel implements Serializable {
    /**
     * Several fields are public and also have accessors, so code may write them directly. Every
     * setter here only assigns, so both routes give the same state.
     */
    public String curriculumName;//课本名称
    public int themeType;
    /**
     * The int fields default to 0 until set, and no range is checked here.
     */
    private int testEnd;//章节测验
    private int type;
    private int gameNum;
    private String scene;
    private String category;
    public ResourceBean resourceBean;
    public boolean isFromMistake;//是否来自错题本
    public String bookId;
    private String level;
    public CurrentBookBean currentBookBean;
    public String filePath;

    public String getBookId() {
        return bookId;
    }

    public String getCategory() {
        return category;
    }

    public CurrentBookBean getCurrentBookBean() {
        return currentBookBean;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getGameNum() {
        return gameNum;
    }

    public String getLevel() {
        return level;
    }

    public ResourceBean getResourceBean() {
        return resourceBean;
    }

    public String getScene() {
        return scene;
    }

    public int getTestEnd() {
        return testEnd;
    }

    public int getThemeType() {
        return themeType;
    }

    public int getType() {
        return type;
    }

    /**
     * The field and the getter share the name isFromMistake, while the setter is setFromMistake,
     * so accessor-based tools see the property as fromMistake.
     */
    public boolean isFromMistake() {
        return isFromMistake;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrentBookBean(CurrentBookBean currentBookBean) {
        this.currentBookBean = currentBookBean;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFromMistake(boolean fromMistake) {
        isFromMistake = fromMistake;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setResourceBean(ResourceBean resourceBean) {
        this.resourceBean = resourceBean;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
