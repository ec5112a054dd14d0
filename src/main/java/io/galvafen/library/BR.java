/*
 * Maps each bindable property name to a fixed int id, with _all at 0 and the named properties
 * numbered 1 to 26 in alphabetical order.
 */
package io.galvafen.library;

public class BR {
  /**
   * Ids are plain compile-time constants, so code that copies them keeps the old value until it is
   * rebuilt.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int asDefault = 2;

  public static final int button = 3;

  public static final int checked = 4;

  public static final int content = 5;

  public static final int data = 6;

  public static final int detail = 7;

  public static final int drawableRight = 8;

  public static final int hint = 9;

  public static final int hotDrawable = 10;

  public static final int isAddressVisible = 11;

  public static final int isShowHistory = 12;

  public static final int listener = 13;

  public static final int name = 14;

  public static final int paymentName = 15;

  public static final int phone = 16;

  public static final int priceDrawable = 17;

  public static final int remark = 18;

  public static final int selected = 19;

  public static final int serviceFee = 20;

  public static final int shippingFee = 21;

  public static final int status = 22;

  public static final int sum = 23;

  public static final int vh = 24;

  public static final int visible = 25;

  public static final int vmList = 26;
}
