/*
 * Multiple-choice question view: bind sets the title and rebuilds one checkbox per option under
 * linearCheckboxWrapper. Each checkbox carries its option's question id and option id as tags.
 * Toggling it passes those ids, with the checked state, to updateMultipleValueAnswers, which keeps
 * the selection and reports it for this view's ticket id and the question's list position.
 */
package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.data.model.tickets.server.Question;
import com.data.model.tickets.server.QuestionAnswerParams;
import com.data.model.tickets.server.QuestionOptions;
import com.jalneno.R;
import com.jalneno.ui.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CheckboxSelectQuestionItemView extends BaseQuestionView implements  ViewWrapper.Binder<Question>{

    private QuestionAnswerParams questionAnswerParams;

    /**
     * Field initializers run after the base constructor has inflated view_question_checkbox_item,
     * so these lookups find their children.
     */
    TextView textQuestionCheckboxTitle = findViewById(R.id.text_question_checkbox_title);

    LinearLayout linearCheckboxWrapper = findViewById(R.id.linear_checkbox_wrapper);

    private final List<String> optionsList = new ArrayList<>();

    private final Context context;

    private final Integer ticket_id;


    public CheckboxSelectQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.context = context;
        this.ticket_id = ticket_id;
    }

    @Override
    public void bind(Question data) {
        textQuestionCheckboxTitle.setText(data.title);
        createCheckBox(data.getQuestion_options(), data.getTicket_list_position());
    }

    /**
     * Here optionsList is the parameter holding the question's options, not the field of the same
     * name.
     */
    private void createCheckBox(List<QuestionOptions> optionsList, Integer ticket_list_position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int optionLength = optionsList.size();
        // Any checkboxes from an earlier bind are cleared so a recycled view starts empty.
        linearCheckboxWrapper.removeAllViews();
        if (linearCheckboxWrapper.getChildCount() <= optionLength)
        {
            for (int i = 0; i < optionLength; i++){
                // Inflated without a parent so it can be added to the wrapper below; the layout's
                // root has to be an AppCompatCheckBox for the cast to succeed.
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) layoutInflater.inflate(R.layout.view_default_questions_checkbox, null, false);
                appCompatCheckBox.setText(optionsList.get(i).getTitle());
                // Tags are keyed by string resource ids so the listener can read option data back
                // from the button it receives.
                appCompatCheckBox.setTag(R.string.question_option_id, optionsList.get(i).getQuestion_id());
                appCompatCheckBox.setTag(R.string.question_option_value, optionsList.get(i).getId());
                appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String question_id = buttonView.getTag(R.string.question_option_id).toString();
                        String question_value = buttonView.getTag(R.string.question_option_value).toString();
                        // isChecked is passed as the insert flag: checking appends the option id
                        // and unchecking removes it from the selection.
                        updateMultipleValueAnswers(question_id , question_value , isChecked, ticket_id, ticket_list_position);
                    }
                });
                linearCheckboxWrapper.addView(appCompatCheckBox);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_checkbox_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {

    }
}
