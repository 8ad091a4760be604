/*
 * An empty public class in the auth package, with no members.
 */
package com.alvovo.auth;

public class ApiConstants {
}
