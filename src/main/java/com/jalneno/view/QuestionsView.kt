/*
 * Contract for a questions step. It lists OrderQuestions and receives the QuestionAnswerParams
 * answers. It shows an Int error or moves on to the address view.
 */
package com.jalneno.view

import com.data.model.tickets.OrderQuestions
import com.data.model.tickets.server.QuestionAnswerParams

interface QuestionsView {
    fun initQuestionList(questionsList: OrderQuestions)
    fun setQuestionsAnswers(questionsAnswers: List<QuestionAnswerParams>)
    fun showError(error: Int)
    fun showUserAddressView()
}
