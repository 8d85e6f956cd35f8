/*
 * Free-text question view: bind shows the question title and attaches a text watcher. On every
 * change the watcher sends the field's full text as the answer, with the question id, this view's
 * ticket id and the question's list position.
 */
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

@SuppressLint("NonConstantResourceId")
public class EditTextQuestionItemView extends BaseQuestionView implements ViewWrapper.Binder<Question>{

    private Context context;

    /**
     * Looked up after the base constructor has inflated view_question_edittext_item.
     */
    TextInputEditText edittextQuestionEdittextAnswer = findViewById(R.id.edittext_question_edittext_answer);
    TextView textQuestionEdittextTitle = findViewById(R.id.text_question_edittext_title);

    private final Integer ticket_id;

    private TextWatcher answerWatcher;

    public EditTextQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.ticket_id = ticket_id;
    }

    @Override
    public void bind(final Question data) {
        textQuestionEdittextTitle.setText(data.getTitle());

        // The watcher from the previous bind is replaced, and each keystroke reports the whole current text
        // as the answer.
        if (answerWatcher != null) {
            edittextQuestionEdittextAnswer.removeTextChangedListener(answerWatcher);
        }
        answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on each edit, so typing a five-letter word sends five
                // answers, each holding the text so far.
                updateStringValueAnswer(data.getId().toString() , s.toString(), ticket_id ,data.getTicket_list_position());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edittextQuestionEdittextAnswer.addTextChangedListener(answerWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_edittext_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {
    }
}
