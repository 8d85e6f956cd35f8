package com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.data.exception.ServerException;
import com.data.interactor.EventOrderDetailInteractor;
import com.data.interactor.SignInInteractor;
import com.data.interactor.StoreInteractor;
import com.data.interactor.TicketTransferInteractor;
import com.data.interactor.TwoFactorAuthInteractor;
import com.data.model.tickets.server.FacebookSignInParams;
import com.data.model.tickets.server.SignInErrorResponse;
import com.data.model.tickets.server.SigninParams;
import com.data.model.tickets.server.TransferCheckUserParams;
import com.data.model.tickets.server.TwoFactorCodeResponse;
import com.data.model.tickets.server.TwoFactorSmsResponse;
import com.data.model.tickets.server.TwoFactorValidationParams;

import java.util.List;

import org.junit.Test;

/**
 * Each test drives a call the server refuses. The failure arrives as a posted event rather than a
 * thrown exception, so the test awaits it by type.
 */
public class ErrorPathsTest extends StubJobTest {

    @Test
    public void refusedSignInsPostTheMessageOrTheMergeOffer() {
        new SignInInteractor().doEmailSignIn(new SigninParams("ana@example.com", "errada1"));
        assertEquals("E-mail ou senha incorretos.", await(ServerException.class).getMessage());

        new SignInInteractor().doFacebookSignIn(
                new FacebookSignInParams("fb-9", "ana@example.com", "Ana", "Souza", "t", "facebook"));
        assertTrue(await(SignInErrorResponse.class).getMergeFacebook());
    }

    @Test
    public void unauthorizedReplyLogsTheUserOut() {
        signIn();
        // The expired token must be in Prefs before the order request goes out, so the test waits
        // until Prefs reports it.
        prefs().setUserToken("tk_expired");
        waitForToken("tk_expired");

        new EventOrderDetailInteractor().fetchOrderDetail("901");

        assertEquals("Sessão inválida ou expirada. Entre novamente.", await(ServerException.class).getMessage());
        // A single unauthorized reply clears both the user and the stored token.
        assertNull(app.getUser());
        waitForToken(null);
    }

    @Test
    public void successFalseReplyPostsTheServersMessage() {
        signIn();

        new TicketTransferInteractor().doTransferCheckUser(new TransferCheckUserParams("ninguem@example.com"));

        // A success-false reply is posted twice, once as a plain String and once as a
        // ServerException with the same message.
        assertEquals("Não encontramos uma conta com este e-mail.", await(String.class));
        assertEquals("Não encontramos uma conta com este e-mail.", await(ServerException.class).getMessage());
    }

    @Test
    public void refusedStoreCallPostsTheServersMessage() {
        new StoreInteractor().addToCart(List.of(), 1, 1, 52);

        assertEquals("Produto esgotado.", await(ServerException.class).getMessage());
    }

    @Test
    public void wrongTwoFactorCodeIsReportedWithoutReplacingTheToken() {
        // Bruno's account asks for a second factor. This is the token Prefs holds before any code
        // is sent.
        String pending = signIn("bruno@example.com", "segredo456").getToken();
        TwoFactorAuthInteractor twoFactor = new TwoFactorAuthInteractor();
        // The SMS must be requested first, so this request carries no code.
        twoFactor.sendMessage(new TwoFactorValidationParams("sms", null));
        await(TwoFactorSmsResponse.class);

        twoFactor.sendCode(new TwoFactorValidationParams("sms", "wrong"));

        TwoFactorCodeResponse reply = await(TwoFactorCodeResponse.class);
        assertFalse(reply.getSuccess());
        assertEquals("Código inválido.", reply.getMessage());
        assertEquals(pending, prefs().getUserToken());
    }
}
