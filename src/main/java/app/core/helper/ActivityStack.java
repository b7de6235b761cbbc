/*
 * Keeps a process-wide stack of open activities, so any code can reach the top one, close one, or
 * close them all and shut down. Activities are added with push and leave through finishActivity or
 * removeActivity. finishAllActivities keeps finishing whatever peek returns until the stack is
 * empty, and exitApp then sends a Umeng process-kill report. isMainPage is a separate check on a
 * context's type.
 */
package app.core.helper;

import android.app.Activity;
import android.content.Context;

import com.garrorel.music.base.App;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.ui.home.HomeActivity;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;
import com.garrorel.music.ui.music.path.MDPathActivity;
import com.garrorel.music.ui.music.path.PianoClassActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

public class ActivityStack {

    /**
     * Static and public, so every caller and the single instance share it; the newest activity
     * sits at the end.
     */
    public static Stack<Activity> activities = new Stack<>();
    public static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public void exitApp() {
        try {
            finishAllActivities();
            // Runs only after all activities are finished; any exception from either step is
            // swallowed.
            MobclickAgent.onKillProcess(App.getContext());
        } catch (Exception e) {
        }
    }

    public void push(Activity at) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // Appends to the end, which is the element peek returns; pushing the same activity twice
        // stores it twice.
        activities.add(at);
    }

    public Activity peek() {
        if (activities.isEmpty()) {
            return null;
        } else {
            return activities.lastElement();
        }
    }

    public void finishActivity(Activity at) {
        try {
            if (at != null && !at.isFinishing()) {
                at.finish();
            }
            if (at != null) {
                // Removes one occurrence even if the activity was already finishing, so each call
                // for a present activity shrinks the stack by one entry.
                activities.remove(at);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllActivities() {
        if (activities == null || activities.size() <= 0) {
            return;
        }
        // Each round finishes and removes the top activity, then recurses. Three activities take
        // three rounds plus a final call that finds the stack empty, so recursion depth grows with
        // stack size.
        finishActivity(peek());
        finishAllActivities();
    }

    public void removeActivity(Activity at) {
        if (activities == null) {
            return;
        }
        if (activities.contains(at)) {
            activities.remove(at);
        }
        if (at != null && !at.isFinishing()) {
            at.finish();
        }

    }

    /**
     * True for the five listed activity classes and any of their subclasses, since instanceof also
     * matches subclasses.
     */
    public static boolean isMainPage(Context context) {
        return context instanceof HomeActivity || context instanceof MDPathActivity || context instanceof BasePartActivity ||
                context instanceof PianoClassActivity || context instanceof MusicalInstrumentClassActivity;
    }
}
