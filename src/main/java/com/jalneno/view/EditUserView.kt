/*
 * Contract for a profile edit screen: one setter per user field as a String, plus hooks to enable
 * CPF entry and set up gender editing.
 */
package com.jalneno.view

interface EditUserView {
    fun setPhoto(photo: String)
    fun setName(name: String)
    fun setLastName(lastName: String)
    fun setEmail(email: String)
    fun setBornDate(bornDate: String)
    fun setPhone(phone: String)
    fun setCpf(cpf: String)
    fun setGender(gender: String)
    fun setCollege(college: String)
    /**
     * Takes no value, unlike the field setters above it.
     */
    fun enableCpfInput()
    fun initGenderEdit()
}
