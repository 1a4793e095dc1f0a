/*
 * Holds one drive's protection settings as fields with get/set pairs: restart and lockout options,
 * overcurrent and overtorque thresholds, voltage protection, power-loss ride-through and the
 * output frequency limits. Several fields start at non-zero values, so a freshly built object
 * already carries a full set of starting numbers. Setters store their arguments unchanged and
 * check nothing, so a caller's value replaces each starting value outright.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
* Container for the Gs drive protection parameters of one drive.
* The settings are written to the drive by parameter number; values that the drive
* stores in tenths are kept here as floats.
*/
public
class AdcGsProtectionData implements Copyable {
  /**
   * Is 0 with the no-argument constructor; otherwise it takes the constructor argument.
   */
  private int driveType = 0;
  private int autoAccelDecel = 0;
  private int autoRestartFlt = 0;
  private int autoVoltageReg = 0;
  /**
   * The float times start at 0.5 here, 2 for maxPwrLossSec and 0.1 for ovTorqDetTime; 0.1f is not
   * an exact binary fraction and reads back as about 0.1000000015.
   */
  private float baseBlockSec = 0.5f;
  private float brakingVoltLevel = 0f;
  /**
   * The lower and upper output frequency limits start at 0 and 400 and are separate fields; no
   * setter compares them, so a lower value above the upper one is stored as given.
   */
  private float lowLimOutFreq = 0f;
  private float maxPwrLossSec = 2f;
  private int momPowerLoss = 0;
  /**
   * Starts at 150, as do ovAmpPrevOper, ovTorqDetLev and spdSearchAmpPct; these four are ints, so
   * they cannot hold a fractional value.
   */
  private int ovAmpPrevAcc = 150;
  private int ovAmpPrevOper = 150;
  private int ovTorqDetLev = 150;
  private int ovTorqDetMode = 0;
  private float ovTorqDetTime = 0.1f;
  /**
   * The enable code and its level are separate fields: setting ovVoltProtect does not change
   * ovVoltProtectLevel, which stays 0 until it is set.
   */
  private int ovVoltProtect = 0;
  private float ovVoltProtectLevel = 0f;
  private int reverseInhibit = 0;
  private int spdSearchAmpPct = 150;
  private int startUpLineLockout = 0;
  private int thermalOload = 0;
  private float upLimOutFreq = 400f;

  /**
  * Default constuctor
  */
  public
  AdcGsProtectionData () {
  }

  /**
  * Construct the protection data for the specified type of drive.
  *
  * @param driveType The drive type that this object will represent.
  */
  public
  AdcGsProtectionData (int driveType) {
    // Only driveType is taken from the argument; the non-zero starting values above are the same
    // for every drive type.
    this.driveType = driveType;
  }

  public int getDriveType() { return driveType; }
  public void setDriveType(int driveType) { this.driveType = driveType; }

  public int getAutoAccelDecel() { return autoAccelDecel; }
  public void setAutoAccelDecel(int autoAccelDecel) { this.autoAccelDecel = autoAccelDecel; }

  public int getAutoRestartFlt() { return autoRestartFlt; }
  public void setAutoRestartFlt(int autoRestartFlt) { this.autoRestartFlt = autoRestartFlt; }

  public int getAutoVoltageReg() { return autoVoltageReg; }
  public void setAutoVoltageReg(int autoVoltageReg) { this.autoVoltageReg = autoVoltageReg; }

  public float getBaseBlockSec() { return baseBlockSec; }
  public void setBaseBlockSec(float baseBlockSec) { this.baseBlockSec = baseBlockSec; }

  public float getBrakingVoltLevel() { return brakingVoltLevel; }
  public void setBrakingVoltLevel(float brakingVoltLevel) { this.brakingVoltLevel = brakingVoltLevel; }

  public float getLowLimOutFreq() { return lowLimOutFreq; }
  public void setLowLimOutFreq(float lowLimOutFreq) { this.lowLimOutFreq = lowLimOutFreq; }

  public float getMaxPwrLossSec() { return maxPwrLossSec; }
  public void setMaxPwrLossSec(float maxPwrLossSec) { this.maxPwrLossSec = maxPwrLossSec; }

  public int getMomPowerLoss() { return momPowerLoss; }
  public void setMomPowerLoss(int momPowerLoss) { this.momPowerLoss = momPowerLoss; }

  public int getOvAmpPrevAcc() { return ovAmpPrevAcc; }
  public void setOvAmpPrevAcc(int ovAmpPrevAcc) { this.ovAmpPrevAcc = ovAmpPrevAcc; }

  public int getOvAmpPrevOper() { return ovAmpPrevOper; }
  public void setOvAmpPrevOper(int ovAmpPrevOper) { this.ovAmpPrevOper = ovAmpPrevOper; }

  public int getOvTorqDetLev() { return ovTorqDetLev; }
  public void setOvTorqDetLev(int ovTorqDetLev) { this.ovTorqDetLev = ovTorqDetLev; }

  public int getOvTorqDetMode() { return ovTorqDetMode; }
  public void setOvTorqDetMode(int ovTorqDetMode) { this.ovTorqDetMode = ovTorqDetMode; }

  public float getOvTorqDetTime() { return ovTorqDetTime; }
  public void setOvTorqDetTime(float ovTorqDetTime) { this.ovTorqDetTime = ovTorqDetTime; }

  public int getOvVoltProtect() { return ovVoltProtect; }
  public void setOvVoltProtect(int ovVoltProtect) { this.ovVoltProtect = ovVoltProtect; }

  public float getOvVoltProtectLevel() { return ovVoltProtectLevel; }
  public void setOvVoltProtectLevel(float ovVoltProtectLevel) { this.ovVoltProtectLevel = ovVoltProtectLevel; }

  public int getReverseInhibit() { return reverseInhibit; }
  public void setReverseInhibit(int reverseInhibit) { this.reverseInhibit = reverseInhibit; }

  public int getSpdSearchAmpPct() { return spdSearchAmpPct; }
  public void setSpdSearchAmpPct(int spdSearchAmpPct) { this.spdSearchAmpPct = spdSearchAmpPct; }

  public int getStartUpLineLockout() { return startUpLineLockout; }
  public void setStartUpLineLockout(int startUpLineLockout) { this.startUpLineLockout = startUpLineLockout; }

  public int getThermalOload() { return thermalOload; }
  public void setThermalOload(int thermalOload) { this.thermalOload = thermalOload; }

  public float getUpLimOutFreq() { return upLimOutFreq; }
  public void setUpLimOutFreq(float upLimOutFreq) { this.upLimOutFreq = upLimOutFreq; }
}
