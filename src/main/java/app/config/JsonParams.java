/*
 * Wraps put so that a JSONException is printed instead of thrown.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams extends JSONObject {

    public void putSafely(String key, Object val) {
        try {
            put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
