/*
 * Holds one child's profile values as private fields, each with a getter and setter and no other
 * logic. It does not implement Serializable and shares no type with KidInfoBean, although their
 * fields largely overlap, so values must be copied field by field between the two.
 */
package com.garrorel.music.bean;

/**
 * 孩子信息
 */
public class KidBean {

    /**
     * age and birthday are separate strings. Setting one leaves the other unchanged, so they can
     * disagree.
     */
    private String age;
    private String birthday;
    /**
     * An int here, whereas KidInfoBean stores classType as a String.
     */
    private int classType;
    private String createTime;
    private String gender;
    private int id;
    private String lastSelectedTime;
    private String modifyTime;
    private String nickName;
    private String profilePic;
    /**
     * Typed Object, so any value can be stored, and a caller must check or cast it before use.
     */
    private Object realName;
    /**
     * userId is a String while id is an int, so the two identifiers are compared in different
     * ways.
     */
    private String userId;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getClassType() {
        return classType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLastSelectedTime() {
        return lastSelectedTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public Object getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastSelectedTime(String lastSelectedTime) {
        this.lastSelectedTime = lastSelectedTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
