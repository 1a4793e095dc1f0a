/*
 * Holds one motor's settings for a Gs plc drive, plus for each setting the name of a tag to read
 * it from and a tag to write it to. Settings start at fixed defaults, and an int motor type passed
 * to a constructor can override only the rated amps. After that, plain setters change values as
 * given. Tag names stay null until set, so callers must handle null, and toString reports the nine
 * settings but no tag names.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for all Gs plc motor information for one motor.
*
* Motor data consists of the motor settings and the item tag information.
*/
public
class AdcGsMotorData implements Copyable {

  // settings
  private int   voltage       = 240;
  /**
   * Amps is an int kept apart from the float ratedAmps below, and no setter keeps the two in step.
   */
  private int   amps          = 100;
  /**
   * Stays 0 unless a constructor recognises the motor type or setRatedAmps is called, so 0 here
   * means no type-specific rating was applied.
   */
  private float ratedAmps     = 0;
  private int baseFrequency   = 60;
  private int   baseRpm       = 1750;
  private int   maxRpm        = 1750;
  private int   autoDetection = 0;
  private int   resistence    = 0;
  /**
   * Float default of 0.4; changing this field's type also means changing its getter, setter and
   * the toString line that prints it.
   */
  private float noLoadCurrent = .4f;

  // tag names
  private String voltageRTag         = null;
  /**
   * Each setting has an R tag and a W tag paired by name; null means no tag has been assigned for
   * that direction.
   */
  private String ampsRTag            = null;
  private String baseFrequencyRTag   = null;
  private String baseRpmRTag         = null;
  private String maxRpmRTag          = null;
  private String autoDetectionRTag   = null;
  private String resistenceRTag      = null;
  private String noLoadCurrentRTag   = null;
  /**
   * Write tags mirror the read tags one for one in the same order, so a new setting needs a field
   * in both lists plus matching accessors.
   */
  private String voltageWTag         = null;
  private String ampsWTag            = null;
  private String baseFrequencyWTag   = null;
  private String baseRpmWTag         = null;
  private String maxRpmWTag          = null;
  private String autoDetectionWTag   = null;
  private String resistenceWTag      = null;
  private String noLoadCurrentWTag   = null;

  /**
  * Default constuctor
  */
  public
  AdcGsMotorData () {
  }

  /**
  * Construct a motor data item for the specified type of motor.
  * @param motorType The motor type that this object will represent.
  */
  public
  AdcGsMotorData (int motorType) {
    // Only types 1, 2 and 3 change anything: type 3 gives ratedAmps 5.0, while type 0 or 4 falls
    // through and leaves ratedAmps at 0 with every other default untouched.
    if (motorType == 1) {
      // Types 1 and 2 share the same rated amps of 1.6.
      setRatedAmps (1.6f);
    } else if (motorType == 2) {
      setRatedAmps (1.6f);
    } else if (motorType == 3) {
      setRatedAmps (5.0f);
    }
  }

  /**
  * Construct a motor data item for the specified type of motor.  The nameplate
  * rating is not used; the rated amps depend on the motor type only.
  *
  * @param motorType The motor type that this object will represent.
  * @param nameplateRating The nameplate rating for the motor.
  */
  public
  AdcGsMotorData (int motorType, int nameplateRating) {
    // Same type-to-amps mapping as the one-argument constructor; a new motor type must be added to
    // both.
    if (motorType == 1) {
      setRatedAmps (1.6f);
    } else if (motorType == 2) {
      setRatedAmps (1.6f);
    } else if (motorType == 3) {
      setRatedAmps (5.0f);
    }
  }

  // Various accessor methods.

  public int   getVoltage       () { return voltage    ; }
  public int   getAmps          () { return amps       ; }
  public float getRatedAmps     () { return ratedAmps  ; }
  public int getBaseFrequency () { return baseFrequency   ; }
  public int   getBaseRpm       () { return baseRpm         ; }
  public int   getMaxRpm        () { return maxRpm          ; }
  public int   getAutoDetection () { return autoDetection   ; }
  public int   getResistence    () { return resistence      ; }
  public float getNoLoadCurrent () { return noLoadCurrent   ; }

  // Tag name accessors

  public String getVoltageRTag         () { return voltageRTag         ; }
  /**
   * Return whatever was last set, which is null for any tag never assigned.
   */
  public String getAmpsRTag            () { return ampsRTag            ; }
  public String getBaseFrequencyRTag   () { return baseFrequencyRTag   ; }
  public String getBaseRpmRTag         () { return baseRpmRTag         ; }
  public String getMaxRpmRTag          () { return maxRpmRTag          ; }
  public String getAutoDetectionRTag   () { return autoDetectionRTag   ; }
  public String getResistenceRTag      () { return resistenceRTag      ; }
  public String getNoLoadCurrentRTag   () { return noLoadCurrentRTag   ; }
  public String getVoltageWTag         () { return voltageWTag         ; }
  public String getAmpsWTag            () { return ampsWTag            ; }
  public String getBaseFrequencyWTag   () { return baseFrequencyWTag   ; }
  public String getBaseRpmWTag         () { return baseRpmWTag         ; }
  public String getMaxRpmWTag          () { return maxRpmWTag          ; }
  public String getAutoDetectionWTag   () { return autoDetectionWTag   ; }
  public String getResistenceWTag      () { return resistenceWTag      ; }
  public String getNoLoadCurrentWTag   () { return noLoadCurrentWTag   ; }

  // various mutators

  public void   setVoltage         (int   d) { voltage     = d; }
  /**
   * Setters store values with no range check, so zero or negative voltages, speeds and currents
   * are accepted as given.
   */
  public void   setAmps            (int   d) { amps        = d; }
  public void   setRatedAmps       (float d) { ratedAmps   = d; }
  public void setBaseFrequency (int   d) { baseFrequency = d; }
  public void   setBaseRpm         (int   d) { baseRpm     = d; }
  /**
   * maxRpm is not compared with baseRpm, although both default to 1750.
   */
  public void   setMaxRpm          (int   d) { maxRpm      = d; }
  public void   setAutoDetection   (int   d) { autoDetection  = d; }
  public void   setResistence      (int   d) { resistence     = d; }
  public void   setNoLoadCurrent   (float d) { noLoadCurrent  = d; }

  // tag name mutators

  public void setVoltageRTag        (String s) { voltageRTag         = s; }
  public void setAmpsRTag           (String s) { ampsRTag            = s; }
  public void setBaseFrequencyRTag  (String s) { baseFrequencyRTag   = s; }
  public void setBaseRpmRTag        (String s) { baseRpmRTag         = s; }
  public void setMaxRpmRTag         (String s) { maxRpmRTag          = s; }
  public void setAutoDetectionRTag  (String s) { autoDetectionRTag   = s; }
  public void setResistenceRTag     (String s) { resistenceRTag      = s; }
  public void setNoLoadCurrentRTag  (String s) { noLoadCurrentRTag   = s; }
  public void setVoltageWTag        (String s) { voltageWTag         = s; }
  public void setAmpsWTag           (String s) { ampsWTag            = s; }
  public void setBaseFrequencyWTag  (String s) { baseFrequencyWTag   = s; }
  public void setBaseRpmWTag        (String s) { baseRpmWTag         = s; }
  public void setMaxRpmWTag         (String s) { maxRpmWTag          = s; }
  public void setAutoDetectionWTag  (String s) { autoDetectionWTag   = s; }
  public void setResistenceWTag     (String s) { resistenceWTag      = s; }
  public void setNoLoadCurrentWTag  (String s) { noLoadCurrentWTag   = s; }

  /**
  * Create a string representation of this object.
  */
  public final
  String toString () {
    // Builds comma-separated name=value pairs in field order; a type 3 object with defaults yields
    // "voltage=240, amps=100, ratedAmps=5.0, baseFrequency=60, ..." and only the first pair lacks
    // a leading comma.
    StringBuffer strbuf  = new StringBuffer ();
    strbuf.append ("voltage=")        ; strbuf.append (getVoltage       ()) ;
    strbuf.append (", amps=")         ; strbuf.append (getAmps          ()) ;
    // Float append prints an unset rating as 0.0 rather than 0.
    strbuf.append (", ratedAmps=")    ; strbuf.append (getRatedAmps     ()) ;
    strbuf.append (", baseFrequency=")  ; strbuf.append (getBaseFrequency ()) ;
    strbuf.append (", baseRpm=")      ; strbuf.append (getBaseRpm       ()) ;
    strbuf.append (", maxRpm=")       ; strbuf.append (getMaxRpm        ()) ;
    strbuf.append (", autoDetection=" ); strbuf.append (getAutoDetection()) ;
    strbuf.append (", resistence=")    ; strbuf.append (getResistence   ()) ;
    strbuf.append (", noLoadCurrent=") ; strbuf.append (getNoLoadCurrent()) ;
    return strbuf.toString();
  }
}
