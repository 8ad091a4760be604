/*
 * Checked exception that holds the API's error message; ApiResponseCallback attaches it to failed
 * results.
 */
package com.alvovo.auth;

/**
 * An error reported by the API in its response body (for example "no recipes found"), as opposed
 * to a failed connection.
 */
public class AlvovoApiException extends Exception {
    public AlvovoApiException(String message) {
        super(message);
    }
}
