/*
 * Holds one drive's preset frequencies: a jog frequency and fifteen multi-speed steps. Each is a
 * float field with a get/set pair that stores and returns the value unchanged. The fields start at
 * 0 and nothing links or orders them, so any step can be set on its own. The constructor argument
 * fills only driveType.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive preset frequency parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsPresetsData implements Copyable {
  /**
   * Remains 0 unless it is passed to the constructor or set through setDriveType.
   */
  private int driveType = 0;
  /**
   * The jog frequency is kept apart from the fifteen steps and accepts any float as given,
   * including a negative value.
   */
  private float jogFreq = 0f;
  /**
   * The steps are declared in text order (1, then 10 to 15, then 2 to 9), but each field stands
   * alone, so declaration order affects no getter or setter; code that wants step order has to
   * call getMultiSpeed1 through getMultiSpeed15 itself.
   */
  private float multiSpeed1 = 0f;
  private float multiSpeed10 = 0f;
  private float multiSpeed11 = 0f;
  private float multiSpeed12 = 0f;
  private float multiSpeed13 = 0f;
  private float multiSpeed14 = 0f;
  private float multiSpeed15 = 0f;
  private float multiSpeed2 = 0f;
  private float multiSpeed3 = 0f;
  private float multiSpeed4 = 0f;
  private float multiSpeed5 = 0f;
  private float multiSpeed6 = 0f;
  private float multiSpeed7 = 0f;
  private float multiSpeed8 = 0f;
  private float multiSpeed9 = 0f;

  /**
  * Default constuctor
  */
  public
  AdcGsPresetsData () {
  }

  /**
  * Construct the preset frequency data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsPresetsData (int driveType) {
    // No speed is derived from the drive type; all sixteen frequency fields keep their 0 start
    // after this.
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }

  public float getJogFreq() { return jogFreq; }
  public void setJogFreq(float jogFreq) { this.jogFreq = jogFreq; }

  public float getMultiSpeed1() { return multiSpeed1; }
  public void setMultiSpeed1(float multiSpeed1) { this.multiSpeed1 = multiSpeed1; }

  public float getMultiSpeed10() { return multiSpeed10; }
  public void setMultiSpeed10(float multiSpeed10) { this.multiSpeed10 = multiSpeed10; }

  public float getMultiSpeed11() { return multiSpeed11; }
  public void setMultiSpeed11(float multiSpeed11) { this.multiSpeed11 = multiSpeed11; }

  public float getMultiSpeed12() { return multiSpeed12; }
  public void setMultiSpeed12(float multiSpeed12) { this.multiSpeed12 = multiSpeed12; }

  public float getMultiSpeed13() { return multiSpeed13; }
  public void setMultiSpeed13(float multiSpeed13) { this.multiSpeed13 = multiSpeed13; }

  public float getMultiSpeed14() { return multiSpeed14; }
  public void setMultiSpeed14(float multiSpeed14) { this.multiSpeed14 = multiSpeed14; }

  public float getMultiSpeed15() { return multiSpeed15; }
  public void setMultiSpeed15(float multiSpeed15) { this.multiSpeed15 = multiSpeed15; }

  public float getMultiSpeed2() { return multiSpeed2; }
  public void setMultiSpeed2(float multiSpeed2) { this.multiSpeed2 = multiSpeed2; }

  public float getMultiSpeed3() { return multiSpeed3; }
  public void setMultiSpeed3(float multiSpeed3) { this.multiSpeed3 = multiSpeed3; }

  public float getMultiSpeed4() { return multiSpeed4; }
  public void setMultiSpeed4(float multiSpeed4) { this.multiSpeed4 = multiSpeed4; }

  public float getMultiSpeed5() { return multiSpeed5; }
  public void setMultiSpeed5(float multiSpeed5) { this.multiSpeed5 = multiSpeed5; }

  public float getMultiSpeed6() { return multiSpeed6; }
  public void setMultiSpeed6(float multiSpeed6) { this.multiSpeed6 = multiSpeed6; }

  public float getMultiSpeed7() { return multiSpeed7; }
  public void setMultiSpeed7(float multiSpeed7) { this.multiSpeed7 = multiSpeed7; }

  public float getMultiSpeed8() { return multiSpeed8; }
  public void setMultiSpeed8(float multiSpeed8) { this.multiSpeed8 = multiSpeed8; }

  public float getMultiSpeed9() { return multiSpeed9; }
  public void setMultiSpeed9(float multiSpeed9) { this.multiSpeed9 = multiSpeed9; }
}
