/*
 * Holds one user entry: nickname, user and kid ids, a time string, a profile picture string and
 * the isFans flag, each behind a plain getter and setter.
 */
package com.garrorel.music.bean;

public class FansBean {
    private String time;
    private String nickName;
    private long userId;
    private int kidId;
    private boolean isFans;

    private String profilePic;

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public String getTime() {
        return time;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The doubled prefix comes from the field being named isFans; renaming either the field or
     * this accessor changes the bean property name that reflection-based tools derive.
     */
    public boolean isIsFans() {
        return isFans;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
