/*
 * Contract for the code-entry step of phone verification, where an error arrives either as a
 * message string or as an int id.
 */
package com.jalneno.view;

public interface PhoneVerificationCodeView {
    void setExternalError(String msg);

    void setInternalError(int resid);

    void showPhoneVerificationSuccess();

    void onCodeSuccess();

    void showLoading();

    void hideLoading();

    void onFinish();

    void onBackPressed();

    void setPhoneButtonEnabled(boolean enabled);
}
