/*
 * Holds one entry's identity and display data through getter/setter pairs: a kid id, a nickname, a
 * profile picture string, a qtyType code, a time string and a user id.
 */
package com.garrorel.music.bean;

public class ZansBean {

    private int kidId;
    private String nickName;
    private String profilePic;
    private int qtyType;
    private String time;
    /**
     * UserId is a long while kidId is an int, so the two ids are not interchangeable without a
     * conversion, and either reads 0 when unset.
     */
    private long userId;

    public int getKidId() {
        return kidId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getQtyType() {
        return qtyType;
    }

    public String getTime() {
        return time;
    }

    public long getUserId() {
        return userId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setQtyType(int qtyType) {
        this.qtyType = qtyType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
