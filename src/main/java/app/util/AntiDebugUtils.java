package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;

public class AntiDebugUtils {

    // A release build (not debuggable) ends its own process when a debugger is attached.
    public static void guardAgainstDebugging(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (!debuggable && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
            Process.killProcess(Process.myPid());
        }
    }
}
