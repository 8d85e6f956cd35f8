/*
 * Drives the sign-up screen. takeView binds the view; when a Facebook user is supplied, it also
 * pre-fills some fields and hides others, and in every case it asks the interactor to fetch
 * colleges. The selection callbacks store the chosen gender and college. onSignupClicked validates
 * the form and sends either Facebook or plain sign-up params to the interactor. onUserRegistered
 * signs the new user in and closes the screen. takeView must run first, since every other path
 * writes to view, and the facebookUser it stores decides which form later clicks validate.
 */
package com.jalneno.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.data.interactor.SignInInteractor;
import com.data.interactor.SignUpInteractor;
import com.data.model.tickets.FacebookUser;
import com.data.model.tickets.User;
import com.data.model.tickets.server.CollegeResult;
import com.data.model.tickets.server.FacebookSignupParams;
import com.data.model.tickets.server.SignupParams;
import com.jalneno.CustomApplication;
import com.jalneno.R;
import com.jalneno.util.TextUtil;
import com.jalneno.view.SignupView;

import javax.inject.Inject;

public class SignupPresenter {

    private static final String NONE_GENDER_NAME = "Nenhum";
    private static final int NONE_GENDER_ID = 0;

    public static final String NONE_COLLEGE_NAME = "Nenhuma";
    private static final Integer NONE_COLLEGE_ID = 0;

    private static final String MALE_GENDER = "masculino";

    private static final int CPF_LENGTH = 14;
    private static final int BORN_DATE_LENGTH = 10;
    private static final int PHONE_LENGTH = 14;

    /**
     * Must equal the eight checks counted in isFormValid; if a check is added or removed without
     * updating this, no form can match and sign-up is blocked.
     */
    private static final int FIELDS_TO_VALIDATE = 8;
    private static final int EDIT_FIELDS_TO_VALIDATE = 1;
    /**
     * Matches the five checks in isFacebookFormValid: name, lastname, email, born date and CPF.
     */
    private static final int FACEBOOK_FIELDS_TO_VALIDATE = 5;
    private static final int FACEBOOK_EDIT_FIELDS_TO_VALIDATE = 1;

    /**
     * Package-private so SignupPresenter__MemberInjector can assign it. It is null until injection
     * runs, so takeView fails on a presenter built without the injector.
     */
    @Inject
    SignUpInteractor interactor;

    @Inject
    SignInInteractor signInInteractor;

    private SignupView view;
    /**
     * Null until a gender is picked, and passed as is into the sign-up params, so skipping gender
     * sends null.
     */
    private Integer genderSelected;
    private Integer collegeId;
    /**
     * Set only by takeView; a non-null value switches onSignupClicked to the Facebook path.
     */
    private FacebookUser facebookUser;

    private int accountKitRequestCode;

    public void takeView(SignupView view, FacebookUser user) {
        this.view = view;

        this.facebookUser = user;
        if (facebookUser != null) {

            if (facebookUser.getName() != null) {
                view.setName(facebookUser.getName());
            }

            if (facebookUser.getLastname() != null) {
                view.setLastname(facebookUser.getLastname());
            }

            if (facebookUser.getEmail() != null) {
                view.setEmail(facebookUser.getEmail());
            }

            // Hides fields unused when Facebook user tries sign up.
            view.setEmailConfirmVisibility(View.GONE);
            view.setPasswordVisibility(View.GONE);
            view.setPasswordConfirmVisibility(View.GONE);
        }

        interactor.fetchCollege();
    }

    public void onCollegeSelected(@Nullable CollegeResult college) {
        if (college != null) {
            collegeId = college.getId();
            view.setCollegeText(college.getDisplayed_name());

        } else {
            collegeId = null;
            view.setCollegeText("");
        }
    }

    /**
     * The switch unboxes genderId, so a null is stored and then throws NullPointerException. Ids
     * other than 1, 2, 4 and 5 (for example 3) are still stored, but the view receives an empty
     * name.
     */
    public void onGenderSelected(Integer genderId) {
        this.genderSelected = genderId;

        String genderName = "";

        switch (genderId) {
            case 1:
                genderName = "Masculino";
                break;
            case 2:
                genderName = "Feminino";
                break;
            case 4:
                genderName = "Não Binário";
                break;
            case 5:
                genderName = "Prefiro não informar";
                break;
        }

        view.setGender(genderName);
    }

    /**
     * Only the branch chosen by facebookUser validates. On failure, the validators have already
     * shown the field errors and nothing is sent, so loading never starts.
     */
    public void onSignupClicked(String name, String lastname, String email, String emailConfirm,
                                String bornDate, String cpf, String password, String passwordConfirm) {

        // Check if it's a Facebook account.
        if (facebookUser != null) {
            if (isFacebookFormValid(name, lastname, email, bornDate, cpf)) {

                view.showLoading();

                // takeView hides the confirmation field for Facebook users, so the same email
                // fills both email positions; the Facebook id and third-party login data come from
                // the user given to takeView.
                FacebookSignupParams params = new FacebookSignupParams(name, lastname, email, email,
                        cpf, bornDate, genderSelected, collegeId, facebookUser.getId(),
                        facebookUser.getUserThirdLogins());

                interactor.signupFacebookUser(params);
            }

            // Common account
        } else {
            if (isFormValid(name, lastname, email, emailConfirm, bornDate, cpf, password,
                    passwordConfirm)) {

                view.showLoading();

                SignupParams params = new SignupParams(name, lastname, email, emailConfirm,
                        password, passwordConfirm, cpf, bornDate, genderSelected, collegeId);

                interactor.signupUser(params);
            }
        }
    }

    /**
     * Stores the user through CustomApplication before touching the view, then clears the loading
     * state set by onSignupClicked and closes the screen.
     */
    public void onUserRegistered(User user) {
        CustomApplication.application.signInUser(user);
        view.hideLoading();
        view.showSignupSuccess();
        view.closeView();
    }

    private boolean isEditFacebookFormValid(String bornDate) {
        int count = 0;

        if (isValidBornDate(bornDate)) {
            count++;
        }

        return count == FACEBOOK_EDIT_FIELDS_TO_VALIDATE;
    }

    /**
     * Results are counted rather than short-circuited, so every check runs and the view can show
     * all field errors at once. Example: an empty lastname and a bad CPF give a count of 3, not 5,
     * so the result is false.
     */
    private boolean isFacebookFormValid(String name, String lastname, String email, String bornDate,
                                        String cpf) {
        int count = 0;

        if (isValidName(name)) {
            count++;
        }

        if (isValidLastname(lastname)) {
            count++;
        }

        if (isValidEmail(email)) {
            count++;
        }

        if (isValidBornDate(bornDate)) {
            count++;
        }

        if (isValidCpf(cpf)) {
            count++;
        }

        return count == FACEBOOK_FIELDS_TO_VALIDATE;
    }

    /**
     * Same counting scheme over eight checks; a form that is valid except for a mismatched
     * confirmation email gives 7 and returns false.
     */
    private boolean isFormValid(String name, String lastname, String email, String emailConfirm,
                                String bornDate, String cpf, String password,
                                String passwordConfirm) {

        int count = 0;

        if (isValidName(name)) {
            count++;
        }

        if (isValidLastname(lastname)) {
            count++;
        }

        if (isValidEmail(email)) {
            count++;
        }

        if (isValidEmailConfirm(email, emailConfirm)) {
            count++;
        }

        if (isValidBornDate(bornDate)) {
            count++;
        }

        if (isValidCpf(cpf)) {
            count++;
        }

        if (isValidPassword(password)) {
            count++;
        }

        if (isValidPasswordConfirm(password, passwordConfirm)) {
            count++;
        }

        return count == FIELDS_TO_VALIDATE;
    }

    /**
     * The name is trimmed first, so one made only of spaces counts as empty; a null argument
     * throws NullPointerException.
     */
    private boolean isValidName(String name) {
        if (TextUtils.isEmpty(name.trim())) {
            view.showNameError(R.string.empty_name);
            return false;
        }

        return true;
    }

    private boolean isValidLastname(String lastname) {
        if (TextUtils.isEmpty(lastname.trim())) {
            view.showLastnameError(R.string.empty_lastname);
            return false;
        }

        return true;
    }

    /**
     * Blank input gets the empty-email message and skips the format check; otherwise the trimmed
     * value must pass TextUtil.isValidMail.
     */
    private boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email.trim())) {
            view.showEmailError(R.string.empty_email);
            return false;
        } else if (!TextUtil.isValidMail(email.trim())) {
            view.showEmailError(R.string.invalid_email);
            return false;
        }

        return true;
    }

    /**
     * Checks blank, then format, then equality with the trimmed email. The comparison is
     * case-sensitive, so a confirmation differing only in letter case is rejected.
     */
    private boolean isValidEmailConfirm(String email, String emailConfirm) {
        if (TextUtils.isEmpty(emailConfirm.trim())) {
            view.showEmailConfirmError(R.string.empty_email_confirm);
            return false;
        } else if (!TextUtil.isValidMail(emailConfirm.trim())) {
            view.showEmailConfirmError(R.string.invalid_confirm_email);
            return false;
        } else if (!email.trim().equals(emailConfirm.trim())) {
            view.showEmailConfirmError(R.string.inconsistent_email_confirm);
            return false;
        }

        return true;
    }

    /**
     * Only the trimmed length is tested: 01/01/2000 (10 characters) passes, while 1/1/2000 (8)
     * gets the invalid message.
     */
    private boolean isValidBornDate(String bornDate) {
        if (TextUtils.isEmpty(bornDate.trim())) {
            view.showBornDateError(R.string.empty_born_date);
            return false;
        } else if (bornDate.trim().length() < BORN_DATE_LENGTH) {
            view.showBornDateError(R.string.invalid_born_date);
            return false;
        }

        return true;
    }

    private boolean isValidCpf(String cpf) {
        if (!TextUtil.checkCPF(cpf)) {
            view.showCpfError(R.string.invalid_cpf_error);
            return false;
        }

        return true;
    }

    /**
     * After trimming, the password needs at least 12 characters, with an uppercase letter, a
     * lowercase letter, a digit and one of # ? ! @ $ % ^ & * -. Abcdefghij1! has 12 characters and
     * passes; Abcdefghij1 fails for lacking a symbol.
     */
    private boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password.trim())) {
            view.showPasswordError(R.string.empty_password);
            return false;
        } else if (!password.trim().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{12,}$")) {
            view.showPasswordError(R.string.invalid_password);
            return false;
        }

        return true;
    }

    private boolean isValidPasswordConfirm(String password, String passwordConfirm) {
        if (TextUtils.isEmpty(password.trim())) {
            view.showPasswordConfirmError(R.string.empty_password);
            return false;
        } else if (!password.trim().matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{12,}$")) {
            view.showPasswordConfirmError(R.string.invalid_password);
            return false;
        } else if (!password.trim().equals(passwordConfirm.trim())) {
            view.showPasswordConfirmError(R.string.inconsistent_password_confirm);
            return false;
        }

        return true;
    }

    private boolean isValidUseTerms(boolean useTerms) {
        if (!useTerms) {
            view.showSnackBarError(R.string.not_accept_service_terms);
            return false;

        }

        return true;
    }

    private boolean isValidPrivacyTerms(boolean privacyTerms) {
        if (!privacyTerms) {
            view.showSnackBarError(R.string.not_accept_privacy_terms);
            return false;
        }

        return true;
    }
}
