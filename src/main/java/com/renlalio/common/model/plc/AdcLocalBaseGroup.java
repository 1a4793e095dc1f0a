package com.renlalio.common.model.plc;

/**
* Local Base I/O group data; always group number 0.
*/
public
class AdcLocalBaseGroup extends AdcBaseGroup {

  public AdcLocalBaseGroup() {
    // Local base groups take group number 0 at construction.
    setGroupNumber(0);
  }

  /**
  * Create a string representation of this object.
  */
  public final
  String toString () {
    StringBuffer buf = new StringBuffer ();

    buf.append (super.toString ());
    return buf.toString ();
  }
}
