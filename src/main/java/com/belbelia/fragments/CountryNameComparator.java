package com.belbelia.fragments;

import java.util.Comparator;

/**
 * Comparator utility
 *
 * for country name
 */
class CountryNameComparator implements Comparator {

  final CountryPickerFragment picker;

  CountryNameComparator(CountryPickerFragment picker) {
    this.picker = picker;
  }

  @Override
  public int compare(Object arg0, Object arg1) {
    return compareByName((Country) arg0, (Country) arg1);
  }

  public int compareByName(Country obj1, Country obj2) {
    // Case-sensitive String order, so lowercase initials sort after every uppercase name.
    return obj1.name.compareTo(obj2.name);
  }
}
