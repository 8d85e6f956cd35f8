package app.payment;

import app.model.TimestampedValue;

import com.zaldefen.taponphone.Data.PaymentData;

public class PaymentBundle {
    public TimestampedValue session;
    public PaymentData paymentData;
    public PaymentBundle(TimestampedValue session, PaymentData paymentData) {
        this.session = session;
        this.paymentData = paymentData;
    }
    public PaymentData getPaymentData() {
        return paymentData;
    }
    public TimestampedValue getSession() {
        return session;
    }
}
