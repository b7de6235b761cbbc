/*
 * Converts between a URL string and a UrlParts holder made of a base URL and query parameters.
 * buildUrl appends the parameters and parseUrl splits them back out; neither encodes nor decodes
 * values.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

	/*将参数额外添加到url后边，自动拼接 & or ?*/
	public static String buildUrl(UrlParts parts) {
		if (TextUtils.isEmpty(parts.url)) return "";

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(parts.url);

		if (parts.params != null && parts.params.size() > 0) {
			for (Map.Entry<String, String> entry : parts.params.entrySet()) {
				String item = entry.getKey() + "=" + entry.getValue();
				// The growing string is checked each time, so "a" with x=1 and y=2 gives
				// "a?x=1&y=2". A base of "a?z=0" gets "&" from the start.
				if (urlBuilder.toString().contains("?")) {
					urlBuilder.append("&").append(item);
				} else {
					urlBuilder.append("?").append(item);
				}
			}
		}

		return urlBuilder.toString();
	}

	/*自动吧拼接的url解析成url和参数信息*/
	public static UrlParts parseUrl(String url) {
		UrlParts parts = new UrlParts();
		if (url == null) return parts;

		String cursor = url.trim();
		if (TextUtils.isEmpty(cursor)) return parts;

		// Only the text between the first and second '?' is read as the query, so "a?b=1?c" yields
		// just b=1.
		String[] splitUrl = cursor.split("\\?");
		parts.url = splitUrl[0];

		if (splitUrl.length == 1) return parts;

		String[] splitParams = splitUrl[1].split("&");
		for (String item : splitParams) {
			String[] splitItem = item.split("=");
			// Items without exactly one "=" are dropped, such as "flag", "k=v=w", and "k=" (whose
			// empty value is stripped by split). A repeated key keeps its last value.
			if (splitItem.length != 2) continue;
			parts.params.put(splitItem[0], splitItem[1]);
		}
		return parts;
	}


	public static class UrlParts {
		/**
		 * The empty defaults let parseUrl's early returns still hand back a usable object.
		 */
		public String url = "";
		public Map<String, String> params = new HashMap<>();
	}


}
