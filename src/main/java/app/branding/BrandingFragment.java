package app.branding;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.strings.StringDecoder;

import card.exchange.BrandResolver;

import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Interfaces.SonicBranding;
import com.zaldefen.taponphone.R;
import com.pelvinex.CheckmarkMode;
import com.pelvinex.SensoryBrandingView;

public class BrandingFragment extends Fragment {
    public BrandingArguments brandingArgs = new BrandingArguments.BrandingArgumentsBuilder()
            .build();
    public SensoryBrandingView brandingView;
    public VideoView videoView;
    public ViewGroup rootLayout;
    public SonicBranding brandingListener;
    public Runnable pendingAction = null;

    public static BrandingFragment newInstance(BrandingArguments brandingArgs) {
        BrandingFragment fragment = new BrandingFragment();

        Bundle args = new Bundle();

        StringDecoder.shiftKey();
        args.putSerializable(StringDecoder.decipher(69, 4, ""), brandingArgs.status);

        StringDecoder.shiftKey();
        args.putSerializable(StringDecoder.decipher(81, 3, ""), brandingArgs.brandingType);

        StringDecoder.shiftKey();

        args.putSerializable(StringDecoder.decipher(65, 2, ""), brandingArgs.paymentData);

        StringDecoder.shiftKey();

        args.putBoolean(StringDecoder.decipher(21, 4, ""), brandingArgs.autoDismiss);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            BrandingArguments brandingArgs = this.brandingArgs;
            Bundle args = getArguments();

            StringDecoder.stepKey();
            brandingArgs.status = (PaymentStatus) args.getSerializable(StringDecoder.decodeFrom(284, ""));

            StringDecoder.stepKey();
            brandingArgs.brandingType = (BrandResolver) args.getSerializable(StringDecoder.decodeFrom(214, ""));

            StringDecoder.stepKey();
            brandingArgs.paymentData = (PaymentData) args.getSerializable(StringDecoder.decodeFrom(146, ""));

            StringDecoder.stepKey();
            brandingArgs.autoDismiss = args.getBoolean(StringDecoder.decodeFrom(1, ""), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_success, container, false);
        this.brandingView = view.findViewById(R.id.visaFrame);
        this.videoView = view.findViewById(R.id.videoFrame);
        this.rootLayout = view.findViewById(R.id.root);

        hideBranding();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pendingAction != null) pendingAction.run();
    }

    @Override
    public void onStart() {
        super.onStart();
        hideBranding();
        startBrandingAnimation();
    }

    public final void showBrandingView() {
        brandingView.setSoundEnabled(true);

        brandingView.setVisibility(View.VISIBLE);

        brandingView.setCheckmarkMode(CheckmarkMode.CHECKMARK);

        rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.visa_branding));
        brandingView.setBackdropColor(ContextCompat.getColor(requireContext(), R.color.visa_branding));

        SensoryBrandingView brandingView = this.brandingView;

        brandingView.animate(failedDecoder ->{
            // notify the listener once the animation finished without error
            if (failedDecoder == null) {
                if (brandingListener != null)
                    brandingListener.onTaskCompleted(true);
            }

            return null;
        });
    }

    public final void hideBranding() {
        if (this.brandingView != null)
            this.brandingView.setVisibility(View.INVISIBLE);
        if (this.videoView != null) {
            this.videoView.setVisibility(View.INVISIBLE);
            this.videoView.stopPlayback();
        }
    }

    public final void startBrandingAnimation() {
        // brand ordinals: 0/1 Mastercard, 2 Visa, 3 Amex, 7 Discover
        switch (brandingArgs.brandingType.ordinal()) {
            case 3:
                playRawVideo(R.raw.amex_animation);
                break;
            case 0:
            case 1:
                rootLayout.setBackgroundColor(Color.BLACK);
                playRawVideo(R.raw.mastercard_branding_animation);
                break;
            case 7:
                rootLayout.setBackgroundColor(Color.WHITE);
                playRawVideo(R.raw.discover_animation);
                break;
            case 2:
                showBrandingView();
                break;
            default:
                break;
        }
    }

    public final void playRawVideo(int videoResId) {
        videoView.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder();

        StringDecoder.shiftKey();
        sb.append(StringDecoder.decipher(97, 5, "")).append(getActivity().getPackageName()).append("").append(videoResId);

        Uri uri = Uri.parse(sb.toString());
        videoView.setVideoURI(uri);
        videoView.setZOrderOnTop(true);
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            return false;
        });
        videoView.setOnInfoListener((mediaPlayer, i, i1) -> false);

        videoView.setOnCompletionListener(mp -> {
            if (brandingListener != null)
                brandingListener.onTaskCompleted(true);
        });

        videoView.start();
    }

    public static class BrandingArguments {
        public PaymentStatus status;
        public BrandResolver brandingType;
        public PaymentData paymentData;
        public boolean autoDismiss;

        public BrandingArguments(PaymentStatus status, BrandResolver brandingType, PaymentData paymentData, boolean autoDismiss) {
            this.status = status;
            this.brandingType = brandingType;
            this.paymentData = paymentData;
            this.autoDismiss = autoDismiss;
        }

        public static class BrandingArgumentsBuilder {
            public PaymentStatus status = PaymentStatus.FAIL;
            public BrandResolver brandingType = BrandResolver.DEFAULT;
            public PaymentData paymentData = null;
            public boolean autoDismiss = false;

            public BrandingArgumentsBuilder() {
            }

            public BrandingArguments build() {
                return new BrandingArguments(status, brandingType, paymentData, autoDismiss);
            }
        }
    }
}
