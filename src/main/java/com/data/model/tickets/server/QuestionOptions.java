package com.data.model.tickets.server;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a radio or checkbox question.
 */
public class QuestionOptions implements Parcelable {

    private Integer id;
    private Integer question_id;
    private String title;

    /**
     * Must read in the same order writeToParcel writes: id, question_id, title.
     */
    protected QuestionOptions(Parcel in) {
        // readValue keeps a null id or question_id null instead of turning it into 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        question_id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(question_id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionOptions> CREATOR = new Creator<QuestionOptions>() {
        @Override
        public QuestionOptions createFromParcel(Parcel in) {
            return new QuestionOptions(in);
        }

        @Override
        public QuestionOptions[] newArray(int size) {
            return new QuestionOptions[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public Integer getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }
}
