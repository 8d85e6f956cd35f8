package com.data.model.tickets.server;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A question asked about a ticket; type is the row view type of its answer field.
 */
public class Question implements Parcelable {

    private Integer id;
    public String title;
    private int type;
    private List<QuestionOptions> question_options;
    private Integer ticket_list_position;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    protected Question(Parcel in) {
        // id and ticket_list_position use readValue and writeValue, so a null Integer survives the
        // round trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        type = in.readInt();
        // A null options list is written as absent and comes back null, not empty.
        question_options = in.createTypedArrayList(QuestionOptions.CREATOR);
        ticket_list_position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeTypedList(question_options);
        dest.writeValue(ticket_list_position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<QuestionOptions> getQuestion_options() {
        return question_options;
    }

    public Integer getTicket_list_position() {
        return ticket_list_position;
    }

    public void setTicket_list_position(Integer ticket_list_position) {
        this.ticket_list_position = ticket_list_position;
    }
}
