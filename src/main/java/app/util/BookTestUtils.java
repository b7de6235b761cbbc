package app.util;

import android.text.TextUtils;

import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.network.BaseModel;

import org.greenrobot.eventbus.EventBus;

import app.config.JsonParams;
import app.event.Title;
import app.event.Token;
import app.oss.RequestManager;

/**
 * Book progress on the server. A book's speed text lists the finished parts' speed keys, comma
 * separated; once every part but the report is in it, the book's test is ended.
 */
public class BookTestUtils {

    // Adds partSpeed to the book's speed and posts the new text as a Title event.
    public static void updateReadSpeed(String partSpeed, int bookId, String bookSpeed) {
        if (TextUtils.isEmpty(partSpeed) || (bookSpeed != null && ("," + bookSpeed + ",").contains("," + partSpeed + ","))) {
            return;
        }
        final String speed = TextUtils.isEmpty(bookSpeed) ? partSpeed : bookSpeed + "," + partSpeed;
        JsonParams params = new JsonParams();
        params.putSafely("bookId", bookId);
        params.putSafely("speed", speed);
        RequestManager.getInstance().postRequest("updateBookSpeed", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String responseCode, BaseModel baseModel) {
                EventBus.getDefault().post(new Title(speed, bookId));
            }

            @Override
            public void onFailure(String responseCode, String errorMsg) {
            }
        });
    }

    public static void endTestIfDone(BaseBookBean book) {
        if (book != null && !book.isTestEnd() && book.checkTestEnd()) {
            endTest(book.id);
        }
    }

    // Marks the book finished; the paths and the home screen reload on the Token event.
    public static void endTest(long bookId) {
        JsonParams params = new JsonParams();
        params.putSafely("bookId", bookId);
        RequestManager.getInstance().postRequest("endBookTest", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String responseCode, BaseModel baseModel) {
                EventBus.getDefault().post(new Token(String.valueOf(bookId), true));
            }

            @Override
            public void onFailure(String responseCode, String errorMsg) {
            }
        });
    }
}
