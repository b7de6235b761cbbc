// Stand-in for the Umeng analytics MobclickAgent: records events and page views in memory instead of sending them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    /** Each entry: kind, name and optional value, e.g. "event|Push_join|..." or "pageStart|Home". */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<>());
    public static volatile PageMode pageMode = PageMode.AUTO;

    private static void record(String kind, String name, String value) {
        RECORDED.add(value == null ? kind + "|" + name : kind + "|" + name + "|" + value);
    }

    public static void onEvent(Context context, String eventId) {
        record("event", eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event", eventId, label);
    }

    public static void onPageStart(String page) {
        record("pageStart", page, null);
    }

    public static void onPageEnd(String page) {
        record("pageEnd", page, null);
    }

    public static void onKillProcess(Context context) {
        record("killProcess", "", null);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
