/*
 * Single-choice question view: bind shows the title and rebuilds a RadioGroup with one button per
 * option inside linearRadioGroupQuestionItemWrapper. Each button's id is its index, so the group's
 * checked id picks the button from a local array. That button's tags carry the option's question
 * id and option id to updateUniqueValueAnswers. The RadioGroup is created once per view and reused
 * across binds.
 */
package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.data.model.tickets.server.Question;
import com.data.model.tickets.server.QuestionAnswerParams;
import com.data.model.tickets.server.QuestionOptions;
import com.jalneno.R;
import com.jalneno.ui.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RadioButtonQuestionItemView extends BaseQuestionView implements ViewWrapper.Binder<Question> {

    private QuestionAnswerParams questionAnswerParams;

    LinearLayout linearRadioGroupQuestionItemWrapper = findViewById(R.id.linear_radio_group_question_item_wrapper);

    TextView textQuestionRadioGroupTitle = findViewById(R.id.text_question_radio_group_title);

    private final List<String> optionsList = new ArrayList<>();

    private final Context context;

    private final Integer ticket_id;

    RadioGroup radioGroup;

    public RadioButtonQuestionItemView(Context context, Integer ticket_id) {
        super(context);
        this.context = context;
        this.ticket_id = ticket_id;
        // Created once here and reused by every bind; it is attached to the wrapper on the first
        // bind.
        this.radioGroup = new RadioGroup(context);
    }

    @Override
    public void bind(Question data) {
        textQuestionRadioGroupTitle.setText(data.getTitle());
        createRadioButton(data.getQuestion_options(), data.getTicket_list_position());
    }

    private void createRadioButton(List<QuestionOptions> optionsList, Integer ticket_list_position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int optionLength = optionsList.size();
        // Old buttons are removed on rebinding, so the group is rebuilt for the new question's
        // options.
        this.radioGroup.setOnCheckedChangeListener(null);
        // The old callback was detached first, so clearing the previous check does not invoke it.
        this.radioGroup.clearCheck();
        this.radioGroup.removeAllViews();
        if (this.radioGroup.getChildCount() < optionLength){
            // A new array for each bind, captured by the listener set below, so each callback
            // looks up only its own bind's buttons.
            RadioButton[] radioButtons = new RadioButton[optionLength];
            this.radioGroup.setOrientation(RadioGroup.VERTICAL);
            this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the index set by setId below: the third option has id 2 and
                    // maps to radioButtons[2].
                    String question_id = radioButtons[checkedId].getTag(R.string.question_option_id).toString();
                    String question_value = radioButtons[checkedId].getTag(R.string.question_option_value).toString();
                    updateUniqueValueAnswers(question_id, question_value, ticket_id, ticket_list_position);
                }

            });
            for (int i = 0; i < optionLength; i++){
                radioButtons[i] = (RadioButton) layoutInflater.inflate(R.layout.view_default_radio_button, null, false);
                radioButtons[i].setText(optionsList.get(i).getTitle());
                radioButtons[i].setTag(R.string.question_option_id, optionsList.get(i).getQuestion_id());
                radioButtons[i].setTag(R.string.question_option_value, optionsList.get(i).getId());
                // The id equals the array index so the group's listener can find the button by its
                // checked id.
                radioButtons[i].setId(i);
                this.radioGroup.addView(radioButtons[i]);
            }
            // Attached once; on a rebind the group already has a parent, so addView, which throws
            // for a child that already has a parent, is skipped.
            if (this.radioGroup.getParent() == null) {
                this.linearRadioGroupQuestionItemWrapper.addView(radioGroup);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_questions_radio_group_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {

    }
}
