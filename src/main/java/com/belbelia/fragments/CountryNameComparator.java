/*
 * Orders Country objects by name with String.compareTo, which is case-sensitive, so "Zambia" sorts
 * before "algeria".
 */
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
  public int compare(Object first, Object second) {
    return compareByName((Country) first, (Country) second);
  }

  public int compareByName(Country first, Country second) {
    return first.name.compareTo(second.name);
  }
}
