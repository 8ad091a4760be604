/*
 * Callback that StringResultHandler uses to pass on the page text from printRecipe, or Ion's
 * error.
 */
package com.alvovo.auth;

/**
 * Receives the result text first and the exception second.
 */
public interface StringResultCallback
{
    void onResult(String result, Exception e);
}
