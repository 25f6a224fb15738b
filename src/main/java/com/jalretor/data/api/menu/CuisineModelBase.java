/*
 * Holds an immutable id and name pair and gives it value equality, hashing and a text form.
 * Equality accepts any IdNameEntry and reads the other side through its accessors.
 */
package com.jalretor.data.api.menu;

import com.google.gson.annotations.SerializedName;

abstract class CuisineModelBase extends IdNameEntry{
  private final long id;
  private final String name;

  CuisineModelBase(long id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IdNameEntry with the same id and name counts as equal, not just this class; a null name
    // matches only a null name.
    if (o instanceof IdNameEntry) {
      IdNameEntry that = (IdNameEntry) o;
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded by XORing its high and low 32 bits, and the compound assignment
    // narrows the result to int; for id 5 this step gives 1000003 ^ 5 = 1000006.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  @Override
  public long id() {
    return id;
  }

  @SerializedName(value = "name") @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "CuisineResponseModel{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }
}
