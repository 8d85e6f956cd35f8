/*
 * Row view for one ticket: bind shows the ticket name and fills a nested RecyclerView with a new
 * QuestionsAdapter for that ticket's questions. Answers from any question view travel up through
 * that adapter's listener to this view's listener. A single listener set by
 * QuestionsWrapperAdapter therefore receives answers from every ticket.
 */
package com.jalneno.ui.custom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.model.tickets.server.QuestionAnswerParams;
import com.data.model.tickets.server.TicketQuestions;
import com.jalneno.R;
import com.jalneno.ui.adapter.QuestionsAdapter;
import com.jalneno.ui.adapter.ViewWrapper;

@SuppressLint("NonConstantResourceId")
public class QuestionWrapperView extends BaseView implements ViewWrapper.Binder<TicketQuestions> {

    private QuestionsAdapter adapter;

    private QuestionWrapperView.Listener listener;

    TextView textQuestionWrapperTitle = findViewById(R.id.text_question_wrapper_title);

    RecyclerView recyclerQuestionsWrapperList = findViewById(R.id.recycler_questions_wrapper_list);

    /**
     * Set only by the one-argument constructor, which is the one QuestionsWrapperAdapter uses;
     * bind passes it to the QuestionsAdapter.
     */
    private Context context;

    public QuestionWrapperView(Context context) {
        super(context);
        this.context = context;
    }

    public QuestionWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuestionWrapperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(TicketQuestions data) {
        textQuestionWrapperTitle.setText(data.getTicket().getName());

        // A new adapter on each bind, so a recycled row drops the previous ticket's questions and
        // views.
        adapter = new QuestionsAdapter(context, data.getTicket().getId());

        recyclerQuestionsWrapperList.setAdapter(adapter);

        // Set before addAll so question views created for the inserted items get it; the lambda
        // reads this view's listener field when an answer arrives, so that field must be set by
        // then.
        adapter.setListener(questionAnswerParams -> listener.onQuestionAnswered(questionAnswerParams));

        // addAll notifies the inserted range, which leads the nested RecyclerView to create and
        // bind the question views.
        adapter.addAll(data.getQuestions());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_question_wrapper_item;
    }

    @Override
    public void afterViews(Context context, AttributeSet attrs) {

    }

    public interface Listener {
        void onQuestionAnswered(QuestionAnswerParams questionAnswerParams);
    }
}
