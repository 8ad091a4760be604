/*
 * Pure checks that return true only for acceptable input. Null and empty strings fail every check,
 * except that an empty password passes when minLength is 0.
 */
package com.belbelia.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of the values typed into the sign-in, registration and password recovery forms.
 */
public class ValidationUtils {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A username is one word: not empty and without white space.
     */
    public static boolean isValidUsername(String username) {
        // Input containing whitespace, such as "a b", fails. matches needs the whole string, which
        // is why the pattern wraps \\s in .*.
        return !TextUtils.isEmpty(username) && !username.matches(".*\\s.*");
    }

    public static boolean isValidPassword(String password, int minLength) {
        return password != null && password.length() >= minLength;
    }
}
