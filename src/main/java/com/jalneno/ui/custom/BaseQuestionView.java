/*
 * Base for question item views: every constructor inflates the subclass layout into this
 * LinearLayout and then calls afterViews. Subclasses report input through one of three update
 * methods, for single choice, multiple choice or free text. The choice methods keep optionsList,
 * and all three pass through setQuestionParams, which wraps the answer in a QuestionAnswerParams
 * for the ticket and hands it to the listener. The listener must be set before any update runs,
 * because setQuestionParams calls it directly.
 */
package com.jalneno.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.data.model.tickets.server.AnswersParams;
import com.data.model.tickets.server.Question;
import com.data.model.tickets.server.QuestionAnswerParams;
import com.jalneno.ui.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionView extends LinearLayout implements ViewWrapper.Binder<Question>{

    public Listener listener;

    private QuestionAnswerParams questionAnswerParams;

    /**
     * Selected option values for choice questions; it lasts across calls, so each update edits the
     * previous selection.
     */
    private final List<String> optionsList = new ArrayList<>();
    public BaseQuestionView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This runs inside the super constructor, before subclass field initializers and
        // constructor bodies, so afterViews cannot rely on subclass fields; subclass findViewById
        // initializers run afterwards and find the inflated children.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        afterViews(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract void afterViews(Context context, AttributeSet attrs);

    /**
     * Single choice: a non-null value replaces the whole selection and is sent; null clears it and
     * sends an empty list only if something was selected. With selection [x] and value y, the
     * result is [y] and one answer is sent.
     */
    public void updateUniqueValueAnswers(String question_id, String value, Integer ticket_id, Integer ticket_position) {
        if (optionsList.size() == 0) {
            if (value != null) {
                optionsList.add(value);
            }
        } else {
            if (value != null) {
                optionsList.clear();
                optionsList.add(value);
            } else {
                optionsList.clear();
                setQuestionParams(null, question_id, ticket_id, ticket_position);
            }
        }

        if (optionsList.size() > 0) {
            setQuestionParams(null, question_id, ticket_id, ticket_position);
        }
    }

    /**
     * Multiple choice: when insert is false, the first entry equal to value is removed and the
     * reduced list is sent; otherwise value is appended and the list is sent. With [a,b], value a
     * and insert false, the result is [b].
     */
    public void updateMultipleValueAnswers(String question_id, String value, boolean insert, Integer ticket_id, Integer ticket_position) {
        int size = optionsList.size();
        if (size == 0) {
            optionsList.add(value);
        } else {
            for(int i = 0; i < size; ++i) {
                if (optionsList.get(i).equals(value) && !insert) {
                    optionsList.remove(i);
                    setQuestionParams(null, question_id, ticket_id, ticket_position);
                    return;
                }
            }

            optionsList.add(value);
        }

        setQuestionParams(null, question_id, ticket_id, ticket_position);
    }

    /**
     * Free text: the value is sent as is, with no options list.
     */
    public void updateStringValueAnswer(String question_id, String value, Integer ticket_id, Integer ticket_position) {
        setQuestionParams(value, question_id, ticket_id, ticket_position);
    }


    private void setQuestionParams(String value, String question_id, Integer ticket_id, Integer ticket_position) {
        List<AnswersParams> answers = new ArrayList<>();
        // A null value marks a choice answer sent with optionsList as its options; a non-null
        // value is a text answer with no options.
        if (value == null) {
            answers.add(new AnswersParams(question_id, null, optionsList));

        } else {
            answers.add(new AnswersParams(question_id, value, null));
        }

        // ticket_id is turned into a string here, so it must be non-null.
        questionAnswerParams = new QuestionAnswerParams(ticket_id.toString(), answers,  ticket_position);

        listener.onQuestionAnswered(questionAnswerParams);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onQuestionAnswered(QuestionAnswerParams questionAnswerParams);
    }
}
