package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Value object for one I/O register. Any I/O point in a PLC or remote I/O system.
*/
public
class AdcIoPoint implements Copyable, AdcIoComponent {

  /**
  * Reference Type Constant, identifies what type of item this point is.
  */
  private int    refType     = 0;

  /**
  * Reference name identifying this I/O point.
  */
  private String refName     = "" ;

  /** Most recent read value                                             */
  private int    readValue                  ;

  /** Most recent write value                                            */
  private int    writeValue                 ;

  /** Point number for this I/O point                                    */
  private int    pointNumber                ;

  // constructors
  public  AdcIoPoint(){}

  /**
   * refName stays "" and both values stay 0; only type and point number are set.
   */
  public  AdcIoPoint(int t, int p){
    setRefType(t);
    setPointNumber(p);
  }

  // accessor functions
  public int getRefType      () { return refType     ;}
  /**
   * Starts as an empty string and is null only if setRefName stores null.
   */
  public String getRefName      () { return refName     ;}
  /**
   * Read and write values are independent; setting one never changes the other.
   */
  public int getReadValue    () { return readValue   ;}
  public int getWriteValue   () { return writeValue  ;}
  public int getPointNumber  () { return pointNumber ;}

  // mutators

  public void setRefType      (int i   ) { refType     = i   ;}
  public void setRefName      (String s) { refName     = s   ;}
  public void setReadValue    (int i   ) { readValue   = i   ;}
  public void setWriteValue   (int i   ) { writeValue  = i   ;}
  public void setPointNumber  (int i   ) { pointNumber = i   ;}

  /**
  * Create a string representation of this object.
  */
  public final
  String toString () {
    // pointNumber is not included and the fields run together, e.g.
    // "refType=3refName=readValue=0writeValue=0".
    StringBuffer buf = new StringBuffer ();
    buf.append ("refType=")     ; buf.append (refType     );
    buf.append ("refName=")     ; buf.append (refName     );
    buf.append ("readValue=")   ; buf.append (readValue   );
    buf.append ("writeValue=")  ; buf.append (writeValue  );
    return buf.toString ();
  }
}
