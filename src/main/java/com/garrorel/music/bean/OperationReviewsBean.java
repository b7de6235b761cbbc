/*
 * Carries one operations-service comment record for a course plan: the ids linking teacher,
 * course, plan, kid and parent, the read flag, and the comment as image, time, text and audio.
 * Every field is private and reached through a getter/setter pair that stores or returns the value
 * unchanged. The object is a passive holder, filled by whatever builds or parses it.
 */
package com.garrorel.music.bean;

public class OperationReviewsBean {
    private int id;//服务id
    private String userId;//老师id
    /**
     * Creation and modification times are kept as raw strings, and nothing in this class parses or
     * checks their format.
     */
    private String createTime;//创建时间
    private int courseId;//课程id
    private int planId;//课程计划id

    private int isReadComments;//运营服务评语信息是否已经有家长查看了  0未读、1已读,
    private int type;//有效期类型

    /**
     * The four comment fields hold the review's picture, timestamp, text body and audio as
     * strings. Each one stays null until its setter is called.
     */
    private String commentsImg;
    private String commentsTime;
    private String commentsText;
    private String commentsAudio;
    private String modifyTime;//更新时间
    private int kidId;//宝贝id
    private String otherId;//绑定的家长id

    public String getCommentsAudio() {
        return commentsAudio;
    }

    public String getCommentsImg() {
        return commentsImg;
    }

    public String getCommentsText() {
        return commentsText;
    }

    public String getCommentsTime() {
        return commentsTime;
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

    public int getIsReadComments() {
        return isReadComments;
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

    public int getPlanId() {
        return planId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The setters do no validation, so isReadComments accepts values other than the documented 0
     * and 1.
     */
    public void setCommentsAudio(String commentsAudio) {
        this.commentsAudio = commentsAudio;
    }

    public void setCommentsImg(String commentsImg) {
        this.commentsImg = commentsImg;
    }

    public void setCommentsText(String commentsText) {
        this.commentsText = commentsText;
    }

    public void setCommentsTime(String commentsTime) {
        this.commentsTime = commentsTime;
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

    public void setIsReadComments(int isReadComments) {
        this.isReadComments = isReadComments;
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

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
