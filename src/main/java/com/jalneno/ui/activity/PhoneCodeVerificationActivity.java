/*
 * Screen where the user enters the code sent for a phone number; the number's params arrive in the
 * launching intent. In onCreate the params go to the presenter before takeView is called. The code
 * is submitted when the user taps the button or when the field reaches six characters. A
 * five-minute CountDownTimer shows the time left as mm:ss, and when it runs out the screen closes
 * with result code 5. The presenter reports back through the view methods, and a successful check
 * marks the phone as verified on the current user.
 */
package com.jalneno.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.data.exception.ServerException;
import com.data.model.tickets.server.PhoneVerificationParams;
import com.data.model.tickets.server.PhoneVerificationResponse;
import com.jalneno.CustomApplication;
import com.jalneno.R;
import com.jalneno.databinding.ActivityPhoneCodeVerificationBinding;
import com.jalneno.presenter.PhoneVerificationCodePresenter;
import com.jalneno.view.PhoneVerificationCodeView;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PhoneCodeVerificationActivity extends BaseActivity implements PhoneVerificationCodeView {

    // Extras
    private static final String VERIFICATION_PARAMS_EXTRA = "VERIFICATION_PARAMS_EXTRA";
    /**
     * This result code is set when the timer runs out. PhoneVerificationActivity checks for the
     * same value, 5, and stays open instead of finishing.
     */
    private static final int RETRY_RESULT = 5;

    private ActivityPhoneCodeVerificationBinding binding;

    @Inject
    PhoneVerificationCodePresenter presenter;

    public static Intent getActivityIntent(Context context, PhoneVerificationParams params) {
        Intent intent = new Intent(context, PhoneCodeVerificationActivity.class);
        intent.putExtra(VERIFICATION_PARAMS_EXTRA, params);
        return intent;
    }

    // Five minutes
    private final long timerStartTimeInMillis = 1000 * 60 * 5;
    private long mTimeLeftInMillis;
    private boolean mTimerRunning = false;

    /**
     * The timer object is built when the activity object is constructed, but it is only started in
     * onCreate through initCountDown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timerStartTimeInMillis, 1000) {
         @Override
         public void onTick(long millisUntilFinished) {
             mTimeLeftInMillis = millisUntilFinished;
             updateCountDown();
         }

         @Override
         public void onFinish() {
             mTimerRunning = false;
             // When time runs out, the screen closes with RETRY_RESULT instead of RESULT_CANCELED.
             backAndRetry();
         }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhoneCodeVerificationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // getParcelableExtra reads what getActivityIntent stored under the same key. If the extra
        // is missing, it returns null and null is passed on.
        presenter.setVerificationParams((PhoneVerificationParams) getIntent().getParcelableExtra(VERIFICATION_PARAMS_EXTRA));
        presenter.takeView(this);
        setListeners();
        initCountDown();
    }

    private void initCountDown() {
        countDownTimer.start();
        mTimerRunning = true;
    }

    private void updateCountDown() {
        // Example: with 125000 ms left there are 125 s, which gives minutes 2 and seconds 5, shown
        // as "02:05".
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.textCountdown.setText(timeLeftFormatted);
    }

    private void backAndRetry() {
        setResult(RETRY_RESULT);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // cancel stops any further onTick or onFinish calls after the screen is destroyed. The
        // field is then cleared.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_phone_code_verification;
    }

    private void setListeners() {
        binding.floatingButton.setOnClickListener((view) -> onCodeVerificationButtonClicked());
        binding.buttonCancel.setOnClickListener((view) -> finish());
        binding.editPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field holds exactly six characters, the code is submitted without a
                // tap. Every edit also clears the field's error.
                if (charSequence.length() == 6) {
                    onCodeVerificationButtonClicked();
                }
                binding.editPhoneCodeContainer.setError(null);
                binding.editPhoneCode.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showPhoneVerificationSuccess() {
        Intent intent = new Intent(this, PhoneVerificationSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void setPhoneButtonEnabled(boolean enabled) {
        binding.floatingButton.setEnabled(enabled);
    }

    protected void onCodeVerificationButtonClicked() {
        String code = binding.editPhoneCode.getText().toString();
        // The typed text, which may be empty, goes to the presenter's getPhoneVerificationParams,
        // and the params it returns go to verifyButtonClicked.
        presenter.verifyButtonClicked(presenter.getPhoneVerificationParams(code));
        binding.editPhoneCode.clearFocus();
    }

    @Override
    public void setExternalError(String error) {
        binding.editPhoneCodeContainer.setError(error);
    }

    @Override
    public void setInternalError(int id) {
        binding.editPhoneCodeContainer.setError(getString(id));
    }

    @Override
    public void onFinish() {
        // The presenter's finish request is handled the same way as a back press.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onCodeSuccess() {
        // This is skipped when the application has no user. The phone number is read from the
        // presenter's params, fetched with a null code.
        if (CustomApplication.application.getUser() != null) {
            CustomApplication.application.getUser().setPhoneVerified(presenter.getPhoneVerificationParams(null).getPhone());
        }

        // RESULT_OK is set and the success screen is started before this activity finishes.
        setResult(RESULT_OK);
        showPhoneVerificationSuccess();
        finish();
    }

    @Override
    public void onServerError(ServerException e) {
        // The presenter is notified first. Then the exception's message is shown as the error on
        // the code field.
        presenter.onServerError();
        setExternalError(e.getMessage());
    }

    @Subscribe
    public void onEvent(PhoneVerificationResponse response) {
        // PhoneVerificationResponse events delivered by the event bus are passed on to the
        // presenter.
        presenter.onSendCodeResponse(response);
    }
}
