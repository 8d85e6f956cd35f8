/*
 * Holds the app's endpoint strings and run-time settings as static state shared by every caller.
 * Constants with a leading slash are host-less paths, while CEP_URL, FAQ_URL and
 * USER_VERIFY_IDENTITY_URL carry their own scheme and host. The mutable settings start as null or
 * 0, are written through setters (most of them package-private, so only com.data code can change
 * them) and read through public getters. The web-page getters build full URLs from webUrl, so
 * setWebUrl has to run before they are used.
 */
package com.data;

public class Config {

    static final String AUTO_REVIEW_URL = "/orders/get-antifraud-auto-review-link/";
    /**
     * Appended by getTermsAndPolicyUrl, getContactUrl and getFrequentQuestionsUrl; it begins with
     * '?', so the URL it follows must not already hold a query string.
     */
    private static final String HIDDEN_HEADER_FOOTER_PARAMS = "?viewport=mobile";
    static final String CEP_URL = "http://viacep.com.br/ws/";
    /**
     * Starts at CEP_URL so getCepUrl returns a usable value before any setCepUrl call; setCepUrl
     * replaces it for every later caller.
     */
    private static String cepUrl = CEP_URL;

    public static String getCepUrl() {
        return cepUrl;
    }

    static void setCepUrl(String url) {
        Config.cepUrl = url;
    }
    static final String RESERVES_URL = "/reserves";
    static final String TRANSFER_CHECK_USER = "/transfer-tickets/checkuser";
    static final String TRANSFER_CONFIRMATION = "/transfer-tickets/transfer";
    static final String TRANSFER_BACK = "/transfer-tickets/return";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String FAQ_URL = "http://helpdesk.example/support/home";
    /**
     * Public and mutable, so direct assignment and setUserAgentData write the same field; it stays
     * null until one of them runs.
     */
    public static String userAgentData;
    /**
     * Public and non-final, so any class can change the value every reader sees.
     */
    public static String PIXEL_PLATFORM = "2";
    static final String DELETE_USER_CARDS = "/users/remove_card";
    /**
     * Returns null until setApiUrl has been called.
     */
    public static String getApiUrl() {
        return apiUrl;
    }
    static final String USER_TOKEN = "/users/token";
    static final String USER_CARDS = "/users/my-cards";
    static final String USER_URL = "/users";
    static final String LOGIN_URL = "/users/login";
    static final String SIGNUP_URL = "/users/register";
    static final String ORDERS_URL = "/orders";
    static final String AGENCIES_URL = "/agencies";
    static final String AGENCIES_LIKE_URL = "/agencies/like";
    static final String AGENCIES_SPOTLIGHT_URL = "/agencies/spotlight";
    static final String USER_LIKED_AGENCIES = "/users/following";
    static final String AGENCIES_UNLIKE_URL = "/agencies/unlike";
    static final String USER_LIKED_EVENTS = "/users/likes";
    static final String USER_VERIFY_PHONE = "/users/verify-phone";
    static final String USER_TWO_FACTOR_SMS = "/users/device-trusted-send-otp";
    static final String USER_TWO_FACTOR_CODE = "/users/device-trusted-check";
    static final String USER_VERIFY_SEND_PHONE = "/users/verify-phone-send-otp";
    static final String USER_VERIFY_SEND_CODE = "/users/verify-phone-check";
    static final String EVENT_LIKE_URL = "/events/like";
    static final String EVENT_UNLIKE_URL = "/events/unlike";
    static final String BANNERS_URL = "/banners";
    static final String COLLEGE = "/colleges";
    static final String USER_ADDRESSES_URL = "/user-addresses";
    static final String USER_DELETE_URL = "/users/delete";
    static final String POS_RESERVES_URL = "/pos/reserves";
    static final String EVENT_LIST_URL = "/events";
    static final String EVENT_SEATS_URL = "/events/seats";
    /**
     * A few paths here and in WALLET_BALANCE_URL already contain a query string, so further
     * parameters must be joined with '&' rather than '?'.
     */
    static final String AGENCIES_LIST_URL = "/agencies/?limit=52";
    static final String EVENT_LOCATIONS_URL = "/cities";
    static final String UPDATE_USER_URL = "/users/update";
    static final String USER_RECOVER_URL = "/users/cancel-delete";
    static final String WALLET_BALANCE_URL = "/users/wallet?onlyBalance=true";
    static final String WALLET_DEPOSIT_URL = "/orders/wallet";
    static final String WALLET_HISTORY_URL = "/users/wallet";
    static final String NOTIFICATIONS_URL_REGISTER = "/notifications/register";
    static final String NOTIFICATIONS_URL_LINKUSER = "/notifications/link-user";
    static final String ORDER_VERIFY_URL = "/orders/verify";
    static final String ORDERS_DEVICE_VERIFY_URL = "/orders/verify-device";
    static final String USER_CHECK_DEVICE = "/users/device-check";
    static final String USER_RECOVER = "/users/recover-password";
    static final String USER_VERIFY_IDENTITY_URL = "http://helpdesk.example/support/tickets/new";
    static final String ORDER_GENERATE_INSTALLMENT_URL = "/orders/generate-installment";
    static final String ORDERS_VALIDATE_3DS = "/orders/validate3ds";
    /**
     * These settings hold 0 or null until their setters run; no setter checks its argument.
     */
    private static int buildVersion;
    private static int apiVersion;
    private static String apiUrl;
    static final String CHECKOUT_URL = "/orders/checkout";
    private static String storeApiUrl;
    private static String webUrl;
    private static int productValue;
    private static int applicationID;

    static void setApiUrl(String apiUrl) {
        Config.apiUrl = apiUrl;
    }

    static void setStoreApiUrl(String storeApiUrl) {
        Config.storeApiUrl = storeApiUrl;
    }

    public static String getStoreApiUrl() {
        return storeApiUrl;
    }

    private static String storeApiKey;

    static void setWebUrl(String url) {
        Config.webUrl = url;
    }

    public static String getStoreApiKey() {
        return storeApiKey;
    }

    static void setStoreApiKey(String storeApiKey) {
        Config.storeApiKey = storeApiKey;
    }

    private static String storeApiUser;

    public static String getStoreApiUser() {
        return storeApiUser;
    }

    static void setStoreApiUser(String storeApiUser) {
        Config.storeApiUser = storeApiUser;
    }

    public static int getProductValue() {
        return productValue;
    }

    public static void setApiVersion(int version) {
        apiVersion = version;
    }

    public static int getApiVersion() {
        return apiVersion;
    }

    public static void setBuildVersion(int version) {
        buildVersion = version;
    }

    public static int getBuildVersion() {
        return buildVersion;
    }

    static void setProductValue(int productValue) {
        Config.productValue = productValue;
    }

    public static String getTermsAndPolicyUrl() {
        return webUrl + "/termos-e-politicas" + HIDDEN_HEADER_FOOTER_PARAMS;
    }

    public static String getContactUrl() {
        return webUrl + "/contato" + HIDDEN_HEADER_FOOTER_PARAMS;
    }

    /**
     * Unlike the two getters above, this one uses a fixed host and does not depend on webUrl.
     */
    public static String getFrequentQuestionsUrl() {
        return "http://helpdesk.example/support/solutions/8000052398" + HIDDEN_HEADER_FOOTER_PARAMS;
    }

    public static int getApplicationID() {
        return applicationID;
    }

    public static String getIdentityVerifyUrl() {
        return USER_VERIFY_IDENTITY_URL;
    }


    /**
     * Public, unlike most setters here, so code outside com.data can change it.
     */
    public static void setApplicationID(int applicationID) {
        Config.applicationID = applicationID;
    }

    public static void setUserAgentData(String userAgent) {
        userAgentData = userAgent;
    }
}
