/*
 * Reads the Bool.tablet resource through BaseApplication.instance, so both methods need that
 * instance to be set; needsRotation always returns the same value as isTablet.
 */
package com.alvovo.ui2;

import com.alvovo.details.BaseApplication;
import com.app.drawable.Bool;

/**
 * Device questions answered from the app's resources.
 */
public class DeviceUtils {

    public static boolean isTablet() {
        return BaseApplication.instance.getResources().getBoolean(Bool.tablet);
    }

    /**
     * Grids whose items are rotated on tablets (CategoryAdapter) are rotated with them, so both
     * turn together and the items read upright.
     */
    public static boolean needsRotation() {
        return isTablet();
    }
}
