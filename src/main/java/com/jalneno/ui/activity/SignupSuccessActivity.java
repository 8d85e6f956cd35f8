/*
 * Shows the screen after signup, which offers phone verification or a way to skip it. The floating
 * button asks LoginSuccessPresenter to start verification, and the presenter answers through
 * showPhoneVerify, showPhoneVerificationError or showErrorDialog; the skip link only finishes the
 * activity. The presenter takes the view in onResume, so it is attached again each time the screen
 * comes back to the foreground.
 */
package com.jalneno.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalneno.R;
import com.jalneno.databinding.ActivitySignupSuccessBinding;
import com.jalneno.presenter.LoginSuccessPresenter;
import com.jalneno.util.DialogUtils;
import com.jalneno.view.LoginSuccessView;

import javax.inject.Inject;

public class SignupSuccessActivity extends BaseActivity implements LoginSuccessView {

    private ActivitySignupSuccessBinding binding;
    @Inject
    LoginSuccessPresenter presenter;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, SignupSuccessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate, so the view is handed over again after
        // returning from the verification screen.
        presenter.takeView(this);
    }

    private void setListeners() {
        binding.textLoginSuccessContinueWithoutVerify.setOnClickListener(v -> {
            continueWithoutLogin();
        });
        binding.floatingButton.setOnClickListener(v -> {
            startVerification();
        });
    }

    protected void continueWithoutLogin() {
        // Skipping finishes the activity with no result set.
        closeView();
    }

    protected void startVerification() {
        presenter.phoneVerifyLogin();
    }

    @Override
    public void showPhoneVerificationError() {
        DialogUtils.showMessage(this, "Erro de Verificação. Tente novamente.", null);
    }

    @Override
    public void showErrorDialog(String message) {
        DialogUtils.showMessage(this, message, null);
    }

    @Override
    public void showPhoneVerify() {
        // Request code 1; the result comes back to onActivityResult, which checks only the result
        // code.
        startActivityForResult(PhoneVerificationActivity.getActivityIntent(this), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen; a cancelled verification leaves it open so the user
        // can try again or skip.
        if (resultCode == RESULT_OK) {
            closeView();
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_signup_success;
    }

}
