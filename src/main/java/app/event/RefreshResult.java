/*
 * Public message and UserCenterModel fields, plus a shared static REFRESH_STATUS string.
 */
package app.event;

import com.garrorel.music.bean.UserCenterModel;

public class RefreshResult {
    public static String REFRESH_STATUS = "refresh_ok";
    public String message;
    public UserCenterModel userModel;


}
