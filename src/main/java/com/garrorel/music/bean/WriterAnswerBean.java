/*
 * Holds one user answer record as private fields with getter/setter pairs. It pairs an answer
 * string with the user's answer, plus ids, a type, a status and timestamps kept as strings. It
 * implements Serializable so a record can pass through Java serialization as a whole.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * @ Description转动物语故事会回顾的用户记录
 */

public class WriterAnswerBean implements Serializable{

    /**
     * Answer and userAnswer are independent fields; nothing here compares them.
     */
    private String answer;
    /**
     * Ids mix types: courseId, id, kidId and planId are int and read 0 when unset, while otherId
     * and userId are String and read null.
     */
    private int courseId;
    private String createTime;
    private int id;
    private int kidId;
    private String modifyTime;
    private String otherId;
    /**
     * Declared as Object, so Java serialization of this bean succeeds only if the value held here
     * is serializable or null; otherwise it throws NotSerializableException.
     */
    private Object otherObj;
    private int planId;
    private int status;
    private int type;
    private String userAnswer;
    private String userId;

    public String getAnswer() {
        return answer;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getOtherId() {
        return otherId;
    }

    public Object getOtherObj() {
        return otherObj;
    }

    public int getPlanId() {
        return planId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherObj(Object otherObj) {
        this.otherObj = otherObj;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
