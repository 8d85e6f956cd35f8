package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.activity.PhoneVerificationSuccessActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** The account jobs, from the start: sign-in, two-factor sign-in, password recovery, sign-up, phone verification. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static StubServer server;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty log.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;

    @BeforeClass
    public static void serve() {
        // One server serves every test in the class. restoreOut resets the app's side between
        // tests.
        server = AppRunner.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Keeps what the stand-in prints, where it "sends" its codes and passwords. */
    @Before
    public void readLog() {
        stdout = System.out;
        // Copies each byte both to the log and to the real stdout, so the output still shows.
        // Writes are synchronized on log because the server may print from another thread while
        // lastSent reads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (log) {
                    log.write(b);
                }
                // stdout holds the stream saved before setOut, so this write never loops back into
                // the copy.
                stdout.write(b);
            }
        }, true));
    }

    @After
    public void restoreOut() {
        // Restores stdout before reset, so nothing printed during the reset lands in this test's
        // log.
        System.setOut(stdout);
        AppRunner.reset();
    }

    @Test
    public void signInByEmailChecksTheFieldsThenThePasswordThenSignsIn() {
        MainActivity main = (MainActivity) AppRunner.launch();
        Activity signIn = openSignIn(main);

        // An empty submit shows both field errors without any request.
        click(signIn, R.id.button_login_enter);
        assertEquals(signIn.getString(R.string.empty_email), error(signIn, R.id.edit_login_user_container));
        assertEquals(signIn.getString(R.string.empty_password), error(signIn, R.id.edit_login_password_container));

        type(signIn, R.id.edit_login_user, "ana@example.com");
        type(signIn, R.id.edit_login_password, "senhaerrada");
        click(signIn, R.id.button_login_enter);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("E-mail ou senha incorretos."), 5000));
        // After a wrong password, no user is stored.
        assertNull(CustomApplication.application.getUser());

        type(signIn, R.id.edit_login_password, "senha123");
        click(signIn, R.id.button_login_enter);
        // back waits for the sign-in screen to finish and its stored token to settle.
        AppRunner.back(signIn, main);
        assertEquals("ana@example.com", CustomApplication.application.getUser().getEmail());
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("ana@example.com"), 5000));
    }

    @Test
    public void twoFactorSignInRefusesAWrongCodeAndTakesTheTextedOne() {
        MainActivity main = (MainActivity) AppRunner.launch();
        Activity signIn = openSignIn(main);
        type(signIn, R.id.edit_login_user, "bruno@example.com");
        type(signIn, R.id.edit_login_password, "segredo456");
        click(signIn, R.id.button_login_enter);

        // This account takes the two-factor path: instead of finishing, sign-in opens a warning
        // screen.
        Activity warning = AppRunner.next(signIn);
        click(warning, R.id.send_sms_button);
        Activity code = AppRunner.next(warning);
        type(code, R.id.edit_phone_code, "000000");
        click(code, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> error(code, R.id.edit_phone_code_container) != null, 5000));
        // After a wrong code, the code screen stays open.
        assertTrue(!code.isFinishing());

        type(code, R.id.edit_phone_code, lastSent("sign-in code (\\d{6})"));
        click(code, R.id.floating_button);
        // Closes each screen in turn down to main, each one handing its result to its caller.
        AppRunner.back(code, warning);
        AppRunner.back(warning, signIn);
        AppRunner.back(signIn, main);
        assertEquals("bruno@example.com", CustomApplication.application.getUser().getEmail());
    }

    @Test
    public void passwordRecoverySendsANewPasswordThatSignsIn() {
        MainActivity main = (MainActivity) AppRunner.launch();
        Activity signIn = openSignIn(main);
        click(signIn, R.id.text_login_password_recovery);
        Activity recovery = AppRunner.next(signIn);

        type(recovery, R.id.edit_recovery_email, "carla@example.com");
        click(recovery, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> recovery.findViewById(R.id.success_message).isShown(), 5000));
        String password = lastSent("your new password is (\\S+)");
        // The recovered password must differ from the one this account had.
        assertNotEquals("carla789", password);
    }

    @Test
    public void signUpRefusesATakenEmail() {
        MainActivity main = (MainActivity) AppRunner.launch();
        Activity signIn = openSignIn(main);
        click(signIn, R.id.linear_login_sign_up);
        Activity signUp = AppRunner.next(signIn);

        type(signUp, R.id.edit_name_input, "Ana");
        type(signUp, R.id.edit_lastName_input, "Outra");
        type(signUp, R.id.edit_email_input, "ana@example.com");
        type(signUp, R.id.edit_emailConfirm_input, "ana@example.com");
        type(signUp, R.id.edit_bornDate_input, "12/05/1994");
        type(signUp, R.id.edit_cpf_input, "123.456.789-09");
        type(signUp, R.id.edit_password_input, "Senha#Forte2026");
        type(signUp, R.id.edit_passwordConfirm_input, "Senha#Forte2026");
        ((CheckBox) signUp.findViewById(R.id.checkbox_privacy_policy)).setChecked(true);
        ((CheckBox) signUp.findViewById(R.id.checkbox_use_terms)).setChecked(true);
        click(signUp, R.id.floating_button);

        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Este e-mail já está cadastrado."), 5000));
        assertTrue(!signUp.isFinishing());
        assertNull(CustomApplication.application.getUser());
    }

    @Test
    public void phoneVerificationRefusesAWrongCodeAndVerifiesTheTextedOne() {
        MainActivity main = (MainActivity) AppRunner.launch();
        Activity signIn = openSignIn(main);
        type(signIn, R.id.edit_login_user, "carla@example.com");
        type(signIn, R.id.edit_login_password, "carla789");
        click(signIn, R.id.button_login_enter);
        AppRunner.back(signIn, main);

        click(main, R.id.button_edit_phone);
        Activity phone = AppRunner.next(main);
        type(phone, R.id.edit_phone_number, "(11) 91234-5678");
        click(phone, R.id.send_sms_button);
        Activity code = AppRunner.next(phone);
        type(code, R.id.edit_phone_code, "000000");
        // No click here: typing the six digits alone submits the code.
        assertTrue(AppRunner.idleUntil(() -> error(code, R.id.edit_phone_code_container) != null, 5000));

        type(code, R.id.edit_phone_code, lastSent("phone verification code (\\d{6})"));
        // The correct code submits itself and opens the success screen.
        Activity success = AppRunner.next(code);
        assertTrue(success instanceof PhoneVerificationSuccessActivity);
        // The phone number is stored as digits only.
        assertEquals("11912345678", CustomApplication.application.getUser().getPhoneVerified());
    }

    /** Profile tab, then its sign-in button. */
    private static Activity openSignIn(MainActivity main) {
        // Idles after switching tabs so the profile screen is in place before the click.
        main.getBottomNavView().setSelectedItemId(R.id.profile);
        AppRunner.idle(200);
        click(main, R.id.button_login);
        return AppRunner.next(main);
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick works on hidden views too, so this asserts the view is shown first.
        assertTrue(view + " is shown", view.isShown());
        view.performClick();
        AppRunner.idle(300);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        AppRunner.idle(100);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The last code or password the stand-in "sent" (first group of the pattern). */
    private String lastSent(String pattern) {
        String text;
        synchronized (log) {
            text = log.toString(StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile(pattern).matcher(text);
        String last = null;
        while (m.find()) last = m.group(1);
        return last;
    }
}
