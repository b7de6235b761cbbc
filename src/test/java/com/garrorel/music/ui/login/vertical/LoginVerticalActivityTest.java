/*
 * Drives the vertical login flow end to end against the local server that Hosting.server() starts
 * before each test. codeScreen walks from the phone screen to the code screen, and enter types a
 * code into the code view. The tests cover three cases: a correct code logs the user in, a bad
 * phone number is refused with a toast, and a wrong code shows the server's message and, after 30
 * seconds, a voice-code link.
 */
package com.garrorel.music.ui.login.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class LoginVerticalActivityTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so each test starts from a server with freshly issued codes; the
        // lastCode() reads below depend on it.
        Hosting.server();
    }

    private VerifyCodeActivity codeScreen(String phone) throws Exception {
        LoginVerticalActivity login = Screens.open(LoginVerticalActivity.class);
        // Each test taps the container before typing into the phone field.
        login.findViewById(R.id.container).performClick();
        Screens.type(login, R.id.etLoginPhone, phone);
        login.findViewById(R.id.tvLoginNext).performClick();
        // The tap on Next has to start VerifyCodeActivity; Screens.next hands back that started
        // screen for the caller to drive.
        return Screens.next(VerifyCodeActivity.class);
    }

    /**
     * Sets the text straight on the view's inner EditText and taps no submit button, so the tests
     * rely on the screen reacting to the text itself.
     */
    private static void enter(VerifyCodeActivity a, String code) {
        ((VerificationCodeView) a.findViewById(R.id.editVerifyCode)).getEditText().setText(code);
    }

    @Test
    public void smsCodeLogsInAndOpensPortraitHome() throws Exception {
        VerifyCodeActivity verify = codeScreen("13900000101");
        // Enters the code the server issued for this phone, so the login succeeds and the home
        // screen follows.
        enter(verify, Hosting.lastCode());
        Screens.next(HomeActivity.class);
        // The phone number from the login must end up in UserPrefs.
        assertEquals("13900000101", UserPrefs.getUserPhone());
    }

    @Test
    public void emptyOrShortPhoneIsRefused() throws Exception {
        LoginVerticalActivity login = Screens.open(LoginVerticalActivity.class);
        login.findViewById(R.id.container).performClick();
        View next = login.findViewById(R.id.tvLoginNext);
        assertEquals("请输入正确的手机号！", Screens.toastAfter(next::performClick));
        Screens.type(login, R.id.etLoginPhone, "1390000");
        assertEquals("请输入正确的手机号！", Screens.toastAfter(next::performClick));
        // Neither refused tap may have started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongCodeShowsServerMessageThenVoiceCodeAfter30s() throws Exception {
        VerifyCodeActivity verify = codeScreen("13900000102");
        // Chooses a code that cannot equal the issued one: if the server issued "0000" the test
        // types "1111", otherwise it types "0000".
        String wrong = Hosting.lastCode().equals("0000") ? "1111" : "0000";
        assertEquals("验证码错误或已过期", Screens.toastAfter(() -> enter(verify, wrong)));
        // The voice-code link stays hidden until the main looper's clock has moved on 30 seconds;
        // it then shows, and tapping it gives its own toast.
        assertEquals(View.GONE, verify.findViewById(R.id.tvVoiceVerifyCode).getVisibility());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tvVoiceVerifyCode).getVisibility());
        assertEquals("验证码将以电话形式通知您，请注意接听", Screens.toastAfter(verify.findViewById(R.id.tvVoiceVerifyCode)::performClick));
    }
}
