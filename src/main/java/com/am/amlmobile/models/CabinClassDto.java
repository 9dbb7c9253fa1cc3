/*
 * Mutable carrier for one cabin class's code, display name and fare-class codes.
 * CabinClassResponse reads these three values when it builds CabinClass objects.
 */
package com.am.amlmobile.models;

import java.util.List;

public class CabinClassDto {
  // holds a cabin class and its child fare classes
  private String cabinClassCode;
  private String cabinClassName;
  private List<String> fareClassList;

  public String getCabinClassCode() {
    return cabinClassCode;
  }

  public String getCabinClassName() {
    return cabinClassName;
  }

  public List<String> getFareClassList() {
    return fareClassList;
  }

  /**
   * Keeps the caller's list reference, so later edits to that list show through getFareClassList.
   */
  public void setFareClassList(List<String> list) {
    this.fareClassList = list;
  }

  public void setCabinClassCode(String code) {
    this.cabinClassCode = code;
  }

  public void setCabinClassName(String name) {
    this.cabinClassName = name;
  }
}
