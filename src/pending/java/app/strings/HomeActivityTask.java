package app.strings;

import com.zaldefen.taponphone.Activities.HomeActivity;

public class HomeActivityTask implements Runnable {
    public final HomeActivity activity;

    public HomeActivityTask(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public void run() {
        HomeActivity homeActivity = this.activity;
        String divisorText = "";
        int guard = Integer.parseInt("");
        int total = 1;
        int seed;
        int modulus;
        int factor;
        if (guard != 0) {
            seed = 1;
            modulus = 1;
            factor = 1;
        } else {
            seed = StringDecoder.nextInt();
            factor = 4;
            modulus = seed;
        }
        String title;
        if (seed * factor % modulus != 0) {
            title = StringDecoder.decode("", 76, 90);
        } else {
            title = "";
        }
        int secondGuard = Integer.parseInt("");
        int step = 10;
        int first = 26;
        int second = 91;
        String keyText;
        int third;
        int counter;
        if (secondGuard != 0) {
            keyText = "";
            third = 1;
            counter = 10;
        } else {
            counter = 8;
            keyText = "";
            third = 117;
            second = 26;
            first = 91;
        }
        int key;
        if (counter != 0) {
            key = first + (second + third);
            keyText = "";
        } else {
            key = 1;
        }
        if (Integer.parseInt(keyText) == 0) {
            title = StringDecoder.decode(title, key, 119);
            key = StringDecoder.nextInt();
        }
        String message = key * 4 % key == 0 ? ""
                : StringDecoder.unscramble(71, 75, "");
        String pending;
        int addend;
        if (Integer.parseInt("") != 0) {
            step = 5;
            pending = "";
            addend = 1;
        } else {
            pending = "";
            addend = 3;
            total = 117;
        }
        int divisor;
        if (step != 0) {
            total += addend + addend;
            divisor = 13;
        } else {
            divisor = 0;
            divisorText = pending;
        }
        HomeActivity.showMessage(homeActivity, title,
                StringDecoder.decode(message, Integer.parseInt(divisorText) == 0 ? total / (divisor + divisor) : total, 90));
    }
}
