/*
 * Wraps the user information sent back by the server: the profile, access token, children list,
 * payment details, a third-party id and an int flag named unionLogin_wx. The first three use
 * accessors and the rest are public fields.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回用户信息
 */

public class UserInfoModel implements Serializable {
    private UserInfoBean userInfo;
    private String accessToken;
    private List<KidInfoBean> kidInfos;
    public List<PaymentDetailBean> paymentDetails;
    public String thirdId;
    public int unionLogin_wx;

    public String getAccessToken() {
        return accessToken;
    }

    public List<KidInfoBean> getKidInfos() {
        return kidInfos;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setKidInfos(List<KidInfoBean> kidInfos) {
        this.kidInfos = kidInfos;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
