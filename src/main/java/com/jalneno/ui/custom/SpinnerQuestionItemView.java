package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.data.model.tickets.server.Question;
import com.data.model.tickets.server.QuestionOptions;
import com.jalneno.R;
import com.jalneno.ui.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A question answered by choosing one option from a spinner; its first entry is blank and stands
 * for no answer.
 */
@SuppressLint("NonConstantResourceId")
public class SpinnerQuestionItemView extends BaseQuestionView implements ViewWrapper.Binder<Question> {

    /**
     * Field initializers run after super(context) returns, so these lookups find the views only if
     * the layout is in place by then.
     */
    Spinner spinnerQuestionItem = findViewById(R.id.spinner_question_item);
    TextView textQuestionSpinnerTitle = findViewById(R.id.text_question_spinner_title);

    private final Context context;
    private final Integer ticket_id;

    public SpinnerQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.context = context;
        this.ticket_id = ticket_id;
    }

    @Override
    public void bind(final Question data) {
        textQuestionSpinnerTitle.setText(data.getTitle());
        List<QuestionOptions> options = data.getQuestion_options();
        List<String> titles = new ArrayList<>();
        // The blank first entry shifts every option by one: spinner position n is options entry n
        // - 1.
        titles.add("");
        for (QuestionOptions option : options) {
            titles.add(option.getTitle());
        }
        spinnerQuestionItem.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, titles));
        // A spinner can also report its initial selection, the blank entry, which sends a null
        // answer.
        spinnerQuestionItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sends null and clears the answer; position 2 sends the id of the
                // second option.
                String value = position == 0 ? null : options.get(position - 1).getId().toString();
                // The answer is keyed by question id, ticket and the question's position in the
                // ticket list.
                updateUniqueValueAnswers(data.getId().toString(), value, ticket_id, data.getTicket_list_position());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_spinner_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {
    }
}
