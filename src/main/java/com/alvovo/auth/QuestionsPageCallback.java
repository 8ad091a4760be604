/*
 * Callback for one page of questions: the list, the total page count, the raw result and whether
 * another page exists.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Question;

import java.util.ArrayList;

/**
 * One page of questions; the list is empty on failure, and hasNext is true while pages remain.
 */
public interface QuestionsPageCallback {
    void onQuestionsLoaded(ArrayList<Question> questions, int totalPages, ApiResult result, boolean hasNext);
}
