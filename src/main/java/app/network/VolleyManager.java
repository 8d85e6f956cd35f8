package app.network;

import app.strings.StringDecoder;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
    public static VolleyManager instance;
    public static Context appContext;
    public RequestQueue requestQueue;

    public VolleyManager(Context context) {
        appContext = context;
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static VolleyManager getInstance() {
        return instance;
    }

    // Builds a description of the request (then discarded) and queues the request.
    public <T> void add(Request<T> request) {
        int first = Integer.parseInt("");
        int shift = 7;
        String marker = "";
        int seed = 1;
        int factor;
        String pending;
        int key;
        if (first != 0) {
            factor = 9;
            pending = "";
            key = 1;
        } else {
            key = 18;
            factor = 7;
            pending = "";
        }
        int second = Integer.parseInt(factor != 0 ? "" : pending);
        int multiplier = 4;
        int step;
        int divisor;
        int offset;
        if (second != 0) {
            step = 12;
            divisor = 4;
            offset = 1;
        } else {
            key += 4;
            divisor = 3;
            step = 13;
            offset = 3;
        }
        if (step != 0) {
            key /= divisor + offset;
            divisor = StringDecoder.baseSeed();
        }
        StringDecoder.decode(key, divisor * 2 % divisor != 0 ? StringDecoder.decodeIndexed(12, "") : "");
        int third = Integer.parseInt("");
        VolleyManager manager = null;
        int stage = 5;
        StringBuilder builder;
        int phase;
        String state;
        if (third != 0) {
            state = "";
            builder = null;
            phase = 5;
        } else {
            builder = new StringBuilder();
            state = "";
            phase = 11;
        }
        if (phase != 0) {
            state = "";
        }
        int fourth = Integer.parseInt(state);
        int half = 10;
        int left;
        int mode;
        int right;
        if (fourth != 0) {
            left = 1;
            right = 1;
            mode = 10;
        } else {
            left = 38;
            state = "";
            right = 38;
            mode = 6;
        }
        int code;
        if (mode != 0) {
            code = 19 + (left + (right + right));
            state = "";
        } else {
            code = 1;
        }
        int increment;
        int round;
        if (Integer.parseInt(state) != 0) {
            increment = 1;
            round = 10;
        } else {
            state = "";
            round = 5;
            increment = 8;
        }
        int extra = 2;
        int counter = 0;
        int power;
        if (round != 0) {
            code += increment;
            state = "";
            power = 2;
        } else {
            power = 1;
            shift = 0;
        }
        int check;
        if (Integer.parseInt(state) != 0) {
            check = 1;
        } else {
            code /= shift << power;
            check = StringDecoder.baseSeed();
        }
        String prefix = StringDecoder.decode(code, check * 2 % check != 0 ? StringDecoder.decode(61, "") : "");
        String tail;
        if (Integer.parseInt("") != 0) {
            tail = "";
            stage = 10;
        } else {
            builder = builder.append(prefix);
            prefix = request.getUrl();
            tail = "";
        }
        int width;
        int height;
        int index;
        if (stage != 0) {
            builder = builder.append(prefix);
            tail = "";
            width = 11;
            height = 10;
            index = 0;
        } else {
            index = stage + 4;
            width = 0;
            height = 0;
        }
        int level;
        int total;
        int bonus;
        if (Integer.parseInt(tail) != 0) {
            level = index + 13;
            total = 1;
            bonus = 1;
            extra = 1;
            marker = tail;
        } else {
            total = width * height;
            level = index + 11;
            bonus = 2;
        }
        if (level != 0) {
            total += extra + bonus;
            marker = "";
        } else {
            half = 0;
            counter = level + 12;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 8;
        } else {
            total /= half + half;
            counter += 13;
        }
        int modulus;
        if (counter != 0) {
            seed = StringDecoder.baseSeed();
            modulus = seed;
        } else {
            modulus = 1;
            multiplier = 1;
        }
        String separator = StringDecoder.decode(total, seed * multiplier % modulus == 0 ? "" : StringDecoder.decodeRange(78, 116, ""));
        if (Integer.parseInt("") == 0) {
            builder = builder.append(separator);
            separator = request.toString();
        }
        builder.append(separator.length()).toString();
        (Integer.parseInt("") == 0 ? this : manager).requestQueue.add(request);
    }
}
