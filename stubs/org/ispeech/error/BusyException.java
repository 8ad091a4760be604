// Stand-in for the iSpeech SDK's BusyException: the engine is still speaking another text.
package org.ispeech.error;

public class BusyException extends Exception {
    public BusyException(String message) {
        super(message);
    }
}
