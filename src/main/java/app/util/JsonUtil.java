/*
 * Static helpers that parse JSON text into typed objects, lists, ordered maps and single field
 * values, keeping field order where OrderedField is passed. Only parseObject catches parse errors;
 * the other methods let exceptions reach the caller.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON工具类用于对象和JSON之间转换
 */
public class JsonUtil {

	public static <T> T parseObject(String json, Class<T> cls) {
		// Null or empty input returns null without parsing, and a failed parse also returns null
		// after printing the trace.
		if (TextUtils.isEmpty(json)) return null;
		T data = null;

		try {
			data = JSON.parseObject(json, cls, Feature.OrderedField);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	/*解析对象类型的数据，只适用一层数据对象数据*/
	public static <T> T parseNestedObject(String childJsonTxt, String json, Class<T> cls) {
		T data = null;

		// Parses the outer JSON, takes the named field's value as a string, then parses that
		// string as cls, so the target must sit one level under the root.
		String jsonCursor = getStringField(childJsonTxt, json);

		data = JSON.parseObject(jsonCursor, cls, Feature.OrderedField);

		return data;
	}

	public static int getIntField(String fieldName, String json) {
		// The whole document is parsed again on each call.
		JSONObject jsonObject = JSON.parseObject(json, Feature.OrderedField);
		return jsonObject.getIntValue(fieldName);
	}

	/*更具字段fieldName获字段的值*/
	public static String getStringField(String fieldName, String json) {
		JSONObject jsonObject = JSON.parseObject(json, Feature.OrderedField);
		return jsonObject.getString(fieldName);
	}

	public static <T> List<T> parseList(String data, Class<T> cls) {
		List<T> list = null;
		list = JSON.parseArray(data, cls);
		return list;
	}

	//解析为保持字段顺序的Map
	public static Map<String, Object> parseMap(String data) {
		if (TextUtils.isEmpty(data)) return null;

		// A LinkedHashMap combined with OrderedField keeps the keys in the order they appear in
		// the text.
		Map<String, Object> dataMap = JSON.parseObject(data, LinkedHashMap.class, Feature.OrderedField);
		return dataMap;
	}

}
