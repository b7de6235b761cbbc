package com.garrorel.music;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import standin.server.StandInServer;

/** Starts the backend stand-in on 127.0.0.1 once, points the app at it, and keeps the last code it printed; each test calls it first. */
public final class Hosting {
    private static final Pattern CODE = Pattern.compile("code for \\d+: (\\d+)");
    private static volatile String lastCode = "";

    public static synchronized String server() throws Exception {
        // ButterKnife turns clicks off for one post after each click; a test that ends first drops that post.
        if (Looper.getMainLooper() != null) ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (System.getProperty("app.baseUrl") == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String x) {
                    Matcher m = CODE.matcher(String.valueOf(x));
                    if (m.find()) lastCode = m.group(1);
                    super.println(x);
                }
            });
            System.setProperty("app.baseUrl", StandInServer.start(0));
        }
        return System.getProperty("app.baseUrl");
    }

    /** Storage mounted and a microphone that gives silence at its real rate (16 kHz mono, 16 bit). */
    public static void microphone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    public static String lastCode() {
        return lastCode;
    }
}
