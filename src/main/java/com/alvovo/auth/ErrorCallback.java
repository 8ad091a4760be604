package com.alvovo.auth;

/**
 * Receives the result text first and the exception second.
 */
public interface ErrorCallback
{
    void onError(String result, Exception e);
}
