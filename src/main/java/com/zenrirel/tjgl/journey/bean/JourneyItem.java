/*
 * Holds one page of Items rows along with the paging numbers (total item count, page size, page
 * number and total count) and an int tag fixed at construction. Only plain getters and setters act
 * on them, and nothing checks that the list size agrees with the page size.
 */
package com.zenrirel.tjgl.journey.bean;

import java.util.List;

public class JourneyItem extends JourneyBean {

  /**
   * TotalItemCount
   */
  private int TotalItemCount;
  /**
   * PageSize
   */
  private int PageSize;
  /**
   * PageNo
   */
  private int PageNo;
  /**
   * Items
   */
  private List<Items> Items;
  /**
   * TotalCount
   */
  private int TotalCount;

  /**
   * Separate from the type that each Items row reports to the adapter.
   */
  private int intType;

  public JourneyItem(int intType) {
    this.intType = intType;
  }

  public int getIntType() {
    return intType;
  }

  public void setIntType(int intType) {
    this.intType = intType;
  }

  public void setTotalItemCount(int TotalItemCount) {
    this.TotalItemCount = TotalItemCount;
  }

  public int getTotalItemCount() {
    return TotalItemCount;
  }

  public void setPageSize(int PageSize) {
    this.PageSize = PageSize;
  }

  public int getPageSize() {
    return PageSize;
  }

  public void setPageNo(int PageNo) {
    this.PageNo = PageNo;
  }

  public int getPageNo() {
    return PageNo;
  }

  public void setItems(List<Items> Items) {
    this.Items = Items;
  }

  public List<Items> getItems() {
    return Items;
  }

  public void setTotalCount(int TotalCount) {
    this.TotalCount = TotalCount;
  }

  public int getTotalCount() {
    return TotalCount;
  }

}
