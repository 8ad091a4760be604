package com.belbelia.fragments.dialogs;

/**
 * 
 * Generic dialog fragment interface
 * 
 * Listen for button click of a generic dialog
 * 
 */
public interface GenericDialogListener {

  /**
   * Return true to continue dismissing
   */
  boolean onButtonClick(GenericDialogFragment f, int idx);
}
