/*
 * Handles the response to the VIP config request from BaseActivity. On failure it hides loading
 * and toasts the message. On success it hides loading, reads the "val" string from the response
 * data, parses it into VipPayData and starts a VipDownloader. Its VipDownloadListener reads the
 * activity, index, listener and this downloader back from this object.
 */
package com.garrorel.music.ui.base;

import android.text.TextUtils;
import android.view.View;

import com.garrorel.music.bean.VipPayData;
import com.garrorel.music.network.BaseModel;

import app.oss.RequestManager;
import app.vip.VipDownloader;
import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DataDictCallback implements RequestManager.RequestCallback {
    public final BaseActivity activity;
    public final int index;
    public final View.OnClickListener listener;

    /**
     * Assigned before startDownload, so the listener's null check passes once downloads report.
     */
    public VipDownloader downloadTask;

    public DataDictCallback(BaseActivity activity, int index, View.OnClickListener listener) {
        this.activity = activity;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void onFailure(String url, String msg) {
        activity.handleRequestError(msg);
    }

    @Override
    public void onSuccess(String url, BaseModel model) {
        activity.dismissLoading();
        try {
            // getString throws JSONException when "val" is missing; that is only printed and no
            // toast appears, because loading is already dismissed.
            JSONObject jsonObject = new JSONObject(model.getData().toString());
            String val = jsonObject.getString("val");
            if (!TextUtils.isEmpty(val)) {
                VipPayData data = JsonUtil.parseObject(val, VipPayData.class);
                // A payload that doesn't parse ends the flow silently.
                if (null == data) {
                    return;
                }
                downloadTask = new VipDownloader(data, new VipDownloadListener(this, data));
                downloadTask.startDownload(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
