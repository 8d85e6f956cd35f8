package com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.data.interactor.PhoneVerificationInteractor;
import com.data.interactor.SignInInteractor;
import com.data.interactor.SignUpInteractor;
import com.data.interactor.SplashInteractor;
import com.data.interactor.TwoFactorAuthInteractor;
import com.data.interactor.UserInteractor;
import com.data.model.tickets.FacebookRegister;
import com.data.model.tickets.User;
import com.data.model.tickets.server.CollegeResponse;
import com.data.model.tickets.server.CollegeResult;
import com.data.model.tickets.server.DeleteUserAccountResponse;
import com.data.model.tickets.server.FacebookSignInParams;
import com.data.model.tickets.server.FacebookSignupParams;
import com.data.model.tickets.server.PasswordRecoveryParams;
import com.data.model.tickets.server.PhoneVerificationParams;
import com.data.model.tickets.server.PhoneVerificationResponse;
import com.data.model.tickets.server.RecoverUserAccountResponse;
import com.data.model.tickets.server.SendPhoneValidationCodeParams;
import com.data.model.tickets.server.SignInResponse;
import com.data.model.tickets.server.SignupParams;
import com.data.model.tickets.server.SingleResponse;
import com.data.model.tickets.server.TwoFactorCodeResponse;
import com.data.model.tickets.server.TwoFactorSmsResponse;
import com.data.model.tickets.server.TwoFactorValidationParams;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class AccountJobsTest extends StubJobTest {

    @Test
    public void emailSignInPostsTheSignedInUser() {
        // The first seeded account has id 1; tokens issued by the stub start with tk_.
        User user = signIn("ana@example.com", "senha123");

        assertEquals(1, user.getId());
        assertEquals("Ana Souza", user.getFullName());
        assertEquals("Feminino", user.getGender());
        assertTrue(user.getToken().startsWith("tk_"));
    }

    @Test
    public void signUpCreatesTheAccountWithTheChosenCollege() {
        new SignUpInteractor().fetchCollege();
        // Index 2 of the college list; its name is checked after sign-up.
        CollegeResult college = await(CollegeResponse.class).getResult().get(2);

        new SignUpInteractor().signupUser(new SignupParams("Eva", "Reis", "eva@example.com", "eva@example.com",
                "segredo1", "segredo1", "123.456.789-09", "02/01/2000", 2, college.getId(), null));
        User user = await(User.class);

        // The new id must be above 4, past the accounts the stub starts with.
        assertTrue(user.getId() > 4);
        assertEquals("Eva Reis", user.getFullName());
        // The CPF comes back as digits only, without its dots and dash.
        assertEquals("12345678909", user.getCpf());
        assertEquals("Faculdade das Gerais", user.getCollege());
        assertTrue(user.getToken().startsWith("tk_"));
    }

    @Test
    public void facebookSignInSignsInALinkedAccountAndHandsAnUnknownOneToSignUp() {
        // fb-1003 is already linked to account 3.
        new SignInInteractor().doFacebookSignIn(
                new FacebookSignInParams("fb-1003", "carla@example.com", "Carla", "Dias", "t", "facebook"));
        assertEquals(3, await(User.class).getId());

        FacebookSignInParams unknown = new FacebookSignInParams("fb-2001", "leo@example.com", "Leo", "Maia", "t2",
                "facebook");
        // An unlinked Facebook id signs nobody in. The answer is a FacebookRegister that carries
        // the data for the sign-up call.
        new SignInInteractor().doFacebookSignIn(unknown);
        FacebookRegister register = await(FacebookRegister.class);
        assertEquals("leo@example.com", register.getEmail());

        new SignUpInteractor().signupFacebookUser(new FacebookSignupParams(register.getFirst_name(),
                register.getLast_name(), register.getEmail(), register.getEmail(), "987.654.321-00", "02/01/2000",
                null, null, register.getFacebooId(), List.of(register.getUserThirdLogins())));
        User created = await(User.class);
        assertEquals("fb-2001", created.getFacebookId());

        // After sign-up, the same Facebook id signs into the account just created.
        new SignInInteractor().doFacebookSignIn(unknown);
        assertEquals(created.getId(), await(User.class).getId());
    }

    @Test
    public void passwordRecoveryGivesANewPasswordThatSignsIn() {
        new SignInInteractor().sendRecoveryEmail(new PasswordRecoveryParams("ana@example.com"));
        assertEquals("Enviamos uma nova senha para o seu e-mail.", await(SingleResponse.class).getMessage());

        // lastSent returns the pattern's first group from the stub's last outgoing message, which
        // here is the new password.
        assertEquals(1, signIn("ana@example.com", lastSent("new password is (\\w+)")).getId());
    }

    @Test
    public void splashRefreshesTheTokenAndFetchesTheUser() {
        String old = signIn().getToken();
        SplashInteractor splash = new SplashInteractor();

        splash.refreshUserToken();
        String fresh = await(SignInResponse.Result.class).getToken();
        // A refresh must hand out a different token. fetchUser then runs with the fresh token
        // stored.
        assertNotEquals(old, fresh);
        prefs().setUserToken(fresh); // as SplashPresenter.onTokenRefreshed, which then fetches the user
        splash.fetchUser();

        assertEquals("ana@example.com", await(User.class).getEmail());
        waitForToken(fresh);
    }

    @Test
    public void twoFactorSignInStoresTheTokenGivenForTheTextedCode() {
        // This account uses two-factor sign-in: the first answer only carries an action, and the
        // token comes after the texted code.
        User pending = signIn("bruno@example.com", "segredo456");
        assertEquals("two_factor_auth", pending.getAction());
        TwoFactorAuthInteractor twoFactor = new TwoFactorAuthInteractor();

        // The code is null on this call, which only asks for the SMS to be sent.
        twoFactor.sendMessage(new TwoFactorValidationParams("sms", null));
        await(TwoFactorSmsResponse.class);
        twoFactor.sendCode(new TwoFactorValidationParams("sms", lastSent("sign-in code (\\d{6})")));
        String token = await(TwoFactorCodeResponse.class).getResult().getToken();

        assertTrue(token.startsWith("tk_"));
        // The interactor stores it through com.data.prefs, the Prefs of the first app in this
        // process; an app has just one, but each test here has a new app with its own.
        waitUntil("token in com.data.prefs", () -> token.equals(DataApplicationKt.getPrefs().getUserToken()));
        prefs().setUserToken(token);
        waitForToken(token);
        new SplashInteractor().fetchUser();
        // The user fetched with the stored token is account 2, the one that signed in with the
        // code.
        assertEquals(2, await(User.class).getId());
    }

    @Test
    public void phoneVerificationSetsTheNumberThatReceivedTheCode() {
        signIn("carla@example.com", "carla789");
        PhoneVerificationInteractor phone = new PhoneVerificationInteractor();

        // The number is sent formatted; the server keeps it as +55 followed by digits only, as
        // checked below.
        phone.sendPhone(new SendPhoneValidationCodeParams("(11) 91234-5678", "sms"));
        PhoneVerificationParams sent = await(PhoneVerificationParams.class);
        // The phone and provider echoed by the first answer are sent back with the code.
        phone.sendCode(new PhoneVerificationParams(sent.getPhone(), lastSent("phone verification code (\\d{6})"),
                sent.getProvider()));
        await(PhoneVerificationResponse.class);

        new SplashInteractor().fetchUser();
        assertEquals("+5511912345678", await(User.class).getPhoneVerified());
    }

    @Test
    public void editUserSavesCpfBirthDateCollegeAndGender() {
        signIn("carla@example.com", "carla789");
        new UserInteractor().fetchCollege();
        CollegeResult college = await(CollegeResponse.class).getResult().get(1);
        HashMap<String, Object> edits = new HashMap<>();
        edits.put("cpf", "123.456.789-09");
        edits.put("date_birth", "02/01/2000");
        edits.put("college_id", college.getId());
        edits.put("gender_id", 4);

        new UserInteractor().editUser(edits);
        User user = await(User.class);

        assertEquals("12345678909", user.getCpf());
        assertEquals(college.getId(), user.getCollegeId());
        // gender_id 4 comes back as this label, not as the number.
        assertEquals("Não binário", user.getGender());
        // The birth date comes back as a Date. Formatting it day first shows it was not read month
        // first.
        assertEquals("02/01/2000", new SimpleDateFormat("dd/MM/yyyy").format(user.getBirthDate()));
    }

    @Test
    public void deletingTheAccountSchedulesItAndRecoveringCancelsIt() {
        signIn();
        UserInteractor users = new UserInteractor();

        users.deleteUserAccount();
        String deletedAt = await(DeleteUserAccountResponse.class).getDeleteDetails().getDeletedAt();
        // Deletion is scheduled 30 days ahead. The extra minute absorbs the seconds between the
        // server's stamp and now, so toDays does not round 29 days 23:59 down to 29. The space is
        // swapped for 'T' because LocalDateTime.parse expects ISO form.
        assertEquals(30, Duration.between(LocalDateTime.now(),
                LocalDateTime.parse(deletedAt.replace(' ', 'T'))).plusMinutes(1).toDays());

        users.recoverUserAccount();
        await(RecoverUserAccountResponse.class);
        new SplashInteractor().fetchUser();
        // Recovering clears the scheduled deletion.
        assertNull(await(User.class).getUserDelete());
    }
}
