/*
 * Robolectric tests of RequestManager against the local backend. Each call builds a fresh callback
 * that stores its outcome in result, and await runs the main looper until that field is set. One
 * test logs in with the code the backend issued; the other checks that a wrong code and an
 * undecodable reply both reach onFailure.
 */
package app.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garrorel.music.Hosting;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.JsonParams;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /** What a callback got: {code, BaseModel or message}. */
    private Object[] result;

    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    private RequestManager.RequestCallback callback() {
        // Cleared here so that await waits for this request rather than seeing the previous
        // outcome.
        result = null;
        return new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel model) {
                result = new Object[]{code, model};
            }

            @Override
            public void onFailure(String code, String msg) {
                result = new Object[]{code, msg};
            }
        };
    }

    private Object[] await() throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, idling the main looper each time so that
        // callbacks posted to it run.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no reply", result);
        return result;
    }

    private Object[] post(String command, String... kv) throws Exception {
        JsonParams p = new JsonParams();
        // kv holds key/value pairs in turn; an odd count throws when kv[i + 1] is read.
        for (int i = 0; i < kv.length; i += 2) p.putSafely(kv[i], kv[i + 1]);
        RequestManager.getInstance().postRequest(command, p, callback());
        return await();
    }

    @Test
    public void loginWithTheSentCodeGivesAUserWithTokenAndKid() throws Exception {
        assertEquals("0", post("sendValidateCode", "mobilePhone", "13900000001")[0]);
        // lastCode is the code the backend printed for the sendValidateCode just made.
        Object[] r = post("speedLogin", "phone", "13900000001", "validateCode", Hosting.lastCode());
        UserInfoModel user = JsonUtil.parseObject(((BaseModel) r[1]).getData().toString(), UserInfoModel.class);
        assertFalse(user.getAccessToken().isEmpty());
        assertFalse(user.getKidInfos().isEmpty());
    }

    @Test
    public void wrongCodeAndUndecodableReplyReachOnFailure() throws Exception {
        post("sendValidateCode", "mobilePhone", "13900000002");
        // Picks a code that cannot match the issued one: 0001 if the real code is 0000, otherwise
        // 0000.
        String wrong = Hosting.lastCode().equals("0000") ? "0001" : "0000";
        Object[] r = post("speedLogin", "phone", "13900000002", "validateCode", wrong);
        assertFalse("0".equals(r[0]));
        assertFalse(((String) r[1]).isEmpty());

        // A plain page fetched as if it were an API reply cannot be decoded, and the test expects
        // code -2 for that.
        RequestManager.getInstance().executeRequest(null, Hosting.server() + "index.html", "x", new JSONObject(), false, "", callback());
        assertEquals("-2", await()[0]);
    }
}
