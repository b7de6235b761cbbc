/*
 * Holds one theme lesson's display and progress data: book identity, titles, download path,
 * reading list and the linked game and video entries. Completion is derived rather than stored.
 * Each of the four isFinish checks hands the speed string and type to ContentTypeChecker, and
 * isFinish combines them, so setSpeed and setType must be called before any completion query gives
 * a meaningful answer. Everything else is plain get/set state. Java serialization of an instance
 * also needs every non-null nested object to be Serializable.
 */
package com.garrorel.music.bean;

import app.util.ContentTypeChecker;

import java.io.Serializable;
import java.util.List;

public class ThemeLearnBean implements Serializable {

    /**
     * Public and also exposed through a getter and setter, so it can be read or written either
     * way; both reach the same reference.
     */
    public BookGamesBean bookGamesBean;
    private int bookId;
    private int fromType;
    private int grade;
    private int imageId;
    private int indexNum;
    private boolean isFromGameToReport;
    private boolean isHaveGame;
    private boolean isHaveReading;
    private boolean isStart;
    private String bookName;
    private List<ReadingBean> reading;
    private String scene;
    /**
     * Progress string read by all four completion checks; it is never parsed here, only passed to
     * ContentTypeChecker together with type.
     */
    private String speed;
    private String subTitle;
    private String title;
    private String typeChineseName;
    private String typeName;
    private String userDownloadPath;
    private int starNum;
    private int testEnd;
    /**
     * Selects the completion rule in isFinish: value 5 uses only the reading check, and every
     * other value needs the video, word-reading and game checks.
     */
    private int type;
    private ThemeBookDataBean.GameBean game;
    private ThemeBookDataBean.VideoBean video;

    public BookGamesBean getBookGamesBean() {
        return bookGamesBean;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getFromType() {
        return fromType;
    }

    public ThemeBookDataBean.GameBean getGame() {
        return game;
    }

    public int getGrade() {
        return grade;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public List<ReadingBean> getReading() {
        return reading;
    }

    public String getScene() {
        return scene;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTestEnd() {
        return testEnd;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeChineseName() {
        return typeChineseName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserDownloadPath() {
        return userDownloadPath;
    }

    public ThemeBookDataBean.VideoBean getVideo() {
        return video;
    }

    /**
     * 是否全部完成
     */
    public boolean isFinish() {
        // For type 5 the result equals isFinishReading() even when isFinishVideo() or
        // isFinishGame() would be false, because those checks are not called at all.
        if (type == 5) {
            return isFinishReading();
        }
        // The && chain stops at the first false, so if isFinishVideo() is false neither of the
        // other two checker calls runs.
        return isFinishVideo() && isFinishWordReading() && isFinishGame();
    }

    /**
     * 独立模块完成情况
     */
    public boolean isFinishGame() {
        return ContentTypeChecker.hasTypeTag(speed, type);
    }

    /**
     * 独立模块完成情况
     */
    public boolean isFinishReading() {
        return ContentTypeChecker.hasSpecialTag(speed, type);
    }

    /**
     * 独立模块完成情况
     */
    public boolean isFinishVideo() {
        // Unlike the reading and game checks, this check and the word-reading check also pass a
        // nested bean, which is null if setVideo or setGame was never called.
        return ContentTypeChecker.isVideoTagged(speed, type, video);
    }

    /**
     * 独立模块完成情况
     */
    public boolean isFinishWordReading() {
        // Passes game, not video or the reading list, to isGameTagged.
        return ContentTypeChecker.isGameTagged(speed, type, game);
    }

    public boolean isFromGameToReport() {
        return isFromGameToReport;
    }

    public boolean isHaveGame() {
        return isHaveGame;
    }

    public boolean isHaveReading() {
        return isHaveReading;
    }

    public boolean isStart() {
        return isStart;
    }


    public void setBookGamesBean(BookGamesBean bookGamesBean) {
        this.bookGamesBean = bookGamesBean;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Boolean setters drop the is prefix of their field, e.g. setFromGameToReport writes
     * isFromGameToReport, so accessor-based mapping sees the property as fromGameToReport.
     */
    public void setFromGameToReport(boolean fromGameToReport) {
        isFromGameToReport = fromGameToReport;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGame(ThemeBookDataBean.GameBean game) {
        this.game = game;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHaveGame(boolean haveGame) {
        isHaveGame = haveGame;
    }

    public void setHaveReading(boolean haveReading) {
        isHaveReading = haveReading;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setReading(List<ReadingBean> reading) {
        this.reading = reading;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeChineseName(String typeChineseName) {
        this.typeChineseName = typeChineseName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserDownloadPath(String userDownloadPath) {
        this.userDownloadPath = userDownloadPath;
    }

    public void setVideo(ThemeBookDataBean.VideoBean video) {
        this.video = video;
    }
}
