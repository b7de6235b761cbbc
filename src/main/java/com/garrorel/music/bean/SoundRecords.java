/*
 * Describes one sound recording tied to a book page, kid and user, with its record URL, score and
 * type, held in serializable fields behind plain accessors.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class SoundRecords implements Serializable {

    /**
     * bookId and pageNum are ints that default to 0, while kidId and userId are Strings that stay
     * null until set.
     */
    private int bookId;
    private String kidId;
    private int pageNum;
    private String recordUrl;
    /**
     * Stored as a String, so numeric use needs parsing by the caller.
     */
    private String score;
    private String type;
    private String userId;

    public int getBookId() {
        return bookId;
    }

    public String getKidId() {
        return kidId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setKidId(String kidId) {
        this.kidId = kidId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
