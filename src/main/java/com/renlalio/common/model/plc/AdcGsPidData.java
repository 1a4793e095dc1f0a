/*
 * Holds one drive's PID settings as private fields with a plain get/set pair each: gains, integral
 * and derivative terms, a keypad setpoint, seven multi-step setpoints, setpoint gain and offset,
 * and feedback-loss handling. No method reads another field, so the settings are independent and
 * can be filled in any order. Setters store their arguments unchanged, with no validation, scaling
 * or conversion. Every field starts at 0, so a fresh object is all zeros apart from a driveType
 * passed to the constructor.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive PID parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsPidData implements Copyable {
  /**
   * Stays 0 with the no-argument constructor; after construction, setDriveType is the only way to
   * change it.
   */
  private int driveType = 0;
  /**
   * Fractional floats are not exact in binary: 0.7f is held as about 0.69999999, so 0.7f * 10.0
   * truncated to an int gives 6, not 7, while rounding gives 7.
   */
  private float dervFilterSec = 0f;
  private float fbackSigDetect = 0f;
  /**
   * The int settings (this limit, the feedback-loss mode, the frequency limit, the input terminal,
   * the offset polarity and the setpoint source) take any int; nothing here limits them to a set
   * of codes.
   */
  private int intUpperLimit = 0;
  private float pidDerivative = 0f;
  private int pidFbackLoss = 0;
  private float pidFbackLossPreset = 0f;
  private float pidFeedbackGain = 0f;
  private int pidFreqLimit = 0;
  private int pidInputTerm = 0;
  private float pidIntegral = 0f;
  private float pidKeypadSetpt = 0f;
  /**
   * The seven multi-step setpoints are separate fields, not an array, so code that walks them by
   * step number has to call getPidMultipleSetpt1 through getPidMultipleSetpt7 by name.
   */
  private float pidMultipleSetpt1 = 0f;
  private float pidMultipleSetpt2 = 0f;
  private float pidMultipleSetpt3 = 0f;
  private float pidMultipleSetpt4 = 0f;
  private float pidMultipleSetpt5 = 0f;
  private float pidMultipleSetpt6 = 0f;
  private float pidMultipleSetpt7 = 0f;
  /**
   * The proportional, integral and derivative terms are independent floats; no method combines
   * them or checks their signs.
   */
  private float pidProportional = 0f;
  private float pidSetpointGain = 0f;
  private float pidSetpointOffset = 0f;
  /**
   * Stored apart from pidSetpointOffset, so a negative offset and a polarity code can both be set
   * without either one changing the other.
   */
  private int pidSetpointOffsetPolarity = 0;
  private int pidSetpointSrc = 0;
  private float pvPctValue = 0f;

  /**
  * Default constuctor
  */
  public
  AdcGsPidData () {
  }

  /**
  * Construct the PID data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsPidData (int driveType) {
    // Only driveType comes from the argument; every PID setting still starts at 0.
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }

  public float getDervFilterSec() { return dervFilterSec; }
  public void setDervFilterSec(float dervFilterSec) { this.dervFilterSec = dervFilterSec; }

  public float getFbackSigDetect() { return fbackSigDetect; }
  public void setFbackSigDetect(float fbackSigDetect) { this.fbackSigDetect = fbackSigDetect; }

  public int getIntUpperLimit() { return intUpperLimit; }
  public void setIntUpperLimit(int intUpperLimit) { this.intUpperLimit = intUpperLimit; }

  public float getPidDerivative() { return pidDerivative; }
  public void setPidDerivative(float pidDerivative) { this.pidDerivative = pidDerivative; }

  public int getPidFbackLoss() { return pidFbackLoss; }
  public void setPidFbackLoss(int pidFbackLoss) { this.pidFbackLoss = pidFbackLoss; }

  public float getPidFbackLossPreset() { return pidFbackLossPreset; }
  public void setPidFbackLossPreset(float pidFbackLossPreset) { this.pidFbackLossPreset = pidFbackLossPreset; }

  public float getPidFeedbackGain() { return pidFeedbackGain; }
  public void setPidFeedbackGain(float pidFeedbackGain) { this.pidFeedbackGain = pidFeedbackGain; }

  public int getPidFreqLimit() { return pidFreqLimit; }
  public void setPidFreqLimit(int pidFreqLimit) { this.pidFreqLimit = pidFreqLimit; }

  public int getPidInputTerm() { return pidInputTerm; }
  public void setPidInputTerm(int pidInputTerm) { this.pidInputTerm = pidInputTerm; }

  public float getPidIntegral() { return pidIntegral; }
  public void setPidIntegral(float pidIntegral) { this.pidIntegral = pidIntegral; }

  public float getPidKeypadSetpt() { return pidKeypadSetpt; }
  public void setPidKeypadSetpt(float pidKeypadSetpt) { this.pidKeypadSetpt = pidKeypadSetpt; }

  public float getPidMultipleSetpt1() { return pidMultipleSetpt1; }
  public void setPidMultipleSetpt1(float pidMultipleSetpt1) { this.pidMultipleSetpt1 = pidMultipleSetpt1; }

  public float getPidMultipleSetpt2() { return pidMultipleSetpt2; }
  public void setPidMultipleSetpt2(float pidMultipleSetpt2) { this.pidMultipleSetpt2 = pidMultipleSetpt2; }

  public float getPidMultipleSetpt3() { return pidMultipleSetpt3; }
  public void setPidMultipleSetpt3(float pidMultipleSetpt3) { this.pidMultipleSetpt3 = pidMultipleSetpt3; }

  public float getPidMultipleSetpt4() { return pidMultipleSetpt4; }
  public void setPidMultipleSetpt4(float pidMultipleSetpt4) { this.pidMultipleSetpt4 = pidMultipleSetpt4; }

  public float getPidMultipleSetpt5() { return pidMultipleSetpt5; }
  public void setPidMultipleSetpt5(float pidMultipleSetpt5) { this.pidMultipleSetpt5 = pidMultipleSetpt5; }

  public float getPidMultipleSetpt6() { return pidMultipleSetpt6; }
  public void setPidMultipleSetpt6(float pidMultipleSetpt6) { this.pidMultipleSetpt6 = pidMultipleSetpt6; }

  public float getPidMultipleSetpt7() { return pidMultipleSetpt7; }
  public void setPidMultipleSetpt7(float pidMultipleSetpt7) { this.pidMultipleSetpt7 = pidMultipleSetpt7; }

  public float getPidProportional() { return pidProportional; }
  public void setPidProportional(float pidProportional) { this.pidProportional = pidProportional; }

  public float getPidSetpointGain() { return pidSetpointGain; }
  public void setPidSetpointGain(float pidSetpointGain) { this.pidSetpointGain = pidSetpointGain; }

  public float getPidSetpointOffset() { return pidSetpointOffset; }
  public void setPidSetpointOffset(float pidSetpointOffset) { this.pidSetpointOffset = pidSetpointOffset; }

  public int getPidSetpointOffsetPolarity() { return pidSetpointOffsetPolarity; }
  public void setPidSetpointOffsetPolarity(int pidSetpointOffsetPolarity) { this.pidSetpointOffsetPolarity = pidSetpointOffsetPolarity; }

  public int getPidSetpointSrc() { return pidSetpointSrc; }
  public void setPidSetpointSrc(int pidSetpointSrc) { this.pidSetpointSrc = pidSetpointSrc; }

  public float getPvPctValue() { return pvPctValue; }
  public void setPvPctValue(float pvPctValue) { this.pvPctValue = pvPctValue; }
}
