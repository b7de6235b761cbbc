/*
 * Carries the result of a finished test: book and record ids, medal type, right rate, speed, star
 * count, end marker, user id and wrong-answer count, all plain fields behind accessors.
 */
package com.garrorel.music.bean;

public class TestEndBean {

    private long bookId;
    private long id;
    private long medalType;
    /**
     * A long, so it holds only whole numbers; speed, by contrast, is kept as a String and needs
     * parsing for math.
     */
    private long rightRate;
    private String speed;
    private long starNum;
    /**
     * A long like the counts, not a boolean; this class gives no meaning to its values and it
     * defaults to 0.
     */
    private long testEnd;
    private String userId;
    private long wrongAnswerCount;

    public long getBookId() {
        return bookId;
    }

    public long getId() {
        return id;
    }

    public long getMedalType() {
        return medalType;
    }

    public long getRightRate() {
        return rightRate;
    }

    public String getSpeed() {
        return speed;
    }

    public long getStarNum() {
        return starNum;
    }

    public long getTestEnd() {
        return testEnd;
    }

    public String getUserId() {
        return userId;
    }

    public long getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedalType(long medalType) {
        this.medalType = medalType;
    }

    public void setRightRate(long rightRate) {
        this.rightRate = rightRate;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStarNum(long starNum) {
        this.starNum = starNum;
    }

    public void setTestEnd(long testEnd) {
        this.testEnd = testEnd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWrongAnswerCount(long wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }
}
