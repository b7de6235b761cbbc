/*
 * Holds a record's ids, score, page number, record URL, answer text, and nested kid and play
 * counter objects behind getters and setters, plus a playback flag. Every value is stored and
 * returned unchanged. PlayZanQtyBean here resolves to a class in this package, not to the nested
 * type of the same name in BookRecordHistoryModel, since no import names that one.
 */
package com.garrorel.music.bean;

/**
 * 课时
 */

public class ClassTopBean {

    private int bookId;
    private String createTime;
    private int id;
    private int kidId;
    private KidInfoBean kidInfo;
    private String modifyTime;
    /**
     * pageNum and score are plain ints with no range check.
     */
    private int pageNum;
    private PlayZanQtyBean playZanQty;
    private String recordUrl;
    private int score;
    private String type;
    private String userAnswer;
    private String userId;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public KidInfoBean getKidInfo() {
        return kidInfo;
    }

    public void setKidInfo(KidInfoBean kidInfo) {
        this.kidInfo = kidInfo;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public PlayZanQtyBean getPlayZanQty() {
        return playZanQty;
    }

    public void setPlayZanQty(PlayZanQtyBean playZanQty) {
        this.playZanQty = playZanQty;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Java allows the field and the method to share the name isPlay, because fields and methods
     * live in separate namespaces. The field is public, so callers may bypass setPlay.
     */
    public boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
