package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DefaultTransactionHandler extends PaymentProcessor {

    @Override
    public PinBlock createPinBlock(byte[] pin, byte len, JSONObject options) {
        int guard;
        PinBlockBuilder builder = new PinBlockBuilder(StringDecoder.decode((guard = StringDecoder.guardValue()) * 2 % guard != 0
                ? StringDecoder.decodeWithKey("", 64) : "", 284, 65));
        if (Integer.parseInt("") != 0) {
            len = 1;
        } else {
            builder = builder.pan(pin);
        }
        return builder.panLength(len).key(new byte[0]).build();
    }

    @Override
    public JSONObject buildResponseMessage(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, JSONObject request) {
        return null;
    }

    @Override
    public JSONObject buildPurchase(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType transactionType, int[] pr, int[] resp) {

        // store the incremented counter unless the transaction is an annulment
        if (!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = preferences.edit();
            String digits = "";
            int step;
            String source;
            int base;
            int seed;
            int offset;
            if (Integer.parseInt("") != 0) {
                step = 8;
                source = "";
                base = 0;
                seed = 0;
                offset = 0;
            } else {
                source = "";
                base = 51;
                step = 14;
                offset = 122;
                seed = 19;
            }
            int sum;
            if (step != 0) {
                sum = offset + 51;
                int swap = offset;
                offset = base;
                base = swap;
            } else {
                digits = source;
                sum = 1;
            }
            int guard;
            int shift;
            if (Integer.parseInt(digits) != 0) {
                guard = 1;
                shift = 1;
            } else {
                shift = base + (offset + sum);
                guard = StringDecoder.checkValue();
            }
            editor.putInt(StringDecoder.rotate(seed, shift, guard * 5 % guard == 0 ? "" : StringDecoder.decodeAt(105, "")),
                    ++pr[0]).apply();
        }
    }

    @Override
    public JSONObject buildHeader() {

        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int req, int resp, HashMap<String, String> pr, TransactionRecord tr, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int req, int resp, HashMap<String, String> pr, TransactionRecord tr) {
        return new JSONObject();
    }

    @Override
    public void applyPaymentData(PaymentData dat, TransactionRecord tr, BooleanCallback cb) {
        store.applyPaymentData(dat, null, cb);
    }


    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType transactionType, int[] pr, int[] resp) {
        SharedPreferences.Editor editor = preferences.edit();
        String digits = "";
        int step;
        String source;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            step = 5;
            source = "";
            keyCode = 1;
        } else {
            source = "";
            keyCode = 120;
            step = 11;
        }
        int parsed = Integer.parseInt(step == 0 ? source : digits);
        int flag = 10;
        int shift;
        int divisor;
        if (parsed != 0) {
            shift = 1;
            divisor = 0;
        } else {
            keyCode += 8;
            shift = 2;
            divisor = 10;
            flag = 3;
        }
        int guard;
        if (flag != 0) {
            keyCode /= divisor << shift;
            guard = StringDecoder.testValue();
        } else {
            guard = 1;
        }
        editor.putInt(StringDecoder.rotateAt(keyCode,
                guard * 2 % guard == 0 ? "" : StringDecoder.rotateString("", 63, 30)),
                ++resp[0]).apply();
    }


    @Override
    public String decodeField(String input) {
        return input;
    }

    @Override
    public void fillRequest(JSONObject response, CardRecord cr, Map<String, Object> pr, int[] counters, TransactionType tt, DccPaymentHandler.Listener callback, TransactionRecord tm) {
        try {
            int rootGuard = StringDecoder.keyIndex();
            JSONObject r = response.getJSONObject(StringDecoder.decodeAt(136,
                    rootGuard * 5 % rootGuard == 0 ? "" : StringDecoder.rotate(96, 98, "")));

            int bodyGuard = StringDecoder.keyIndex();
            JSONObject body = r.getJSONObject(StringDecoder.decodeAt(196,
                    bodyGuard * 3 % bodyGuard != 0 ? StringDecoder.rotateString("", 38, 81) : ""));

            int statusGuard = StringDecoder.keyIndex();
            String statusSeed = statusGuard * 3 % statusGuard != 0 ? StringDecoder.decode("", 122, 6) : "";
            int factor = 2;
            String status = body.getString(StringDecoder.decodeAt(2, statusSeed));
            int hash = status.hashCode();
            int branch;
            if (hash == 48 && status.equals("")) {
                branch = 0;
            } else if (hash == 51 && status.equals("")) {
                branch = 1;
            } else if (hash == 52 && status.equals("")) {
                branch = 2;
            } else {
                branch = -1;
            }

            switch (branch) {

                case 0:

                    callback.onProcessed(cr, r, counters, tt, pr, tm);
                    break;

                case 2:

                    callback.onApproved(cr, r, counters, tt);
                    break;

                case 1: {

                    int keyGuard = StringDecoder.keyIndex();
                    String keySeed;
                    if (keyGuard * 2 % keyGuard != 0) {
                        keySeed = StringDecoder.rotate(106, 76, "");
                    } else {
                        keySeed = "";
                    }
                    if (pr.containsKey(StringDecoder.decodeAt(4, keySeed)))
                        try {

                            int valueGuard = StringDecoder.keyIndex();
                            // the cast fails when the stored value is not a JSONObject
                            JSONObject requestData = (JSONObject) pr.get(StringDecoder.decodeAt(5,
                                    valueGuard * 3 % valueGuard != 0 ? StringDecoder.rotate(114, 52, "") : ""));

                        } catch (Exception e) {
                            int low;
                            int high;
                            if (Integer.parseInt("") != 0) {
                                low = 0;
                                high = 1;
                            } else {
                                low = 34;
                                high = 78;
                            }
                            int tagIndex = low + high + 44;
                            int tagGuard = StringDecoder.keyIndex();
                            String tag = StringDecoder.decodeAt(tagIndex,
                                    tagGuard * 5 % tagGuard == 0 ? "" : StringDecoder.decodeRange(111, 25, ""));
                            int stage;
                            StringBuilder builder;
                            String digits;
                            if (Integer.parseInt("") != 0) {
                                digits = "";
                                stage = 11;
                                builder = null;
                            } else {
                                builder = new StringBuilder();
                                digits = "";
                                stage = 8;
                            }
                            if (stage != 0) {
                                digits = "";
                            }
                            int step;
                            int increment;
                            int messageIndex;
                            if (Integer.parseInt(digits) != 0) {
                                step = 14;
                                increment = 0;
                                messageIndex = 1;
                            } else {
                                messageIndex = 18;
                                digits = "";
                                increment = 9;
                                step = 8;
                            }
                            if (step != 0) {
                                messageIndex += increment << 2;
                                digits = "";
                            }
                            int counter;
                            int first;
                            int second;
                            int third;
                            if (Integer.parseInt(digits) != 0) {
                                counter = 7;
                                first = 1;
                                second = 1;
                                third = 1;
                            } else {
                                first = 3;
                                second = 3;
                                third = 3;
                                digits = "";
                                counter = 8;
                            }
                            if (counter != 0) {
                                messageIndex += first + (second + third);
                                digits = "";
                                counter = 0;
                            } else {
                                counter += 13;
                            }
                            int part;
                            if (Integer.parseInt(digits) != 0) {
                                counter += 12;
                                part = 0;
                            } else {
                                counter += 14;
                                digits = "";
                                part = 9;
                            }
                            int copy;
                            int other = copy = part;
                            if (counter != 0) {
                                messageIndex /= part + (other + copy);
                                digits = "";
                            }
                            int messageGuard;
                            int modulus;
                            if (Integer.parseInt(digits) != 0) {
                                factor = 1;
                                messageGuard = 1;
                                modulus = 1;
                            } else {
                                messageGuard = StringDecoder.keyIndex();
                                modulus = messageGuard;
                            }
                            String prefix = StringDecoder.decodeAt(messageIndex,
                                    messageGuard * factor % modulus == 0 ? "" : StringDecoder.rotateAt(103, ""));
                            Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(prefix).append(e) : builder).toString());
                        }
                    break;
                }
                default: {
                    int tagIndex;
                    int first;
                    int second;
                    String digits;
                    if (Integer.parseInt("") != 0) {
                        tagIndex = 1;
                        first = 1;
                        second = 1;
                        digits = "";
                        factor = 11;
                    } else {
                        tagIndex = 88;
                        first = 4;
                        second = 4;
                        digits = "";
                    }
                    if (factor != 0) {
                        tagIndex += first + second;
                        digits = "";
                    }
                    int tagCode = Integer.parseInt(digits) == 0 ? tagIndex / 32 : tagIndex;
                    int tagGuard = StringDecoder.keyIndex();
                    String tag = StringDecoder.decodeAt(tagCode,
                            tagGuard * 4 % tagGuard == 0 ? "" : StringDecoder.decodeRange(40, 36, ""));
                    String source;
                    int stage;
                    StringBuilder builder;
                    if (Integer.parseInt("") != 0) {
                        source = "";
                        stage = 10;
                        builder = null;
                    } else {
                        builder = new StringBuilder();
                        source = "";
                        stage = 13;
                    }
                    int base;
                    int step;
                    if (Integer.parseInt(stage != 0 ? "" : source) != 0) {
                        base = 1;
                        step = 9;
                    } else {
                        base = 146;
                        step = 13;
                    }
                    int messageIndex;
                    int messageGuard;
                    if (step != 0) {
                        messageIndex = base + 146;
                        messageGuard = StringDecoder.keyIndex();
                    } else {
                        messageGuard = 1;
                        messageIndex = 1;
                    }
                    String prefix = StringDecoder.decodeAt(messageIndex,
                            messageGuard * 4 % messageGuard != 0 ? StringDecoder.decodeRange(46, 109, "") : "");
                    Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(prefix).append(status) : builder).toString());
                    callback.onError(null, null, tt, -1, tm);
                    break;
                }

            }


        } catch (Exception e) {
            String digits = "";
            int base = 44;
            int step = 14;
            int divisor = 10;
            int flag = 9;
            int addend = 8;
            int extra = 0;
            int twice = 4;
            String source;
            if (Integer.parseInt("") != 0) {
                source = "";
                step = 11;
                base = 1;
            } else {
                source = "";
            }
            int tagIndex;
            if (step != 0) {
                tagIndex = base + 22;
                source = "";
            } else {
                tagIndex = 1;
            }
            if (Integer.parseInt(source) == 0) {
                tagIndex += 8;
                source = "";
                flag = 4;
            }
            if (flag != 0) {
                source = "";
            } else {
                addend = 1;
            }
            int tagGuard;
            if (Integer.parseInt(source) != 0) {
                tagGuard = 4;
            } else {
                tagIndex /= 4 + addend;
                tagGuard = StringDecoder.keyIndex();
            }
            String tag = StringDecoder.decodeAt(tagIndex,
                    tagGuard * 4 % tagGuard == 0 ? "" : StringDecoder.rotateString("", 116, 52));
            String stageSource;
            int stage;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                stageSource = "";
                stage = 5;
                builder = null;
            } else {
                builder = new StringBuilder();
                stageSource = "";
                stage = 10;
            }
            int counter;
            int size;
            if (stage != 0) {
                stageSource = "";
                counter = 0;
                size = 5;
            } else {
                counter = stage + 7;
                size = 1;
            }
            int messageIndex;
            int copy = messageIndex = size;
            if (Integer.parseInt(stageSource) != 0) {
                counter += 10;
                digits = stageSource;
                twice = size;
            } else {
                messageIndex += size + copy;
                counter += 13;
            }
            if (counter != 0) {
                messageIndex += twice + twice;
                digits = "";
            } else {
                extra = counter + 7;
            }
            if (Integer.parseInt(digits) != 0) {
                extra += 11;
                divisor = 1;
            } else {
                extra += 5;
            }
            int messageGuard;
            if (extra != 0) {
                messageIndex /= divisor;
                messageGuard = StringDecoder.keyIndex();
                divisor = messageGuard;
            } else {
                messageGuard = 1;
            }
            String prefix = StringDecoder.decodeAt(messageIndex,
                    messageGuard * 5 % divisor != 0 ? StringDecoder.rotateWithKey("", 76) : "");
            Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(prefix).append(e) : builder).toString());
            callback.onError(null, null, tt, -1, tm);
        }

    }


}
