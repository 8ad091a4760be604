/*
 * Runs ResponseParser over four JSON bodies to check how it decides success and builds error text.
 * Status 200 succeeds. An error plus error_description pair is joined with ": ". A lone message
 * field is used unchanged. A parser built with false treats a body with no status field as
 * successful.
 */
package com.belbelia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void readsStatusDataAndErrors() {
        ApiResult ok = new ResponseParser().parseResponse("{\"status\":200,\"data\":{\"id\":7}}");
        assertTrue(ok.isSuccessful());
        assertEquals(7, ok.getJson().optJSONObject("data").optInt("id"));

        ApiResult oauth = new ResponseParser().parseResponse("{\"status\":400,\"error\":\"invalid_grant\",\"error_description\":\"expired\"}");
        assertFalse(oauth.isSuccessful());
        assertEquals("invalid_grant: expired", oauth.getErrorMessage());

        ApiResult message = new ResponseParser().parseResponse("{\"status\":404,\"message\":\"not found\"}");
        assertEquals("not found", message.getErrorMessage());

        ApiResult noStatusField = new ResponseParser(false).parseResponse("{\"data\":[]}");
        assertTrue(noStatusField.isSuccessful());
    }
}
