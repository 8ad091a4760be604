/*
 * Holds the outcome of one API call: status code, raw body, parsed JSON, any exception and an
 * error message, with setters that return the object for chaining. isSuccessful computes success
 * from those fields and does not read the success flag that fail clears. A global stub mode makes
 * each new instance start as an empty successful 200 result, and stubInstance is a prebuilt
 * successful result.
 */
package com.belbelia.api;

import android.text.TextUtils;

import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult<T> {

    public static boolean stubMode = false;
    /**
     * Built in the static block below while stubMode is still false, so its fields come only from
     * that block.
     */
    public static ApiResult stubInstance = new ApiResult();

    static {
        stubInstance.statusCode = 200;
        stubInstance.body = "{\"status\" : 200, \"data\" : {}}";
        stubInstance.errorMessage = null;
        try {
            // If this threw, json would stay null and the stub would report isSuccessful as false.
            stubInstance.json = new JSONObject(stubInstance.body);
        } catch (JSONException e) {
        }
        stubInstance.exception = null;
        stubInstance.success = true;
    }

    int statusCode;
    JSONObject json;
    Exception exception;
    String errorMessage;
    boolean success = true;
    String body;
    public T data;


    public T getData() {
        return data;
    }

    public ApiResult() {

        // In stub mode a fresh result already reads as successful, but later setters still
        // override each field.
        if (stubMode) {
            body = "";
            exception = null;
            statusCode = 200;
            errorMessage = null;
            json = new JSONObject();
            success = true;
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ApiResult setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public ApiResult setBody(String body) {
        this.body = body;
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    public ApiResult setJson(JSONObject json) {
        this.json = json;
        return this;
    }

    public Exception getException() {
        return exception;
    }


    public ApiResult setException(Exception exception) {
        this.exception = exception;
        return this;
    }

    /**
     * A null exception is ignored, and the result keeps its current state.
     */
    public void fail(Exception e) {
        if (e != null) {
            setException(e);
            setSuccess(false);
        }
    }

    private ApiResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }


    /**
     * Precedence is the explicit message first, then the exception's message, with a fixed
     * connectivity hint replacing it for a TimeoutException, and otherwise "Unknown error".
     */
    public String getErrorMessage() {
        return errorMessage != null ? errorMessage :
                exception != null ?
                        (exception instanceof TimeoutException ? "Please make sure you have a working internet connection and try again later." : exception.getMessage()) :
                        "Unknown error";
    }

    public ApiResult setErrorMessage(String error) {
        this.errorMessage = error;
        return this;
    }


    /**
     * All four conditions must hold. For example, status 200 with JSON but an error message of "x"
     * is not successful, while null and "" both count as no message.
     */
    public boolean isSuccessful() {
        return statusCode == 200 && json != null && getException() == null && TextUtils.isEmpty(errorMessage);

    }
}
