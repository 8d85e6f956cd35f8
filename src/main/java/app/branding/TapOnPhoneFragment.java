package app.branding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.zaldefen.taponphone.Activities.HomeActivity;
import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.R;
import com.zaldefen.taponphone.TapOnPhone;

import app.contactless.flow.ContactlessActivity;
import app.crypto.net.ConnectionListener;
import app.crypto.net.NetworkStateCallback;
import app.payment.SessionKey;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;

public class TapOnPhoneFragment extends Fragment {

    public String transactionId;
    public String amountValue;
    public TextView statusView;
    public TextView amountView;
    public TextView remainingTimeView;
    public HomeActivity homeActivity;
    public CountDownTimer countdownTimer;
    public VideoView animationView;
	public MediaPlayer beepPlayer;
    public BroadcastReceiver nfcReceiver;
    public NetworkStateCallback nfcHelper = new NetworkStateCallback();
    public NfcAdapter nfcAdapter;
    public ImageView closeButton;
    public TransactionRecord transaction;

    public int elapsedTicks = 0;
    public boolean paymentDone = false;
    public boolean firstResume = true;

    public static TapOnPhoneFragment newInstance (TransactionRecord transaction){
        TapOnPhoneFragment tapOnPhoneFragment = new TapOnPhoneFragment();
        tapOnPhoneFragment.firstResume = true;
        tapOnPhoneFragment.transactionId = transaction.accountNumber;
        tapOnPhoneFragment.amountValue = transaction.getPaddedIndex();
        tapOnPhoneFragment.transaction = transaction;
        return tapOnPhoneFragment;
    }

    public boolean cardPresent = false;
    public void setCardPresent(boolean cardPresent) {
        this.cardPresent = cardPresent;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        this.homeActivity = (HomeActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    final boolean first = remainingTimeView == null;


		View rootView = inflater.inflate(R.layout.tap_on_phone_layout, container, false);

        remainingTimeView = rootView.findViewById(R.id.remainingTimeText);
        remainingTimeView.setText(TapOnPhone.getInstance()
                .getStringProvider()
                .getString(StringId.RemainingTimeText));


        closeButton = rootView.findViewById(R.id.close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
            homeActivity.disconnect(true);
        });

        amountView = rootView.findViewById(R.id.details_amount);
        animationView = rootView.findViewById(R.id.mobile_tapop);

        int uriSeed = StringDecoder.guardSeed();
        String min64 = StringDecoder.decrypt(116, uriSeed * 4 % uriSeed == 0 ? "" : StringDecoder.decode(85, 59, ""));
        final StringBuilder sb = new StringBuilder();sb.append(min64);
        sb.append(getActivity().getPackageName())
                .append("")
                .append(R.raw.ingresse_animation);
        final Uri fileUri = Uri.parse(sb.toString());

        animationView.setVideoURI(fileUri);
        animationView.setZOrderOnTop(true);
        animationView.setOnPreparedListener(mp -> mp.setLooping(true));
        animationView.setOnErrorListener((mp, what, extra) -> false);
        animationView.setOnInfoListener((mp, what, extra) -> false);
        animationView.start();

        String valueString = "";
        if(homeActivity.extraParams != null){
            int keySeed = StringDecoder.guardSeed();
            if (homeActivity.extraParams.containsKey(StringDecoder.decrypt(234,
                    keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 12)))) {
                int valueSeed = StringDecoder.guardSeed();
                valueString = homeActivity.extraParams.get(StringDecoder.decrypt(70,
                        valueSeed * 3 % valueSeed != 0 ? StringDecoder.decrypt("", 71, 5) : ""));
            }
        }
        rootView.findViewById(R.id.brandLogoAmex).setVisibility(View.INVISIBLE);
        amountView.setText(valueString);

        countdownTimer = new RemainingTimeTimer(this, 60*1000, 1000);

        statusView = rootView.findViewById(R.id.transaction_status);

        if(cardPresent){
            statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.CardRead));
            remainingTimeView.setText("");
        }else{
            statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.ApproachCard));
            countdownTimer.start();
        }


        this.nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
        if(nfcAdapter == null){
            int toastSeed = StringDecoder.guardSeed();
			Toast.makeText(getContext(),
					StringDecoder.decrypt(58, toastSeed * 2 % toastSeed != 0 ? StringDecoder.decode(14, "") : ""),
					Toast.LENGTH_SHORT).show();
        }

		TextView transactionValue = rootView.findViewById(R.id.transaction_amount);
		String total = TapOnPhone.getInstance().getStringProvider().getAmount(transactionId);

		String formattedTotal = TapOnPhone.joinedAmountFormat ? StringDecoder.joinAmount(total, amountValue) : StringDecoder.formatAmount(total, amountValue);

		String totalText = TapOnPhone.getInstance().getStringProvider().getString(StringId.TotalValue);
		int totalSeed = StringDecoder.guardSeed();
		transactionValue.setText(totalText
				.replace(
						StringDecoder.decrypt(4, totalSeed * 4 % totalSeed != 0 ? StringDecoder.decrypt(28, "") : ""),
						formattedTotal)
		);

		View logo = rootView.findViewById(R.id.brandLogoAmex);
		logo.setVisibility(View.GONE);

        if(!first){
            remainingTimeView.setText("");
            paymentDone = true;
            String cardRead = TapOnPhone.getInstance().getStringProvider().getString(StringId.CardRead);
            homeActivity.runOnUiThread(() -> statusView.setText(cardRead));
            countdownTimer.cancel();
            closeButton.setOnClickListener(null);
            closeButton.setVisibility(View.INVISIBLE);
        }

		return rootView;
	}


	@Override
	public void onPause() {
		super.onPause();

		((ContactlessActivity)getActivity()).reader.disconnectReader();

		int base = StringDecoder.guardBase();
		String deatachString = StringDecoder.decrypt(base * 5 % base == 0 ? "" : StringDecoder.decode(63, ""), 182);

        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(deatachString);
        getActivity().registerReceiver(nfcReceiver, actionFilter);

        beepPlayer.stop();
        beepPlayer.reset();
        beepPlayer.release();
	}

	@Override
	public void onResume() {
		super.onResume();

        beepPlayer = MediaPlayer.create(getContext(), R.raw.beep_new);

        nfcReceiver = new NfcStateReceiver();
        IntentFilter actionFilter = new IntentFilter();

        int filterKey = StringDecoder.guardKey();
        actionFilter.addAction(StringDecoder.decode(124, 84, filterKey * 5 % filterKey != 0 ? StringDecoder.decode("", 124) : ""));
        getActivity().registerReceiver(nfcReceiver, actionFilter);

        if(cardPresent){
            cardPresent = false;
            firstResume = false;
        }else{
            if (firstResume) {
                try {
                    long i = Long.parseLong(transactionId.substring(transactionId.indexOf('.') + 1));
                    long i2 = Long.parseLong(transactionId.substring(0, transactionId.indexOf('.')));

                    ((ContactlessActivity)getActivity()).cancelTransaction();
                    ContactlessActivity activity = (ContactlessActivity) getActivity();
                    TransactionType type = transaction.transactionType;
                    activity.runSecurityChecks(amountValue);

                    statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.ReadingCard));
                }catch(Exception e){
                    // the decoded texts and built messages are not used further
                    int key = StringDecoder.guardKey();
                    StringDecoder.decode(4, 69, key * 4 % key != 0 ? StringDecoder.decrypt("", 122) : "");
                    StringBuilder messageBuilder = new StringBuilder();
                    int key2 = StringDecoder.guardKey();
                    messageBuilder.append(StringDecoder.decode(3, 112, key2 * 5 % key2 != 0 ? StringDecoder.decode(20, 85, "") : ""))
                            .append(e.getMessage())
                            .toString();
                    try{StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                        StringBuilder builder = new StringBuilder();
                        for(int i = 0; i < elements.length; i++){
                            builder.append(elements[i].toString()).append("\n");
                        }
                        int key3 = StringDecoder.guardKey();
                        StringDecoder.decode(5, 69, key3 * 4 % key3 == 0 ? "" : StringDecoder.decode(115, 42, ""));
                        StringBuilder traceBuilder = new StringBuilder();
                        int key4 = StringDecoder.guardKey();
                        String trace = StringDecoder.decode(200, 63, key4 * 4 % key4 == 0 ? "" : StringDecoder.decrypt(81, 66, ""));
                        traceBuilder.append(trace).append(builder.toString()).toString();
                    }catch (Exception eu){}
                    homeActivity.onRandomReady(new SessionKey(transactionId, amountValue));
                }
            } else {
                // the decoded texts are not used further
                int key = StringDecoder.guardKey();
                StringDecoder.decode(116, 4, key * 2 % key == 0 ? "" : StringDecoder.decode(102, 6, ""));
                int key2 = StringDecoder.guardKey();
                StringDecoder.decode(24, 125, key2 * 4 % key2 == 0 ? "" : StringDecoder.decode(55, 32, ""));
                homeActivity.onRandomReady(new SessionKey(transactionId, amountValue));
            }
            firstResume = false;
        }
    }

    @Override
	public void onStop() {
		super.onStop();
		try {
			if(countdownTimer != null) {
				countdownTimer.cancel();
			}
		}catch (Exception e){}
	}

	public void updateCardState(boolean ats) {
        // the decoded texts and built message are not used further
        int factor = StringDecoder.guardFactor();
        StringDecoder.decrypt(46, 258, factor * 5 % factor == 0 ? "" : StringDecoder.decrypt("", 33));
        StringBuilder sb = new StringBuilder();
        int factor2 = StringDecoder.guardFactor();
        sb.append(StringDecoder.decrypt(21, 282, factor2 * 4 % factor2 == 0 ? "" : StringDecoder.decrypt(17, "")));
        sb.append(ats);
        sb.toString();

        if(ats){
            countdownTimer.cancel();
            closeButton.setOnClickListener(null);
            closeButton.setVisibility(View.INVISIBLE);

	        beepPlayer = MediaPlayer.create(getContext(), R.raw.beep_new);
	        beepPlayer.start();
            paymentDone = true;
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.CardRead));
                        remainingTimeView.setText("");
                    }
                });
            }
        }else {
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.ReadingCard));
                    }
                });
            }

            long i = Long.parseLong(transactionId.substring(transactionId.indexOf('.') + 1));
            long i2 = Long.parseLong(transactionId.substring(0, transactionId.indexOf('.')));

            ContactlessActivity activity = (ContactlessActivity) getActivity();
            TransactionType type = transaction.transactionType;
            activity.runSecurityChecks(amountValue);

            int factor3 = StringDecoder.guardFactor();
            StringDecoder.decrypt(89, 232, factor3 * 5 % factor3 == 0 ? "" : StringDecoder.decrypt(73, ""));
            int factor4 = StringDecoder.guardFactor();
            StringDecoder.decrypt(115, 5, factor4 * 5 % factor4 != 0 ? StringDecoder.decrypt("", 2) : "");
            statusView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.ReadingCard));

        }


    }

    public class NfcStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            nfcHelper.register(context, new NetworkMonitor.ReconnectListener(new NetworkMonitor(TapOnPhoneFragment.this)));
        }
    }

    /** Watches the connection for the fragment; when it is lost, the fragment's session starts again. */
    public static class NetworkMonitor {
        public final TapOnPhoneFragment fragment;

        public NetworkMonitor(TapOnPhoneFragment fragment) {
            this.fragment = fragment;
        }

        public static class ReconnectListener implements ConnectionListener {
            public final NetworkMonitor owner;

            public ReconnectListener(NetworkMonitor owner) {
                this.owner = owner;
            }
        }
    }
}
