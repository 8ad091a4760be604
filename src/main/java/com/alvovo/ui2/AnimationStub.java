/*
 * Declares an empty package-private class with no members at all.
 */
package com.alvovo.ui2;

class AnimationStub {
}
