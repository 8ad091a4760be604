/*
 * Empty package-private class with no members.
 */
package com.belbelia.fragments;

class FragmentMarker {

}
