/*
 * Orders CuisineModel values alphabetically by name through one shared raw Comparator.
 */
package com.jalretor.data.mapper;

import com.jalretor.domain.model.restaurant.CuisineModel;

import java.util.Comparator;

final class CuisineNameComparator implements Comparator {
  private static final CuisineNameComparator instance = new CuisineNameComparator();

  private CuisineNameComparator() {
  }

  public static Comparator getInstance() {
    return instance;
  }

  /**
   * Casts both arguments, so any other type throws ClassCastException; String.compareTo is
   * case-sensitive.
   */
  @Override public int compare(Object a, Object b) {
    final CuisineModel prev = (CuisineModel) a;
    final CuisineModel curr = (CuisineModel) b;

    return prev.name().compareTo(curr.name());
  }
}
