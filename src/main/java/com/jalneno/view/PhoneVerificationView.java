/*
 * Contract for the phone-entry step: loading state, messages as a snackbar or dialog, phone
 * errors, enabling the button, and moving on to code entry with PhoneVerificationParams.
 */
package com.jalneno.view;

import com.data.model.tickets.server.PhoneVerificationParams;

public interface PhoneVerificationView {
    void showLoading();

    void hideLoading();

    void showSnackBarString(String message);

    void showSendPhoneCodeView(PhoneVerificationParams params);

    void showStringDialog(String message);

    void showPhoneError(int resid);

    void setPhoneButtonEnabled(boolean enabled);
}
