package app.branding;

public class SetTextRunnable implements Runnable {
    public final TapOnPhoneFragment owner;
    public final String text;

    public SetTextRunnable(TapOnPhoneFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.statusView.setText(text);
    }
}
