/*
 * Lets the user edit profile fields: the EditUserView setters fill the inputs, and on save the
 * fragment validates born date and CPF locally before handing them to the presenter. The presenter
 * is attached and asked to initialise fields in onCreate. College and gender are chosen in dialogs
 * and passed to the presenter as selections, while only CPF and born date go to saveEdits. The
 * saved user arrives as an EventBus User event, which replaces the user in CustomApplication and
 * navigates to the profile.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.data.model.tickets.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentEditUserBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.EditUserPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.DialogUtils
import com.jalneno.util.Mask
import com.jalneno.util.TextUtil
import com.jalneno.view.EditUserView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class EditUserFragment : BaseFragment<FragmentEditUserBinding>(), EditUserView {

    @Inject
    lateinit var collegeSelect: CollegeSelectFragment

    @Inject
    lateinit var presenter: EditUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        presenter.initFields()
    }

    override fun setPhoto(photo: String) {
        // Loads the photo cropped to a circle, showing the placeholder drawable until it is ready.
        // The activity cast throws if the host is not a MainActivity.
        Glide
            .with(binding.profileAvatarPhoto.context)
            .load(photo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .circleCrop()
            .placeholder(
                ContextCompat.getDrawable(
                    activity as MainActivity,
                    R.drawable.profile_avatar_placeholder
                )
            )
            .into(binding.profileAvatarPhoto)
    }

    override fun setName(name: String) {
        binding.editNameInput.setText(name)
    }

    override fun setLastName(lastName: String) {
        binding.editLastnameInput.setText(lastName)
    }

    override fun setPhone(phone: String) {
        binding.editPhoneInput.setText(phone.trim())
    }

    override fun setEmail(email: String) {
        binding.editEmailInput.setText(email)
    }

    override fun setBornDate(bornDate: String) {
        // The mask watcher is added before setText, so the stored date passes through it as it is
        // written into the field.
        binding.editBornDateInput.addTextChangedListener(
            Mask.insert(
                EditUserMasks.BORN_DATE_MASK, binding.editBornDateInput
            )
        )

        binding.editBornDateInput.setText(bornDate)
    }

    override fun setCpf(cpf: String) {
        binding.editCpfInput.setText(cpf)
    }

    /**
     * Turns the read-only CPF field into an editable one: it attaches the CPF mask, enables the
     * field and restyles its background and text colour. The enabled state is what onSaveClicked
     * checks to decide whether to send the CPF.
     */
    override fun enableCpfInput() {
        binding.editCpfInput.addTextChangedListener(
            Mask.insert(EditUserMasks.CPF_MASK, binding.editCpfInput)
        )

        binding.editCpfInput.isEnabled = true
        binding.editCpfInput.background = ContextCompat.getDrawable(
            activity as MainActivity, R.drawable.light_gray_rectangle_empty_background
        )

        binding.editCpfInput.setTextColor(
            ContextCompat.getColor(
                activity as MainActivity,
                R.color.default_text
            )
        )
    }

    override fun setGender(gender: String) {
        binding.editGenderSpinner.setText(gender)
    }

    override fun setCollege(college: String) {
        binding.editCollegeInput.setText(college)
    }

    override fun setListeners() {
        // Typing in either field clears the error that isValidFields set on its container, so a
        // stale message disappears as soon as the user edits.
        binding.editCpfInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.editCpfContainer.error = null
            }
        })

        binding.editBornDateInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.editBornDateContainer.error = null
            }
        })

        binding.editCollegeInput.setOnClickListener {
            onCollegeInputClicked()
        }

        binding.floatingButton.setOnClickListener { onSaveClicked() }
    }

    private fun onCollegeInputClicked() {
        // Observes the picker's result before showing it, so a choice made in the dialog reaches
        // the presenter. The observation is bound to the view lifecycle.
        collegeSelect.getCollegeResultLiveData().observe(viewLifecycleOwner) {
            presenter.onCollegeSelected(it)
        }
        CollegeSelectFragment.show(childFragmentManager, collegeSelect)
    }

    private fun onSaveClicked() {
        if (!isValidFields()) return

        // A disabled CPF field is sent as null, so the presenter can tell an unchanged CPF from a
        // new one. Read before showLoading, which disables every field.
        val cpf = if (binding.editCpfInput.isEnabled) binding.editCpfInput.text.toString()
        else null

        val bornDate = binding.editBornDateInput.text.toString()

        showLoading()

        presenter.saveEdits(cpf, bornDate)
    }

    private fun isValidFields(): Boolean {
        // Every check runs before returning, so all field errors show at once rather than only the
        // first.
        var isValid = true

        if (binding.editBornDateInput.text.isNullOrEmpty()) {
            binding.editBornDateContainer.error = resources.getString(R.string.empty_born_date)
            isValid = false
        } else {
            // A complete masked date has 10 characters, as in 12/05/1990. A partial one such as
            // 12/05/199 has 9 and is rejected.
            if (binding.editBornDateInput.length() < 10) {
                binding.editBornDateContainer.error = resources.getString(R.string.invalid_born_date)
                isValid = false
            }
        }

        // The CPF is checked whether or not the input is enabled, so a prefilled read-only value
        // must also pass checkCPF.
        if (binding.editCpfInput.text.isNullOrEmpty()) {
            binding.editCpfContainer.error = resources.getString(R.string.empty_cpf_error)
            isValid = false
        } else {
            if (!TextUtil.checkCPF(binding.editCpfInput.text.toString())) {
                binding.editCpfContainer.error = resources.getString(R.string.invalid_cpf_error)
                isValid = false
            }
        }

        return isValid
    }

    /**
     * Worked mapping from the list index: 0 gives id 1, 1 gives 2, 2 gives 4 and 3 gives 5.
     */
    override fun initGenderEdit() {
        binding.editGenderSpinner.setOnClickListener {
            MaterialAlertDialogBuilder(
                activity as MainActivity,
                R.style.AlertDialogTheme
            )
                .setItems(R.array.genders) { _, which ->
                    // Item index to gender id: ids start at 1 and skip 3
                    presenter.onGenderSelected(if (which > 1) which + 2 else which + 1)
                }
                .show()
        }
    }

    private fun onEditSuccess(user: User) {
        hideLoading()
        // Replaces the cached user with the returned copy, so other screens read the edited
        // values.
        CustomApplication.application.user = user
        DialogUtils.showMessage(
            activity as MainActivity, getString(R.string.edit_user_success_message)
        )
        val directions = EditUserFragmentDirections.actionEditToProfile()
        findNavController().safeNavigate(directions)
    }

    override fun getViewBinding() = FragmentEditUserBinding.inflate(layoutInflater)

    /**
     * EventBus calls this for any posted User, and this screen treats each one as a successful
     * save.
     */
    @Subscribe
    fun onEvent(user: User) {
        onEditSuccess(user)
    }

    /**
     * BORN_DATE_MASK is 10 characters long, the length isValidFields requires for a date; CPF_MASK
     * is 14 characters.
     */
    object EditUserMasks {
        const val BORN_DATE_MASK = "##/##/####"
        const val CPF_MASK = "###.###.###-##"
    }
}
