package app.branding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldefen.taponphone.Activities.HomeActivity;
import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.R;
import com.zaldefen.taponphone.TapOnPhone;

public class PayStartFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity parent = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.pay_start_fragment, container, false);
        TapOnPhone.getInstance();
        if (TapOnPhone.v) {
            view = inflater.inflate(R.layout.progress_dialog, container, false);
            TextView text = (TextView) view.findViewById(R.id.loadingMessage);
            text.setText(TapOnPhone.getInstance().getStringProvider().getString(StringId.LoadingDefaultMessage));
        }

        return view;
    }

}
