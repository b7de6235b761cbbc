/*
 * Routes http and https URLs through the application's getProxyUrl and returns any other string
 * unchanged.
 */
package app.util;

import com.garrorel.music.base.App;

public class ProxyUrlResolver {


    public static String resolveUrl(String str) {
        if (str.startsWith("http") || str.startsWith("https")) {
            return App.getInstance().getProxyUrl(str);
        }
        return str;
    }

}
