/*
 * Holds one homework record for a course and kid: ids, creation and modification times, and one
 * int status per homework part, namely audio, grammar, question part, spoken, new spoken, word and
 * writing. The class only stores values and does not interpret the status numbers, so their
 * meaning lies with whoever sets and reads them.
 */
package com.garrorel.music.bean;

public class HomeWorkBean {
    /**
     * Every status is an int defaulting to 0, so an unset status cannot be told apart from a
     * status whose code is 0.
     */
    private int audioStatus;
    private int courseId;
    private String createTime;
    private int grammarStatus;
    private int id;
    private int kidId;
    private String modifyTime;
    private int questionPartStatus;
    private int spokenNewStatus;
    private int spokenStatus;
    /**
     * userId is a long here while id and kidId are ints; values beyond int range fit only in
     * userId.
     */
    private long userId;
    private int wordStatus;
    private int writingStatus;

    public int getAudioStatus() {
        return audioStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * Times are kept as raw strings and are never parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getGrammarStatus() {
        return grammarStatus;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getQuestionPartStatus() {
        return questionPartStatus;
    }

    public int getSpokenNewStatus() {
        return spokenNewStatus;
    }

    public int getSpokenStatus() {
        return spokenStatus;
    }

    public long getUserId() {
        return userId;
    }

    public int getWordStatus() {
        return wordStatus;
    }

    public int getWritingStatus() {
        return writingStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGrammarStatus(int grammarStatus) {
        this.grammarStatus = grammarStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setQuestionPartStatus(int questionPartStatus) {
        this.questionPartStatus = questionPartStatus;
    }

    public void setSpokenNewStatus(int spokenNewStatus) {
        this.spokenNewStatus = spokenNewStatus;
    }

    public void setSpokenStatus(int spokenStatus) {
        this.spokenStatus = spokenStatus;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWordStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    public void setWritingStatus(int writingStatus) {
        this.writingStatus = writingStatus;
    }
}
