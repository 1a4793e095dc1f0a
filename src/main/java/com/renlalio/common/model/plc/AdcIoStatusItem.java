package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
 * Value object for one bit in the I/O registry.
 */
public
class AdcIoStatusItem implements Copyable, AdcIoComponent {
  /**
  * Reference Type Constant, identifies what type of item this bit is.
  */
  private int    refType     = 0;

  /**
  * Reference name identifying this bit.
  */
  private String refName        ;

  /** Bit number for this bit                                            */
  private int    bitNumber                  ;

  /** Most recent read value                                             */
  private int    readValue              = 0 ;

  // constructors
  public  AdcIoStatusItem(){
    refName = "";
  }

  public  AdcIoStatusItem(int b){
    // Type 180 is fixed for items built from a bit number; the no-argument constructor leaves the
    // type at 0.
    setRefType(180);
    setBitNumber(b);
    refName = "";
  }

  // accessor functions
  public int getRefType      () { return refType     ;}
  public String getRefName      () { return refName     ;}
  public int getBitNumber    () { return bitNumber   ;}
  public int getReadValue    () { return readValue   ;}
  /**
   * Returns the bit number so the item fits AdcIoComponent. Change it with setBitNumber, since
   * there is no point number setter.
   */
  public int getPointNumber  () { return bitNumber   ;}

  // mutators

  public void setRefType      (int i   ) { refType     = i   ;}
  public void setRefName      (String s) { refName     = s   ;}
  public void setBitNumber    (int i   ) { bitNumber   = i   ;}
  public void setReadValue    (int i   ) { readValue   = i   ;}

  /**
  * Create a string representation of this object.
  */
  public final
  String toString () {
    // The bit number is not printed.
    StringBuffer buf = new StringBuffer ();
    buf.append ("refType=")     ; buf.append (refType     );
    buf.append ("refName=")     ; buf.append (refName     );
    buf.append ("readValue=")   ; buf.append (readValue   );
    return buf.toString ();
  }
}
