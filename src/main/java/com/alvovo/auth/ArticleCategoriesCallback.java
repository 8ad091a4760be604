/*
 * Receives a list of article categories together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.ArticleCate;

import java.util.List;

public interface ArticleCategoriesCallback {
    void onSections(List<ArticleCate> sections, ApiResult result);
}
