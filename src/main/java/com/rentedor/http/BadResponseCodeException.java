package com.rentedor.http;

/**
 * Checked exception carrying a rejected response code; for code 503 getMessage gives "Bad
 * response: 503" and toString puts the class name in front.
 */
public class BadResponseCodeException extends Exception {
    public final int code;

    public BadResponseCodeException(int code) {
        this.code = code;
    }

    public final String getMessage() {
        return "Bad response: " + this.code;
    }

    public final String toString() {
        return "BadResponseCodeException: Bad response: " + this.code;
    }
}
