/*
 * Holds one homework plan for a course and kid: an int status for each homework part, nullable
 * Integer rates for several parts, counts of entries still needing comments, and untyped plan and
 * comment data. Most fields are private with getters and setters, but unReadCommentsQty is public
 * as well, so it can be read or replaced either directly or through its accessors. The class
 * computes nothing; it only stores what is set.
 */
package com.garrorel.music.bean;

import java.util.List;
import java.util.Map;

public class HomeWorkPlanBean {

    private int id;
    /**
     * userId is a String here, unlike the long userId in HomeWorkBean.
     */
    private String userId;
    private int courseId;
    private int kidId;
    /**
     * Status fields are primitives defaulting to 0, so a missing value reads as 0.
     */
    private int spokenStatus;
    private int spokenNewStatus;
    private int writingStatus;
    private int wordStatus;
    private int questionPart2Status;
    private int wordVideoStatus;
    /**
     * Rates are boxed Integers, unlike the statuses, so they can be null; unboxing a null rate
     * into an int throws NullPointerException.
     */
    private Integer wordGrammarRate;
    private Integer questionPart2Rate;
    private Integer wordRate;
    /**
     * plan is an Object, so callers must check its runtime type, which this class does not fix,
     * before using it.
     */
    private Object plan;
    private Integer grammarRate;
    /**
     * planId is an int kept apart from the plan object; nothing here keeps the two in step.
     */
    private int planId;
    private Integer questionPartRate;
    /**
     * The list elements here and the map values of unReadCommentsQty carry no type, so readers
     * must cast them.
     */
    private List<Object> commentsQty;
    /**
     * A NeedComments count of 0 is also the default, so it cannot show whether the value was ever
     * set.
     */
    private int spokenNewNeedComments;
    private int grammarStatus;
    private int questionPartStatus;
    private int audioStatus;

    /**
     * Public and also reachable through accessors; a write through either path replaces the same
     * map reference.
     */
    public Map<String, Object> unReadCommentsQty;

    /**
     * 写作
     */
    private int writingNeedComments;

    /**
     * 随堂问答
     */
    private int questionPartNeedComments;


    /**
     * Pairs by name with wordGrammarRate; this status is a primitive int while that rate can be
     * null.
     */
    private int wordGrammarStatus;

    public int getWordGrammarStatus() {
        return wordGrammarStatus;
    }

    public void setWordGrammarStatus(int wordGrammarStatus) {
        this.wordGrammarStatus = wordGrammarStatus;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getKidId() {
        return kidId;
    }

    public int getSpokenStatus() {
        return spokenStatus;
    }

    public int getSpokenNewStatus() {
        return spokenNewStatus;
    }

    public int getWritingStatus() {
        return writingStatus;
    }

    public int getWordStatus() {
        return wordStatus;
    }

    public int getQuestionPart2Status() {
        return questionPart2Status;
    }

    public int getWordVideoStatus() {
        return wordVideoStatus;
    }

    public Integer getWordGrammarRate() {
        return wordGrammarRate;
    }

    public Integer getQuestionPart2Rate() {
        return questionPart2Rate;
    }

    public Integer getWordRate() {
        return wordRate;
    }

    public Object getPlan() {
        return plan;
    }

    public Integer getGrammarRate() {
        return grammarRate;
    }

    public int getPlanId() {
        return planId;
    }

    public Integer getQuestionPartRate() {
        return questionPartRate;
    }

    public List<Object> getCommentsQty() {
        return commentsQty;
    }

    public int getSpokenNewNeedComments() {
        return spokenNewNeedComments;
    }

    public int getGrammarStatus() {
        return grammarStatus;
    }

    public int getQuestionPartStatus() {
        return questionPartStatus;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public int getWritingNeedComments() {
        return writingNeedComments;
    }

    public int getQuestionPartNeedComments() {
        return questionPartNeedComments;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setSpokenStatus(int spokenStatus) {
        this.spokenStatus = spokenStatus;
    }

    public void setSpokenNewStatus(int spokenNewStatus) {
        this.spokenNewStatus = spokenNewStatus;
    }

    public void setWritingStatus(int writingStatus) {
        this.writingStatus = writingStatus;
    }

    public void setWordStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    public void setQuestionPart2Status(int questionPart2Status) {
        this.questionPart2Status = questionPart2Status;
    }

    public void setWordVideoStatus(int wordVideoStatus) {
        this.wordVideoStatus = wordVideoStatus;
    }

    public void setWordGrammarRate(Integer wordGrammarRate) {
        this.wordGrammarRate = wordGrammarRate;
    }

    public void setQuestionPart2Rate(Integer questionPart2Rate) {
        this.questionPart2Rate = questionPart2Rate;
    }

    public void setWordRate(Integer wordRate) {
        this.wordRate = wordRate;
    }

    public void setPlan(Object plan) {
        this.plan = plan;
    }

    public void setGrammarRate(Integer grammarRate) {
        this.grammarRate = grammarRate;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setQuestionPartRate(Integer questionPartRate) {
        this.questionPartRate = questionPartRate;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getCommentsQty.
     */
    public void setCommentsQty(List<Object> commentsQty) {
        this.commentsQty = commentsQty;
    }

    public void setSpokenNewNeedComments(int spokenNewNeedComments) {
        this.spokenNewNeedComments = spokenNewNeedComments;
    }

    public void setGrammarStatus(int grammarStatus) {
        this.grammarStatus = grammarStatus;
    }

    public void setQuestionPartStatus(int questionPartStatus) {
        this.questionPartStatus = questionPartStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }

    public void setWritingNeedComments(int writingNeedComments) {
        this.writingNeedComments = writingNeedComments;
    }

    public void setQuestionPartNeedComments(int questionPartNeedComments) {
        this.questionPartNeedComments = questionPartNeedComments;
    }

    public Map<String, Object> getUnReadCommentsQty() {
        return unReadCommentsQty;
    }

    public void setUnReadCommentsQty(Map<String, Object> unReadCommentsQty) {
        this.unReadCommentsQty = unReadCommentsQty;
    }
}
