/*
 * Pins how ContentTypeChecker reads comma-separated progress tags per category. It also checks
 * that AudioEncryptor's local path for a downloaded URL matches the name FileUtils builds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.config.file.crypto.AudioEncryptor;

@RunWith(RobolectricTestRunner.class)
public class ContentTypeCheckerTest {

    @Test
    public void finishedTagsInAProgressTextMarkTheirCategory() {
        // Whether a tag marks a category depends on both: 7 marks category 2 but not 1, a list
        // holding 5 does not mark category 5, and empty text marks none.
        assertTrue(ContentTypeChecker.hasTypeTag("3,5", 0));
        assertTrue(ContentTypeChecker.hasTypeTag("songIntro_2,5", 6));
        assertTrue(ContentTypeChecker.hasTypeTag("7", 2));
        assertFalse(ContentTypeChecker.hasTypeTag("7", 1));
        assertFalse(ContentTypeChecker.hasTypeTag("3,5,7,9,11", 5));
        assertFalse(ContentTypeChecker.hasTypeTag("", 1));
        assertTrue(ContentTypeChecker.hasSpecialTag("2,12", 0));
    }

    @Test
    public void aDownloadedFileIsFoundWhereTheDownloaderWroteIt() {
        String url = "http://127.0.0.1/media/a.mp3", dir = "/data/book/1/";
        String path = AudioEncryptor.getLocalPath(url, dir);
        assertEquals(dir + FileUtils.getExtensionPrefixedName(url), path);
        // resolvePath must find the file where getLocalPath put it, and different URLs must give
        // different names.
        assertEquals(path, AudioEncryptor.resolvePath(url, dir));
        assertNotEquals(path, AudioEncryptor.getLocalPath("http://127.0.0.1/media/b.mp3", dir));
        // isNumber accepts a decimal point; isNumeric does not.
        assertTrue(AudioEncryptor.isNumber("2.5"));
        assertFalse(AudioEncryptor.isNumeric("2.5"));
    }
}
