/*
 * Loads one agency's detail with its events and toggles the user's like on it. The fetched detail
 * is kept and later read by likeAgency and updateUserLiked, so onAgencyFetched must have run
 * first.
 */
package com.jalneno.presenter

import com.data.interactor.AgenciesInteractor
import com.data.model.tickets.AgencyDetailResult
import com.jalneno.CustomApplication
import com.jalneno.view.AgencyDetailView
import javax.inject.Inject

class AgencyDetailPresenter @Inject constructor(
    private val interactor: AgenciesInteractor
) {

    private lateinit var view: AgencyDetailView

    private lateinit var agencyDetail: AgencyDetailResult

    fun takeView(view: AgencyDetailView) {
        this.view = view
    }

    fun fetchAgency(agencyId: String) {
        view.showLoading()

        interactor.fetchAgencyDetail(agencyId)
    }

    fun onAgencyFetched(agencyDetail: AgencyDetailResult) {
        this.agencyDetail = agencyDetail

        view.initEventList(agencyDetail.events)
        view.setData(agencyDetail)
        view.hideLoading()
    }

    fun likeAgency() {
        // Sends an unlike request when the agency is already liked, otherwise a like request. The
        // local flag is not changed here.
        if (agencyDetail.user_liked) {
            interactor.doUnlikeAgency(agencyDetail.id)
        } else {
            interactor.doLikeAgency(agencyDetail.id)
        }
    }

    fun updateUserLiked() {
        // Flips the local flag and moves the user's like total by one. For example, unliked with a
        // total of 3 becomes liked with 4. A null user or total stays null.
        agencyDetail.user_liked = !agencyDetail.user_liked

        if (agencyDetail.user_liked) {
            CustomApplication.application.user?.totalAgenciesLikes = CustomApplication.application.user?.totalAgenciesLikes?.plus(1)
        } else {
            CustomApplication.application.user?.totalAgenciesLikes = CustomApplication.application.user?.totalAgenciesLikes?.minus(1)
        }
    }

}
