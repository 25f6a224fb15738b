package com.jalretor.data.mapper;

import com.jalretor.domain.model.restaurant.PriceModel;

import java.util.Comparator;

/**
 * Singleton raw comparator for PriceModel only. Other types throw ClassCastException.
 */
final class PriceComparator implements Comparator {
  private static final PriceComparator instance = new PriceComparator();

  private PriceComparator() {
  }

  public static Comparator getInstance() {
    return instance;
  }

  // Ascending by price; negative prices sort after the rest.
  @Override public int compare(Object a, Object b) {
    final PriceModel prev = (PriceModel) a;
    final PriceModel curr = (PriceModel) b;

    final int result;
    // Equality or both being negative is tested first, so two negative prices compare equal and keep
    // their order under the stable list sort. E.g. [5.0, -1.0, 2.5, -3.0] sorts to [2.5, 5.0, -1.0, -3.0].
    if(prev.price() == curr.price() || (prev.price() < 0.0 && curr.price() < 0.0)) {
      result = 0;
    } else if(prev.price() < 0.0) {
      result = 1;
    } else if(curr.price() < 0.0) {
      result = -1;
    } else {
      result = Double.compare(prev.price(), curr.price());
    }

    return result;
  }
}
