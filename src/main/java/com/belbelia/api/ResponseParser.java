/*
 * An Ion parser that reads a whole response body and turns it into an ApiResult. parse buffers the
 * bytes and chains a ParseFuture, which calls parseResponse. That method reads status and error
 * fields from the JSON, records an exception for invalid JSON and passes the raw body to
 * Activity500, and can rewrite failures into empty 200 results. Instances differ in whether the
 * JSON "status" field is used and whether failures get these defaults.
 */
package com.belbelia.api;

import android.text.TextUtils;
import android.util.Log;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.parser.AsyncParser;
import com.koushikdutta.async.parser.ByteBufferListParser;
import com.koushikdutta.async.parser.StringParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Scanner;

import org.json.JSONObject;

public class ResponseParser<T> implements AsyncParser {

    /**
     * When positive, each parse sleeps this long on the calling thread before reading the body.
     */
    private static long delayMillis = 0;
    private static boolean logEnabled = true;
    /**
     * When false, the status code is always 200 and any "message" field becomes the error text.
     */
    private boolean useStatusField = true;
    private boolean fillDefaultsOnError = false;

    public ResponseParser(boolean useStatusField, boolean fillDefaultsOnError) {
        this.useStatusField = useStatusField;
        this.fillDefaultsOnError = fillDefaultsOnError;
    }

    public ResponseParser(boolean useStatusField) {
        this(useStatusField, false);
    }

    public ResponseParser() {
        this(true);
    }

    /**
     * The result keeps the original body, even when an empty body is parsed as "{}" below.
     */
    protected ApiResult parseResponse(String body) {

        final ApiResult result = new ApiResult();
        result.setBody(body);

        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(body)) {
            // An empty body becomes an empty object. When the status field is used, this yields
            // status 0 and therefore an unsuccessful result.
            body = "{}";
        }

        if (logEnabled) {
            // the body may carry access tokens, so only its size is logged
            Log.d("API", "response length: " + body.length());
            Log.d("API", "_________");
        }

        try {
            final JSONObject json = new JSONObject(body);
            result.setJson(json);

            if (useStatusField) {
                result.setStatusCode(json.optInt("status", 0));

            } else {
                //if there was no status field in JSON we presume everything went okay
                result.setStatusCode(200);
            }

            // errorType is null when the key is absent, and the message check below relies on
            // that.
            final String errorType = json.optString("error", null);
            String errorMessage = json.optString("error_message");

            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = json.optString("error_description");
            }

            if (!TextUtils.isEmpty(errorType)) {

                // For example, {"error":"invalid_grant","error_description":"bad"} gives
                // "invalid_grant: bad".
                result.setErrorMessage(errorType + ": " + errorMessage);
            }

            // Without an "error" key, "message" becomes the error text whenever the status field
            // is ignored or the status is not 200. For example, {"status":404,"message":"Not
            // found"} gives "Not found". An absent message stores "", which isSuccessful treats as
            // no error.
            if (errorType == null &&

                    (!useStatusField ||
                            result.getStatusCode() != 200)) {
                result.setErrorMessage(json.optString("message"));//not null
            }


        } catch (Exception e) {
            e.printStackTrace();
            result.setException(e);
            // A body that is not JSON, such as an HTML error page, is handed to Activity500 for
            // display when its application is set.
            Activity500.showHtml(body);
        }

        // The defaults leave any error message in place, so isSuccessful can still be false after
        // this block.
        if (!result.isSuccessful() && fillDefaultsOnError) {
            result.setStatusCode(200);
            result.setJson(new JSONObject());
            result.setException(null);
        }

        return result;

    }

    @Override
    public Future<ApiResult<T>> parse(DataEmitter emitter) {
        // The whole body is buffered before any parsing starts.
        return new ByteBufferListParser().parse(emitter).then(new ParseFuture(this));
    }

    @Override
    public void write(DataSink sink, Object o, CompletedCallback completed) {
        writeResponse(sink, (ApiResult) o, completed);
    }

    public void writeResponse(DataSink sink, ApiResult<T> response, CompletedCallback completed) {
        new StringParser().write(sink, response.toString(), completed);
    }

    @Override
    public Type getType() {
        return null;
    }

    static String readStream(InputStream inputStream) {
        // The \A delimiter matches only the start of input, so a single next() returns the entire
        // stream, and an empty stream gives "".
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

}
