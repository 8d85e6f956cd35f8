/*
 * Screen where the user enters a phone number and chooses whether the verification code is sent by
 * SMS or WhatsApp. The number is the DDI field joined to the masked number field, with
 * parentheses, dashes and whitespace removed, and it is sent to the presenter together with the
 * provider name. When the presenter calls showSendPhoneCodeView, the code-entry screen is started
 * for a result. The result that comes back becomes this activity's result, and the activity
 * finishes unless that result is 5, in which case it stays open for another attempt.
 */
package com.jalneno.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.data.exception.ServerException;
import com.data.model.tickets.server.PhoneVerificationParams;
import com.google.android.material.snackbar.Snackbar;
import com.jalneno.R;
import com.jalneno.databinding.ActivityPhoneVerificationBinding;
import com.jalneno.presenter.PhoneVerificationPresenter;
import com.jalneno.util.DialogUtils;
import com.jalneno.util.Mask;
import com.jalneno.view.PhoneVerificationView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PhoneVerificationActivity extends BaseActivity implements PhoneVerificationView {

    private static final int RETRY_RESULT = 5;
    private static final String WHATSAPP_PROVIDER = "whatsapp";
    private static final String SMS_PROVIDER = "sms";
    /**
     * The mask is applied only to the number field, as the user types. onSendCodeClicked strips
     * its parentheses, dash and spaces again.
     */
    private static final String PHONE_MASK = "(##) #####-####";

    private ActivityPhoneVerificationBinding binding;

    @Inject
    PhoneVerificationPresenter presenter;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, PhoneVerificationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhoneVerificationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        presenter.takeView(this);
        initEditMasks();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus is removed from the number field each time the screen comes back to the
        // foreground.
        binding.editPhoneNumber.clearFocus();
    }

    @Override
    public void setPhoneButtonEnabled(boolean enabled) {
        // The SMS and WhatsApp buttons are always enabled or disabled together.
        binding.sendWhatsappButton.setEnabled(enabled);
        binding.sendSmsButton.setEnabled(enabled);
    }

    @Override
    public void showPhoneError(int messageId) {
        binding.editPhoneContainer.setError(getString(messageId));
    }

    @Override
    public void showSendPhoneCodeView(PhoneVerificationParams phoneVerificationParams) {
        Intent intent = PhoneCodeVerificationActivity.getActivityIntent(this, phoneVerificationParams);
        // Request code 1 is not checked in onActivityResult, so every result from the child screen
        // is handled the same way.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showSnackBarString(String message) {
        Snackbar.make(binding.relativePhoneVerificationContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes on the child screen's result code. RETRY_RESULT keeps this screen open, and any
        // other code finishes it.
        sendResult(resultCode);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_phone_verification;
    }

    @Override
    public void onBackPressed() {
        // The canceled result is set and finish is called before the default back handling runs.
        sendResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * The code is always recorded as this activity's result. Only RETRY_RESULT (5) skips finish;
     * for example, RESULT_OK or RESULT_CANCELED both close the screen.
     */
    void sendResult(Integer resultCode) {
        setResult(resultCode);
        if(resultCode == RETRY_RESULT)
            return;

        finish();
    }

    private void setListeners() {
        binding.sendSmsButton.setOnClickListener((view) -> onSendCodeClicked(SMS_PROVIDER));
        binding.sendWhatsappButton.setOnClickListener((view) -> onSendCodeClicked(WHATSAPP_PROVIDER));
        binding.buttonCancel.setOnClickListener((view) -> finish());
        binding.editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.editPhoneContainer.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onSendCodeClicked(String provider) {
        // Example: DDI "55" and number "(11) 98765-4321" are joined as "55(11) 98765-4321", which
        // becomes "5511987654321" once the parentheses, dash and space are removed.
        String phoneNumber = binding.editPhoneDdi.getText()
                .toString()
                .concat(binding.editPhoneNumber.getText().toString())
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replaceAll("\\s", "");

        presenter.sendPhoneButtonClicked(phoneNumber, provider);
    }

    private void initEditMasks() {
        // initEditMasks runs before setListeners in onCreate, so the mask watcher is added before
        // the watcher that clears errors.
        binding.editPhoneNumber.addTextChangedListener(Mask.insert(PHONE_MASK, binding.editPhoneNumber));
    }

    @Override
    public void showStringDialog(String message) {
        DialogUtils.showMessage(this, message, null);
    }

    @Subscribe
    public void onEvent(PhoneVerificationParams verificationParams) {
        // PhoneVerificationParams events delivered by the event bus are passed on to the
        // presenter.
        presenter.onSendPhoneResponse(verificationParams);
    }

    @Override
    public void onServerError(ServerException e) {
        // The base class handles the error first, and then the presenter is notified.
        super.onServerError(e);
        presenter.onServerError();
    }
}
