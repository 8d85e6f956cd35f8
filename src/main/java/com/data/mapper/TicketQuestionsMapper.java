/*
 * Stamps each ticket, and every question under it, with that ticket's index in the given list, and
 * returns a new list holding the same, now changed, objects in the same order.
 */
package com.data.mapper;

import com.data.model.tickets.server.Question;
import com.data.model.tickets.server.TicketQuestions;

import java.util.ArrayList;
import java.util.List;

public class TicketQuestionsMapper {

  public static List<TicketQuestions> toTicketListWithPosition(List<TicketQuestions> ticketQuestions) {
    return toList(ticketQuestions);
  }

  /**
   * Changes the input objects in place rather than copying them. For example, the third ticket and
   * each of its questions all get position 2.
   */
  private static List<TicketQuestions> toList(List<TicketQuestions> ticketQuestions) {
    List<TicketQuestions> ticketQuestionsList = new ArrayList<>();

    int ticketQuestionsListSize = ticketQuestions.size();

    for (int i = 0; i < ticketQuestionsListSize; i++) {
      TicketQuestions ticketQuestion = ticketQuestions.get(i);

      ticketQuestion.setTicket_list_position(i);

      int questionsListSize = ticketQuestions.get(i).getQuestions().size();

      for (int j = 0; j < questionsListSize; j++) {

        Question question = ticketQuestion.getQuestions().get(j);

        question.setTicket_list_position(i);
      }

      ticketQuestionsList.add(ticketQuestion);
    }

    return ticketQuestionsList;
  }
}
