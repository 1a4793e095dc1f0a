package com.renlalio.common.model.plc;

/** Common interface for I/O components: I/O points and I/O status items. */
public
interface AdcIoComponent {
  /** Get the reference type constant for this I/O component */
  int getRefType ();

  /**
  * Get the point number for this I/O component.
  * @return int containing the point number.  For I/O status items, this is the
  *         bit number.
  */
  int getPointNumber ();

  /**
  * Get the reference name for this component.
  */
  String getRefName ();

  /** Set the reference type constant for this component  */
  void setRefType (int d);

  /** Set the reference name. See getRefName         */
  void setRefName (String s);
}
