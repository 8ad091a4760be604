/*
 * Supplies a list of sentences for a given maximum length.
 */
package com.alvovo.services;

import java.util.List;

public interface SentenceProvider {
    List<String> getSentences(int maxLength);
}
