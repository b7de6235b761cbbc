/*
 * Drives the app under Robolectric from a script. Class setup sends https requests for the app's
 * CDN host to Hosting's local server. run prepares the microphone, launches the launcher activity,
 * then replays each line of the steps file through step and prints the screen after it. A step
 * acts on views found through root, find and reach. settle then runs the main looper against
 * wall-clock time and calls follow, which tears down finished activities, delivers their results,
 * runs services and launches the activities the app asked for. started, forResult, outside and
 * turned are the state these methods share.
 */
package com.garrorel.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start command's host (not a test: surefire runs it only by name, see README). Android's part
 * played by Robolectric: the manifest's Application, then the launcher activity, then each step of
 * the file named by -Dsteps, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = StartHost.Speaker.class)
public class StartHost {
    /**
     * Every activity built by launch, in launch order; finished ones stay in the list and are
     * skipped by their isFinishing/isDestroyed state, so the last live entry is the screen in
     * front.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Running services keyed by class name: services() adds one on its first start and removes it
     * on stop, and a repeated start reuses the same controller.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Screens started for a result: their caller and request; outside: the last outside-app request for a result. */
    private final Map<Activity, Object[]> forResult = new HashMap<>();
    /**
     * The pick step answers the request kept in outside, so pick needs an outside-app start for a
     * result to have happened first.
     */
    private Object[] outside;
    /** The screen that the device was last turned for. */
    private Activity turned;
    /**
     * shot numbers the PNG files; bound is how many service connections existed at the last
     * services() pass, so only later connections receive a new binder.
     */
    private int shot, bound;

    @BeforeClass
    public static void server() throws Exception {
        // The code treats the base as ending in a slash: "$base/" in a step is replaced by it, and
        // openConnection appends a path without its leading slash. A URL stream handler factory
        // can be set only once per JVM, so this runs once per class.
        String base = Hosting.server();
        System.out.println("stand-in server: " + base);
        // The CDN that the app names (https://cdn.example/) answers from the stand-in's www/, as a hosts entry pointing it here would.
        java.net.URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new java.net.URLStreamHandler() {
            @Override
            protected java.net.URLConnection openConnection(java.net.URL u) throws java.io.IOException {
                // Any other https host fails as unknown, and a null from the factory for non-https
                // protocols leaves the JVM's default handler in place.
                if (!"cdn.example".equals(u.getHost())) throw new java.net.UnknownHostException(u.getHost());
                // getFile keeps the query, so a CDN request for /img/a.png?s=1 opens base +
                // "img/a.png?s=1".
                return new java.net.URL(base + u.getFile().substring(1)).openConnection();
            }
        });
    }

    /** The device: storage mounted, a microphone that gives silence and a speaker, both at their real rate. */
    private static void device() {
        Hosting.microphone();
        // 16000 Hz mono 16-bit: the 3200-byte buffer holds 1600 samples, 100 ms of sound.
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 3200);
        // The recorder is started and released at once; nothing here reads from it.
        mic.startRecording();
        mic.release();
    }

    /** The device's speaker: its head moves at the real rate while it plays, up to what was written. */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        /**
         * playedNs is play time banked across pauses; since is the nanoTime when the current play
         * began, or -1 while not playing.
         */
        private long playedNs, since = -1;

        @Override
        @Implementation
        protected void play() {
            super.play();
            // The clock starts after the shadow's own play, so the head advances only from this
            // moment.
            since = System.nanoTime();
        }

        @Implementation
        protected void pause() {
            // Runs the real AudioTrack.pause rather than a shadow parent, then banks the elapsed
            // time; resetting since to -1 keeps a second pause from counting the same stretch
            // twice.
            Shadow.directlyOn(track, AudioTrack.class, "pause");
            if (since >= 0) playedNs += System.nanoTime() - since;
            since = -1;
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            // A flush resets the head to zero; while playing, the clock restarts now so later
            // readings count only time after the flush.
            playedNs = 0;
            if (since >= 0) since = System.nanoTime();
        }

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            long ns = playedNs + (since < 0 ? 0 : System.nanoTime() - since);
            // The head is the smaller of the shadow's own position and elapsed time times the
            // sample rate. Example: 250 ms played at 16000 Hz gives 250,000,000 × 16000 /
            // 1,000,000,000 = 4000 frames. Multiplying before dividing keeps sub-second precision,
            // and the long product stays in range for many hours of play.
            return (int) Math.min(super.getPlaybackHeadPosition(), ns * track.getSampleRate() / 1_000_000_000L);
        }
    }

    @Test
    public void run() throws Exception {
        device();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Every MediaPlayer source reports a 1000 ms duration and no preparation delay, so the app
        // can prepare and play without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The launch intent comes from the manifest's launcher entry, like a tap on the app icon.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        print("start");
        String steps = System.getProperty("steps");
        // Without -Dsteps only the start screen is printed.
        if (steps == null || steps.isEmpty()) return;
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // "$sms" becomes Hosting.lastCode() and "$base/" the server base; print shows the line
            // as written, before these replacements.
            step(line.replace("$sms", Hosting.lastCode()).replace("$base/", Hosting.server()));
            print(line);
        }
    }

    private void step(String line) throws Exception {
        // At most three parts: verb, first argument and the untouched rest, so "type phone 138
        // 000" types "138 000".
        String[] w = line.split("\\s+", 3);
        // top is read before the step acts, which on and allow rely on.
        Activity top = top();
        switch (w[0]) {
            case "click":
                // substring(6) drops "click " whole, so names with spaces work; a trailing " xN"
                // repeats the click, e.g. "click Next x3" clicks Next three times.
                String name = line.substring(6).trim();
                int times = name.matches(".* x\\d+") ? Integer.parseInt(name.substring(name.lastIndexOf(" x") + 2)) : 1;
                if (times > 1) name = name.substring(0, name.lastIndexOf(" x"));
                View v = reach(find(name), name);
                // A finger on the view: the view, or a clickable view inside it, or its nearest clickable parent (never a sibling).
                for (v = clickable(v); !v.isClickable() && v.getParent() instanceof View; ) v = (View) v.getParent();
                // Every repeat clicks the same view, with no settle between clicks.
                for (int i = 0; i < times; i++) v.performClick();
                break;
            case "type":
                // Walks down each group's last child until an EditText, so a name for a wrapper
                // reaches the field at its end; a non-group that is not an EditText throws
                // ClassCastException. Without text after the name the field is cleared.
                View t = reach(find(w[1]), w[1]);
                while (!(t instanceof EditText)) t = ((ViewGroup) t).getChildAt(((ViewGroup) t).getChildCount() - 1);
                ((EditText) t).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                // The device's back key: down and up to the window in front (the open dialog's, else the top screen's).
                View front = root();
                // With no dialog or screen in front the key goes nowhere.
                if (front == null) break;
                // Both events share the down time; the up is stamped 100 ms later, a short press.
                long at = android.os.SystemClock.uptimeMillis();
                front.dispatchKeyEvent(new KeyEvent(at, at, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                front.dispatchKeyEvent(new KeyEvent(at, at + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            case "wait":
                // wait skips the trailing 300 ms settle: "wait 2000" runs two seconds, and "wait
                // 50" still runs the 200 ms minimum.
                settle(Long.parseLong(w[1]));
                return;
            case "on":
                // "on <suffix> <step>" runs the nested step only when the front screen's class
                // name ends with the suffix; the nested step settles on its own, hence the return.
                if (top != null && top.getClass().getName().endsWith(w[1])) step(w[2]);
                return;
            case "start":
                Intent intent = new Intent();
                // A leading dot is relative to the app package: ".player.X" becomes
                // com.garrorel.music.player.X.
                String cls = w[1].startsWith(".") ? "com.garrorel.music" + w[1] : w[1];
                intent.setClassName(RuntimeEnvironment.getApplication(), cls);
                if (w.length > 2) {
                    // Extras are space-separated key=value pairs, so values can't hold spaces; a
                    // pair without "=" fails on p[1]. A value starting "@json:" becomes an
                    // object() Serializable, any other stays a String.
                    for (String kv : w[2].split("\\s+")) {
                        String[] p = kv.split("=", 2);
                        if (p[1].startsWith("@json:")) intent.putExtra(p[0], object(p[1].substring(6)));
                        else intent.putExtra(p[0], p[1]);
                    }
                }
                launch(intent);
                break;
            case "wechat":
                // "wechat <state> <code>" hands WXEntryActivity an auth response with that state
                // and code.
                launch(WeChatApp.authResp(RuntimeEnvironment.getApplication(), w[1], w[2]));
                break;
            case "push":
                // Everything after "push" goes through as UTF-8 bytes, spaces included.
                PushManager.deliver(RuntimeEnvironment.getApplication(), line.substring(5).trim().getBytes(StandardCharsets.UTF_8));
                break;
            case "home":
                // Home pauses and stops each live screen without destroying it, so a later start
                // of the same screen can reuse it.
                for (ActivityController<? extends Activity> c : started) if (!c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop();
                break;
            case "tap":
                tap(line.substring(4).trim());
                break;
            case "drag":
            case "touch":
                // "touch a" uses the same point twice, a press without movement; "drag a b" moves
                // between two points, each a view name or "x,y".
                swipe(point(w[1]), point(w.length > 2 ? w[2] : w[1]));
                break;
            case "allow":
                // Grants what the front screen last asked for and answers it directly; new int[n]
                // is all zeros, PERMISSION_GRANTED for each permission.
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                break;
            case "scroll":
                View s = find(w[1]);
                if (s == null || !s.isShown()) throw new IllegalStateException("no view shown: " + w[1]);
                // The whole view rect is requested on screen immediately (true), which makes reach
                // accept the view afterwards.
                s.requestRectangleOnScreen(new Rect(0, 0, s.getWidth(), s.getHeight()), true);
                break;
            // screen changes nothing: it only settles and prints.
            case "screen":
                break;
            case "pick":
                // Answers the kept outside request with RESULT_OK and a file: Uri of the given
                // path made absolute.
                shadowOf((Activity) outside[0]).receiveResult((Intent) outside[1], Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new File(w[1]).getAbsoluteFile())));
                break;
            case "frames":
                // "frames clock" pauses the Choreographer, any other argument unpauses it.
                ShadowChoreographer.setPaused("clock".equals(w[1]));
                break;
            case "qualifiers":
                // Qualifiers may be relative, such as "+land", added to the current ones.
                RuntimeEnvironment.setQualifiers(w[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every acting step ends with at least 300 ms settled, so the next step and print see its
        // effects.
        settle(300);
    }

    /** Type:{json} or Type:[json] (a list) as the Serializable object the app reads; .x.Y = com.garrorel.music.x.Y. */
    private static Serializable object(String spec) throws Exception {
        // Splits at the first colon only, so the JSON's own colons survive: ".x.Y:{"a":1}" gives
        // type com.garrorel.music.x.Y and the JSON.
        String[] t = spec.split(":", 2);
        Class<?> type = Class.forName(t[0].startsWith(".") ? "com.garrorel.music" + t[0] : t[0]);
        // A list is copied into an ArrayList so the result is Serializable.
        if (t[1].startsWith("[")) return new ArrayList<>(JSON.parseArray(t[1], type));
        // fastjson fills only the constructor's fields of a class without a no-argument constructor (PartBean): Gson there
        boolean plain = java.util.Arrays.stream(type.getDeclaredConstructors()).anyMatch(c -> c.getParameterCount() == 0);
        // A type with any no-argument constructor goes to fastjson, any other to Gson.
        return (Serializable) (plain ? JSON.parseObject(t[1], type) : new com.google.gson.Gson().fromJson(t[1], type));
    }

    /** Runs the main looper for ms of clock, with real time for network replies, and follows started activities. */
    private void settle(long ms) throws Exception {
        // At least 200 ms. Each 20 ms pass sleeps real time so network threads can answer, then
        // moves the looper clock by the same 20 ms and follows, so settle(300) makes about 15
        // passes.
        long end = System.currentTimeMillis() + Math.max(ms, 200);
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            follow();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() throws Exception {
        // Services run first, so a screen the app starts in reply to a service is picked up in
        // this same pass.
        services();
        for (ActivityController<? extends Activity> c : started) {
            // Only screens finishing but not yet destroyed are torn down, so each is destroyed
            // once.
            if (!c.get().isFinishing() || c.get().isDestroyed()) continue;
            c.pause().stop().destroy();
            Object[] f = forResult.remove(c.get());
            // The caller kept at launch receives the finished screen's result code and intent
            // under its original request.
            if (f != null) shadowOf((Activity) f[0]).receiveResult((Intent) f[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
        Activity shown = top();
        // Only when the front screen changed since the last turn: it is turned to its manifest
        // orientation, and the configuration change is passed to it only if a turn happened.
        // turned then records it so this runs once per screen.
        if (shown != null && shown != turned) {
            for (ActivityController<? extends Activity> c : started) if (c.get() == shown && turn(shown.getComponentName())) c.configurationChange();
            turned = top();
        }
        Intent next;
        // Drains every activity the app started since the last pass.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity caller = top();
            // A request code of 0 or more marks a start for a result; plain starts carry -1.
            boolean result = shadowOf(started.get(0).get()).getNextStartedActivityForResult().requestCode >= 0;
            // A start without a component names no screen of this app: it is logged, and kept for
            // pick when a result was asked.
            if (next.getComponent() == null) {
                System.out.println("intent to outside app: " + next);
                if (result) outside = new Object[] {caller, next};
                continue;
            }
            // Only a newly built screen, the last in started, gets a result record; a reused one
            // gets none.
            if (launch(next) && result) forResult.put(started.get(started.size() - 1).get(), new Object[] {caller, next});
        }
    }

    /** Runs the services the app starts and stops; a new service's binder goes to the connections bound since the last look. */
    @SuppressWarnings("unchecked")
    private void services() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        // Stops are handled before starts, so a service stopped and started again in one pass is
        // rebuilt.
        while ((i = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        while ((i = app.getNextStartedService()) != null) {
            ServiceController<? extends Service> c = services.get(i.getComponent().getClassName());
            // A first start builds, creates and binds the service once and registers its binder
            // for later bind calls, then hands it to connections made since the last pass: with
            // bound 2 and three connections now, only the third is called. Math.min guards a list
            // that shrank.
            if (c == null) {
                services.put(i.getComponent().getClassName(), c = Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create());
                IBinder b = c.get().onBind(i);
                app.setComponentNameAndServiceForBindService(i.getComponent(), b);
                List<ServiceConnection> all = app.getBoundServiceConnections();
                for (ServiceConnection sc : all.subList(Math.min(bound, all.size()), all.size())) sc.onServiceConnected(i.getComponent(), b);
            }
            // Each start, repeats included, runs onStartCommand with flags 0 and start id 0.
            c.startCommand(0, 0);
        }
        bound = app.getBoundServiceConnections().size();
    }

    /** Turns the device to the orientation that the manifest declares for the screen, as Android does; false if it stood so already. */
    private static boolean turn(ComponentName screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int o = app.getPackageManager().getActivityInfo(screen, 0).screenOrientation;
        // The sensor variants count as fixed orientations; every other value, unspecified
        // included, gives 0 and no turn.
        int want = o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : o == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || o == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : 0;
        if (want == 0 || want == app.getResources().getConfiguration().orientation) return false;
        // "+land" and "+port" are added to the current qualifiers rather than replacing them.
        RuntimeEnvironment.setQualifiers(want == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        return true;
    }

    /** A started screen as its manifest entry has it: turned to its orientation; a singleTask or singleTop one that runs gets the intent (onNewIntent), the screens above it closed. False: no new screen. */
    @SuppressWarnings("unchecked")
    private boolean launch(Intent intent) throws Exception {
        // As Android delivers it: a parcelled copy, so a screen never shares its caller's extras.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing to a parcel and reading back gives the new screen its own copy of the intent and
        // extras.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Standard launch mode skips the search; other modes look down the live screens from the
        // top.
        for (int i = started.size() - 1; i >= 0 && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            Activity a = started.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) continue;
            // Same class found live: every screen above it finishes (follow destroys them at the
            // next settle), it gets onNewIntent and no screen is added.
            if (a.getComponentName().equals(intent.getComponent())) {
                for (ActivityController<? extends Activity> above : started.subList(i + 1, started.size())) above.get().finish();
                started.get(i).newIntent(intent);
                return false;
            }
            // singleTop checks only the topmost live screen; other non-standard modes keep looking
            // down.
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) break;
        }
        // Turning first means the new screen is created in its declared orientation.
        turn(intent.getComponent());
        // setup takes the activity through create, start, resume and visible.
        started.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        // Recording the new screen keeps follow from turning it a second time.
        turned = started.get(started.size() - 1).get();
        return true;
    }

    /**
     * The last live activity in started, or null when all are finishing or destroyed.
     */
    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * A showing dialog is in front of the screen, so its window receives keys, touches and
     * lookups.
     */
    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /** A view by id name or text; name#n is the n-th shown one (from 0). */
    private View find(String name) {
        View root = root();
        if (root == null) return null;
        String[] p = name.split("#", 2);
        List<View> all = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier gives 0 when no id has that name; then only the text match is tried.
        int id = app.getResources().getIdentifier(p[0], "id", app.getPackageName());
        if (id != 0) collect(root, id, null, all);
        // Falls back to exact text when no view carries that id.
        if (all.isEmpty()) collect(root, 0, p[0], all);
        List<View> shown = new ArrayList<>();
        for (View v : all) if (v.isShown()) shown.add(v);
        // Shown views are preferred, hidden ones used only if none is shown; "Play#1" is then the
        // second shown view with text Play, and an index past the end gives null.
        if (!shown.isEmpty()) all = shown;
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        return n < all.size() ? all.get(n) : null;
    }

    private void collect(View v, int id, String text, List<View> out) {
        // An id of 0 means text mode; text must equal the whole TextView text, compared by
        // contentEquals.
        if (text == null ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    /** The view, if a finger can reach it: shown, in the window and not scrolled out of its scrolling parent. */
    private static View reach(View v, String name) {
        if (v == null) throw new IllegalStateException("no view " + name);
        // getGlobalVisibleRect is false when the view is fully clipped, e.g. scrolled out of its
        // scrolling parent.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) throw new IllegalStateException("view " + name + " is off screen: a finger can't reach it (scroll <view> brings it into view)");
        return v;
    }

    /** The centre of a view (by id name or text, see find) in window coordinates, or "x,y". */
    private float[] point(String name) {
        // Only non-negative integer pairs such as "180,320" are points; anything else is a view
        // name.
        if (name.matches("\\d+,\\d+")) {
            String[] xy = name.split(",");
            return new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
        }
        View v = reach(find(name), name);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A 200 × 48 view at (40, 100) in the window gives the centre (140, 124).
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** One finger down at a, moved in ten steps to b, lifted there (b == a: a touch). */
    private void swipe(float[] a, float[] b) {
        View root = root();
        long t = android.os.SystemClock.uptimeMillis();
        // All events share the down time t, so the view sees one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        for (int i = 1; i <= 10; i++) {
            // Each move advances the looper 16 ms, about one frame, so scroll and fling handlers
            // see time pass.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // From (0, 0) to (0, 500) the moves land at y = 50, 100, … 500.
            float x = a[0] + (b[0] - a[0]) * i / 10, y = a[1] + (b[1] - a[1]) * i / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at b, stamped 200 ms after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, b[0], b[1], 0));
    }

    /** The view if clickable, else its first clickable descendant, else the view. */
    private View clickable(View v) {
        // Depth-first: the first clickable descendant in child order wins.
        if (v.isClickable() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.isClickable()) return c;
        }
        return v;
    }

    /**
     * Depth-first search from v for the first WebView, or null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView f = webView(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the link with this text in the loaded page: its href goes to the app's WebViewClient, its android.jsToAppFunc('json') to the bridge the app registered. */
    private void tap(String text) throws Exception {
        // Refetches the page through java.net.URL, so a CDN-host page comes via the handler
        // installed in server().
        WebView wv = webView(top().getWindow().getDecorView());
        String html;
        try (java.io.InputStream in = new java.net.URL(shadowOf(wv).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Only the first link whose text is exactly this between the tags, with no markup inside,
        // matches.
        Matcher a = Pattern.compile("<a ([^>]*)>" + Pattern.quote(text) + "</a>").matcher(html);
        if (!a.find()) throw new IllegalStateException("no link " + text);
        // The single-quoted argument is passed to the bridge with &quot; turned back into quotes.
        Matcher js = Pattern.compile("android\\.jsToAppFunc\\('([^']*)'\\)").matcher(a.group(1));
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(a.group(1));
        if (js.find()) {
            Object bridge = shadowOf(wv).getJavascriptInterface("android");
            bridge.getClass().getMethod("jsToAppFunc", String.class).invoke(bridge, js.group(1).replace("&quot;", "\""));
        } else if (href.find() && !shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, href.group(1).replace("&amp;", "&"))) {
            wv.loadUrl(href.group(1).replace("&amp;", "&"));
        }
    }

    /**
     * Lists the non-empty text of each shown view with some part in the window, depth-first, one
     * bracketed line per view.
     */
    private void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.append("  [").append(((TextView) v).getText()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void print(String step) throws Exception {
        Activity a = top();
        StringBuilder out = new StringBuilder("== after: " + step + "\nactivity: " + (a == null ? "none" : a.getClass().getName()) + "\n");
        if (a != null) texts(a.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.append("dialog:\n");
            texts(d.getWindow().getDecorView(), out);
        }
        WebView wv = a == null ? null : webView(a.getWindow().getDecorView());
        if (wv != null) out.append("web: ").append(shadowOf(wv).getLastLoadedUrl()).append("\n");
        if (!services.isEmpty()) out.append("services: ").append(services.keySet()).append("\n");
        if (ShadowToast.getTextOfLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        View root = root();
        // A width above 0 means the window was laid out; otherwise no PNG.
        if (root != null && root.getWidth() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // White underneath, so transparent areas come out white in the PNG.
            bmp.eraseColor(Color.WHITE);
            root.draw(new Canvas(bmp));
            // Files are numbered in order across the run, 00.png, 01.png and so on; from a hundred
            // on the name has three digits.
            File f = new File("target/screens/" + String.format("%02d", shot++) + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            out.append("png: ").append(f.getPath()).append("\n");
        }
        System.out.print(out);
    }
}
