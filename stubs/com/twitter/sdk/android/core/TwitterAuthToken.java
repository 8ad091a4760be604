// Stand-in for Twitter Kit's TwitterAuthToken: the token of a signed-in session (the code reads none of its parts, so it holds none).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
}
