/*
 * Adapter for a list of tickets with their questions. Every row gets a QuestionWrapperView that is
 * handed the adapter's listener when created, and binding each TicketQuestions is left to that
 * view through the base adapter.
 */
package com.jalneno.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.data.model.tickets.server.TicketQuestions;
import com.jalneno.ui.custom.QuestionWrapperView;

public class QuestionsWrapperAdapter extends BaseRecyclerViewAdapter<TicketQuestions, QuestionWrapperView> {

    private QuestionWrapperView.Listener listener;

    private final Context context;

    public QuestionsWrapperAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected QuestionWrapperView onCreateItemView(ViewGroup parent, int viewType) {
        QuestionWrapperView itemView = new QuestionWrapperView(context);
        // Copied at creation, so setListener must come before rows are created for those rows to
        // report answers.
        itemView.setListener(listener);
        return itemView;
    }

    public void setListener(QuestionWrapperView.Listener listener) {
        this.listener = listener;
    }
}
