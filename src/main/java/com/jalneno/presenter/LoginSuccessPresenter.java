/*
 * Holds a view and forwards the phone-verification request to it. takeView must run before
 * phoneVerifyLogin, which otherwise dereferences a null view.
 */
package com.jalneno.presenter;

import com.jalneno.view.LoginSuccessView;

import toothpick.InjectConstructor;

@InjectConstructor
public class LoginSuccessPresenter {
    private LoginSuccessView view;

    public LoginSuccessPresenter() {
    }

    public void takeView(LoginSuccessView view) {
        this.view = view;
    }

    public void phoneVerifyLogin() {
        view.showPhoneVerify();
    }
}
