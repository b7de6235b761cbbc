/*
 * Serializable child profile holder with largely the same fields as KidBean, plus grade, sno and
 * rightRate. Most fields are private with accessors, but classType, sno and rightRate are public
 * and can be written directly, bypassing any setter. Java serialization walks every non-transient
 * field, so whatever is put into realName must itself be serializable when an instance is
 * serialized.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class KidInfoBean implements Serializable {

    /**
     * Starts at -1 rather than Java's default of 0, so an instance whose grade was never set
     * returns -1 from getGrade().
     */
    private int grade = -1;
    /**
     * Public, yet also reached through getClassType and setClassType, which read and write this
     * same field. It is a String here but an int in KidBean.
     */
    public String classType;
    /**
     * sno and rightRate have no accessors at all and are reached only as public fields.
     */
    public String sno;
    public String rightRate;

    private String age;
    private String birthday;
    private String createTime;
    private String gender;
    private int id;
    private String lastSelectedTime;
    private String modifyTime;
    private String nickName;
    private String profilePic;
    private Object realName;
    private String userId;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getClassType() {
        return classType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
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

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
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
