/*
 * Shows a failed payment, refund or annulment and ends the flow. newInstance packs the transaction
 * details into the fragment arguments, and onCreate unpacks them into public fields. onCreateView
 * then picks the heading from isAnnulment, resultStatus, transactionType and resultCode, while
 * buildErrorMessage fills the detail line and returns any suffix for the heading. The go-back
 * control and the hardware back key, which is wired in onResume, both close the task, send a
 * report through errorReporter and notify TapOnPhone of PaymentStatus.FAIL. Try again hands a
 * fresh AuthInfo back to HomeActivity. onCreate must run before the view is built, because the
 * view code reads the fields it sets.
 */
package app.branding;

import app.crypto.DeviceReporter;

import app.payment.AuthInfo;

import app.response.ResponseFormat;

import app.strings.StringDecoder;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.taponphone.Activities.HomeActivity;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.NotifyPaymentResultStatus;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.R;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.HashMap;

/**
 * GoBackListener reads paymentData, isAnnulment, sequenceNumber and errorReporter straight from
 * these public fields, so renaming or retyping them affects it too.
 */
public class PaymentErrorFragment extends BaseFragment {

    public String transactionId;
    public String currencyCode;
    public String rawBankData;
    public TransactionType transactionType;
    /**
     * Selects the annulment heading, and is sent inverted as the boolean argument of every
     * notifyPaymentResult call in this file.
     */
    public boolean isAnnulment;
    public NotifyPaymentResultStatus resultStatus;

    public PaymentData paymentData;
    public Button tryAgainButton;
    public HomeActivity homeActivity;
    public TextView totalView;
    public TextView paymentErrorView;
    public TextView messageErrorView;

    public String errorDetail;
    /**
     * Read with a default of 0 when the argument is absent, and narrowed to short when the result
     * is reported.
     */
    public int sequenceNumber;
    public DeviceReporter errorReporter;
    /**
     * Either -1, meaning no response format, or an index into ResponseFormat.values(); any other
     * value makes the lookup in onCreateView throw ArrayIndexOutOfBoundsException.
     */
    public int resultCode;

    public HashMap<String, String> extraData;

    /**
     * Plain keys shared by newInstance and onCreate. Changing one without the other leaves
     * transactionType null and isAnnulment false after onCreate.
     */
    private static final String TRANSACTION_TYPE = "transactionType";
    private static final String IS_ANNULMENT = "isAnnulment";

    /**
     * Every object goes in through putSerializable, so PaymentData, the enums and the HashMap must
     * be Serializable for the Bundle to be saved and restored.
     */
    public static PaymentErrorFragment newInstance(String transactionId, boolean isAnnulment, String currencyCode, String rawBankData, NotifyPaymentResultStatus resultStatus, TransactionType transactionType, String errorDetail, PaymentData paymentData, HashMap<String, String> extraData, int resultCode) {
        PaymentErrorFragment fragment = new PaymentErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode("", 5, 104), transactionId);
        bundle.putSerializable(StringDecoder.decode("", 290, 87), currencyCode);
        bundle.putSerializable(StringDecoder.decode("", 232, 122), rawBankData);
        bundle.putSerializable(StringDecoder.decode("", 2, 18), resultStatus);
        bundle.putSerializable(StringDecoder.decode("", 3, 19), errorDetail);
        bundle.putSerializable(StringDecoder.decode("", 82, 3), extraData);
        bundle.putInt(StringDecoder.decode("", 76, 51), resultCode);
        bundle.putSerializable(StringDecoder.decode("", 244, 63), paymentData);
        // kept in the arguments, so a screen that is made again keeps them too
        bundle.putSerializable(TRANSACTION_TYPE, transactionType);
        bundle.putBoolean(IS_ANNULMENT, isAnnulment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        // Created before the view exists, because the go-back button, GoBackListener and the
        // back-key handler all report through it.
        errorReporter = new DeviceReporter(getContext());

        // Without arguments, every field keeps its default: null references, 0 for numbers and
        // false for flags.
        if (getArguments() != null) {
            transactionId = (String) getArguments().getSerializable(StringDecoder.decodeIndexed(2, ""));
            paymentData = (PaymentData) getArguments().getSerializable(StringDecoder.decodeIndexed(166, ""));
            currencyCode = (String) getArguments().getSerializable(StringDecoder.decodeIndexed(2, ""));
            rawBankData = (String) getArguments().getSerializable(StringDecoder.decodeIndexed(196, ""));
            resultStatus = (NotifyPaymentResultStatus) getArguments().getSerializable(StringDecoder.decodeIndexed(5, ""));
            errorDetail = (String) getArguments().getSerializable(StringDecoder.decodeIndexed(5, ""));
            extraData = (HashMap<String, String>) getArguments().getSerializable(StringDecoder.decodeIndexed(3, ""));
            resultCode = getArguments().getInt(StringDecoder.decodeIndexed(2, ""));
            // The second argument makes a missing key yield 0.
            sequenceNumber = getArguments().getInt(StringDecoder.decodeIndexed(180, ""), 0);
            transactionType = (TransactionType) getArguments().getSerializable(TRANSACTION_TYPE);
            isAnnulment = getArguments().getBoolean(IS_ANNULMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        StringBuilder tag = new StringBuilder();
        tag.append("");
        tag.append(StringDecoder.decodeShifted("", 168));
        String errorTag = tag.toString();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.pay_error, container, false);

        tryAgainButton = view.findViewById(R.id.try_again);
        totalView = view.findViewById(R.id.total);
        TextView totalTextView = view.findViewById(R.id.totalText);
        paymentErrorView = view.findViewById(R.id.paymentErrorText);

        // Annulment wins over every resultStatus. DECLINED shows a fixed text with no suffix, and
        // everything else gets a heading plus the suffix from buildErrorMessage. In the annulment
        // branch the returned suffix is discarded, so only its effect on the detail line counts.
        if (isAnnulment) {
            paymentErrorView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.AnnulmentErrorText));
            buildErrorMessage(view);
        } else if (resultStatus == NotifyPaymentResultStatus.DECLINED) {
            paymentErrorView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentErrorDeclinedText));
        } else {
            String errorMessage = buildErrorMessage(view);

            if (resultStatus == NotifyPaymentResultStatus.ABORTED) {
                paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentErrorAbortedText)).append(errorMessage).toString());
            } else {
                // matched by ordinal of TransactionType
                switch (transactionType.ordinal()) {
                    // Because the cases are positions, reordering or inserting TransactionType
                    // constants changes which heading appears. Ordinals 1, 4 and 14 get the
                    // annulment, refund and partial-auth handling; all others get the generic
                    // payment error.
                    case 1:
                        paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.AnnulmentErrorText)).append(errorMessage).toString());
                        break;
                    case 4:
                        paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.RefundError)).append(errorMessage).toString());
                        break;
                    case 14:
                        // -1 is tested first because it is not a valid index into
                        // ResponseFormat.values(). Any other code shows AuthPartialError only when
                        // it indexes PARTIAL, and PaymentErrorText otherwise.
                        if (resultCode == -1) {
                            paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentErrorText)).append(errorMessage).toString());
                        } else if (ResponseFormat.values()[resultCode] == ResponseFormat.PARTIAL) {
                            paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.AuthPartialError)).append(errorMessage).toString());
                        } else
                            paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentErrorText)).append(errorMessage).toString());
                        break;
                    default:
                        paymentErrorView.setText(new StringBuilder().append(TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentErrorText)).append(errorMessage).toString());
                }
            }
        }

        totalTextView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.TotalText));

        // The test compares exact classes, so a subclass of Button takes the else branch. That
        // still works because Button extends TextView, and GoBackListener performs the same close,
        // log, report and notify steps.
        if (view.findViewById(R.id.go_back).getClass() == Button.class) {
            Button goBack = (Button) view.findViewById(R.id.go_back);
            goBack.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.PayErrorBackButton));
            goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing only schedules the close; the log, report and notifyPaymentResult
                    // below still run within this same click.
                    getActivity().finishAndRemoveTask();
                    Log.e(StringDecoder.decode("", 5, 94), StringDecoder.decode("", 240, 60));
                    errorReporter.reportClassDelayed(getClass(), new StringBuilder().append(errorTag).append(StringDecoder.decode("", 290, 4)).toString());
                    // Reports the fragment's own paymentData, unlike the back key in onResume,
                    // which builds a new PaymentData.
                    TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.FAIL, paymentData, !isAnnulment, (short) sequenceNumber, NotifyPaymentResultStatus.SUCCESS);
                }
            });
        } else {
            TextView goBack = (TextView) view.findViewById(R.id.go_back);
            goBack.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.PayErrorBackButton));
            goBack.setOnClickListener(new GoBackListener(PaymentErrorFragment.this, errorTag));
        }

        // The static flag TapOnPhone.alternateAmountFormat picks between the two formatters, and
        // the result replaces a placeholder in the TotalValue template.
        String formattedTotal = TapOnPhone.alternateAmountFormat ? StringDecoder.formatTotal(transactionId, currencyCode) : StringDecoder.formatAmount(transactionId, currencyCode);
        totalView.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.TotalValue).replace(StringDecoder.decodeShifted("", 2), formattedTotal));

        tryAgainButton.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.TryAgain));
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry builds AuthInfo from transactionId and currencyCode, marks it
                // verified, and clears annulmentInProgress before handing it to
                // HomeActivity.onData.
                AuthInfo authInfo = new AuthInfo(transactionId, currencyCode, true);
                authInfo.verified = true;

                // Any exception from onData is caught and only prints an empty line, so the error
                // screen stays shown.
                try {
                    homeActivity.annulmentInProgress=false;
                    homeActivity.onData(authInfo);
                } catch (Exception e) {
                    System.out.println();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StringBuilder tag = new StringBuilder();
        tag.append("");
        tag.append(StringDecoder.decode("", 258, 9));
        String errorTag = tag.toString();

        // getView() is null when onCreateView returned no view; in that case no key listener is
        // installed.
        if (getView() == null) {
            return;
        }

        // The view must be focusable in touch mode and hold focus to receive key events; without
        // this the OnKeyListener never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed by returning true; other keys return false and
                // keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    PaymentData data = null;
                    try {
                        // Builds a PaymentData that carries only rawBankData, with -1, null and
                        // Brand.UNKNOWN in the other slots. If the constructor throws, null is
                        // reported instead.
                        data = new PaymentData(-1, -1, -1, null, null, null, Brand.UNKNOWN, null, rawBankData);
                    } catch (Exception e) {
                        // data stays null
                    }
                    getActivity().finishAndRemoveTask();
                    Log.e(StringDecoder.unscramble("", 284, 79), StringDecoder.unscramble("", 2, 103));
                    errorReporter.reportClassDelayed(getClass(), new StringBuilder().append(errorTag).append(StringDecoder.unscramble("", 4, 105)).toString());
                    TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.FAIL, data, !isAnnulment, (short) sequenceNumber, NotifyPaymentResultStatus.SUCCESS);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Maps resultStatus by ordinal: positions 1, 2, 5 and 6 give the time-expired, canceled,
     * start-error and limit-exceeded texts. Any other position yields the empty string, which
     * buildErrorMessage reads as no specific text.
     */
    public String getErrorMessage() {
        String errorMessage = "";

        // matched by ordinal of NotifyPaymentResultStatus
        switch (resultStatus.ordinal()) {
            case 1:
                errorMessage = TapOnPhone.getInstance().getStringProvider().getString(StringId.TimeExpired);
                break;
            case 2:
                errorMessage = TapOnPhone.getInstance().getStringProvider().getString(StringId.TransactionCanceled);
                break;
            case 5:
                errorMessage = TapOnPhone.getInstance().getStringProvider().getString(StringId.PaymentStartError);
                break;
            case 6:
                errorMessage = TapOnPhone.getInstance().getStringProvider().getString(StringId.TransactionLimitExceeded);
                break;
        }

        return errorMessage;
    }

    /**
     * Sets or hides messageErrorView as a side effect and returns text for onCreateView to append
     * to the heading; an empty return appends nothing.
     */
    public String buildErrorMessage(View view) {
        messageErrorView = (TextView) view.findViewById(R.id.messageErrorText);

        // the case labels are encoded, so the string switch is spelled out by hash
        String variant = StringDecoder.unscrambleIndexed(3, "");
        int branch;
        // Each hash case still calls equals, since different strings can share a hash. A mismatch
        // or an unknown hash leaves branch at -1.
        switch (variant.hashCode()) {
            case -1081643145:
                branch = variant.equals(StringDecoder.unscrambleIndexed(4, "")) ? 6 : -1;
                break;
            case -1065370821:
                branch = variant.equals(StringDecoder.unscrambleIndexed(1, "")) ? 10 : -1;
                break;
            case -30782455:
                branch = variant.equals(StringDecoder.unscrambleIndexed(92, "")) ? 2 : -1;
                break;
            case 97361:
                branch = variant.equals(StringDecoder.unscrambleIndexed(1, "")) ? 0 : -1;
                break;
            case 93569026:
                branch = variant.equals(StringDecoder.unscrambleIndexed(186, "")) ? 1 : -1;
                break;
            case 94657154:
                branch = variant.equals(StringDecoder.unscrambleIndexed(2, "")) ? 5 : -1;
                break;
            case 113314126:
                branch = variant.equals(StringDecoder.unscrambleIndexed(158, "")) ? 8 : -1;
                break;
            case 209855568:
                branch = variant.equals(StringDecoder.unscrambleIndexed(238, "")) ? 9 : -1;
                break;
            case 681666415:
                branch = variant.equals(StringDecoder.unscrambleIndexed(258, "")) ? 7 : -1;
                break;
            case 1021436728:
                branch = variant.equals(StringDecoder.unscrambleIndexed(4, "")) ? 3 : -1;
                break;
            case 1957152299:
                branch = variant.equals(StringDecoder.unscrambleIndexed(3, "")) ? 4 : -1;
                break;
            default:
                branch = -1;
                break;
        }

        // Groups: 0 to 4 fill the detail line and add no suffix, 5 to 7 return a reformatted
        // errorDetail, 8 shows errorDetail as is, 9 and 10 return it unchanged, and -1 hides the
        // line.
        switch (branch) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // A status-specific text from getErrorMessage takes priority. Only when it is
                // empty is the dynamic bank data shown, with pattern matches turned into spaces
                // and null shown as empty; paymentData must be non-null here.
                if (getErrorMessage().isEmpty()) {
                    String dynamicBankData = paymentData.getDynamicBankData();
                    messageErrorView.setText(dynamicBankData == null ? "" : dynamicBankData.replaceAll(StringDecoder.unscramble("", 90, 73), " "));
                } else
                    messageErrorView.setText(getErrorMessage());
                return "";
            case 5:
            case 6:
            case 7:
                // A null errorDetail gives no suffix.
                if (errorDetail == null)
                    return "";
                StringBuilder builderMessage = new StringBuilder(" ");
                // After pattern matches are removed, the text is sentence-cased behind a leading
                // space. If nothing is removed, CARD EXPIRED becomes " Card expired".
                String formatString = errorDetail.replaceAll(StringDecoder.decodeRange(3, 82, ""), "");
                // The isEmpty check keeps substring(0, 1) from throwing on an empty string.
                if (!formatString.isEmpty())
                    formatString = new StringBuilder().append(formatString.substring(0, 1).toUpperCase()).append(formatString.substring(1).toLowerCase()).toString();
                builderMessage.append(formatString);
                return builderMessage.toString();
            case 8:
                messageErrorView.setText(errorDetail);
                return "";
            case 9:
            case 10:
                return errorDetail;
            default:
                // INVISIBLE keeps the line's layout space, unlike GONE.
                messageErrorView.setVisibility(View.INVISIBLE);
                return "";
        }
    }
}
