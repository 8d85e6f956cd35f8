/*
 * Checks a phone number typed by the user and, if it passes, asks the interactor to send a
 * verification code while loading is shown and the button is disabled. onSendPhoneResponse or
 * onServerError later undoes both. takeView must be called first, because every path uses the
 * view.
 */
package com.jalneno.presenter;

import android.text.TextUtils;

import com.data.interactor.PhoneVerificationInteractor;
import com.data.model.tickets.server.PhoneVerificationParams;
import com.data.model.tickets.server.SendPhoneValidationCodeParams;
import com.jalneno.R;
import com.jalneno.view.PhoneVerificationView;

import javax.inject.Inject;

public class PhoneVerificationPresenter {

    /**
     * This minimum is compared with the trimmed character count, so spaces, dashes or parentheses
     * inside the number count toward it.
     */
    private final static int PHONE_LENGTH = 11;

    @Inject
    PhoneVerificationInteractor interactor;
    private PhoneVerificationView view;

    public PhoneVerificationPresenter() {
    }

    public void takeView(PhoneVerificationView view) {
        this.view = view;
    }

    /**
     * Invalid input only shows an error on the view and sends nothing. lastPhoneSent is passed
     * through with the new number without being checked.
     */
    public void sendPhoneButtonClicked(String phone, String lastPhoneSent) {
        if (isValidPhoneNumber(phone)) {
            view.setPhoneButtonEnabled(false);
            view.showLoading();
            view.setPhoneButtonEnabled(false);
            SendPhoneValidationCodeParams sendPhoneValidationCodeParams = new SendPhoneValidationCodeParams(phone, lastPhoneSent);
            interactor.sendPhone(sendPhoneValidationCodeParams);
        }
    }

    /**
     * phone must be non-null, because trim() is called before TextUtils.isEmpty. For "  1234567890
     * " the trimmed length is 10, which is below 11, so invalid_phone is shown. "12345678901" has
     * 11 characters and passes. The empty check runs first, so a blank entry shows empty_phone and
     * not invalid_phone.
     */
    private boolean isValidPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone.trim())) {
            view.showPhoneError(R.string.empty_phone);
            return false;
        }
        if (phone.trim().length() < PHONE_LENGTH) {
            view.showPhoneError(R.string.invalid_phone);
            return false;
        }
        return true;
    }

    /**
     * Like onSendPhoneResponse, this calls hideLoading, so the loading indicator is hidden
     * after an error.
     */
    public void onServerError() {
        view.hideLoading();
        view.setPhoneButtonEnabled(true);
    }

    /**
     * Loading and button state are restored first, then the params are forwarded to the view
     * unchanged.
     */
    public void onSendPhoneResponse(PhoneVerificationParams params) {
        view.hideLoading();
        view.setPhoneButtonEnabled(true);
        view.showSendPhoneCodeView(params);
    }

}
