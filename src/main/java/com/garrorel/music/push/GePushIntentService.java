/*
 * Receives callbacks from the igexin push SDK through its GTIntentService base class. Every
 * callback only logs except onReceiveMessageData, which turns a pass-through payload into app
 * navigation. When the app is in the background it starts MainActivity with the JSON as the
 * push_json extra. Otherwise it posts a PushEvent on the default EventBus for the screen currently
 * showing to handle.
 */
package com.garrorel.music.push;

import android.content.Context;
import android.content.Intent;

import com.garrorel.music.base.App;
import com.garrorel.music.ui.MainActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.common.core.event.PushEvent;
import app.util.AppForegroundMonitor;
import app.util.Logger;
import app.core.helper.EventTracker;

import org.greenrobot.eventbus.EventBus;

public class GePushIntentService extends GTIntentService {

    //通知到达
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Logger.log(TAG, "个推通知到达 onNotificationMessageArrived");
    }

    //通知点击
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Logger.log(TAG, "个推通知点击 onNotificationMessageClicked");
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Logger.log(TAG, "个推onReceiveServicePid,pid = " + s);
    }

    //各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Logger.log(TAG, "个推各种事件处理回执 onReceiveCommandResult");
    }

    //处理透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Logger.log(TAG, "个推透传消息的处理,onReceiveMessageData");
        try {
            // The payload bytes are decoded as UTF-8. A null payload or a decoding failure throws
            // and lands in the catch below, which skips both delivery and tracking.
            String jsonString = new String(gtTransmitMessage.getPayload(), "utf-8");
            if (AppForegroundMonitor.getInstance().isBackground()) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("push_json", jsonString);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                // removes any activities above an existing MainActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                EventBus.getDefault().post(new PushEvent(jsonString));
            }
            // Runs after either branch, so it is recorded once per successfully decoded message.
            EventTracker.trackEventForKid(App.getContext(), "Push_join", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //推送服务的在线状态，true表示在线，false表示离线
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Logger.log(TAG, "个推离线上线通知onReceiveOnlineState");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
