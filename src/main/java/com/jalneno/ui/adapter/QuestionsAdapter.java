/*
 * Adapter for one ticket's questions that picks an item view subclass from each Question's type
 * code. getItemViewType passes the question's getType value through unchanged, and
 * onCreateItemView maps that code to the matching view, built with the stored context and ticket
 * id. The current answer listener is copied into each view when it is created, so it must be set
 * before the RecyclerView creates views.
 */
package com.jalneno.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.data.model.tickets.server.Question;
import com.jalneno.ui.custom.BaseQuestionView;
import com.jalneno.ui.custom.CheckboxSelectQuestionItemView;
import com.jalneno.ui.custom.EditTextQuestionItemView;
import com.jalneno.ui.custom.RadioButtonQuestionItemView;
import com.jalneno.ui.custom.SpinnerQuestionItemView;
import com.jalneno.ui.custom.TermQuestionItemView;
import com.jalneno.ui.custom.TextAreaQuestionItemView;

public class QuestionsAdapter extends BaseRecyclerViewAdapter<Question, BaseQuestionView> {

    /**
     * View type codes; they have to equal the values Question.getType returns, because
     * getItemViewType passes that value through as is.
     */
    public static final int EDITTEXT_TYPE = 0x01;
    public static final int TEXTAREA_TYPE = 0x02;
    public static final int CHECKBOX_SELECT_TYPE = 0x03;
    public static final int RADIO_SELECT_TYPE = 0x04;
    public static final int SELECT_SPINNER_TYPE = 0x05;
    public static final int TERM_TYPE = 0x06;

    private final Integer ticket_id;

    private BaseQuestionView.Listener listener;

    /**
     * Holds the view made by the latest onCreateItemView call; each creation overwrites it.
     */
    private BaseQuestionView itemView;

    private final Context context;

    public QuestionsAdapter(Context context, Integer ticket_id) {
        this.context = context;
        this.ticket_id = ticket_id;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    protected BaseQuestionView onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case EDITTEXT_TYPE:
                itemView = new EditTextQuestionItemView(context, ticket_id);
                break;
            case TEXTAREA_TYPE:
                itemView = new TextAreaQuestionItemView(context, ticket_id);
                break;
            case CHECKBOX_SELECT_TYPE:
                itemView = new CheckboxSelectQuestionItemView(context, ticket_id);
                break;
            case RADIO_SELECT_TYPE:
                itemView = new RadioButtonQuestionItemView(context, ticket_id);
                break;
            case SELECT_SPINNER_TYPE:
                itemView = new SpinnerQuestionItemView(context, ticket_id);
                break;
            case TERM_TYPE:
                itemView = new TermQuestionItemView(context, ticket_id);
                break;

        }
        // The listener is read at creation time, so a later setListener call does not reach views
        // that already exist.
        itemView.setListener(listener);
        return itemView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setListener(BaseQuestionView.Listener listener) {
        this.listener = listener;
    }
}
