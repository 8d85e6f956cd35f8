/*
 * Fills the edit-profile view from the application's current user and sends profile edits to the
 * user interactor as a key-value map. Gender and college picks wait in fields until saveEdits
 * reads them, so the picker callbacks must run before saving. takeView must come first, since
 * every method touches the lateinit view.
 */
package com.jalneno.presenter

import com.data.interactor.UserInteractor
import com.data.model.tickets.server.CollegeResult
import com.data.util.CommonsUtils
import com.jalneno.CustomApplication
import com.jalneno.view.EditUserView
import javax.inject.Inject

class EditUserPresenter @Inject constructor(private val interactor: UserInteractor) {

    private lateinit var view: EditUserView
    /**
     * Stays null until a gender is picked, and while null saveEdits leaves gender_id out.
     */
    private var genderSelected: Int? = null
    private var collegeId: Int? = null
    /**
     * Tells "never touched" apart from "cleared", since college_id is sent only once a college has
     * been picked or cleared.
     */
    private var collegeEdited = false

    fun takeView(view: EditUserView) {
        this.view = view
    }

    fun initFields() {
        val user = CustomApplication.application.user

        // With no current user, nothing is filled in.
        user?.let {
            view.initGenderEdit()
            view.setEmail(it.email)

            if (it.facebook_photo != null)
                view.setPhoto(it.facebook_photo)
            if (it.name != null)
                view.setName(it.name)
            if (it.lastName != null)
                view.setLastName(it.lastName)
            if (it.college != null)
                view.setCollege(it.college)
            if (it.gender != null)
                view.setGender(it.gender)
            if(it.phoneVerified != null){
                // Shows the stored verified phone without its first three characters.
                val phoneVerified = it.phoneVerified!!.substring(3)
                view.setPhone(phoneVerified)
            }
            if (it.birthDate != null) {
                val bornDate = CommonsUtils.dateToString("dd/MM/yyyy", it.birthDate)
                view.setBornDate(bornDate)
            }
            // The CPF input is enabled only when the user has no CPF on record.
            if (it.cpf != null)
                view.setCpf(it.cpf)
            else
                view.enableCpfInput()
        }
    }

    fun saveEdits(cpf: String?, bornDate: String) {
        val hashMap: HashMap<String, Any?> = HashMap()
        if (cpf != null)
            hashMap.putIfAbsent("cpf", cpf)
        hashMap.putIfAbsent("date_birth", bornDate)
        // A cleared college is sent as null
        if (collegeEdited)
            hashMap.putIfAbsent("college_id", collegeId)
        genderSelected?.let { hashMap.putIfAbsent("gender_id", it) }

        interactor.editUser(hashMap)
    }

    fun onCollegeSelected(collegeResult: CollegeResult?) {
        // A null result sets collegeId to null but still marks the college as edited, so the clear
        // is sent.
        collegeId = collegeResult?.id
        collegeEdited = true

        if (collegeResult != null)
            view.setCollege(collegeResult.displayed_name ?: "")
        else
            view.setCollege("")
    }

    fun onGenderSelected(gender: Int) {
        genderSelected = gender

        // Each known id maps to the label shown. An unknown id shows an empty label but is still
        // stored and sent.
        val genderString = when (gender) {
            GenderIds.MALE_GENDER_ID -> "Masculino"
            GenderIds.FEMALE_GENDER_ID -> "Feminino"
            GenderIds.NON_BINARY_GENDER_ID -> "Não Binário"
            GenderIds.NOT_INFORMED_GENDER_ID -> "Prefiro não informar"
            else -> ""
        }
        view.setGender(genderString)
    }

    object GenderIds {
        const val MALE_GENDER_ID = 1
        const val FEMALE_GENDER_ID = 2
        const val NON_BINARY_GENDER_ID = 4
        const val NOT_INFORMED_GENDER_ID = 5
    }
}
