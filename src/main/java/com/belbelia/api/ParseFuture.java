/*
 * A future stage that turns a fully buffered response into an ApiResult. ResponseParser.parse
 * chains it after a ByteBufferListParser, and transform reads the bytes into a string, passes it
 * to the owning parser and completes with the result.
 */
package com.belbelia.api;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.future.TransformFuture;
import com.koushikdutta.async.stream.ByteBufferListInputStream;

import java.io.IOException;
import java.io.InputStream;

    class ParseFuture extends TransformFuture{


    final ResponseParser parser;

    ParseFuture(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    protected void transform(Object data) throws IOException {
        parseBody((ByteBufferList) data);
    }//end transform()


    protected void parseBody(ByteBufferList bb) throws IOException
    {

        final InputStream is = new ByteBufferListInputStream(bb);
        final String jsonString = ResponseParser.readStream(is);
        is.close();

        final ApiResult response = parser.parseResponse(jsonString);
        // The result's exception becomes the future's error. A JSON parse failure therefore fails
        // the future, while other unsuccessful results complete normally.
        setComplete(response.getException(), response);
    }


}
