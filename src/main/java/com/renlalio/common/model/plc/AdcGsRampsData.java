/*
 * Holds one drive's ramp and braking settings: acceleration and deceleration times with their
 * S-curve options, DC injection values, five skip frequencies with a shared band, and the stop
 * method. Each field has a plain get/set pair that stores and returns the value unchanged, with no
 * checks and no links between fields. The four ramp times start at 10 and every other field at 0,
 * apart from a driveType given to the constructor.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive ramps and braking parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsRampsData implements Copyable {
  /**
   * Is 0 when the object is built with the no-argument constructor.
   */
  private int driveType = 0;
  private int accelSCurve = 0;
  /**
   * The second ramp times are separate fields. This class does not choose between the first and
   * second pair, and decelTime2Sel is just another stored int.
   */
  private float accelTime1 = 10f;
  private float accelTime2 = 10f;
  /**
   * The transition values accelTrans and decelTrans start at 0 and are stored independently of the
   * S-curve settings.
   */
  private float accelTrans = 0f;
  /**
   * DC injection current and voltage are ints, while the start frequency and the start and stop
   * durations are floats, so the current and voltage cannot hold a fractional value.
   */
  private int dcInjAmperage = 0;
  private int dcInjVoltage = 0;
  private float dcInjStartHz = 0f;
  private float dcInjStartSec = 0f;
  private float dcInjStopSec = 0f;
  private int decelSCurve = 0;
  private float decelTime1 = 10f;
  private float decelTime2 = 10f;
  private int decelTime2Sel = 0;
  private float decelTrans = 0f;
  /**
   * One band value is shared by all five skip frequencies. Nothing here checks that the skip
   * frequencies differ or are in order, and a skip frequency of 0 is stored like any other value.
   */
  private float skipFreqBand = 0f;
  private float skipFrequency1 = 0f;
  private float skipFrequency2 = 0f;
  private float skipFrequency3 = 0f;
  private float skipFrequency4 = 0f;
  private float skipFrequency5 = 0f;
  /**
   * Takes any int; no set of stop-method codes is enforced.
   */
  private int stopMethods = 0;

  /**
  * Default constuctor
  */
  public
  AdcGsRampsData () {
  }

  /**
  * Construct the ramps and braking data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsRampsData (int driveType) {
    // Only driveType comes from the argument; the ramp times still start at 10 whatever the drive
    // type.
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }

  public int getAccelSCurve() { return accelSCurve; }
  public void setAccelSCurve(int accelSCurve) { this.accelSCurve = accelSCurve; }

  public float getAccelTime1() { return accelTime1; }
  public void setAccelTime1(float accelTime1) { this.accelTime1 = accelTime1; }

  public float getAccelTime2() { return accelTime2; }
  public void setAccelTime2(float accelTime2) { this.accelTime2 = accelTime2; }

  public float getAccelTrans() { return accelTrans; }
  public void setAccelTrans(float accelTrans) { this.accelTrans = accelTrans; }

  public int getDcInjAmperage() { return dcInjAmperage; }
  public void setDcInjAmperage(int dcInjAmperage) { this.dcInjAmperage = dcInjAmperage; }

  public int getDcInjVoltage() { return dcInjVoltage; }
  public void setDcInjVoltage(int dcInjVoltage) { this.dcInjVoltage = dcInjVoltage; }

  public float getDcInjStartHz() { return dcInjStartHz; }
  public void setDcInjStartHz(float dcInjStartHz) { this.dcInjStartHz = dcInjStartHz; }

  public float getDcInjStartSec() { return dcInjStartSec; }
  public void setDcInjStartSec(float dcInjStartSec) { this.dcInjStartSec = dcInjStartSec; }

  public float getDcInjStopSec() { return dcInjStopSec; }
  public void setDcInjStopSec(float dcInjStopSec) { this.dcInjStopSec = dcInjStopSec; }

  public int getDecelSCurve() { return decelSCurve; }
  public void setDecelSCurve(int decelSCurve) { this.decelSCurve = decelSCurve; }

  public float getDecelTime1() { return decelTime1; }
  public void setDecelTime1(float decelTime1) { this.decelTime1 = decelTime1; }

  public float getDecelTime2() { return decelTime2; }
  public void setDecelTime2(float decelTime2) { this.decelTime2 = decelTime2; }

  public int getDecelTime2Sel() { return decelTime2Sel; }
  public void setDecelTime2Sel(int decelTime2Sel) { this.decelTime2Sel = decelTime2Sel; }

  public float getDecelTrans() { return decelTrans; }
  public void setDecelTrans(float decelTrans) { this.decelTrans = decelTrans; }

  public float getSkipFreqBand() { return skipFreqBand; }
  public void setSkipFreqBand(float skipFreqBand) { this.skipFreqBand = skipFreqBand; }

  public float getSkipFrequency1() { return skipFrequency1; }
  public void setSkipFrequency1(float skipFrequency1) { this.skipFrequency1 = skipFrequency1; }

  public float getSkipFrequency2() { return skipFrequency2; }
  public void setSkipFrequency2(float skipFrequency2) { this.skipFrequency2 = skipFrequency2; }

  public float getSkipFrequency3() { return skipFrequency3; }
  public void setSkipFrequency3(float skipFrequency3) { this.skipFrequency3 = skipFrequency3; }

  public float getSkipFrequency4() { return skipFrequency4; }
  public void setSkipFrequency4(float skipFrequency4) { this.skipFrequency4 = skipFrequency4; }

  public float getSkipFrequency5() { return skipFrequency5; }
  public void setSkipFrequency5(float skipFrequency5) { this.skipFrequency5 = skipFrequency5; }

  public int getStopMethods() { return stopMethods; }
  public void setStopMethods(int stopMethods) { this.stopMethods = stopMethods; }
}
