/*
 * Sends a Volley string request whose body is a signed JWT, and expects the reply to be a JWT
 * signed with the same key. The constructor copies the params map into a JSONObject. getBody
 * encrypts that JSON with a fresh random key through SecureStore.encryptSecret, puts the
 * ciphertext, the Base64 key and further decoded claims into a token, and signs it with
 * signingKey. parseNetworkResponse verifies the reply with signingKey, decrypts the nested data
 * through SecureStore.readSecret and builds a JSON string for the listener. Failures along the way
 * are reported through the request's own DeviceReporter.
 */
package app.crypto;

import app.codec.Base64Codec;
import app.strings.StringDecoder;
import app.sync.SecureRandomProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import org.json.JSONObject;

public class SignedJwtRequest extends StringRequest {

    /**
     * Signs the outgoing token in getBody and verifies the reply in parseNetworkResponse. A reply
     * signed with any other key ends as a ParseError.
     */
    public SecretKey signingKey;
    /**
     * Holds the request parameters, which getBody encrypts as one string. If copying fails in the
     * constructor, the object keeps only the entries put before the failure.
     */
    public JSONObject requestParams;
    public Context context;
    public DeviceReporter errorReporter;

    /**
     * Holds the decrypted reply payload. It is set only when the decrypted text parses as a JSON
     * object; otherwise it keeps its earlier value, which is null at first.
     */
    public JSONObject responseClaims;

    public SignedJwtRequest(
            Context context,
            SecretKey signingKey,
            int method,
            String url,
            final Map<String, Object> params,
            Response.Listener<String> resultListener,
            Response.ErrorListener errorListener){
        super(method, url, resultListener, errorListener);
        try {
            requestParams = new JSONObject();
            for (String param :
                    params.keySet()) {
                requestParams.put(param, params.get(param));
            }
        } catch (Exception e){
            System.out.println();
        }
        this.context = context;
        this.signingKey = signingKey;
        // Each request creates its own reporter from the given context.
        this.errorReporter = new DeviceReporter(context);
    }

    @Override
    public byte[] getBody() {
        String outerMarker = "";
        int guard = 1;
        try {
            // These 128 random bytes are the key handed to SecureStore.encryptSecret. The same
            // bytes also travel Base64-encoded as a claim below.
            byte[] encryptionKey = new byte[128];
            int keyStep;
            SecureRandom random;
            String marker;
            if (Integer.parseInt("") != 0) {
                keyStep = 15;
                marker = "";
                encryptionKey = null;
                random = null;
            } else {
                // If SecureRandomProvider.instance is null, this throws, and the catch below turns
                // it into a report and an empty body.
                random = SecureRandomProvider.instance.secureRandom;
                marker = "";
                keyStep = 3;
            }
            SignedJwtRequest self;
            if (keyStep != 0) {
                random.nextBytes(encryptionKey);
                self = this;
                marker = "";
            } else {
                self = null;
            }
            int encryptStep;
            Context requestContext;
            JSONObject params;
            if (Integer.parseInt(marker) != 0) {
                encryptStep = 10;
                requestContext = null;
                params = null;
            } else {
                requestContext = self.context;
                params = this.requestParams;
                marker = "";
                encryptStep = 5;
            }
            int headerStep = 6;
            String encrypted;
            int charsetStep;
            if (encryptStep != 0) {
                // The params are encrypted as a whole, in their toString() form.
                encrypted = SecureStore.encryptSecret(requestContext, params.toString(), encryptionKey);
                marker = "";
                charsetStep = 0;
            } else {
                charsetStep = encryptStep + 6;
                encrypted = null;
            }
            int charsetKey;
            int charsetBase;
            int charsetOffset;
            if (Integer.parseInt(marker) != 0) {
                charsetStep += 7;
                charsetKey = 0;
                charsetBase = 0;
                charsetOffset = 0;
            } else {
                charsetStep += 3;
                charsetBase = 50;
                charsetOffset = 64;
                marker = "";
                charsetKey = 105;
            }
            int charsetSum;
            if (charsetStep != 0) {
                charsetSum = charsetOffset + (charsetBase + charsetOffset);
                marker = "";
            } else {
                charsetSum = 1;
            }
            int seed;
            int divisor;
            int charsetIndex;
            if (Integer.parseInt(marker) != 0) {
                seed = 1;
                divisor = 1;
                charsetIndex = 1;
            } else {
                seed = StringDecoder.baseValue();
                // In the else branch, charsetSum is 64 + (50 + 64) = 178, so charsetIndex is 50 +
                // 178 = 228.
                charsetIndex = charsetBase + charsetSum;
                divisor = seed;
            }
            // The ciphertext is turned into bytes and back using charset names from StringDecoder.
            // A name the runtime does not support throws UnsupportedEncodingException, which lands
            // in the catch.
            byte[] encryptedBytes = encrypted.getBytes(StringDecoder.decode(charsetKey, charsetIndex,
                    seed * 4 % divisor == 0 ? "" : StringDecoder.unscramble("", 40)));
            int textCheck;
            String bodyString = new String(encryptedBytes,
                    StringDecoder.decode(66, 172,
                    (textCheck = StringDecoder.baseValue()) * 3 % textCheck == 0 ? ""
                    : StringDecoder.decodeShifted(28, 48, "")));

            // Every claim name comes from StringDecoder. The map carries the ciphertext text, the
            // Base64 key, a Settings.Secure value and one more decoded pair.
            Map<String, Object> claims = new HashMap<>();
            int dataCheck = StringDecoder.baseValue();
            claims.put(StringDecoder.decode(3, 268, dataCheck * 5 % dataCheck == 0 ? "" : StringDecoder.decodeShort("", 58)), bodyString);
            int keyCheck = StringDecoder.baseValue();
            claims.put(StringDecoder.decode(105, 5, keyCheck * 3 % keyCheck != 0 ? StringDecoder.decodeKeyed("", 86, 43) : ""), Base64Codec.encode(encryptionKey));
            int deviceKeyCheck = StringDecoder.baseValue();
            String deviceKey = StringDecoder.decode(119, 284, deviceKeyCheck * 5 % deviceKeyCheck != 0 ? StringDecoder.unscramble("", 120) : "");
            ContentResolver contentResolver = context.getContentResolver();
            int deviceIdCheck = StringDecoder.baseValue();
            // Settings.Secure.getString returns null when the setting is absent, so this claim may
            // be null.
            claims.put(deviceKey, Settings.Secure.getString(contentResolver, StringDecoder.decode(37, 2, deviceIdCheck * 2 % deviceIdCheck != 0 ? StringDecoder.unscrambleTail(106, "") : "")));
            int typeKeyCheck = StringDecoder.baseValue();
            String typeKey = StringDecoder.decode(71, 84, typeKeyCheck * 3 % typeKeyCheck == 0 ? "" : StringDecoder.decodeShort("", 124));
            int typeValueCheck = StringDecoder.baseValue();
            claims.put(typeKey, StringDecoder.decode(71, 2, typeValueCheck * 2 % typeValueCheck != 0 ? StringDecoder.decodeShort("", 85) : ""));

            Map<String, Object> header = new HashMap<>();
            int headerKeyCheck = StringDecoder.baseValue();
            String headerKey = StringDecoder.decode(11, 206, headerKeyCheck * 4 % headerKeyCheck != 0 ? StringDecoder.unscrambleRange("", 65, 95) : "");
            int headerValueCheck = StringDecoder.baseValue();
            header.put(headerKey, StringDecoder.decode(87, 178, headerValueCheck * 5 % headerValueCheck != 0 ? StringDecoder.decodeShifted(44, 22, "") : ""));

            JwtBuilder builder;
            if (Integer.parseInt("") != 0) {
                builder = null;
            } else {
                // The decoded header entry is set before the claims are added.
                builder = Jwts.builder().setHeader(header);
                headerStep = 11;
            }
            SignedJwtRequest signer;
            if (headerStep != 0) {
                builder = builder.addClaims(claims);
                signer = this;
            } else {
                signer = null;
            }
            // compact() yields the token string, which becomes the body bytes.
            String bodyEncoded = builder.signWith(signer.signingKey).compact();

            int bodyCharsetCheck = StringDecoder.baseValue();
            return bodyEncoded.getBytes(StringDecoder.decode(1, 2, bodyCharsetCheck * 3 % bodyCharsetCheck == 0 ? "" : StringDecoder.decodeKeyed("", 105, 17)));
        } catch (Exception e){
            try {
                DeviceReporter reporter = errorReporter;
                int reportStep;
                String marker;
                int messageKey;
                Class<EncryptedJsonRequest> source;
                if (Integer.parseInt("") != 0) {
                    reportStep = 8;
                    marker = "";
                    messageKey = 0;
                    source = null;
                } else {
                    marker = "";
                    reportStep = 13;
                    source = EncryptedJsonRequest.class;
                    messageKey = 122;
                }
                int messageBase;
                int offsetStep;
                if (Integer.parseInt(reportStep == 0 ? marker : outerMarker) != 0) {
                    messageBase = 1;
                    offsetStep = 5;
                } else {
                    messageBase = 213;
                    offsetStep = 9;
                }
                int messageIndex;
                if (offsetStep != 0) {
                    guard = StringDecoder.baseValue();
                    // In the else branch, messageIndex is 213 + 97 = 310.
                    messageIndex = messageBase + 97;
                } else {
                    messageIndex = 1;
                }
                reporter.reportClass(source, StringDecoder.decode(messageKey, messageIndex, guard * 5 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 71, 56)));
            } catch (Exception e1){ }

            return new byte[0];
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        int nameCheck = StringDecoder.stepValue();
        String name = StringDecoder.decodeKeyed(nameCheck * 4 % nameCheck != 0 ? StringDecoder.unscrambleTail(123, "") : "", 1, 116);
        int valueCheck = StringDecoder.stepValue();
        headers.put(name, StringDecoder.decodeKeyed(valueCheck * 4 % valueCheck == 0 ? "" : StringDecoder.unscrambleRange("", 2, 6), 1, 105));
        return headers;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        DeviceReporter reporter = errorReporter;
        String marker = "";
        int parsed = Integer.parseInt("");
        int divisorStep = 1;
        Class<EncryptedJsonRequest> source;
        int seed;
        if (parsed != 0) {
            source = null;
            seed = 1;
        } else {
            source = EncryptedJsonRequest.class;
            seed = StringDecoder.shiftValue();
        }
        String prefix;
        if (seed * 4 % seed == 0) {
            prefix = "";
        } else {
            prefix = StringDecoder.decodeShifted(71, 7, "");
        }
        String stepMarker;
        int part;
        int total;
        int step;
        if (Integer.parseInt("") != 0) {
            stepMarker = "";
            part = 1;
            total = 1;
            step = 12;
        } else {
            part = 30;
            stepMarker = "";
            step = 8;
            total = 30;
        }
        if (step != 0) {
            total = total + part + part;
            stepMarker = "";
        }
        int extraA;
        int index;
        int extraStep;
        int extraB;
        if (Integer.parseInt(stepMarker) != 0) {
            extraA = 1;
            index = 1;
            extraStep = 12;
            extraB = 1;
        } else {
            index = total + 15;
            extraA = 3;
            stepMarker = "";
            extraStep = 15;
            extraB = 3;
        }
        if (extraStep != 0) {
            index += extraA + extraB;
        } else {
            marker = stepMarker;
        }
        int parsedMarker = Integer.parseInt(marker);
        int finalStep = 14;
        if (parsedMarker == 0) {
            divisorStep = 14;
            finalStep = 7;
        }
        // With the else-branch values, total is 30 + 30 + 30 = 90 and index is 90 + 15 + 3 + 3 =
        // 111. The index passed on is 111 / (7 + 14) = 5 in integer division.
        reporter.reportClass(source, finalStep != 0 ? StringDecoder.decodeShort(prefix, index / (7 + divisorStep)) : prefix);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String responseString;
        try {
            // parseCharset uses the charset named in the response headers.
            responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (Exception e){
            // If that charset is unsupported, the constructor throws, and the bytes are decoded
            // with the platform default charset instead.
            responseString = new String(response.data);
        }

        Jws<Claims> claims = null;
        try {
            // Verifies the reply against signingKey. A bad signature or a malformed or expired
            // token throws JwtException, which becomes a ParseError for the error listener.
            claims = Jwts.parser()
                    .setSigningKey(signingKey)
                    .parseClaimsJws(responseString);
        } catch (JwtException e) {
            return Response.error(new ParseError(e));
        }

        if (claims != null) {
            Claims body = claims.getBody();
            int codeCheck = StringDecoder.stepValue();
            String codeMarker = codeCheck * 3 % codeCheck == 0 ? "" : StringDecoder.decodeShort("", 62);
            int messageIndex = 1;
            // This line sits outside every try in the method. A missing code claim therefore makes
            // intValue() throw out of the method, and a non-integer value makes the typed get
            // throw out of it too.
            int serverCode = body.get(StringDecoder.decodeKeyed(codeMarker, 1, 87), Integer.class).intValue();
            try {
                int dataCheck = StringDecoder.stepValue();
                int dataRemainder = dataCheck * 5 % dataCheck;
                String dataMarker = "";
                // This nested map supplies the two strings passed to SecureStore.readSecret; the
                // second of them is Base64-decoded first.
                LinkedHashMap responseData = body.get(StringDecoder.decodeKeyed(dataRemainder == 0 ? "" : StringDecoder.decodeShort("", 109), 2, 122), LinkedHashMap.class);

                int encodedKeyCheck = StringDecoder.stepValue();
                String encodedKey = (String) responseData.get(StringDecoder.decodeKeyed(encodedKeyCheck * 4 % encodedKeyCheck == 0 ? "" : StringDecoder.unscrambleTail(69, ""), 196, 89));
                int keyDataCheck = StringDecoder.stepValue();
                Object keyValue = responseData.get(StringDecoder.decodeKeyed(keyDataCheck * 3 % keyDataCheck == 0 ? "" : StringDecoder.decodeKeyed("", 95, 17), 342, 8));
                String keyData;
                SignedJwtRequest self;
                if (Integer.parseInt("") != 0) {
                    keyData = null;
                    self = null;
                } else {
                    keyData = (String) keyValue;
                    self = this;
                }
                // Mirrors getBody: readSecret receives the encoded text and the decoded key bytes.
                String decrypted = SecureStore.readSecret(self.context, encodedKey, Base64Codec.decode(keyData));
                try {
                    // The listener gets a new JSON object holding the server code, a boolean
                    // claim, a message string and the decrypted payload, each under a decoded
                    // name.
                    JSONObject responseObject = new JSONObject();
                    int codeKeyCheck = StringDecoder.stepValue();
                    responseObject.put(StringDecoder.decodeKeyed(codeKeyCheck * 2 % codeKeyCheck != 0 ? StringDecoder.unscrambleTail(41, "") : "", 5, 69), serverCode);
                    int successKeyCheck = StringDecoder.stepValue();
                    String successKey = StringDecoder.decodeKeyed(successKeyCheck * 5 % successKeyCheck != 0 ? StringDecoder.unscrambleTail(16, "") : "", 182, 62);
                    int successCheck = StringDecoder.stepValue();
                    int successRemainder = successCheck * 2 % successCheck;
                    // A missing claim fails here with a NullPointerException at booleanValue(),
                    // and a non-Boolean one with a ClassCastException. Both reach the catch that
                    // reports and returns the raw text.
                    responseObject.put(successKey, ((Boolean) body.get(StringDecoder.decodeKeyed(successRemainder != 0 ? StringDecoder.unscrambleRange("", 101, 100) : "", 252, 8))).booleanValue());
                    int messageKeyCheck = StringDecoder.stepValue();
                    String messageKey = StringDecoder.decodeKeyed(messageKeyCheck * 3 % messageKeyCheck != 0 ? StringDecoder.unscrambleTail(9, "") : "", 1, 22);
                    int messageCheck = StringDecoder.stepValue();
                    responseObject.put(messageKey, body.get(StringDecoder.decodeKeyed(messageCheck * 2 % messageCheck != 0 ? StringDecoder.decode(22, 117, "") : "", 262, 78), String.class));
                    try {
                        responseClaims = new JSONObject(decrypted);
                        int claimsCheck = StringDecoder.stepValue();
                        responseObject.put(StringDecoder.decodeKeyed(claimsCheck * 4 % claimsCheck != 0 ? StringDecoder.decode(21, 30, "") : dataMarker, 258, 122), responseClaims);
                        return Response.success(responseObject.toString(), HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e){
                        int emptyCheck = StringDecoder.stepValue();
                        // When the decrypted text is not a JSON object, an empty string is stored
                        // under a decoded name, and the response still succeeds.
                        responseObject.put(StringDecoder.decodeKeyed(emptyCheck * 3 % emptyCheck == 0 ? "" : StringDecoder.decodeShifted(51, 30, ""), 4, 41), "");
                        return Response.success(responseObject.toString(), HttpHeaderParser.parseCacheHeaders(response));
                    }
                } catch (Exception e) {
                    int reportStep;
                    DeviceReporter reporter;
                    Class<EncryptedJsonRequest> source;
                    if (Integer.parseInt("") != 0) {
                        reportStep = 11;
                        reporter = null;
                        source = null;
                    } else {
                        reporter = errorReporter;
                        source = EncryptedJsonRequest.class;
                        reportStep = 5;
                    }
                    int reportCheck;
                    if (reportStep != 0) {
                        reportCheck = StringDecoder.stepValue();
                    } else {
                        reportCheck = 1;
                    }
                    String reportMarker = reportCheck * 5 % reportCheck != 0 ? StringDecoder.decode(54, 37, "") : "";
                    if (Integer.parseInt("") == 0) {
                        messageIndex = 114;
                    }
                    // In the else branch this gives 114 + 58 = 172.
                    messageIndex += 58;
                    reporter.reportClass(source, StringDecoder.decodeKeyed(reportMarker, messageIndex, 89));
                    // once the failure is reported, the raw response text is passed on
                    return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                }
            } catch (Exception e) {
            }

            // Reached when something before the inner try throws, such as a missing data map, a
            // failed cast or readSecret itself. The verified claims are then serialized by Gson as
            // they are, without decryption.
            return Response.success(new Gson().toJson(body), HttpHeaderParser.parseCacheHeaders(response));
        }

        // Reached when the parse yields no claims; the text is passed through unchanged.
        return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
    }

}
