/*
 * Selection rules for SelectableAdapter: Multiple lets clicks toggle any rows, Single keeps one
 * click-chosen row, and None ignores clicks.
 */
package com.belbelia.selection;

public enum SelectionMode {

    Multiple,
    Single,
    None
}
