/*
 * Drives the phone code check: a click shows loading, disables the button and sends params through
 * the interactor, and later calls to onSendCodeResponse or onServerError hide loading and enable
 * the button again. takeView must be called before any handler, because each one uses view.
 */
package com.jalneno.presenter;

import com.data.interactor.PhoneVerificationInteractor;
import com.data.model.tickets.server.PhoneVerificationParams;
import com.data.model.tickets.server.PhoneVerificationResponse;
import com.jalneno.view.PhoneVerificationCodeView;

import javax.inject.Inject;

public class PhoneVerificationCodePresenter {

    /**
     * Filled by field injection after construction, so it stays null until the member injector has
     * run.
     */
    @Inject
    PhoneVerificationInteractor interactor;
    PhoneVerificationParams phoneVerificationParams;
    private PhoneVerificationCodeView view;
    private final Integer codeResponseTimesTried = 0;

    public PhoneVerificationCodePresenter() {
    }

    public void takeView(PhoneVerificationCodeView view) {
        this.view = view;
    }

    /**
     * Sends the params given as the argument, not the stored phoneVerificationParams field.
     */
    public void verifyButtonClicked(PhoneVerificationParams phoneVerificationParams) {
        view.showLoading();
        view.setPhoneButtonEnabled(false);
        this.interactor.sendCode(phoneVerificationParams);
    }

    public void onServerError() {
        view.hideLoading();
        view.setPhoneButtonEnabled(true);
    }

    public void setVerificationParams(PhoneVerificationParams phoneVerificationParams) {
        this.phoneVerificationParams = phoneVerificationParams;
    }

    /**
     * setVerificationParams must run first. A non-null code is written into the stored object, and
     * that same object is returned, so anyone holding it sees the change. A null code leaves any
     * earlier code in place.
     */
    public PhoneVerificationParams getPhoneVerificationParams(String code) {
        if (code != null) {
            this.phoneVerificationParams.setCode(code);
        }
        return this.phoneVerificationParams;
    }

    /**
     * response is never read; success only notifies the view and restores loading and button
     * state.
     */
    public void onSendCodeResponse(PhoneVerificationResponse response) {
        view.onCodeSuccess();
        view.hideLoading();
        view.setPhoneButtonEnabled(true);
    }

}
