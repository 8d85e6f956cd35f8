/*
 * Requests the college list through UserInteractor and exposes a mutable LiveData holding a
 * CollegeResult for observers.
 */
package com.jalneno.presenter

import androidx.lifecycle.MutableLiveData
import com.data.interactor.UserInteractor
import com.data.model.tickets.server.CollegeResult
import javax.inject.Inject

class CollegeSelectPresenter @Inject constructor(
    private val interactor: UserInteractor
) {

    fun fetchCollege() {
        interactor.fetchCollege()
    }

    val collegeResultLiveData = MutableLiveData<CollegeResult>()

}
