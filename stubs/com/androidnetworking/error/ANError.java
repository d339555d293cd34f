package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's error: a failed connection ("connectionError") or an
 * answer outside 2xx ("responseFromServerError", its code in the message).
 */
public class ANError extends Exception {
    private final String errorDetail;

    public ANError(Throwable cause) {
        super(cause);
        this.errorDetail = "connectionError";
    }

    public ANError(int errorCode) {
        super("HTTP " + errorCode);
        this.errorDetail = "responseFromServerError";
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
