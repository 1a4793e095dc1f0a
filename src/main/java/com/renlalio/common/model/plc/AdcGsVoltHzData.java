/*
 * Holds one motor's volts-per-hertz drive settings for a Gs plc, each paired with a read tag name
 * and a write tag name. Defaults come from the field initialisers, then the int motor-type
 * constructor overrides the PWM carrier frequency for type 2, and that plus the mid-point curve
 * for type 3. After construction, values change only through setters that store what they are
 * given. Tag names stay null until assigned, and toString reports the eleven settings but no tags.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for all Gs plc volts hz information for one motor.
*
* Volts hz data consists of the volts hz settings and the
* item tag information.
*/
public
class AdcGsVoltHzData implements Copyable {
  private static int      shared_index = 0 ;
  private static int      shared_count = 0 ;

  // settings
  private int voltsHzSetting  = 0     ; // volts vs hz settings
  /**
   * Float, so its getter and setter take float while the two boost fields below are int.
   */
  private float slipComp        = 0      ;
  private int autoTorqBoost   = 0      ;
  /**
   * Manual boost is the only boost setting that defaults to 1; auto boost starts at 0.
   */
  private int manualTorqBoost = 1      ;
  private float torqCompTime    = .05f   ;
  /**
   * The mid point pair starts equal to the mid output pair (1.5 and 10), and type 3 lowers both
   * pairs together to 0.5 and 5.
   */
  private float midPointFreq    = 1.5f   ;
  private float midPointVolts   = 10     ;
  private float midOutputFreq   = 1.5f   ;
  private float midOutputVolts  = 10     ;
  /**
   * Int default of 10; the constructor sets 12 for type 2 and 15 for type 3.
   */
  private int pwmCarrierFreq  = 10     ;
  private int   controlMode     = 0      ;

  // tag names
  private String voltsHzSettingRTag  = null ;
  /**
   * Read tags, one per setting, null until a setter assigns a name.
   */
  private String slipCompRTag        = null ;
  private String autoTorqBoostRTag   = null ;
  private String manualTorqBoostRTag = null ;
  private String torqCompTimeRTag    = null ;
  private String midPointFreqRTag    = null ;
  private String midPointVoltsRTag   = null ;
  private String midOutputFreqRTag   = null ;
  private String midOutputVoltsRTag  = null ;
  private String pwmCarrierFreqRTag  = null ;
  private String controlModeRTag     = null ;
  /**
   * Write tags mirror the read tags one for one in the same order, so a new setting needs an entry
   * in both lists and matching accessors.
   */
  private String voltsHzSettingWTag  = null ;
  private String slipCompWTag        = null ;
  private String autoTorqBoostWTag   = null ;
  private String manualTorqBoostWTag = null ;
  private String torqCompTimeWTag    = null ;
  private String midPointFreqWTag    = null ;
  private String midPointVoltsWTag   = null ;
  private String midOutputFreqWTag   = null ;
  private String midOutputVoltsWTag  = null ;
  private String pwmCarrierFreqWTag  = null ;
  private String controlModeWTag     = null ;

  /**
  * Default constuctor
  */
  public
  AdcGsVoltHzData () {
  }

  /**
  * Construct a volts hz data item for the specified type of motor.
  *
  * @param motorType The motor type that this object will represent.
  */
  public
  AdcGsVoltHzData (int motorType) {
    // Type 1 and any unrecognised type leave every field at its initialiser; type 2 differs from
    // those defaults only in pwmCarrierFreq, 12 instead of 10.
    if (motorType == 1) {
      // type 1 keeps the defaults
    } else if (motorType == 2) {
      pwmCarrierFreq = 12 ;
    } else if (motorType == 3) {
      // Type 3 changes five fields at once, halving neither pair exactly but setting both
      // frequencies to 0.5 and both voltages to 5, and raising the carrier to 15.
      midPointFreq    = .5f ;
      midPointVolts   = 5   ;
      midOutputFreq   = .5f ;
      midOutputVolts  = 5   ;
      pwmCarrierFreq  = 15  ;
    }
  }

  // Various accessor methods.

  public int      getVoltsHzSetting  () { return voltsHzSetting ; }
  /**
   * Getters return the stored values directly, so any constructor override shows up here.
   */
  public float getSlipComp        () { return slipComp       ; }
  public int   getAutoTorqBoost   () { return autoTorqBoost  ; }
  public int getManualTorqBoost () { return manualTorqBoost; }
  public float getTorqCompTime    () { return torqCompTime   ; }
  public float getMidPointFreq    () { return midPointFreq   ; }
  public float getMidPointVolts   () { return midPointVolts  ; }
  public float getMidOutputFreq   () { return midOutputFreq  ; }
  public float getMidOutputVolts  () { return midOutputVolts ; }
  /**
   * Returns 10, 12 or 15 after construction depending on the motor type, until setPwmCarrierFreq
   * replaces it.
   */
  public int getPwmCarrierFreq () { return pwmCarrierFreq; }
  public int      getControlMode     () { return controlMode    ; }

  // Tag name accessors

  public String getVoltsHzSettingRTag  () { return voltsHzSettingRTag  ; }
  /**
   * Tag getters may return null for any tag never assigned.
   */
  public String getSlipCompRTag        () { return slipCompRTag        ; }
  public String getAutoTorqBoostRTag   () { return autoTorqBoostRTag   ; }
  public String getManualTorqBoostRTag () { return manualTorqBoostRTag ; }
  public String getTorqCompTimeRTag    () { return torqCompTimeRTag    ; }
  public String getMidPointFreqRTag    () { return midPointFreqRTag    ; }
  public String getMidPointVoltsRTag   () { return midPointVoltsRTag   ; }
  public String getMidOutputFreqRTag   () { return midOutputFreqRTag   ; }
  public String getMidOutputVoltsRTag  () { return midOutputVoltsRTag  ; }
  public String getPwmCarrierFreqRTag  () { return pwmCarrierFreqRTag  ; }
  public String getControlModeRTag     () { return controlModeRTag     ; }
  public String getVoltsHzSettingWTag  () { return voltsHzSettingWTag  ; }
  public String getSlipCompWTag        () { return slipCompWTag        ; }
  public String getAutoTorqBoostWTag   () { return autoTorqBoostWTag   ; }
  public String getManualTorqBoostWTag () { return manualTorqBoostWTag ; }
  public String getTorqCompTimeWTag    () { return torqCompTimeWTag    ; }
  public String getMidPointFreqWTag    () { return midPointFreqWTag    ; }
  public String getMidPointVoltsWTag   () { return midPointVoltsWTag   ; }
  public String getMidOutputFreqWTag   () { return midOutputFreqWTag   ; }
  public String getMidOutputVoltsWTag  () { return midOutputVoltsWTag  ; }
  public String getPwmCarrierFreqWTag  () { return pwmCarrierFreqWTag  ; }
  public String getControlModeWTag     () { return controlModeWTag     ; }

  // various mutators

  public void setVoltsHzSetting  (int   d) { voltsHzSetting = d; }
  /**
   * Setters accept any value, with no check that the mid point and mid output values stay
   * consistent with each other or with the motor type.
   */
  public void setSlipComp        (float d) { slipComp       = d; }
  public void setAutoTorqBoost   (int   d) { autoTorqBoost  = d; }
  public void setManualTorqBoost (int d)   { manualTorqBoost = d; }
  public void setTorqCompTime    (float d) { torqCompTime   = d; }
  public void setMidPointFreq    (float d) { midPointFreq   = d; }
  public void setMidPointVolts   (float d) { midPointVolts  = d; }
  public void setMidOutputFreq   (float d) { midOutputFreq  = d; }
  public void setMidOutputVolts  (float d) { midOutputVolts = d; }
  /**
   * Overwrites the carrier chosen by the constructor, so calling it after construction discards
   * the type-based value.
   */
  public void setPwmCarrierFreq (int d)    { pwmCarrierFreq = d; }
  public void setControlMode     (int   d) { controlMode    = d; }

  // tag name mutators

  public void setVoltsHzSettingRTag  (String s) { voltsHzSettingRTag  = s   ; }
  /**
   * Tag setters store the name as given, including null to clear it.
   */
  public void setSlipCompRTag        (String s) { slipCompRTag        = s   ; }
  public void setAutoTorqBoostRTag   (String s) { autoTorqBoostRTag   = s   ; }
  public void setManualTorqBoostRTag (String s) { manualTorqBoostRTag = s   ; }
  public void setTorqCompTimeRTag    (String s) { torqCompTimeRTag    = s   ; }
  public void setMidPointFreqRTag    (String s) { midPointFreqRTag    = s   ; }
  public void setMidPointVoltsRTag   (String s) { midPointVoltsRTag   = s   ; }
  public void setMidOutputFreqRTag   (String s) { midOutputFreqRTag   = s   ; }
  public void setMidOutputVoltsRTag  (String s) { midOutputVoltsRTag  = s   ; }
  public void setPwmCarrierFreqRTag  (String s) { pwmCarrierFreqRTag  = s   ; }
  public void setControlModeRTag     (String s) { controlModeRTag     = s   ; }
  public void setVoltsHzSettingWTag  (String s) { voltsHzSettingWTag  = s   ; }
  public void setSlipCompWTag        (String s) { slipCompWTag        = s   ; }
  public void setAutoTorqBoostWTag   (String s) { autoTorqBoostWTag   = s   ; }
  public void setManualTorqBoostWTag (String s) { manualTorqBoostWTag = s   ; }
  public void setTorqCompTimeWTag    (String s) { torqCompTimeWTag    = s   ; }
  public void setMidPointFreqWTag    (String s) { midPointFreqWTag    = s   ; }
  public void setMidPointVoltsWTag   (String s) { midPointVoltsWTag   = s   ; }
  public void setMidOutputFreqWTag   (String s) { midOutputFreqWTag   = s   ; }
  public void setMidOutputVoltsWTag  (String s) { midOutputVoltsWTag  = s   ; }
  public void setPwmCarrierFreqWTag  (String s) { pwmCarrierFreqWTag  = s   ; }
  public void setControlModeWTag     (String s) { controlModeWTag     = s   ; }

  /**
  * Create a string representation of this object.
  */
  public final
  String toString () {
    // Builds comma-separated name=value pairs in field order; a type 2 object with defaults yields
    // "voltsHzSetting=0, slipComp=0.0, autoTorqBoost=0, manualTorqBoost=1, torqCompTime=0.05, ...,
    // pwmCarrierFreq=12, controlMode=0".
    StringBuffer strbuf  = new StringBuffer ();
    strbuf.append ("voltsHzSetting=")  ; strbuf.append (getVoltsHzSetting () );
    // Float fields print with a decimal point, so the default slip compensation appears as 0.0.
    strbuf.append (", slipComp=")      ; strbuf.append (getSlipComp       () );
    strbuf.append (", autoTorqBoost=") ; strbuf.append (getAutoTorqBoost  () );
    strbuf.append (", manualTorqBoost=") ; strbuf.append (getManualTorqBoost() );
    strbuf.append (", torqCompTime=")  ; strbuf.append (getTorqCompTime   () );
    strbuf.append (", midPointFreq=")  ; strbuf.append (getMidPointFreq   () );
    strbuf.append (", midPointVolts=") ; strbuf.append (getMidPointVolts  () );
    strbuf.append (", midOutputFreq=") ; strbuf.append (getMidOutputFreq  () );
    strbuf.append (", midOutputVolts=") ; strbuf.append (getMidOutputVolts() );
    strbuf.append (", pwmCarrierFreq=") ; strbuf.append (getPwmCarrierFreq() );
    strbuf.append (", controlMode=")   ; strbuf.append (getControlMode    () );
    // Tag names are left out, so two objects with different tags can produce the same string.
    return strbuf.toString();
  }
}
