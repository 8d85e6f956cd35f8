/*
 * Tracks a buyer's answers to per-ticket questions and lets the flow move on to the address step
 * only when the answer count matches the question count. The caller first passes the ticket
 * question groups to calculateQuestionsQuantity, which stores the expected total. Each answer
 * event then goes through onAnswerFetched, which merges it into questionsAnswers by ticket id and
 * list position. On confirm, the stored total is compared with a fresh count of the held answers,
 * and the view either receives the answers or shows an error.
 */
package com.jalneno.presenter

import com.data.model.tickets.server.QuestionAnswerParams
import com.data.model.tickets.server.TicketQuestions
import com.jalneno.R
import com.jalneno.view.QuestionsView
import javax.inject.Inject

class QuestionsPresenter @Inject constructor() {
    private lateinit var view: QuestionsView
    /**
     * Expected total from the last calculateQuestionsQuantity call; it stays 0 until then, so
     * confirm compares against 0.
     */
    private var questionsQuantity = 0
    private var answersQuantity = 0
    private val questionsAnswers: MutableList<QuestionAnswerParams> = ArrayList()

    fun takeView(view: QuestionsView) {
        this.view = view
    }

    /**
     * Counts one per ticket group plus one per question in it, which lines up with
     * calculateAnswersQuantity's one per answer group plus one per answer. For example, two
     * tickets with 3 and 2 questions give 2 + 3 + 2 = 7.
     */
    fun calculateQuestionsQuantity(tickets_questions: List<TicketQuestions>): Int {
        questionsQuantity = 0
        for (i in tickets_questions.indices) {
            questionsQuantity++
            for (j in tickets_questions[i].questions.indices) {
                questionsQuantity++
            }
        }
        return questionsQuantity
    }

    private fun calculateAnswersQuantity(questions_answers: List<QuestionAnswerParams>): Int {
        answersQuantity = 0
        for (i in questions_answers.indices) {
            answersQuantity++
            for (j in questions_answers[i].answers.indices) {
                answersQuantity++
            }
        }
        return answersQuantity
    }

    /**
     * The incoming params carry their answer as the first element of answers, and first() throws
     * if that list is empty.
     */
    fun onAnswerFetched(questionAnswerParams: QuestionAnswerParams) {
        if (questionsAnswers.size > 0) {
            for (i in questionsAnswers.indices) {
                // A group is matched on both event_ticket_id and ticket_list_position, so two
                // copies of the same ticket keep separate answers.
                if (questionsAnswers[i].event_ticket_id == questionAnswerParams.event_ticket_id &&
                    questionsAnswers[i].ticket_list_position == questionAnswerParams.ticket_list_position
                ) {
                    for (j in questionsAnswers[i].answers.indices) {
                        // An existing answer to the same question is replaced when the new one has
                        // content, or dropped when it is blank, which lowers the answer count
                        // again.
                        if (questionsAnswers[i].answers[j].question_id == questionAnswerParams.answers.first().question_id
                        ) {
                            //check before adding answer
                            if (isAnswerNotNull(questionAnswerParams)) {
                                questionsAnswers[i].answers[j] =
                                    questionAnswerParams.answers.first()
                            } else {
                                // Removing while iterating holds up here because the method
                                // returns straight after.
                                questionsAnswers[i].answers.removeAt(j)
                            }
                            return
                        }
                    }
                    // In a matching group, a question not yet answered is appended as it is.
                    questionsAnswers[i].answers.add(questionAnswerParams.answers.first())
                    return
                }
            }
            // A new ticket group is stored only if its first answer has content.
            if (isAnswerNotNull(questionAnswerParams)) {
                questionsAnswers.add(questionAnswerParams)
            }
        } else {
            questionsAnswers.add(questionAnswerParams)
        }
    }

    /**
     * True when the first answer has a non-empty option id, or else a non-empty free-text answer;
     * with both null it is false.
     */
    private fun isAnswerNotNull(questionAnswerParams: QuestionAnswerParams): Boolean {
        if (questionAnswerParams.answers.first().question_option_id != null &&
            questionAnswerParams.answers[0].question_option_id!!.isNotEmpty()
        ) {
            return true
        } else {
            if (questionAnswerParams.answers[0].answer != null) {
                return questionAnswerParams.answers[0].answer!!.isNotEmpty()
            }
        }
        return false
    }

    fun questionsConfirmClicked() {
        val questions = questionsQuantity
        // Recounted on each click because answers can have been added or removed since the last
        // one.
        val answers = calculateAnswersQuantity(questionsAnswers)
        if (questions == answers) {
            view.setQuestionsAnswers(questionsAnswers)
            view.showUserAddressView()
        } else {
            view.showError(R.string.question_error)
        }
    }
}
