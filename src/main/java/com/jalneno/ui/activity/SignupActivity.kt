/*
 * Runs the signup screen as the view half of a presenter pair. The form's raw text goes to
 * SignupPresenter, which answers through the SignupView overrides here to show field errors,
 * toggle field visibility, prefill values or finish the flow. An optional FacebookUser is read
 * from saved state or the launching intent and handed to the presenter once in onCreate. College
 * choice comes back through LiveData from an injected fragment, and a User posted on EventBus is
 * forwarded to the presenter as the registration result. Back press calls
 * FacebookUtils.doFacebookLogout before closing.
 */
package com.jalneno.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.addCallback
import com.data.Config
import com.data.model.tickets.FacebookUser
import com.data.model.tickets.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalneno.R
import com.jalneno.databinding.ActivitySignupBinding
import com.jalneno.presenter.SignupPresenter
import com.jalneno.ui.fragment.CollegeSelectFragment
import com.jalneno.util.DialogUtils
import com.jalneno.util.FacebookUtils
import com.jalneno.util.Mask
import com.jalneno.view.SignupView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Also implements SignupView, so the presenter can only change this screen through the overridden
 * methods below.
 */
class SignupActivity : BaseActivity(), SignupView {
    @Inject lateinit var presenter: SignupPresenter
    /**
     * One injected fragment instance is reused for every college pick, so its LiveData is the same
     * object on each click.
     */
    @Inject lateinit var collegeSelect: CollegeSelectFragment

    /**
     * Stays null when neither the saved bundle nor the intent extras carried a FacebookUser.
     */
    private var facebookUser: FacebookUser? = null

    private lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first, so after recreation the value written in
        // onSaveInstanceState wins over the original intent extra.
        facebookUser = savedInstanceState?.getParcelable(FACEBOOK_USER_EXTRA)
                ?: intent.extras?.getParcelable(FACEBOOK_USER_EXTRA)

        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.takeView(this, facebookUser)
        setOnBackPressed()
        setSpannable()
        setListeners()
        initEditMasks()
        // initGenderEdit is a SignupView override, but it is also called directly here to attach
        // the click listener.
        initGenderEdit()
    }

    override fun getLayoutResource(): Int = R.layout.activity_signup

    override fun setGender(gender: String) {
        binding.editGenderSelector.setText(gender)
    }

    override fun setCollegeText(collegeName: String) {
        binding.editCollegeSelector.setText(collegeName)
    }

    override fun initGenderEdit() {
        binding.editGenderSelector.setOnClickListener{
            // Picking an item closes the list dialog, and the chosen id is sent to the presenter,
            // not written to the field here; the field changes only when the presenter calls
            // setGender.
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setItems(R.array.genders) { dialog, position ->
                    // Gender ids skip the value 3
                    val genderPosition = if(position <= 1) position+1 else position+2
                    // Worked mapping: list positions 0 and 1 give ids 1 and 2, while position 2
                    // gives 4 and position 3 gives 5.
                    presenter.onGenderSelected(genderPosition)
                }
                .show()
        }
    }

    private fun setOnBackPressed() {
        // This callback takes over back handling, so finish() must be called explicitly or the
        // screen would stay open.
        onBackPressedDispatcher.addCallback{
            FacebookUtils.doFacebookLogout()
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is the same one getActivityIntent uses, so onCreate reads either source with one
        // lookup; a null user is stored as null.
        outState.putParcelable(FACEBOOK_USER_EXTRA, facebookUser)
    }

    /**
     * Each error method takes a string resource id and resolves it with getString before showing
     * it on the field's container.
     */
    override fun showNameError(error: Int) {
        binding.editNameContainer.error = getString(error)
    }

    override fun showLastnameError(error: Int) {
        binding.editLastNameContainer.error = getString(error)
    }

    override fun showEmailError(error: Int) {
        binding.editEmailContainer.error = getString(error)
    }

    override fun showEmailConfirmError(error: Int) {
        binding.editEmailConfirmContainer.error = getString(error)
    }

    override fun showPasswordError(error: Int) {
        binding.editPasswordContainer.error = getString(error)
    }

    override fun showPasswordConfirmError(error: Int) {
        binding.editPasswordConfirmContainer.error = getString(error)
    }

    override fun showBornDateError(error: Int) {
        binding.editBornDateContainer.error = getString(error)
    }

    override fun showCpfError(error: Int) {
        binding.editCpfContainer.error = getString(error)
    }

    /**
     * Used for errors that do not belong to a single field and are shown over the scroll
     * container.
     */
    override fun showSnackBarError(error: Int) {
        Snackbar.make(binding.scrollSignupContainer, getString(error), Snackbar.LENGTH_LONG).show()
    }

    /**
     * The visibility value is passed straight to the view, so it should be View.VISIBLE, INVISIBLE
     * or GONE.
     */
    override fun setEmailConfirmVisibility(visibility: Int) {
        binding.editEmailConfirmContainer.visibility = visibility
    }

    override fun setPasswordVisibility(visibility: Int) {
        binding.editPasswordContainer.visibility = visibility
    }

    override fun setPasswordConfirmVisibility(visibility: Int) {
        binding.editPasswordConfirmContainer.visibility = visibility
    }

    override fun setName(name: String) {
        binding.editNameInput.setText(name)
    }

    override fun setLastname(lastname: String) {
        binding.editLastNameInput.setText(lastname)
    }

    override fun setEmail(email: String) {
        binding.editEmailInput.setText(email)
    }

    override fun showSignupSuccess() {
        // Result code 1 has the same value as Activity.RESULT_FIRST_USER and is set before
        // finishing, so the calling activity receives it.
        setResult(1)
        // The success screen is started before this one finishes, so the user lands on it rather
        // than on the previous screen.
        startActivity(SignupSuccessActivity.getActivityIntent(this))
        closeView()
    }

    override fun closeView() {
        finish()
    }

    private fun initEditMasks() {
        // Mask.insert returns a watcher tied to the same EditText it formats; the patterns come
        // from the companion object.
        binding.editCpfInput.addTextChangedListener(Mask.insert(CPF_MASK, binding.editCpfInput))
        binding.editBornDateInput.addTextChangedListener(Mask.insert(BORN_DATE_MASK, binding.editBornDateInput))
    }

    private fun setListeners() {
        binding.floatingButton.setOnClickListener { onSignUpClicked() }
        binding.editCollegeSelector.setOnClickListener { onCollegeInputClicked() }

        // Each of the eight watchers clears only its own container's error on any edit, so an
        // error set by the presenter disappears as soon as the user types and shows again only
        // after another signup attempt.
        binding.editNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editNameContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editLastNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editLastNameContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editEmailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editEmailContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editEmailConfirmInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editEmailConfirmContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editPasswordContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editPasswordConfirmInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editPasswordConfirmContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editBornDateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editBornDateContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editCpfInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.editCpfContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onCollegeInputClicked() {
        // The observer is tied to this activity's lifecycle and calls the presenter, which then
        // decides what setCollegeText shows.
        collegeSelect.getCollegeResultLiveData().observe(this) {
            presenter.onCollegeSelected(it)
        }
        CollegeSelectFragment.show(supportFragmentManager, collegeSelect)
    }

    private fun onSignUpClicked() {
        // If either box is unchecked, only the warning dialog appears and the presenter is never
        // called.
        if (!binding.checkboxPrivacyPolicy.isChecked || !binding.checkboxUseTerms.isChecked) {
            val string = getResources().getString(R.string.accept_terms_warning)
            showErrorDialog(string)
        } else {
            // All validation is left to the presenter; the values are passed as raw strings in
            // this order: name, last name, email, email confirmation, birth date, CPF, password,
            // password confirmation.
            presenter.onSignupClicked(
                binding.editNameInput.text.toString(),
                binding.editLastNameInput.text.toString(),
                binding.editEmailInput.text.toString(),
                binding.editEmailConfirmInput.text.toString(),
                binding.editBornDateInput.text.toString(),
                binding.editCpfInput.text.toString(),
                binding.editPasswordInput.text.toString(),
                binding.editPasswordConfirmInput.text.toString())
        }
    }

    private fun setSpannable() {
        // Both spans open the same Config.getTermsAndPolicyUrl page inside GenericWebViewActivity.
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(GenericWebViewActivity.getActivityIntent(this@SignupActivity, Config.getTermsAndPolicyUrl()))
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(GenericWebViewActivity.getActivityIntent(this@SignupActivity, Config.getTermsAndPolicyUrl()))
            }
        }

        val message ="Ao registrar-me, concordo com os Termos de Uso e a Política de Privacidade da Loja Exemplo."
        val acceptMessage : Spannable = SpannableString(message)
        // indexOf returns -1 if the phrase is missing, and setSpan would then throw, so the phrase
        // must match the text of message exactly. Here "Termos de Uso" starts at 33, so the span
        // covers 33 up to 46, exclusive.
        val indexFirst = message.indexOf("Termos de Uso")
        acceptMessage.setSpan(termsSpan,indexFirst,indexFirst+ "Termos de Uso".length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same rule as above: if the message text is edited, this phrase must still appear in it
        // exactly.
        val indexSecond = message.indexOf("Política de Privacidade")
        acceptMessage.setSpan(privacySpan,indexSecond,indexSecond+"Política de Privacidade".length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textViewAcceptMessage.text = acceptMessage
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
        // and the links would do nothing.
        binding.textViewAcceptMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showErrorDialog(message: String) {
        DialogUtils.showMessage(this, message)
    }

    /**
     * Receives User events posted on EventBus while this activity is registered as a subscriber.
     */
    @Subscribe
    fun onEvent(user: User) {
        presenter.onUserRegistered(user)
    }

    companion object {
        /**
         * Shared key for the intent extra and the saved-state bundle entry.
         */
        private const val FACEBOOK_USER_EXTRA = "FACEBOOK_USER_EXTRA"
        private const val CPF_MASK = "###.###.###-##"
        private const val BORN_DATE_MASK = "##/##/####"

        @JvmStatic
        fun getActivityIntent(context: Context?, facebookUser: FacebookUser?): Intent {
            val intent = Intent(context, SignupActivity::class.java)
            intent.putExtra(FACEBOOK_USER_EXTRA, facebookUser)
            return intent
        }
    }
}
