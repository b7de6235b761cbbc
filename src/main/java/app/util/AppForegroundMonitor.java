/*
 * Tracks whether the app is in the foreground by counting activity starts minus stops through
 * lifecycle callbacks, which init registers once. It notifies registered listeners on each switch.
 * The shared static instance holds the counter, a foreground flag that starts true, and an
 * insertion-ordered map of listeners keyed by a caller-chosen name. When a stop that is not a
 * configuration change brings the count to zero or below, it marks the app as in the background.
 * It ends the process if a hot-fix restart is flagged, then calls onBackground; the next start
 * calls onForeground. getInstance returns null until init has run.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.garrorel.music.base.App;
import com.garrorel.music.base.SophixStubApplication;
import com.taobao.sophix.SophixManager;
import com.umeng.analytics.MobclickAgent;

import app.core.helper.ActivityStack;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

	/**
	 * Stays null until init creates it, so getInstance returns null if it is called before init.
	 */
	public static AppForegroundMonitor instance = null;

	/**
	 * Starts minus stops, never clamped, so it can drop below zero if more stops than starts
	 * arrive.
	 */
	public int activityCount = 0; //累计activity数量
	public boolean foreground = true; //首次是否在前台
	/**
	 * Putting an existing name again replaces that listener but keeps its original place in the
	 * iteration order.
	 */
	public LinkedHashMap<String, ForegroundListener> listeners = new LinkedHashMap<>();


	//新增前台监听
	public void addListener(String func, ForegroundListener listener) {
		listeners.put(func, listener);
	}

	public void removeListener(String func) {
		listeners.remove(func);
	}

	//判断是否在后台
	public boolean isBackground(){
		return !foreground;
	}

	public static AppForegroundMonitor getInstance() {
		return instance;
	}

	//热修复调用，完全退出app
	public static void killApp() {
		// Activities are finished first, then analytics is told the process is ending, and only
		// then is the process killed.
		ActivityStack.getInstance().finishAllActivities();
		MobclickAgent.onKillProcess(App.getContext());
		SophixManager.getInstance().killProcessSafely();//杀死进程

	}

	//初始化，创建监听器
	public static AppForegroundMonitor init(Application application) {
		// Repeated calls register the callbacks only once; after the first call the application
		// argument is ignored.
		if (instance == null) {
			instance = new AppForegroundMonitor();
			application.registerActivityLifecycleCallbacks(instance);
		}
		return instance;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityStarted(Activity activity) {
		Logger.debug("ActivityLifecycleCallbacks", "onActivityStarted");
		++activityCount;
		// Because the flag starts true, the first start after launch only logs. Example: A starts
		// (count 1), A stops (0, background), A starts again (1, onForeground fires).
		if (!foreground) {
			Logger.debug("ActivityLifecycleCallbacks", "app进入前台");
			foreground = true;
			for (Map.Entry<String, ForegroundListener> entry : listeners.entrySet()) {
				// Each listener call has its own try, so one throwing listener does not stop the
				// others.
				try {
					entry.getValue().onForeground();
				} catch (Exception e) {
					Logger.error("ActivityLifecycleCallbacks", "Listener threw exception!", e);
				}
			}
		} else {
			Logger.debug("ActivityLifecycleCallbacks", "app依旧在前台");
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		Logger.debug("ActivityLifecycleCallbacks", "onActivityResumed");
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Logger.debug("ActivityLifecycleCallbacks", "onActivityPaused");
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Logger.debug("ActivityLifecycleCallbacks", "onActivityStopped");

		--activityCount;
		// Switching from A to B starts B (count 2) before A stops (1), so no background event
		// fires. The isChangingConfigurations check keeps a rotation's stop-restart from counting
		// as background.
		if (activityCount <= 0 && !activity.isChangingConfigurations()) {
			Logger.debug("ActivityLifecycleCallbacks", "app进入后台");
			foreground = false;

			//若有热修复，且需重启，重启app
			if (SophixStubApplication.restartRequired) {
				Log.i("热修复", "app进入后台，且需要重启");
				killApp();
			}
			// A single try wraps the whole loop, so here a throwing listener skips the remaining
			// listeners for this switch.
			try {
				for (Map.Entry<String, ForegroundListener> entry : listeners.entrySet()) {
					entry.getValue().onBackground();
				}
			} catch (Exception e) {
				Logger.error("ActivityLifecycleCallbacks", "Listener threw exception!", e);
			}

		}

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	@Override
	public void onActivityDestroyed(Activity activity) {}

	/** 前后台切换监听 */
	public interface ForegroundListener {

		void onBackground();
		void onForeground();

	}



}
