package com.data.model.tickets.server;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The questions asked about one ticket of the order, and the ticket's place in the order's list.
 */
public class TicketQuestions implements Parcelable {

    private Ticket ticket;
    private List<Question> questions;
    private Integer ticket_list_position;

    /**
     * Order must match writeToParcel: ticket, questions, position. A mismatch corrupts every field
     * read after it.
     */
    protected TicketQuestions(Parcel in) {
        // Ticket's own class loader is needed to find its CREATOR. A null ticket is written as
        // null and read back as null.
        ticket = in.readParcelable(Ticket.class.getClassLoader());
        questions = in.createTypedArrayList(Question.CREATOR);
        ticket_list_position = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the nested Ticket is written under the same parcelable flags.
        dest.writeParcelable(ticket, flags);
        dest.writeTypedList(questions);
        dest.writeValue(ticket_list_position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketQuestions> CREATOR = new Creator<TicketQuestions>() {
        @Override
        public TicketQuestions createFromParcel(Parcel in) {
            return new TicketQuestions(in);
        }

        @Override
        public TicketQuestions[] newArray(int size) {
            return new TicketQuestions[size];
        }
    };

    public Ticket getTicket() {
        return ticket;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Integer getTicket_list_position() {
        return ticket_list_position;
    }

    public void setTicket_list_position(Integer ticket_list_position) {
        this.ticket_list_position = ticket_list_position;
    }

    /**
     * Only id and name cross the parcel, in that order on both sides.
     */
    public static class Ticket implements Parcelable {

        private Integer id;
        private String name;

        /**
         * readValue keeps a null id null, where readInt would give 0.
         */
        protected Ticket(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
            @Override
            public Ticket createFromParcel(Parcel in) {
                return new Ticket(in);
            }

            @Override
            public Ticket[] newArray(int size) {
                return new Ticket[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
