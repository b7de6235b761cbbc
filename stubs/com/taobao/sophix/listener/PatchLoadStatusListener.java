// Stand-in for the Sophix hot-fix SDK's PatchLoadStatusListener: told the outcome of the patch query.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
