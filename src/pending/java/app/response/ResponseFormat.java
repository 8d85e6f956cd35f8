package app.response;

/** The acquirer's answer codes that the error screen tells apart: an authorisation of part of the amount. */
public enum ResponseFormat {
    PARTIAL
}
