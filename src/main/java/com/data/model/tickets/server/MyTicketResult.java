package com.data.model.tickets.server;

/**
 * One ticket of an order as the server lists it, with its transfer, if any, and the order's status.
 */
public class MyTicketResult {

    private int id;
    private int order_id;
    private String qrcode;
    private String seat;
    /**
     * Primitive fields keep false or 0 when the key is missing or null. An absent flag therefore
     * reads as not transferable and not owner.
     */
    private boolean is_transferable;
    private boolean is_owner;
    private EventTicket event_ticket;
    private TicketTransfer ticket_transfer;
    private Order order;

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getSeat() {
        return seat;
    }

    /**
     * The isIs_ getter names come from the is_ field names plus the boolean getter prefix.
     */
    public boolean isIs_transferable() {
        return is_transferable;
    }

    public boolean isIs_owner() {
        return is_owner;
    }

    public EventTicket getEvent_ticket() {
        return event_ticket;
    }

    public TicketTransfer getTicket_transfer() {
        return ticket_transfer;
    }

    public Order getOrder() {
        return order;
    }

    public static class EventTicket {
        private String name;
        private String allotment_name;
        /**
         * A primitive double: a missing or null price reads as 0.0, not as absent.
         */
        private double price;
        private String description;

        public String getName() {
            return name;
        }

        public String getAllotment_name() {
            return allotment_name;
        }

        public double getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class TicketTransfer {
        private String created_at;
        private TransferUser receiver_user;
        private TransferUser sender_user;

        public String getCreated_at() {
            return created_at;
        }

        public TransferUser getReceiver_user() {
            return receiver_user;
        }

        public TransferUser getSender_user() {
            return sender_user;
        }
    }

    public static class TransferUser {
        private String fullname;
        private String email;
        private String facebook;
        private String facebook_photo;

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getFacebook_photo() {
            return facebook_photo;
        }
    }

    public static class Order {
        private Status status;

        public Status getStatus() {
            return status;
        }
    }
}
