/*
 * Key strings for stored preferences: the user's gender and whether screen recording is allowed.
 */
package app.util;

public class PrefKeys {
	public static String genderKey = "user_gender"; //用户性别
	public static String canRecordScreenKey = "CAN_RECORD_SCREEN";//是否可以录制屏幕
}
