/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.dalvovex.alvovo;

public final class HelperUtils {
}
