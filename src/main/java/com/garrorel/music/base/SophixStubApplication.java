/*
 * Startup application that installs extra dex code and sets up the Sophix hot patch SDK in
 * attachBaseContext, before the real App is created. The SDK reports patch load status back
 * through onPatchStatus, which logs each report, flags when a restart is needed and clears
 * installed patches on an engine error.
 */
package com.garrorel.music.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

import loader.dex.DexInstaller;

public class SophixStubApplication extends SophixApplication {
    /**
     * Set to true only when a status of 12 is reported.
     */
    public static boolean restartRequired = false;

    public String logTag = "热修复";

    // 补丁加载状态回调
    private void onPatchStatus(int mode, int code, String info, int handlePatchVersion) {
        if (code == 1) {
            Log.e(logTag, "sophix Code:" + code + " 加载成功:" + info);
        } else if (code == 12) {
            Log.e(logTag, "sophix code:" + code + " 表明新补丁生效需要重启:" + info);
            restartRequired = true;
        } else if (code == 13) {
            Log.e(logTag, "状态码:" + code + " 内部引擎异常:" + info);
            // 内部引擎异常时清理已安装的补丁
            SophixManager.getInstance().cleanPatches();
        } else {
            Log.e(logTag, "状态码:" + code + " 其它状态信息:" + info);
        }
    }


    public final void initSophix() {
        // Stays "0.0.0" if the package lookup fails, since the exception is ignored.
        String appVersion = "0.0.0"; // 获取应用的版本号，可以从AndroidManifest文件中配置的versionName
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();

        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_ID_SECRET",
                        "YOUR_SOPHIX_APP_SECRET",
                        "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog() // 可以通过这个打印SDK引擎的log
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> onPatchStatus(mode, code, info, handlePatchVersion))
                .initialize();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        // The dex install runs after the base context is attached and before the SDK is
        // initialized.
        DexInstaller.install(this);
        initSophix();
    }

    /**
     * The annotation names App as the application the SDK starts; Keep stops code shrinking from
     * removing this empty class.
     */
    @SophixEntry(App.class)
    @Keep
    public static class RealApplicationStub {
    }
}
