package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.data.model.tickets.server.Question;
import com.jalneno.R;
import com.jalneno.ui.adapter.ViewWrapper;

/**
 * A term to accept: ticking the box answers with the term's only option, unticking clears the
 * answer.
 */
@SuppressLint("NonConstantResourceId")
public class TermQuestionItemView extends BaseQuestionView implements ViewWrapper.Binder<Question> {

    /**
     * Field initializers run after super(context) returns, so these lookups find the views only if
     * the layout is in place by then.
     */
    CheckBox checkboxQuestionTerm = findViewById(R.id.checkbox_question_term);
    TextView textQuestionTermTitle = findViewById(R.id.text_question_term_title);

    private final Integer ticket_id;

    public TermQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.ticket_id = ticket_id;
    }

    @Override
    public void bind(final Question data) {
        textQuestionTermTitle.setText(data.getTitle());
        String questionId = data.getId().toString();
        checkboxQuestionTerm.setOnCheckedChangeListener((button, checked) -> {
            // Unticking sends null, which clears the answer.
            String value = null;
            if (checked) {
                // A term with no options answers with its own question id; otherwise the first
                // option's id is the answer.
                value = data.getQuestion_options() == null || data.getQuestion_options().isEmpty()
                        ? questionId : data.getQuestion_options().get(0).getId().toString();
            }
            updateUniqueValueAnswers(questionId, value, ticket_id, data.getTicket_list_position());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_term_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {
    }
}
