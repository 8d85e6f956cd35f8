package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.data.model.tickets.server.Question;
import com.google.android.material.textfield.TextInputEditText;
import com.jalneno.R;
import com.jalneno.ui.adapter.ViewWrapper;

/**
 * A question answered with a longer free text; each change reports the whole text as the answer.
 */
@SuppressLint("NonConstantResourceId")
public class TextAreaQuestionItemView extends BaseQuestionView implements ViewWrapper.Binder<Question> {

    /**
     * Field initializers run after super(context) returns, so these lookups find the views only if
     * the layout is in place by then.
     */
    TextInputEditText edittextQuestionTextarea = findViewById(R.id.edittext_question_textarea);
    TextView textQuestionTextareaTitle = findViewById(R.id.text_question_textarea_title);

    private final Integer ticket_id;

    public TextAreaQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.ticket_id = ticket_id;
    }

    @Override
    public void bind(final Question data) {
        textQuestionTextareaTitle.setText(data.getTitle());
        edittextQuestionTextarea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends the whole current text, so the last report holds the full
                // answer; an emptied field sends an empty string, not null.
                updateStringValueAnswer(data.getId().toString(), s.toString(), ticket_id, data.getTicket_list_position());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_textarea_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {
    }
}
