/*
 * The model is assigned in the constructor and kept in a public, writable field.
 */
package app.event;

import com.garrorel.music.bean.UserInfoModel;

/**
 * 包装一个 {@link UserInfoModel}。
 */
public class UserInfoHolder {
    public UserInfoModel infoModel;
    public UserInfoHolder(UserInfoModel infoModel) {
        this.infoModel = infoModel;
    }
}
