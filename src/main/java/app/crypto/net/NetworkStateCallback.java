package app.crypto.net;

import app.branding.TapOnPhoneFragment;
import app.crypto.DeviceReporter;
import app.payment.SessionKey;
import app.strings.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public ConnectionListener listener;
    public DeviceReporter connections;

    /** Register connection state callback of type network based against connection manager */
    public void register(Context context, ConnectionListener connectionListener) {
        connections = DeviceReporter.getInstance(context);
        listener = connectionListener;
        int check = StringDecoder.testValue();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(StringDecoder.decodeRange(check*4%check==0?"":StringDecoder.decodeShifted(116,96,""), 4, 69));
        NetworkRequest networkRequest = new NetworkRequest.Builder().
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(networkRequest, this);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        int firstCheck = StringDecoder.checkValue();
        String first = StringDecoder.decodeShifted(120, 2, firstCheck*2%firstCheck!=0?StringDecoder.decodeShifted(49,20,""):"");
        int secondCheck = StringDecoder.checkValue();
        connections.reportDelayed(first, StringDecoder.decodeShifted(14, 5, secondCheck*5%secondCheck!=0?StringDecoder.unscrambleShifted(100,26,""):""));
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        int firstCheck = StringDecoder.probeValue();
        String first = StringDecoder.unscramble(firstCheck*5%firstCheck!=0?StringDecoder.unscrambleKeyed("",77):"", 5, 88);
        int secondCheck = StringDecoder.probeValue();
        connections.queueReport(first, StringDecoder.unscramble(secondCheck*3%secondCheck!=0?StringDecoder.decodeKeyed(56,""):"", 2, 50));
        if (listener != null) {
            // resume the pending session of the owning fragment
            TapOnPhoneFragment fragment = ((TapOnPhoneFragment.NetworkMonitor.ReconnectListener) listener).owner.fragment;
            fragment.homeActivity.restoreSession(new SessionKey(fragment.transactionId, fragment.amountValue));
        }
    }
}
