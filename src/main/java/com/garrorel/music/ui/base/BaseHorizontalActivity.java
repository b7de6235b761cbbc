/*
 * Base for landscape screens. It scales sizes from a 667×375 design to the real screen and handles
 * orientation for translucent activities on Android 8.0. Subclasses set screenWidth and
 * screenHeight, and scaleToScreen then picks the axis that keeps design content inside the screen.
 * On Android 8.0, onCreate clears a fixed orientation on translucent activities through reflection
 * before super.onCreate, and setRequestedOrientation ignores later requests. onResume posts
 * Flag(false) on EventBus when this activity is the main page.
 */
package com.garrorel.music.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import app.event.Flag;
import app.util.AppForegroundMonitor;
import app.core.helper.ActivityStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseHorizontalActivity extends BaseActivity implements AppForegroundMonitor.ForegroundListener {

    public float designWidth = 667;
    public float designHeight = 375;
    public int screenWidth;
    public int screenHeight;
    public Boolean wideScreen = null;


    /**
     * The result is cached on first call, so both sizes must be set before then; later setters do
     * not reset it. Example: 2340×1080 gives 2.17 against 667/375 ≈ 1.78, which counts as wide.
     */
    public boolean isWideScreen() {
        if (wideScreen == null) {
            float screenRatio = 1.0f * screenWidth / screenHeight;
            wideScreen = screenRatio > (designWidth / designHeight);
        }
        return wideScreen;
    }

    /**
     * Example: a design size of 100 on a wide 2340×1080 screen becomes 100/375·1080 = 288. On
     * 1280×800 (ratio 1.6) it becomes 100/667·1280 = 191.
     */
    public int scaleToScreen(float designDimension) {
        if (isWideScreen()) {
            return scaleByHeight(designDimension);
        } else {
            return scaleByWidth(designDimension);
        }
    }

    public int scaleByHeight(float value) {
        return (int) (value / designHeight * screenHeight);
    }

    public int scaleByWidth(float value) {
        return (int) (value / designWidth * screenWidth);
    }

    /**
     * Asks the platform, through reflection, whether the window style is translucent or floating.
     * Any reflection failure returns false, and the styled attributes are always recycled.
     */
    public final boolean isTranslucent() {
        boolean isTranslucent = false;
        TypedArray typedArray = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowStyleable = styleableClass.getField("Window");
            int[] windowStyleableAttrs = (int[]) windowStyleable.get(null);
            typedArray = obtainStyledAttributes(windowStyleableAttrs);
            //noinspection JavaReflectionMemberAccess
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        return isTranslucent;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public void initWindowStyle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed orientation on translucent activities, so the orientation is
        // cleared before super.onCreate applies it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            forceUnfixedOrientation();
        }
        initWindowStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ActivityStack.isMainPage(BaseHorizontalActivity.this)){
            EventBus.getDefault().post(new Flag(false));
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            // orientation requests are ignored for translucent activities on this version
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    //强制修改screenOrientation
    public final boolean forceUnfixedOrientation() {
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
