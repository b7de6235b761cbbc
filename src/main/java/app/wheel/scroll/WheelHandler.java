/*
 * Handles, on the thread that created it, the codes sent by FlingTask and ScrollTask. 1000 redraws
 * the wheel, 2000 starts a smooth FLING scroll, and 3000 reports the selected item; any other code
 * is ignored.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * 收到这三个Message的时候,实现不同的效果
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                return;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                return;
            case 3000:
                wheelView.onItemSelected();
                return;
        }
    }
}
