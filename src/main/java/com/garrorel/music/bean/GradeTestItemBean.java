/*
 * Tracks progress through one graded test: its id, the current question and the question count,
 * the right count, and a score against scoreAll. Nothing here relates the fields, so curQuestion
 * is not checked against questionLen, nor score against scoreAll.
 */
package com.garrorel.music.bean;

public class GradeTestItemBean {

    private int id;
    private int curQuestion;
    private int questionLen;
    private int right;
    private int score;
    private int scoreAll;

    public int getId() {
        return id;
    }

    public int getCurQuestion() {
        return curQuestion;
    }

    public int getQuestionLen() {
        return questionLen;
    }

    public int getRight() {
        return right;
    }

    public int getScore() {
        return score;
    }

    public int getScoreAll() {
        return scoreAll;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCurQuestion(int curQuestion) {
        this.curQuestion = curQuestion;
    }

    public void setQuestionLen(int questionLen) {
        this.questionLen = questionLen;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }
}
