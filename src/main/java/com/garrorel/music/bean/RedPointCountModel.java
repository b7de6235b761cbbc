/*
 * Holds six unread or pending counts, one int per kind, each with a plain getter and setter.
 * Counts start at 0, and nothing stops a negative value from being set.
 */
package com.garrorel.music.bean;

public class RedPointCountModel {

    //未读系统消息数量
    private int internalMsg_system;
    //课程通知数量
    private int internalMsg_class;
    //作品点评消息数量
    private int userComments;
    //作品提问
    private int questionComments;
    //学生提问点评
    private int askTeacher;
    //教师提问点评
    private int askTeacherType3;

    /**
     * askTeacher and askTeacherType3 are separate counts, and neither is included in the other
     * here.
     */
    public int getAskTeacher() {
        return askTeacher;
    }

    public int getAskTeacherType3() {
        return askTeacherType3;
    }

    /**
     * internalMsg_class and internalMsg_system keep the underscore in their accessor names, so
     * code that matches by property name must use those exact spellings.
     */
    public int getInternalMsg_class() {
        return internalMsg_class;
    }

    public int getInternalMsg_system() {
        return internalMsg_system;
    }

    public int getQuestionComments() {
        return questionComments;
    }

    public int getUserComments() {
        return userComments;
    }

    public void setAskTeacher(int askTeacher) {
        this.askTeacher = askTeacher;
    }

    public void setAskTeacherType3(int askTeacherType3) {
        this.askTeacherType3 = askTeacherType3;
    }

    public void setInternalMsg_class(int internalMsg_class) {
        this.internalMsg_class = internalMsg_class;
    }

    public void setInternalMsg_system(int internalMsg_system) {
        this.internalMsg_system = internalMsg_system;
    }

    public void setQuestionComments(int questionComments) {
        this.questionComments = questionComments;
    }

    public void setUserComments(int userComments) {
        this.userComments = userComments;
    }
}
