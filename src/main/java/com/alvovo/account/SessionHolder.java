/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.alvovo.account;

class SessionHolder {
}
