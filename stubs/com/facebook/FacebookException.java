// Stand-in for the Facebook SDK's FacebookException: the error a failed sign-in, invite or share reports (the stand-ins never fail).
package com.facebook;

public class FacebookException extends RuntimeException {
}
