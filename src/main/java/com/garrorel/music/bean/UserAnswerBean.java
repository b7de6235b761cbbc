/*
 * Carries one stored user answer for a game or test item: the book, game and child it belongs to,
 * the answer text in a server form and a local form, the score, and status and timestamps. Nested
 * kidInfo and playZanQty beans are held by reference alongside it.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * 用户答案实体
 */

public class UserAnswerBean implements Serializable {
    private int bookId;
    /**
     * Times are kept as raw strings, so any ordering or arithmetic needs parsing by the caller.
     */
    private String createTime;
    private int id;
    private int kidId;
    private String modifyTime;
    private String gameId;
    private int subType;
    /**
     * Whole-number score; scores is a separate String field, and neither is derived from or kept
     * in step with the other.
     */
    private int score;
    private String userId;
    private int status;
    /**
     * Type is a String here while subType is an int, so comparisons against type must use equals
     * rather than ==.
     */
    private String type;
    private String userAnswer;
    /**
     * Kept alongside userAnswer; nothing in this class copies one into the other, so each must be
     * set on its own.
     */
    private String userAnswerLocal;
    private KidInfoBean kidInfo;
    private PlayZanQtyBean playZanQty;
    private String scores;
    /**
     * Public mutable flag with no getter or setter, so it is read and written directly; it is
     * false on a new instance.
     */
    public boolean isPlay;

    public int getBookId() {
        return bookId;
    }

    public String getCreateTime() {
        return createTime;
    }
    public String getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public KidInfoBean getKidInfo() {
        return kidInfo;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public PlayZanQtyBean getPlayZanQty() {
        return playZanQty;
    }

    public int getScore() {
        return score;
    }

    public String getScores() {
        return scores;
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserAnswerLocal() {
        return userAnswerLocal;
    }

    public String getUserId() {
        return userId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setKidInfo(KidInfoBean kidInfo) {
        this.kidInfo = kidInfo;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPlayZanQty(PlayZanQtyBean playZanQty) {
        this.playZanQty = playZanQty;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserAnswerLocal(String userAnswerLocal) {
        this.userAnswerLocal = userAnswerLocal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
