/*
 * Checks that UrlUtil splits a URL into its base and params and builds it back.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @Test
    public void parsedUrlBuildsBackWithItsParams() {
        // Spaces are trimmed and only a is kept, with its later value 4; flag, lacking =, and
        // b=2=3, with two, are dropped. After kid is added, two params follow the ?.
        UrlUtil.UrlParts parts = UrlUtil.parseUrl(" http://h/p?a=1&flag&b=2=3&a=4 ");
        assertEquals("http://h/p", parts.url);
        assertEquals("4", parts.params.get("a"));
        assertEquals(1, parts.params.size());
        parts.params.put("kid", "7");
        String built = UrlUtil.buildUrl(parts);
        assertEquals(2, built.split("&").length);
        assertEquals("http://h/p?", built.substring(0, 11));
    }
}
