/*
 * Runs the sign-in screen, which offers email/password entry and a Facebook login and shows
 * validation errors on the two text fields. Clicks and field values go to the injected
 * SignInPresenter, which answers through the LoginView methods; user, error and Facebook events
 * arrive through the @Subscribe handlers and are passed to the presenter. A Facebook login goes
 * through the SDK's CallbackManager and then a Graph "me" request for id, names and email before
 * the presenter hears of it. Once a user is known, onUserReceived either launches the two-factor
 * warning contract or finishes with SIGN_RESULT_CODE.
 */
package com.jalneno.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;

import com.data.DataApplication;
import com.data.model.tickets.FacebookRegister;
import com.data.model.tickets.FacebookUser;
import com.data.model.tickets.User;
import com.data.model.tickets.server.FacebookWrapperLogin;
import com.data.model.tickets.server.SignInErrorResponse;
import com.data.model.tickets.server.UserThirdLogins;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalneno.CustomApplication;
import com.jalneno.R;
import com.jalneno.contracts.SignInTwoFactorWarningActivityContract;
import com.jalneno.databinding.ActivityLoginBinding;
import com.jalneno.presenter.SignInPresenter;
import com.jalneno.util.DialogUtils;
import com.jalneno.util.FacebookUtils;
import com.jalneno.view.LoginView;

import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BaseActivity implements LoginView {

    private ActivityLoginBinding binding;
    public final static int SIGN_REQUEST_CODE = 1;
    /**
     * Passed to setResult on success, and also checked in onActivityResult, where any child result
     * equal to 1 is taken as a signed-in user.
     */
    public final static int SIGN_RESULT_CODE = 1;
    public final static String SIGN_IN_ACTION_SUCCESS = "success";
    /**
     * Compared with User.getAction() in onUserReceived; only this two-factor value changes the
     * flow, and any other action counts as a plain success.
     */
    public final static String SIGN_IN_ACTION_TWO_FACTOR_AUTH = "two_factor_auth";
    @Inject
    SignInPresenter presenter;
    /**
     * Created in initFacebookButton during onCreate, so it is null until then; onActivityResult
     * dereferences it for every result.
     */
    private CallbackManager callbackManager;

    /**
     * A true result finishes this screen as signed in; false makes CustomApplication log the user
     * out and leaves this screen open for another attempt.
     */
    ActivityResultLauncher<String> twoFactorAuthContract = registerForActivityResult(new SignInTwoFactorWarningActivityContract(), result -> {
        if ((boolean) result) {
            onSignInSuccess();
        } else {
            CustomApplication.application.logoutUser();
        }
    });

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The Facebook callback is registered and the listeners are set before the presenter takes
        // the view, so any view call the presenter makes finds binding already inflated.
        initFacebookButton();
        setListeners();
        presenter.takeView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Facebook SDK first so its login callback can fire; the
        // code check then catches results such as the one SignupActivity sends back for request
        // code 1.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SIGN_RESULT_CODE) {
            onUserReceived();
        }
    }

    @Override
    public void showUserError(int resId) {
        // The error stays on the field until the user edits it, because the text watcher in
        // setListeners clears it on any change.
        binding.editLoginUserContainer.setError(getString(resId));
    }

    @Override
    public void showPasswordError(int resId) {
        binding.editLoginPasswordContainer.setError(getString(resId));
    }

    /**
     * Receives the Graph response object, which is null when the "me" request yields no object;
     * both callers treat null as a login error.
     */
    interface FacebookGraph {
        void onComplete(JSONObject jsonObject);
    }

    @Override
    public void showSignupView(FacebookUser facebookUser) {
        // Started with request code 1; a result of SIGN_RESULT_CODE from the signup screen comes
        // back through onActivityResult and runs onUserReceived.
        startActivityForResult(SignupActivity.getActivityIntent(this, facebookUser), 1);
    }

    @Override
    public void showAlertErrorMessage(String message) {
        // Loading is hidden first so the indicator does not stay behind the error dialog.
        hideLoading();
        DialogUtils.showMessage(this, message, null);
    }

    @Override
    public void hideKeyboard() {
        // Only a focused view supplies a window token; with nothing focused the keyboard is left
        // as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void fetchFacebookInfo(LoginResult loginResult) {
        // Here all four fields are read with getString, so a response lacking email, first_name or
        // last_name throws JSONException and ends in the error snackbar instead of reaching the
        // presenter.
        fetchFacebookGraphInfo(loginResult, jsonObject -> {
            try {
                if (jsonObject == null) {
                    Snackbar.make(binding.relativeLayout, getString(R.string.facebook_login_error), Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Records the Facebook id, the provider name "facebook" and the SDK access token
                // as a third-party login for the presenter.
                UserThirdLogins userThirdLogins = new UserThirdLogins(jsonObject.getString("id"), "facebook", loginResult.getAccessToken().getToken());
                presenter.onFacebookLoginSuccess(jsonObject.getString("id"),
                        jsonObject.getString("email"),
                        jsonObject.getString("first_name"),
                        jsonObject.getString("last_name"),
                        userThirdLogins);
            } catch (JSONException e) {
                e.printStackTrace();
                Snackbar.make(binding.relativeLayout, getString(R.string.facebook_login_error), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void onSignInSuccess() {
        // The device id is copied into prefs only when both the user and its device are present;
        // otherwise the stored id is left untouched.
        if (DataApplication.dataApplication.getUser() != null && DataApplication.dataApplication.getUser().getDevice() != null) {
            DataApplication.prefs.setDeviceId(DataApplication.dataApplication.getUser().getDevice());
        }
        // The result is set before finish so the calling activity receives code 1.
        setResult(SIGN_RESULT_CODE);
        finish();
    }

    private void setListeners() {
        binding.textLoginPasswordRecovery.setOnClickListener(v -> {
            startActivity(new Intent(SignInActivity.this, PasswordRecoveryActivity.class));
        });

        binding.linearLoginSignUp.setOnClickListener(v -> {
            presenter.onSignupClicked();
        });

        binding.buttonLoginFacebok.setOnClickListener(v -> {
            // Asks for public_profile and email; the outcome returns through onActivityResult into
            // the callbacks registered in initFacebookButton.
            LoginManager.getInstance().logInWithReadPermissions(SignInActivity.this, Arrays.asList("public_profile", "email"));
        });

        binding.buttonLoginEnter.setOnClickListener(v -> {
            // Raw field text goes to the presenter, which validates it and replies through
            // showUserError or showPasswordError.
            presenter.onEnterClicked(binding.editLoginUser.getText().toString(), binding.editLoginPassword.getText().toString());
        });

        binding.editLoginUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears the error set by showUserError.
                binding.editLoginUserContainer.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears the error set by showPasswordError.
                binding.editLoginPasswordContainer.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initFacebookButton() {
        callbackManager = CallbackManager.Factory.create();

        // In onSuccess only "id" is required; a missing email, first_name or last_name is passed
        // on as null, e.g. a profile without email reaches onFacebookLogin with email null.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                fetchFacebookGraphInfo(loginResult, jsonObject -> {
                    try {
                        if (jsonObject != null) {
                            presenter.onFacebookLogin(
                                    loginResult,
                                    jsonObject.getString("id"),
                                    jsonObject.has("email") ? jsonObject.getString("email") : null,
                                    jsonObject.has("first_name") ? jsonObject.getString("first_name") : null,
                                    jsonObject.has("last_name") ? jsonObject.getString("last_name") : null,
                                    loginResult.getAccessToken().getToken());
                        } else {
                            Snackbar.make(binding.relativeLayout, getString(R.string.facebook_login_error), Snackbar.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The parse failure is logged to Crashlytics as well as shown to the user.
                        FirebaseCrashlytics.getInstance().log("E/Erro no Login do Facebook:" + e);
                        Snackbar.make(binding.relativeLayout, getString(R.string.facebook_login_error), Snackbar.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onCancel() {
                // A cancelled login clears the SDK login state and shows nothing.
                FacebookUtils.doFacebookLogout();
            }

            @Override
            public void onError(FacebookException e) {
                FacebookUtils.doFacebookLogout();
                // The snackbar text is the SDK exception message itself.
                Snackbar.make(binding.relativeLayout, Objects.requireNonNull(e.getMessage()), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void fetchFacebookGraphInfo(LoginResult loginResult, FacebookGraph facebookGraph) {
        // The callback ignores the response and hands on only the parsed object; the fields
        // parameter limits it to id, first_name, last_name and email, and executeAsync returns
        // before the callback runs.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> facebookGraph.onComplete(object)
        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Subscribe
    public void onEvent(SignInErrorResponse signInErrorResponse) {
        // Both flags are Boolean wrappers, so null counts as false; migration is checked first, so
        // when both are true only the migration message shows, and when neither is true nothing is
        // shown.
        if (signInErrorResponse.getMigrationFacebook() != null && signInErrorResponse.getMigrationFacebook()) {
            showAlertErrorMessage(getString(R.string.user_migration));
        } else if (signInErrorResponse.getMergeFacebook() != null && signInErrorResponse.getMergeFacebook()) {
            showAlertErrorMessage(getString(R.string.user_merge_facebook));
        }
    }

    @Override
    public void onUserReceived() {
        // A null user in CustomApplication does nothing, leaving the sign-in screen as it is.
        if (CustomApplication.application.getUser() != null) {
            if (CustomApplication.application.getUser().getAction() != null
                    && CustomApplication.application.getUser().getAction().equals(SIGN_IN_ACTION_TWO_FACTOR_AUTH)) {
                // The masked phone goes to the warning screen, and its boolean answer is handled
                // by twoFactorAuthContract.
                twoFactorAuthContract.launch(CustomApplication.application.getUser().getPhoneVerifiedMaskedHide());
            } else {
                onSignInSuccess();
            }
        }
    }

    @Subscribe
    public void onEvent(User user) {
        // Each posted User is passed to the presenter unchanged.
        presenter.onUserReceived(user);
    }

    @Subscribe
    public void onEvent(FacebookWrapperLogin facebookWrapperLogin) {
        // The event carries no data used here; it only tells the presenter that a Facebook login
        // was asked for.
        presenter.onFacebookLoginRequested();
    }

    @Subscribe
    public void onEvent(FacebookRegister facebookRegister) {
        // Fields of the register event are forwarded as they are, in the same order that
        // fetchFacebookInfo uses.
        presenter.onFacebookLoginSuccess(facebookRegister.getFacebooId(), facebookRegister.getEmail(), facebookRegister.getFirst_name(), facebookRegister.getLast_name(), facebookRegister.getUserThirdLogins());
    }

}
