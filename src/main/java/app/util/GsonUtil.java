/*
 * Static wrappers that build a new Gson for each call to convert between JSON text and objects.
 */
package app.util;

import com.google.gson.Gson;

public class GsonUtil {
	public static <T> T fromJson(String json, Class<T> clazz){
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}
	public static String toJson(Object object){
		Gson gson = new Gson();
		return gson.toJson(object);
	}

}
