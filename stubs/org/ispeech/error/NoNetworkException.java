// Stand-in for the iSpeech SDK's NoNetworkException: the speech engine could not be reached.
package org.ispeech.error;

public class NoNetworkException extends Exception {
    public NoNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
