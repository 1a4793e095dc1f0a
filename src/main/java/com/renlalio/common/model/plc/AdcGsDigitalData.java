/*
 * Holds one drive's digital I/O settings as plain fields with a get/set pair each, and carries no
 * logic. Every setter stores its argument unchanged, with no range check, rounding or conversion,
 * and every getter returns the stored value. Terminal and source selections are ints, while the
 * desired current, the frequencies and the PID deviation settings are floats. The driveType passed
 * to the constructor is stored alongside the settings and does not change any other field or
 * starting value.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive digital input and output parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsDigitalData implements Copyable {
  /**
   * Stays 0 when the no-argument constructor is used, so in that case the drive type has to come
   * from setDriveType.
   */
  private int driveType = 0;
  /**
   * The float fields start at 0 except pidDevLevel and pidDevTime below, and none are clamped, so
   * a negative or out-of-range value is kept as given.
   */
  private float desiredAmps1 = 0f;
  private float desiredFreq1 = 0f;
  private float desiredFreq2 = 0f;
  private int freqOutputMultiplier = 0;
  /**
   * The input terminal codes are held as raw ints; nothing here maps them to names or checks that
   * two terminals hold different codes.
   */
  private int inputTerm = 0;
  private int inputTermDI10 = 0;
  private int inputTermDI11 = 0;
  private int inputTermDI3 = 0;
  private int inputTermDI4 = 0;
  private int inputTermDI5 = 0;
  private int inputTermDI6 = 0;
  private int inputTermDI7 = 0;
  private int inputTermDI8 = 0;
  private int inputTermDI9 = 0;
  /**
   * Output terminal codes, including R1, follow the same rule: any int is accepted and stored.
   */
  private int outputTermDO1 = 0;
  private int outputTermDO2 = 0;
  private int outputTermDO3 = 0;
  private int outputTermR1 = 0;
  /**
   * Together with pidDevTime, one of only two fields with a non-zero start: a new object reports
   * 10 here and 5 for pidDevTime, while every other field reads 0 unless driveType was given.
   */
  private float pidDevLevel = 10f;
  private float pidDevTime = 5f;
  private int srcOfOpCmd = 0;
  private int srcOfOpCmd2 = 0;

  /**
  * Default constuctor
  */
  public
  AdcGsDigitalData () {
  }

  /**
  * Construct the digital input and output data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsDigitalData (int driveType) {
    // Only driveType is set here and all other fields keep their initial values, so two objects
    // built for different drive types start with identical settings.
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }

  public float getDesiredAmps1() { return desiredAmps1; }
  public void setDesiredAmps1(float desiredAmps1) { this.desiredAmps1 = desiredAmps1; }

  public float getDesiredFreq1() { return desiredFreq1; }
  public void setDesiredFreq1(float desiredFreq1) { this.desiredFreq1 = desiredFreq1; }

  public float getDesiredFreq2() { return desiredFreq2; }
  public void setDesiredFreq2(float desiredFreq2) { this.desiredFreq2 = desiredFreq2; }

  public int getFreqOutputMultiplier() { return freqOutputMultiplier; }
  public void setFreqOutputMultiplier(int freqOutputMultiplier) { this.freqOutputMultiplier = freqOutputMultiplier; }

  public int getInputTerm() { return inputTerm; }
  public void setInputTerm(int inputTerm) { this.inputTerm = inputTerm; }

  public int getInputTermDI10() { return inputTermDI10; }
  public void setInputTermDI10(int inputTermDI10) { this.inputTermDI10 = inputTermDI10; }

  public int getInputTermDI11() { return inputTermDI11; }
  public void setInputTermDI11(int inputTermDI11) { this.inputTermDI11 = inputTermDI11; }

  public int getInputTermDI3() { return inputTermDI3; }
  public void setInputTermDI3(int inputTermDI3) { this.inputTermDI3 = inputTermDI3; }

  public int getInputTermDI4() { return inputTermDI4; }
  public void setInputTermDI4(int inputTermDI4) { this.inputTermDI4 = inputTermDI4; }

  public int getInputTermDI5() { return inputTermDI5; }
  public void setInputTermDI5(int inputTermDI5) { this.inputTermDI5 = inputTermDI5; }

  public int getInputTermDI6() { return inputTermDI6; }
  public void setInputTermDI6(int inputTermDI6) { this.inputTermDI6 = inputTermDI6; }

  public int getInputTermDI7() { return inputTermDI7; }
  public void setInputTermDI7(int inputTermDI7) { this.inputTermDI7 = inputTermDI7; }

  public int getInputTermDI8() { return inputTermDI8; }
  public void setInputTermDI8(int inputTermDI8) { this.inputTermDI8 = inputTermDI8; }

  public int getInputTermDI9() { return inputTermDI9; }
  public void setInputTermDI9(int inputTermDI9) { this.inputTermDI9 = inputTermDI9; }

  public int getOutputTermDO1() { return outputTermDO1; }
  public void setOutputTermDO1(int outputTermDO1) { this.outputTermDO1 = outputTermDO1; }

  public int getOutputTermDO2() { return outputTermDO2; }
  public void setOutputTermDO2(int outputTermDO2) { this.outputTermDO2 = outputTermDO2; }

  public int getOutputTermDO3() { return outputTermDO3; }
  public void setOutputTermDO3(int outputTermDO3) { this.outputTermDO3 = outputTermDO3; }

  public int getOutputTermR1() { return outputTermR1; }
  public void setOutputTermR1(int outputTermR1) { this.outputTermR1 = outputTermR1; }

  public float getPidDevLevel() { return pidDevLevel; }
  public void setPidDevLevel(float pidDevLevel) { this.pidDevLevel = pidDevLevel; }

  public float getPidDevTime() { return pidDevTime; }
  public void setPidDevTime(float pidDevTime) { this.pidDevTime = pidDevTime; }

  public int getSrcOfOpCmd() { return srcOfOpCmd; }
  public void setSrcOfOpCmd(int srcOfOpCmd) { this.srcOfOpCmd = srcOfOpCmd; }

  public int getSrcOfOpCmd2() { return srcOfOpCmd2; }
  public void setSrcOfOpCmd2(int srcOfOpCmd2) { this.srcOfOpCmd2 = srcOfOpCmd2; }
}
