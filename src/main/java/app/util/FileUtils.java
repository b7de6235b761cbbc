package app.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Local name of a downloaded url: its extension, "_", then the MD5 of the whole url, so one url
     * always gives one name and different urls never share one.
     */
    public static String getExtensionPrefixedName(String url) {
        // A missing url gives the name of "", which no download has.
        url = url == null ? "" : url;
        String name = getSubstringBetween(url, "/", "?");
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1) + "_";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return ext + String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return ext + Integer.toHexString(url.hashCode());
        }
    }

    /**
     * The text after the last start and before the next end; an empty or absent end means up to
     * the end of the text.
     */
    public static String getSubstringBetween(String text, String start, String end) {
        int from = text.lastIndexOf(start);
        from = from < 0 ? 0 : from + start.length();
        int to = TextUtils.isEmpty(end) ? -1 : text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }

    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyFileIfExists(String from, String to) {
        if (fileExists(from)) {
            copyFile(from, to);
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasNoFiles(File dir) {
        return countFilesExceptList(dir, Collections.<File>emptyList()) == 0;
    }

    public static int countFilesExcluding(File dir, File except) {
        return countFilesExceptList(dir, Collections.singletonList(except));
    }

    // Counts files in dir and its subfolders; a listed file or folder is left out whole.
    public static int countFilesExceptList(File dir, List<File> except) {
        File[] children = dir.listFiles();
        int count = 0;
        if (children != null) {
            for (File child : children) {
                if (except.contains(child)) {
                    continue;
                }
                count += child.isDirectory() ? countFilesExceptList(child, except) : 1;
            }
        }
        return count;
    }
}
