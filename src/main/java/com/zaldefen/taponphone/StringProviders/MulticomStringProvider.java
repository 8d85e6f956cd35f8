/*
 * Maps each StringId to a text that is rebuilt at runtime by StringDecoder, and strips a decoded
 * regular-expression pattern out of a raw amount message. Both methods follow the same path: pick
 * an encoded literal by testing whether a StringDecoder seed value multiplied by a small constant
 * divides evenly by that seed, compute an int key through a chain of branches, then call
 * StringDecoder.decode (getString) or a decoded pattern passed to replaceAll (getAmount). The
 * class keeps no fields, so the two methods share no state between calls. Unknown ids yield an
 * empty string.
 */
package com.zaldefen.taponphone.StringProviders;

import app.strings.StringDecoder;

import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.Interfaces.StringProvider;

/**
 * Implements StringProvider, so callers get amounts and texts through that interface; every key is
 * rebuilt on each call.
 */
public class MulticomStringProvider implements StringProvider {

    /**
     * Unchecked, so methods may throw it without declaring it; within this class the simple name
     * IOException means this nested type, not java.io.IOException.
     */
    public static class IOException extends RuntimeException {
    }

    /**
     * Returns rawMessage with every match of a decoded regular expression replaced by a single
     * space; rawMessage must be non-null because replace is called on it before anything else.
     */
    @Override
    public String getAmount(String rawMessage) {
        String cleaned = rawMessage.replace("", "");
        String spare = "";
        // This parsed flag picks the starting key: the zero path sets key 374 and branch 9, the
        // other path sets key 1 and branch 14.
        int flagValue = Integer.parseInt("");
        String marker = "";
        int factor = 1;
        int branch;
        String digits;
        int key;
        if (flagValue != 0) {
            branch = 14;
            digits = "";
            key = 1;
        } else {
            digits = "";
            key = 374;
            branch = 9;
        }
        // Both starting paths give branch a nonzero value, so digits is always reassigned here
        // before it is parsed.
        if (branch != 0) {
            digits = "";
        }
        int select;
        if (Integer.parseInt(digits) != 0) {
            select = 7;
            marker = digits;
        } else {
            // On the path where digits parses to zero, key grows by 12, so a start of 374 becomes
            // 386.
            key += 12;
            select = 13;
        }
        // select is set to 7 or 13 just above and neither is zero, so this always parses spare
        // rather than marker.
        int secondFlag = Integer.parseInt(select == 0 ? marker : spare);
        int multiplier = 2;
        int secondBranch;
        if (secondFlag != 0) {
            secondBranch = 8;
        } else {
            // Integer division truncates: starting from 386, key becomes 386 / 66 = 5, since 66 *
            // 5 = 330 leaves remainder 56.
            key /= 66;
            secondBranch = 2;
        }
        // secondBranch is set to 8 or 2 above, so the first branch always runs: factor and divisor
        // both take the seed from StringDecoder.predicateBase and multiplier stays 2.
        int divisor;
        if (secondBranch != 0) {
            // With divisor equal to factor, the pattern argument depends on whether factor * 2,
            // computed with int wraparound, leaves a remainder when divided by factor; a zero
            // factor would make the modulo throw ArithmeticException.
            factor = StringDecoder.predicateBase();
            divisor = factor;
        } else {
            divisor = 1;
            multiplier = 1;
        }
        // The decoded pattern is replaced by a space.
        return cleaned.replaceAll(StringDecoder.decodeKeyedVariant(key,
                factor * multiplier % divisor != 0 ? StringDecoder.decodeKeyed(74, "") : ""),
                " ");
    }

    /**
     * Looks up one case per id, and every case returns directly, so only one branch's arithmetic
     * runs per call; each case hands StringDecoder.decode an encoded literal and an int key.
     */
    @Override
    public String getString(StringId stringId) {
        // Every text is decoded at runtime from an encoded literal and a computed key.
        int n20 = 20;
        // Each nN local starts equal to N, and the cases rely on those starting values as operands
        // and divisors; they reset on every call because they are locals.
        int n61 = 61;
        int n8 = 8;
        int n60 = 60;
        int n15 = 15;
        int n9 = 9;
        int n6 = 6;
        int n12 = 12;
        int n14 = 14;
        int n10 = 10;
        int n7 = 7;
        int n11 = 11;
        int n5 = 5;
        String text = "";
        int n3 = 3;
        int n0 = 0;
        int n2 = 2;
        int n4 = 4;
        String spare = "";
        int n1 = 1;
        // A null stringId makes the switch throw NullPointerException before any case runs.
        switch (stringId) {
            case InternetConnectionErrorTitle:
                {
                    // predicateSeed supplies the divisor for the literal choice below; the same
                    // seed-times-constant test opens every case.
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodePairVariant(116, 69, "");
                    if (Integer.parseInt("") == 0) {
                        n1 = 218;
                    }
                    // If the zero branch ran, the key is 218 + 42 = 260; otherwise n1 keeps its
                    // start of 1 and the key is 43.
                    n1 += 42;
                    return StringDecoder.decode(encoded, n1);
                }
            case InternetConnectionErrorDescription:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0
                            ? ""
                            : StringDecoder.decodeKeyedVariant(99, "");
                    if (Integer.parseInt("") != 0) {
                        text = "";
                    } else {
                        n1 = 70;
                        n7 = 2;
                    }
                    // On the zero path n1 = 70 and n7 = 2, so spare is parsed; if it is zero the
                    // key is (70 + 9) / 15 = 5 by integer division.
                    return StringDecoder.decode(encoded, (Integer.parseInt(n7 == 0 ? text : spare) == 0 ? n1 + 9 : n1) / 15);
                }
            case PaymentSuccess:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0 ? ""
                            : StringDecoder.decodePair(90, 121, "");
                    int key;
                    int part;
                    int step;
                    String flag;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        part = 1;
                        step = 12;
                        flag = "";
                    } else {
                        key = 30;
                        part = 30;
                        flag = "";
                        step = 13;
                    }
                    if (step != 0) {
                        // On the zero path key and part both start at 30, so part becomes 30 + 30
                        // + 30 = 90.
                        part = part + key + key;
                        flag = "";
                    }
                    int extra;
                    int total;
                    if (Integer.parseInt(flag) != 0) {
                        text = flag;
                        extra = 1;
                        total = 1;
                        n3 = 1;
                    } else {
                        total = part + 15;
                        n10 = 11;
                        extra = 3;
                    }
                    if (n10 != 0) {
                        // Traced for zero flags: total = 90 + 15 = 105, then 105 + 3 + 3 = 111;
                        // the divisor below is 7 + 14 = 21, so the key is 111 / 21 = 5.
                        total += n3 + extra;
                    } else {
                        spare = text;
                    }
                    return StringDecoder.decode(encoded, total / (7 + (Integer.parseInt(spare) != 0 ? 1 : n14)));
                }
            case AnnulmentSuccess:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decodePair(108, 55, "")
                            : "";
                    int flagValue = Integer.parseInt("");
                    int key = 36;
                    int part = 76;
                    if (flagValue == 0) {
                        n1 = 112;
                        part = 36;
                        key = 76;
                    }
                    // With a zero flag the sum is 76 + 36 + 112 = 224; otherwise it is 36 + 76 + 1
                    // = 113, because n1 keeps its start of 1.
                    return StringDecoder.decode(encoded, key + (part + n1));
                }
            case PayApprovedFragmentTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard != 0 ? StringDecoder.decodeKeyed(74, "")
                            : "";
                    int key;
                    String flag;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        flag = "";
                        n4 = 13;
                    } else {
                        n0 = 9;
                        flag = "";
                        key = 18;
                    }
                    int part;
                    if (n4 != 0) {
                        // n4 keeps its start of 4 on the zero path, so this runs and shifts n0 = 9
                        // left by 2, giving part = 36.
                        part = n0 << 2;
                        flag = "";
                    } else {
                        part = 1;
                    }
                    int step;
                    if (Integer.parseInt(flag) != 0) {
                        n3 = part;
                        text = flag;
                        step = 1;
                        n11 = 9;
                    } else {
                        key += part;
                        step = 3;
                    }
                    if (n11 != 0) {
                        key += n3 + step;
                    } else {
                        spare = text;
                    }
                    // Traced for zero flags: key = 18 + 36 = 54, then 54 + 3 + 3 = 60, divided by
                    // 9 + 18 = 27, giving 2.
                    return StringDecoder.decode(encoded, key / (9 + (Integer.parseInt(spare) != 0 ? 1 : 18)));
                }
            case LoadingScreenTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decodeRangeVariant("", 60, 35) : "";
                    int key;
                    int part;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        text = "";
                        part = 13;
                    } else {
                        part = 12;
                        key = 18;
                    }
                    // part is 12 or 13 and never zero here, so spare is the string parsed.
                    if (Integer.parseInt(part == 0 ? text : spare) != 0) {
                        n6 = 0;
                    } else {
                        key += 4;
                        n0 = 6;
                    }
                    // On the zero path key = 18 + 4 = 22 and the divisor is 6 + 6 = 12, so the key
                    // passed on is 1.
                    return StringDecoder.decode(encoded, key / (n6 + n0));
                }
            case TotalText:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard == 0 ? "" : StringDecoder.decodeKeyed(74, "");
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n3 = 1;
                        n9 = 10;
                    } else {
                        n1 = 88;
                        key = 3;
                    }
                    // n9 stays 9 on the zero path, so the key is (88 + 3 + 3) / 16 = 94 / 16 = 5.
                    return StringDecoder.decode(encoded, (n9 != 0 ? n1 + (n3 + key) : n1) / 16);
                }
            case TotalValue:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decodeKeyed(110, "") : "";
                    int key;
                    int part;
                    int step;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        part = 1;
                        step = 1;
                        n4 = 11;
                        text = "";
                    } else {
                        part = 4;
                        step = 176;
                        key = 4;
                    }
                    // On the zero path n4 keeps its start of 4, so part becomes 4 + 4 + 4 = 12.
                    if (n4 != 0) {
                        part = part + key + key;
                    } else {
                        spare = text;
                    }
                    if (Integer.parseInt(spare) != 0) {
                        n2 = 1;
                        n11 = 0;
                    } else {
                        step += part;
                    }
                    // Traced for zero flags: step = 176 + 12 = 188, and 11 << 2 = 44, so the key
                    // is 188 / 44 = 4.
                    return StringDecoder.decode(encoded, step / (n11 << n2));
                }
            case BackButton:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decodeRangeVariant("", 121, 10) : "";
                    int flagValue = Integer.parseInt("");
                    int key = 54;
                    if (flagValue != 0) {
                        n61 = 54;
                        key = 61;
                    } else {
                        n1 = 115;
                    }
                    // A zero flag gives 54 + 115 + 61 = 230; a nonzero flag gives 61 + 1 + 54 =
                    // 116, because n1 keeps its start value.
                    return StringDecoder.decode(encoded, key + (n1 + n61));
                }
            case PayErrorBackButton:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard != 0 ? StringDecoder.decodeKeyed(113, "") : "";
                    if (Integer.parseInt("") != 0) {
                        n20 = 1;
                        n10 = 0;
                    }
                    // With n10 left at 10, key = 10 << 2 = 40.
                    int key = n10 << 2;
                    if (Integer.parseInt("") != 0) {
                        n2 = key;
                        n15 = 14;
                    } else {
                        n20 += key;
                        n1 = 2;
                    }
                    // When both flags parse to zero, n20 = 20 + 40 = 60 and n1 = 2, so the key is
                    // (60 + 2 + 2) / 12 = 64 / 12 = 5.
                    return StringDecoder.decode(encoded, (n15 != 0 ? n20 + (n2 + n1) : n20) / 12);
                }
            case RemainingTimeText:
                {
                    int guard = StringDecoder.predicateSeed();
                    // The key is 134 + 60 = 194 when the flag parses to zero, otherwise 1 + 60 =
                    // 61.
                    return StringDecoder.decode(guard * 5 % guard == 0 ? ""
                            : StringDecoder.decodeRangeVariant("", 62, 29),
                            (Integer.parseInt("") == 0 ? 134 : n1) + 60);
                }
            case RemainingTimeAmount:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0 ? ""
                            : StringDecoder.decodePairVariant(49, 106, "");
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n2 = 1;
                    } else {
                        n1 = 44;
                        n6 = 10;
                        key = 2;
                    }
                    // On the zero path the key is (44 + 2 + 2) / 22 = 48 / 22 = 2.
                    return StringDecoder.decode(encoded, (n6 != 0 ? n1 + (n2 + key) : n1) / 22);
                }
            case TimeExpired:
                {
                    int guard = StringDecoder.predicateSeed();
                    // The key is 61 + 61 = 122 for a zero flag, otherwise 1 + 61 = 62.
                    return StringDecoder.decode(guard * 4 % guard != 0
                            ? StringDecoder.decodePairVariant(76, 58,
                            "")
                            : "", (Integer.parseInt("") == 0 ? 61 : n1) + 61);
                }
            case ApproachCard:
                {
                    int guard = StringDecoder.predicateSeed();
                    // The key is 60 + 10 = 70 for a zero flag and 1 + 10 = 11 otherwise; note the
                    // inner literal is itself produced by decode with key 55.
                    return StringDecoder.decode(guard * 4 % guard == 0 ? ""
                            : StringDecoder.decode("", 55), (Integer.parseInt("") != 0 ? 1 : n60) + 10);
                }
            case ReadingCard:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodeKeyed(119,
                            "");
                    int flagValue = Integer.parseInt("");
                    int key = 54;
                    int part = 23;
                    if (flagValue != 0) {
                        part = 54;
                        key = 23;
                    } else {
                        n1 = 77;
                    }
                    // A zero flag leaves key 54 and part 23 and sets n1 to 77, so the key is 154.
                    return StringDecoder.decode(encoded, key + n1 + part);
                }
            case CardRead:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard != 0 ? StringDecoder.decodeVariant("", 1)
                            : "";
                    String flag;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        n20 = 1;
                        n10 = 0;
                        flag = "";
                        key = 13;
                    } else {
                        key = 7;
                        flag = "";
                    }
                    int part;
                    if (key != 0) {
                        // key is 7 or 13 and never zero, so this always runs, giving part = 10 <<
                        // 2 = 40 on the zero path.
                        part = n10 << 2;
                        flag = "";
                    } else {
                        part = 1;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        text = flag;
                        n3 = 1;
                    } else {
                        n20 += part;
                        n15 = 12;
                        part = 3;
                    }
                    if (n15 != 0) {
                        // For zero flags n20 = 20 + 40 = 60, part is reset to 3, and this gives 3
                        // + 3 + 3 = 9.
                        part = n3 + (part + n3);
                    } else {
                        spare = text;
                    }
                    if (Integer.parseInt(spare) != 0) {
                        n6 = 0;
                    } else {
                        n20 += part;
                        n0 = 6;
                        n7 = 2;
                    }
                    // Traced for zero flags: n20 = 60 + 9 = 69 and the divisor is 6 + 6 + 6 = 18,
                    // so the key is 69 / 18 = 3.
                    return StringDecoder.decode(encoded, n20 / (n7 != 0 ? n6 + (n0 + n6) : n1));
                }
            case PaymentStartTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decode("", 78)
                            : "";
                    int key;
                    int part;
                    int step;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        part = 1;
                        step = 1;
                        text = "";
                    } else {
                        part = 4;
                        step = 135;
                        key = 4;
                        n4 = 2;
                    }
                    // On the zero path n4 is set to 2, so part becomes 4 + 4 + 4 = 12.
                    if (n4 != 0) {
                        part = part + key + key;
                    } else {
                        spare = text;
                    }
                    if (Integer.parseInt(spare) != 0) {
                        n2 = 1;
                        n15 = 0;
                    } else {
                        step += part;
                    }
                    // Traced for zero flags: step = 135 + 12 = 147, and 15 << 2 = 60, so the key
                    // is 147 / 60 = 2.
                    return StringDecoder.decode(encoded, step / (n15 << n2));
                }
            case PaymentStartText:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard != 0 ? StringDecoder.decode("", 60) : "";
                    int key;
                    if (Integer.parseInt("") != 0) {
                        n8 = 4;
                        n4 = 1;
                        key = 1;
                    } else {
                        n1 = 112;
                        key = 2;
                    }
                    if (n8 != 0) {
                        // n8 stays 8 on the zero path, so n1 = 112 + (4 << 2) = 128; the divisor
                        // below is 14 << 2 = 56, giving the key 2.
                        n1 += n4 << key;
                    } else {
                        n14 = 0;
                    }
                    return StringDecoder.decode(encoded, n1 / (n14 << 2));
                }
            case PaymentStartError:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 2 % guard != 0 ? StringDecoder.decodeVariant("", 84) : "";
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n6 = 11;
                        text = "";
                    } else {
                        key = 45;
                    }
                    // n6 is 6 or 11 and never zero, so spare is parsed.
                    if (Integer.parseInt(n6 == 0 ? text : spare) != 0) {
                        n5 = 4;
                    } else {
                        key += 4;
                        n1 = 5;
                    }
                    // When both flags parse to zero, key = 45 + 4 = 49 and the divisor is 5 + 5 =
                    // 10, so the key is 4.
                    return StringDecoder.decode(encoded, key / (n5 + n1));
                }
            case PaymentExpired:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard != 0 ? StringDecoder.decodeKeyed(12, "") : "";
                    int flagValue = Integer.parseInt("");
                    int key = 69;
                    if (flagValue != 0) {
                        n6 = 69;
                        key = 6;
                    } else {
                        n1 = 75;
                    }
                    // A zero flag gives 69 + 75 + 6 = 150; otherwise 6 + 1 + 69 = 76.
                    return StringDecoder.decode(encoded, key + (n1 + n6));
                }
            case AnnulmentStartTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 2 % guard == 0 ? ""
                            : StringDecoder.decodeRange("", 110, 91);
                    int flagValue = Integer.parseInt("");
                    int key = 59;
                    int part = 17;
                    int step;
                    if (flagValue != 0) {
                        step = 0;
                    } else {
                        n0 = 59;
                        step = 17;
                        part = 59;
                        key = 17;
                    }
                    // A zero flag gives 17 + 59 + 59 + 17 = 152; otherwise 59 + 17 + 0 + 0 = 76.
                    return StringDecoder.decode(encoded, key + (part + (n0 + step)));
                }
            case AnnulmentStartText:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodeKeyedVariant(71, "");
                    int key;
                    int part;
                    String flag;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n5 = 14;
                        part = 0;
                        flag = "";
                    } else {
                        key = 22;
                        part = 11;
                        flag = "";
                    }
                    int step;
                    if (n5 != 0) {
                        // n5 keeps its start of 5 on the zero path, so step = 11 << 2 = 44.
                        step = part << 2;
                        flag = "";
                    } else {
                        step = 1;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        text = flag;
                        n4 = 1;
                    } else {
                        key += step;
                        step = 4;
                        n14 = 3;
                    }
                    if (n14 != 0) {
                        // For zero flags key = 22 + 44 = 66, step is reset to 4, and this gives 4
                        // + 4 + 4 = 12.
                        step = step + n4 + n4;
                    } else {
                        spare = text;
                    }
                    if (Integer.parseInt(spare) != 0) {
                        n15 = 11;
                        n6 = 0;
                    } else {
                        key += step;
                        n0 = 6;
                    }
                    // Traced for zero flags: key = 66 + 12 = 78 and the divisor is 6 + 6 + 6 = 18,
                    // so the key is 4.
                    return StringDecoder.decode(encoded, key / (n15 != 0 ? n6 + (n0 + n6) : n1));
                }
            case PaymentErrorTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0 ? "" : StringDecoder.decodeRangeVariant("", 32, 12);
                    if (Integer.parseInt("") == 0) {
                        n1 = 206;
                    }
                    n1 += 26;
                    // The key is 206 + 26 = 232 for a zero flag, otherwise 1 + 26 = 27.
                    return StringDecoder.decode(encoded, n1);
                }
            case PaymentErrorText:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard != 0 ? StringDecoder.decodePair(11, 19, "")
                            : "";
                    if (Integer.parseInt("") == 0) {
                        n1 = 134;
                    }
                    n1 += 134;
                    // The key is 134 + 134 = 268 for a zero flag, otherwise 1 + 134 = 135.
                    return StringDecoder.decode(encoded, n1);
                }
            // Both ids fall through to one block, so they always return the same text.
            case PaymentErrorDeclinedText:
            case PaymentErrorAbortedText:
                {
                    int guard = StringDecoder.predicateSeed();
                    return StringDecoder.decode(guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodePairVariant(20, 103, ""), (Integer.parseInt("") == 0 ? 308 : n1) + 60);
                }
            case TryAgain:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard != 0 ? StringDecoder.decodePairVariant(26, 24, "") : "";
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n2 = 1;
                    } else {
                        n1 = 90;
                        key = 2;
                        n8 = 2;
                    }
                    if (n8 != 0) {
                        n1 += n2 + key;
                    } else {
                        n10 = 0;
                    }
                    // On the zero path n1 = 90 + 2 + 2 = 94 and the divisor is 10 + 10 = 20, so
                    // the key is 4.
                    return StringDecoder.decode(encoded, n1 / (n10 + n10));
                }
            case AnnulmentErrorTitle:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 5 % guard == 0 ? ""
                            : StringDecoder.decodeVariant("", 109);
                    int key;
                    int part;
                    String flag;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        part = 1;
                        flag = "";
                    } else {
                        key = 14;
                        part = 14;
                        n11 = 7;
                        flag = "";
                    }
                    if (n11 != 0) {
                        // On the zero path n11 = 7, so part becomes 14 + 14 + 14 = 42.
                        part = part + key + key;
                        flag = "";
                    }
                    int step;
                    int total;
                    if (Integer.parseInt(flag) != 0) {
                        text = flag;
                        step = 1;
                        total = 1;
                        n3 = 1;
                    } else {
                        total = part + 7;
                        n12 = 4;
                        step = 3;
                    }
                    if (n12 != 0) {
                        total += n3 + step;
                    } else {
                        spare = text;
                    }
                    // Traced for zero flags: total = 42 + 7 = 49, then 49 + 3 + 3 = 55, divided by
                    // 7 + 14 = 21, giving 2.
                    return StringDecoder.decode(encoded, total / (7 + (Integer.parseInt(spare) != 0 ? 1 : n14)));
                }
            case AnnulmentErrorText:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0 ? "" : StringDecoder.decodePair(4, 25, "");
                    int flagValue = Integer.parseInt("");
                    int key = 58;
                    int part = 72;
                    if (flagValue != 0) {
                        part = 58;
                        key = 72;
                    } else {
                        n1 = 130;
                    }
                    // A zero flag gives 72 + 130 + 58 = 260; otherwise 58 + 1 + 72 = 131.
                    return StringDecoder.decode(encoded, part + (n1 + key));
                }
            case TransactionTimeout:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard != 0
                            ? StringDecoder.decodeKeyed(84, "")
                            : "";
                    int key;
                    int part;
                    if (Integer.parseInt("") != 0) {
                        n7 = 8;
                        key = 1;
                        part = 0;
                        text = "";
                    } else {
                        part = 17;
                        key = 34;
                    }
                    int step;
                    int extra;
                    if (n7 != 0) {
                        // n7 is 7 or 8 here and never zero, so step = part << 2 (68 on the zero
                        // path) and spare is never reassigned.
                        step = part << 2;
                        extra = 0;
                    } else {
                        extra = n7 + 5;
                        step = 1;
                        spare = text;
                    }
                    int total;
                    if (Integer.parseInt(spare) != 0) {
                        total = extra + 14;
                        n4 = step;
                    } else {
                        key += step;
                        total = extra + 8;
                        n1 = 4;
                    }
                    if (total != 0) {
                        key += n4 + n1;
                    } else {
                        n6 = 0;
                    }
                    // Traced for zero flags: key = 34 + 68 = 102, then 102 + 4 + 4 = 110, divided
                    // by 6 << 2 = 24, giving 4.
                    return StringDecoder.decode(encoded, key / (n6 << 2));
                }
            case TransactionDescription:
                {
                    int guard = StringDecoder.predicateSeed();
                    // The key is 267 + 61 = 328 for a zero flag, otherwise 1 + 61 = 62.
                    return StringDecoder.decode(guard * 5 % guard == 0 ? ""
                            : StringDecoder.decodePairVariant(89, 9,
                            ""),
                            (Integer.parseInt("") == 0 ? 267 : n1) + 61);
                }
            case PreTapMessage:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodePair(105, 109, "");
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        n2 = 1;
                        n8 = 13;
                    } else {
                        n1 = 32;
                        key = 2;
                    }
                    // n8 stays 8 on the zero path, so the key is (32 + 2 + 2) / 16 = 36 / 16 = 2.
                    return StringDecoder.decode(encoded, (n8 != 0 ? n1 + (n2 + key) : n1) / 16);
                }
            case CardWithoutContactless:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard == 0 ? ""
                            : StringDecoder.decodeRangeVariant("", 120, 104);
                    int flagValue = Integer.parseInt("");
                    int key = 116;
                    if (flagValue != 0) {
                        n7 = 116;
                        key = 7;
                    } else {
                        n1 = 123;
                    }
                    // A zero flag gives 116 + 123 + 7 = 246; otherwise 7 + 1 + 116 = 124.
                    return StringDecoder.decode(encoded, key + (n1 + n7));
                }
            case TransactionLimitExceeded:
                {
                    int guard = StringDecoder.predicateSeed();
                    String encoded = guard * 3 % guard != 0
                            ? StringDecoder.decodeVariant("", 104)
                            : "";
                    int key;
                    int part;
                    if (Integer.parseInt("") != 0) {
                        n4 = 1;
                        key = 1;
                        part = 1;
                        text = "";
                        n3 = 13;
                    } else {
                        part = 132;
                        key = 4;
                    }
                    if (n3 != 0) {
                        // n3 is 3 or 13 and never zero, so key becomes 4 + 4 + 4 = 12 on the zero
                        // path.
                        key = key + n4 + n4;
                    } else {
                        spare = text;
                    }
                    if (Integer.parseInt(spare) != 0) {
                        n2 = 1;
                        n11 = 0;
                    } else {
                        part += key;
                    }
                    // Traced for zero flags: part = 132 + 12 = 144, and 11 << 2 = 44, so the key
                    // is 144 / 44 = 3.
                    return StringDecoder.decode(encoded, part / (n11 << n2));
                }
            // Any id without a case, including values added to StringId later, gets an empty
            // string rather than an exception.
            default:
                return "";
        }
    }
}
