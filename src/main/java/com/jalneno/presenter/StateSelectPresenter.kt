/*
 * Holds the selected state as LiveData that observers can watch.
 */
package com.jalneno.presenter

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class StateSelectPresenter @Inject constructor() {
    var selectedState = MutableLiveData<String>()
}
