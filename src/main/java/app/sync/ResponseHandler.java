/*
 * Handles a cipher result for DeviceIntegrityChecker. onCipher passes a text and two byte arrays
 * to the checker to build a JSON payload, then wraps it in a POST JsonBodyRequest. A success
 * response goes to checker.processResponse with the stored StateCallback, and an error goes to
 * checker.errorListener. The method logs through checker.logger and hands the request to
 * VolleyManager.instance. Any exception inside the labelled attempt block leads to a shared
 * failure path, which logs the exception, schedules a report, sends false to the callback and to
 * every listener in checker.listeners, clears that list and resets the checker's static resetting
 * flag.
 */
package app.sync;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

import org.json.JSONObject;

import app.callbacks.CipherCallback;
import app.callbacks.StateCallback;
import app.crypto.CipherHelper;
import app.crypto.DeviceReporter;
import app.crypto.EnvironmentManager;
import app.network.VolleyManager;
import app.strings.StringDecoder;

public class ResponseHandler implements CipherCallback {

    /**
     * Supplies the logger, payload builder, response processing, error listener and listener list
     * that onCipher uses.
     */
    public final DeviceIntegrityChecker checker;
    /**
     * Put at the start of each log message this handler writes: start, completion and failure.
     */
    public final String logPrefix;
    /**
     * Receives the processResponse result on the success path and onState(false) on the failure
     * path.
     */
    public final StateCallback callback;

    public ResponseHandler(DeviceIntegrityChecker deviceIntegrityChecker, String prefix, StateCallback stateCallback) {
        this.checker = deviceIntegrityChecker;
        this.logPrefix = prefix;
        this.callback = stateCallback;
    }

    /**
     * Builds the payload request and queues it; on any failure reports the error
     * and notifies the callback and every pending listener with false.
     * The Integer.parseInt and guard checks select decoder keys and flow states.
     */
    @Override
    public void onCipher(String text, byte[] first, byte[] second) {
        // spareText and finalFlag stay empty unless the detail branch near the end copies
        // detailFlag into them, and finalFlag decides whether callback.onState(false) runs.
        String spareText = "";
        String finalFlag = "";
        // Seeds for the failure-path detail key: on the branch that adds 6, failKey becomes 21 and
        // failDivisor becomes 3 + (3 + 3) = 9, so decodeShifted gets 21 / 9 = 2.
        int failKey = 15;
        // failFlow is only ever 10 or 12, so the scheduleClass branch near the end is the one that
        // runs.
        int failFlow = 10;
        int failStep = 7;
        int failDivisor = 6;
        int failGate = 9;
        // stage becomes 13 in the first statement of the try and later becomes 10 or stays 13, so
        // it is nonzero throughout the failure path.
        int stage = 0;
        Exception failure;
        // Java's definite-assignment rule means any way of falling out of this block carries an
        // exception in failure. Only the return after queuing leaves the method without running
        // the failure path.
        attempt: {
            int keyShift;
            String sendFlag;
            StringRequest request;
            int sendFlow;
            DeviceReporter reporter;
            Class<DeviceIntegrityChecker> reporterClass;
            // This block either breaks out with reporter and reporterClass taken from the checker,
            // or falls through and sets them to null. Both routes leave request and sendFlow ready
            // for the log-and-queue step.
            prepared: {
                try {
                    stage = 13;
                    DeviceIntegrityChecker owner = checker;
                    String logFlag;
                    int logFlow;
                    DeviceReporter startReporter;
                    Class<DeviceIntegrityChecker> startClass;
                    // Each paired check chooses between two sets of values; logFlow is 6 or 3,
                    // both nonzero, so the start log builder is created either way.
                    if (Integer.parseInt("") != 0) {
                        logFlag = "";
                        logFlow = 6;
                        startReporter = null;
                        startClass = null;
                    } else {
                        startReporter = owner.logger;
                        startClass = DeviceIntegrityChecker.class;
                        logFlow = 3;
                        logFlag = "";
                    }
                    StringBuilder startLog;
                    if (logFlow != 0) {
                        startLog = new StringBuilder();
                        logFlag = "";
                    } else {
                        startLog = null;
                    }
                    int appendFlow;
                    if (Integer.parseInt(logFlag) != 0) {
                        appendFlow = 9;
                    } else {
                        // The start message begins with logPrefix, and StringDecoder text is
                        // appended after it.
                        startLog = startLog.append(logPrefix);
                        appendFlow = 14;
                    }
                    int startGuard;
                    if (appendFlow != 0) {
                        startGuard = StringDecoder.flowGuard();
                    } else {
                        startGuard = 1;
                    }
                    // Kept for the completion step, where it contributes 4 + (4 + 4) = 12 to the
                    // done key.
                    keyShift = 4;
                    String startSuffix = startGuard * 4 % startGuard != 0 ? StringDecoder.decodeAltShifted("", 90, 14)
                            : "";
                    String keyFlag;
                    int keyFlow;
                    int startKey;
                    if (Integer.parseInt("") != 0) {
                        startKey = 1;
                        keyFlag = "";
                        keyFlow = 11;
                    } else {
                        keyFlag = "";
                        startKey = 60;
                        keyFlow = 9;
                    }
                    // keyFlow is 11 or 9, so 60 is always added: startKey ends as 120 on the
                    // branch that set 60, or 61 on the other.
                    if (keyFlow != 0) {
                        startKey += 60;
                        keyFlag = "";
                    } else {
                        startKey = 1;
                    }
                    int logReady;
                    if (Integer.parseInt(keyFlag) != 0) {
                        logReady = 6;
                    } else {
                        startLog = startLog.append(StringDecoder.decodeShifted(startSuffix, startKey, 65));
                        logReady = 14;
                    }
                    int probeGuard;
                    if (logReady != 0) {
                        // The start message is logged before the text check below, so it is
                        // written even when the method returns early.
                        startReporter.reportClassDelayed(startClass, startLog.toString());
                        probeGuard = StringDecoder.flowGuard();
                    } else {
                        probeGuard = 1;
                    }
                    String probeText = probeGuard * 2 % probeGuard == 0 ? "" : StringDecoder.decodeAltShifted("", 15, 89);
                    int probeBase;
                    String probeFlag;
                    int probeFlow;
                    if (Integer.parseInt("") != 0) {
                        probeBase = 1;
                        probeFlag = "";
                        probeFlow = 13;
                    } else {
                        // On these second branches the probe key works out as 55 + 55 = 110, and
                        // below the extra key as 225 + 59 = 284.
                        probeBase = 55;
                        probeFlow = 14;
                        probeFlag = "";
                    }
                    int probeKey;
                    if (probeFlow != 0) {
                        probeKey = probeBase + 55;
                        probeFlag = "";
                    } else {
                        probeKey = 4;
                    }
                    if (Integer.parseInt(probeFlag) == 0) {
                        StringDecoder.decodeShifted(probeText, probeKey, 67);
                    }
                    int extraGuard = StringDecoder.flowGuard();
                    String extraText = extraGuard * 2 % extraGuard != 0 ? StringDecoder.decode("", 86)
                            : "";
                    int extraKey;
                    String extraFlag;
                    int extraFlow;
                    if (Integer.parseInt("") != 0) {
                        extraKey = 1;
                        extraFlag = "";
                        extraFlow = 12;
                    } else {
                        extraKey = 225;
                        extraFlow = 3;
                        extraFlag = "";
                    }
                    int suffixKey = 110;
                    if (extraFlow != 0) {
                        extraKey += 59;
                        StringDecoder.decodeShifted(extraText, extraKey, 110);
                        extraFlag = "";
                    }
                    Integer.parseInt(extraFlag);
                    new CipherHelper();

                    // A null or empty text stops here. No request is sent, neither the callback
                    // nor any listener is called, and the resetting flag is left as it was.
                    if (text == null || text.equals("")) {
                        return;
                    }
                    HashMap<String, String> vars = new HashMap<>();
                    int nameGuard = StringDecoder.flowGuard();
                    String varName = StringDecoder.decodeShifted(nameGuard * 4 % nameGuard != 0 ? StringDecoder.decodeSeeded(22, "")
                            : "", 150, 32);
                    int valueGuard = StringDecoder.flowGuard();
                    vars.put(varName,
                            StringDecoder.decodeShifted(valueGuard * 4 % valueGuard != 0
                            ? StringDecoder.decodeAlt("", 57) : "", 1,
                            26));
                    String payloadFlag;
                    DeviceIntegrityChecker payloadOwner;
                    int payloadFlow;
                    if (Integer.parseInt("") != 0) {
                        payloadFlag = "";
                        payloadOwner = null;
                        payloadFlow = 13;
                    } else {
                        payloadOwner = checker;
                        payloadFlag = "";
                        payloadFlow = 5;
                    }
                    JSONObject payload;
                    if (payloadFlow != 0) {
                        // The checker builds the payload from the text and both byte arrays
                        // exactly as passed in.
                        payload = payloadOwner.buildPayload(text, first, second);
                        payloadFlag = "";
                    } else {
                        payload = null;
                    }
                    int urlFlow;
                    StringBuilder sb;
                    if (Integer.parseInt(payloadFlag) != 0) {
                        urlFlow = 6;
                        sb = null;
                        payload = null;
                    } else {
                        sb = new StringBuilder();
                        urlFlow = 14;
                        payloadFlag = "";
                    }
                    if (urlFlow != 0) {
                        // The URL starts with the device info string, and two StringDecoder pieces
                        // are appended after it.
                        sb = sb.append(EnvironmentManager.DeviceInfo.getInfo());
                        payloadFlag = "";
                    }
                    int pathGuard;
                    int pathModulus;
                    int pathFactor;
                    if (Integer.parseInt(payloadFlag) != 0) {
                        pathGuard = 1;
                        pathModulus = 1;
                        pathFactor = 1;
                    } else {
                        pathGuard = StringDecoder.flowGuard();
                        pathModulus = pathGuard;
                        pathFactor = 4;
                    }
                    String pathText = pathGuard * pathFactor % pathModulus == 0 ? ""
                            : StringDecoder.decode("", 38);
                    int pathCheck = Integer.parseInt("");
                    int pathBase = 54;
                    int pathOffset = 113;
                    int pathExtra;
                    int pathFlow;
                    String pathFlag;
                    if (pathCheck != 0) {
                        pathExtra = 1;
                        pathFlow = 14;
                        pathFlag = "";
                    } else {
                        pathExtra = 167;
                        pathFlag = "";
                        pathFlow = 12;
                        pathOffset = 54;
                        pathBase = 113;
                    }
                    int pathKey;
                    if (pathFlow != 0) {
                        // On the branch that swaps base and offset, pathKey is 113 + (54 + 167) =
                        // 334; on the other branch it is 54 + (113 + 1) = 168.
                        pathKey = pathBase + (pathOffset + pathExtra);
                        pathFlag = "";
                    } else {
                        pathKey = 1;
                    }
                    if (Integer.parseInt(pathFlag) == 0) {
                        sb = sb.append(StringDecoder.decodeShifted(pathText, pathKey, 60));
                    }
                    int tailGuard = StringDecoder.flowGuard();
                    String tailText;
                    if (tailGuard * 4 % tailGuard != 0) {
                        tailText = StringDecoder.decodeSeeded(124, "");
                    } else {
                        tailText = "";
                    }
                    int tailFlow;
                    if (Integer.parseInt("") != 0) {
                        suffixKey = 1;
                        sendFlag = "";
                        tailFlow = 12;
                    } else {
                        sendFlag = "";
                        tailFlow = 9;
                    }
                    if (tailFlow != 0) {
                        sendFlag = "";
                    }
                    int tailStep;
                    if (Integer.parseInt(sendFlag) != 0) {
                        tailStep = 7;
                    } else {
                        // On this branch suffixKey goes from 110 to 110 + 12 = 122, and then 122 /
                        // 66 = 1 by integer division before it keys the tail text.
                        suffixKey += 12;
                        sendFlag = "";
                        tailStep = 6;
                    }
                    if (tailStep != 0) {
                        sendFlag = "";
                    }
                    int tailGate;
                    if (Integer.parseInt(sendFlag) != 0) {
                        tailGate = 4;
                    } else {
                        suffixKey /= 66;
                        sendFlag = "";
                        tailGate = 9;
                    }
                    int requestFlow;
                    if (tailGate != 0) {
                        tailText = StringDecoder.decodeShifted(tailText, suffixKey, 3);
                        sendFlag = "";
                        requestFlow = 0;
                    } else {
                        requestFlow = tailGate + 14;
                    }
                    String url;
                    if (Integer.parseInt(sendFlag) != 0) {
                        requestFlow += 10;
                        url = null;
                    } else {
                        url = sb.append(tailText).toString();
                        requestFlow += 7;
                        sendFlag = "";
                    }
                    // requestFlow is at least 7 here in every case, so the request is built
                    // whenever this point is reached.
                    if (requestFlow != 0) {
                        // The lambda reads the callback field when Volley delivers the response
                        // and passes both to checker.processResponse.
                        Response.Listener<String> listener = response -> checker.processResponse(response, callback);
                        Response.ErrorListener errorListener = this.checker.errorListener;
                        // Method 1 is Volley's POST. The handler passes itself, the assembled URL
                        // and the payload built by the checker.
                        request = new JsonBodyRequest(this, 1, url, listener, errorListener, payload);
                        sendFlag = "";
                        sendFlow = 0;
                    } else {
                        sendFlow = requestFlow + 7;
                        request = null;
                    }
                    if (Integer.parseInt(sendFlag) != 0) {
                        sendFlow += 12;
                        request = null;
                    } else {
                        // Sets a 30000 ms initial timeout, a maximum retry count of -1 and a
                        // backoff multiplier of 1.0. Volley's retry check compares the attempt
                        // count against -1, so a timed-out request is not sent again.
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
                        sendFlow += 5;
                        sendFlag = "";
                    }
                    DeviceIntegrityChecker sender;
                    if (sendFlow != 0) {
                        sender = checker;
                        sendFlag = "";
                        sendFlow = 0;
                    } else {
                        sendFlow += 4;
                        sender = null;
                    }
                    // Leaving the prepared block through this break keeps the checker's logger as
                    // reporter, with sendFlow at 0 + 4 = 4.
                    if (Integer.parseInt(sendFlag) == 0) {
                        stage = 13;
                        reporter = sender.logger;
                        sendFlow += 4;
                        reporterClass = DeviceIntegrityChecker.class;
                        sendFlag = "";
                        break prepared;
                    }
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }
                // Reached only when the break above is skipped, which leaves reporter null for the
                // completion step.
                stage = 13;
                sendFlow += 13;
                reporter = null;
                reporterClass = null;
            }
            try {
                StringBuilder doneLog;
                int doneFlow;
                // sendFlow is 4 after the break, or 13 or 17 after the fall-through, so the
                // completion log builder is created in each case.
                if (sendFlow != 0) {
                    doneLog = new StringBuilder();
                    sendFlag = "";
                    doneFlow = 0;
                } else {
                    doneFlow = sendFlow + 11;
                    doneLog = null;
                }
                if (Integer.parseInt(sendFlag) != 0) {
                    doneFlow += 7;
                } else {
                    doneLog = doneLog.append(logPrefix);
                    doneFlow += 10;
                }
                int doneGuard;
                int doneModulus;
                int doneFactor;
                if (doneFlow != 0) {
                    doneGuard = StringDecoder.flowGuard();
                    doneModulus = doneGuard;
                    doneFactor = 2;
                } else {
                    doneGuard = 1;
                    doneModulus = 1;
                    doneFactor = 1;
                }
                String doneText;
                if (doneGuard * doneFactor % doneModulus == 0) {
                    doneText = "";
                } else {
                    doneText = StringDecoder.decodeShifted("", 125, 40);
                }
                String doneFlag;
                int doneBase;
                int doneStep;
                int doneKey;
                if (Integer.parseInt("") != 0) {
                    doneFlag = "";
                    doneBase = 0;
                    doneStep = 10;
                    doneKey = 1;
                } else {
                    // On this branch doneKey goes from 38 to 38 + (19 << 2) = 114, then to 114 +
                    // 12 = 126. The divisor below is 19 + 19 + 19 = 57, so decodeShifted gets 126
                    // / 57 = 2.
                    doneBase = 19;
                    doneKey = 38;
                    doneStep = 8;
                    doneFlag = "";
                }
                int doneShift;
                if (doneStep != 0) {
                    doneShift = doneBase << 2;
                    doneFlag = "";
                } else {
                    doneShift = 1;
                }
                int doneGate;
                if (Integer.parseInt(doneFlag) != 0) {
                    keyShift = 1;
                    doneGate = 11;
                } else {
                    doneKey += doneShift;
                    doneFlag = "";
                    doneGate = 2;
                    doneShift = 4;
                }
                if (doneGate != 0) {
                    doneShift = keyShift + (doneShift + keyShift);
                    doneFlag = "";
                }
                int doneUnit;
                if (Integer.parseInt(doneFlag) != 0) {
                    doneUnit = 0;
                } else {
                    doneKey += doneShift;
                    doneUnit = 19;
                }
                int doneDivisor = doneUnit + (doneUnit + doneUnit);
                // The completion message is logged before the request is queued, so if logging
                // throws, add is not reached and the failure path runs instead.
                reporter.reportClassDelayed(reporterClass, doneLog.append(Integer.parseInt("") == 0 ? StringDecoder.decodeShifted(doneText, doneKey / doneDivisor, 75) : doneText).toString());
                // Queuing is the last step, and the return skips every failure notification.
                VolleyManager.instance.add(request);
                return;
            } catch (Exception e) {
                // An exception from logging or queuing leaves the attempt block with failure set.
                failure = e;
            }
        }
        String errorFlag;
        DeviceReporter errorReporter;
        Class<DeviceIntegrityChecker> errorClass;
        int errorStart;
        if (Integer.parseInt("") != 0) {
            errorFlag = "";
            errorReporter = null;
            errorClass = null;
            errorStart = 14;
        } else {
            // The failure log uses the checker's logger, and its message is logPrefix, a decoded
            // label and the exception.
            errorReporter = checker.logger;
            errorClass = DeviceIntegrityChecker.class;
            errorFlag = "";
            errorStart = 3;
        }
        StringBuilder errorLog;
        if (errorStart != 0) {
            errorLog = new StringBuilder();
            errorFlag = "";
        } else {
            errorLog = null;
        }
        int errorAppend;
        if (Integer.parseInt(errorFlag) != 0) {
            errorAppend = 12;
        } else {
            errorLog = errorLog.append(logPrefix);
            errorAppend = 2;
        }
        int errorGuard;
        int errorModulus;
        int errorFactor;
        if (errorAppend != 0) {
            errorGuard = StringDecoder.flowGuard();
            errorModulus = errorGuard;
            errorFactor = 2;
        } else {
            errorGuard = 1;
            errorModulus = 1;
            errorFactor = 1;
        }
        String errorText;
        if (errorGuard * errorFactor % errorModulus == 0) {
            errorText = "";
        } else {
            errorText = StringDecoder.decodeShifted("", 21, 2);
        }
        String errorMark;
        int errorPhase;
        int errorUnit;
        int errorSum;
        int errorBase;
        if (Integer.parseInt("") != 0) {
            errorMark = "";
            errorPhase = 12;
            errorBase = 1;
            errorUnit = 1;
            errorSum = 1;
        } else {
            // On the second branches errorSum is 3 + 3 + 3 = 9, errorBase is 192 + 9 = 201 and
            // errorSplit is 16 + 16 + 16 = 48, so the label key is 201 / 48 = 4.
            errorBase = 192;
            errorMark = "";
            errorUnit = 3;
            errorSum = 3;
            errorPhase = 9;
        }
        if (errorPhase != 0) {
            errorSum = errorSum + errorUnit + errorUnit;
            errorMark = "";
        }
        int errorLow;
        int errorHigh;
        int errorStage;
        if (Integer.parseInt(errorMark) != 0) {
            errorLow = 0;
            errorHigh = 0;
            errorStage = 7;
        } else {
            errorHigh = 16;
            errorBase += errorSum;
            errorLow = 16;
            errorMark = "";
            errorStage = 14;
        }
        int errorSplit;
        if (errorStage != 0) {
            errorSplit = errorLow + errorHigh + errorHigh;
            errorMark = "";
        } else {
            errorSplit = 1;
        }
        int errorReady;
        if (Integer.parseInt(errorMark) != 0) {
            errorReady = 6;
        } else {
            errorText = StringDecoder.decodeShifted(errorText, errorBase / errorSplit, 32);
            errorMark = "";
            errorReady = 5;
        }
        if (errorReady != 0) {
            // Appending the exception uses its toString, which gives the class name followed by
            // the message if there is one.
            errorLog = errorLog.append(errorText).append(failure);
            errorMark = "";
        }
        ResponseHandler logged;
        if (Integer.parseInt(errorMark) != 0) {
            logged = null;
        } else {
            errorReporter.reportClassDelayed(errorClass, errorLog.toString());
            logged = this;
        }
        DeviceReporter stateReporter = logged.checker.logger;
        Class handlerClass;
        int stateModulus;
        int stateGuard;
        if (Integer.parseInt("") != 0) {
            handlerClass = null;
            stateModulus = 1;
            stateGuard = 1;
        } else {
            // getClass gives the runtime class, so a subclass of this handler is reported under
            // its own class.
            handlerClass = getClass();
            stateGuard = StringDecoder.flowGuard();
            stateModulus = stateGuard;
        }
        String stateTitle;
        if (stateGuard * 3 % stateModulus == 0) {
            stateTitle = "";
        } else {
            stateTitle = StringDecoder.decodeAltShifted("", 23, 36);
        }
        String stateFlag;
        int stateKey;
        if (Integer.parseInt("") != 0) {
            stateFlag = "";
            stateKey = 1;
        } else {
            stateKey = 27;
            stateFlag = "";
            stage = 10;
        }
        if (stage != 0) {
            // stage is nonzero here, so 9 is always added: stateKey becomes 36 on the branch that
            // set 27, or 10 on the other.
            stateKey += 9;
            stateTitle = StringDecoder.decodeShifted(stateTitle, stateKey, 17);
            stateFlag = "";
        }
        int detailGuard;
        if (Integer.parseInt(stateFlag) != 0) {
            detailGuard = 1;
        } else {
            detailGuard = StringDecoder.flowGuard();
        }
        String stateDetail;
        if (detailGuard * 3 % detailGuard == 0) {
            stateDetail = "";
        } else {
            stateDetail = StringDecoder.decodeAltKeyed(79, 11, "");
        }
        String detailFlag;
        if (Integer.parseInt("") != 0) {
            detailFlag = "";
            failKey = 5;
        } else {
            detailFlag = "";
            failStep = 14;
        }
        if (failStep != 0) {
            detailFlag = "";
        }
        int detailUnit;
        if (Integer.parseInt(detailFlag) != 0) {
            failGate = 12;
            detailUnit = 1;
        } else {
            failKey += 6;
            detailFlag = "";
            detailUnit = 3;
            failDivisor = 3;
        }
        if (failGate != 0) {
            failDivisor = detailUnit + (failDivisor + detailUnit);
            detailFlag = "";
        }
        if (Integer.parseInt(detailFlag) != 0) {
            spareText = detailFlag;
            failFlow = 12;
        } else {
            stateDetail = StringDecoder.decodeShifted(stateDetail, failKey / failDivisor, 58);
        }
        ResponseHandler notifier;
        if (failFlow != 0) {
            // Because failFlow is never zero, the report is always scheduled at this point and
            // notifier is this handler.
            stateReporter.scheduleClass(handlerClass, stateTitle, stateDetail);
            notifier = this;
        } else {
            finalFlag = spareText;
            notifier = null;
        }
        // The stored callback learns of the failure before any listener in the checker's list
        // does.
        if (Integer.parseInt(finalFlag) == 0) {
            notifier.callback.onState(false);
        }
        // Each pending listener receives false once. The list is cleared only after the loop so
        // the loop's iterator is not disturbed, and any later listener starts with an empty list.
        for (StateCallback listener : checker.listeners) {
            listener.onState(false);
        }
        checker.listeners.clear();
        // The static resetting flag on DeviceIntegrityChecker is set to false last, after every
        // notification.
        DeviceIntegrityChecker.setResetting(false);
    }

}
