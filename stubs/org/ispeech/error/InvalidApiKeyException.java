// Stand-in for the iSpeech SDK's InvalidApiKeyException; the local engine needs no key.
package org.ispeech.error;

public class InvalidApiKeyException extends Exception {
}
