/*
 * Holds four image URL strings, one per size, immutably and gives them value equality, hashing and
 * a text form. Equality accepts any ImageUrls through its accessors, so it can match another
 * implementation that holds the same four strings.
 */
package com.jalretor.data.api.menu;

abstract class LogoModelBase extends ImageUrls{
  private final String small;
  private final String smallx2;
  private final String smallx3;
  private final String original;

  LogoModelBase(
      String small,
      String smallx2,
      String smallx3,
      String original) {
    this.small = small;
    this.smallx2 = smallx2;
    this.smallx3 = smallx3;
    this.original = original;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All four strings must match field by field, null only with null; the first mismatch stops
    // the check.
    if (o instanceof ImageUrls) {
      ImageUrls that = (ImageUrls) o;
      return ((this.small == null) ? (that.small() == null) : this.small.equals(that.small()))
          && ((this.smallx2 == null) ? (that.smallx2() == null) : this.smallx2.equals(that.smallx2()))
          && ((this.smallx3 == null) ? (that.smallx3() == null) : this.smallx3.equals(that.smallx3()))
          && ((this.original == null) ? (that.original() == null) : this.original.equals(that.original()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiply-then-XOR, with null counting as 0, so the same URL in a
    // different slot gives a different hash. Int overflow wraps silently; with all four null the
    // result is 1000003 to the fourth power, truncated to int.
    int h = 1;
    h *= 1000003;
    h ^= (small == null) ? 0 : this.small.hashCode();
    h *= 1000003;
    h ^= (smallx2 == null) ? 0 : this.smallx2.hashCode();
    h *= 1000003;
    h ^= (smallx3 == null) ? 0 : this.smallx3.hashCode();
    h *= 1000003;
    h ^= (original == null) ? 0 : this.original.hashCode();
    return h;
  }

  @Override public String original() {
    return original;
  }

  @Override public String small() {
    return small;
  }

  @Override public String smallx2() {
    return smallx2;
  }

  @Override public String smallx3() {
    return smallx3;
  }

  @Override
  public String toString() {
    // The printed label is LogoResponseModel rather than the class name, so anything searching
    // logs must look for that text.
    return "LogoResponseModel{"
        + "small=" + small + ", "
        + "smallx2=" + smallx2 + ", "
        + "smallx3=" + smallx3 + ", "
        + "original=" + original
        + "}";
  }
}
