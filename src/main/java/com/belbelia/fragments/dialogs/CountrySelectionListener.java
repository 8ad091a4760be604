/*
 * Callback for a country picked from the country list dialog.
 */
package com.belbelia.fragments.dialogs;

import com.belbelia.fragments.Country;

/**
 * Country selection received
 */
public interface CountrySelectionListener {

  void onCountrySelected(Country c);
}
