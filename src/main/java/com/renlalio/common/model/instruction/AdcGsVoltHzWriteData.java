/*
 * Holds the Volts/Hertz write operands in two row groups kept by the base class: two Run rows and
 * eight Stop rows. Each getter or setter maps a parameter name to a fixed index inside one group.
 * That index ties the operand to its P2.xx label and item name in the matching Run or Stop list,
 * and to its flag array in runDriveFlags or stopDriveFlags. The drive type chooses the name of
 * Stop row 1. getDataOperands lists the Run rows first and then the Stop rows, in an order of its
 * own.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This is the Voltage and Hz content for Write data.
 * It includes the Run and Stop Volts/Hz parameter groups.
 *
 *
 */

public class AdcGsVoltHzWriteData extends AdcAbstractGSParameterWriteGroup
{
  // drive params
  private AdcDataOperand voltsHzSettingWTag = null;        // P2.00

  private AdcDataOperand slipCompWTag = null;              // P2.01

  private AdcDataOperand autoTorqBoostWTag = null;         // P2.02

  private AdcDataOperand manualTorqBoostWTag = null;		//  P2.03

  /**
   * Carries the same P2.03 label as manualTorqBoostWTag; the row getters and setters for both
   * names use Stop row 1.
   */
  private AdcDataOperand torqCompTimeWTag = null;          // P2.03
  private AdcDataOperand midPointFreqWTag = null;          // P2.04
  private AdcDataOperand midPointVoltsWTag = null;         // P2.05
  private AdcDataOperand midOutputFreqWTag = null;         // P2.06
  private AdcDataOperand midOutputVoltsWTag = null;        // P2.07
  private AdcDataOperand pwmCarrierFreqWTag = null;        // P2.08
  private AdcDataOperand controlModeWTag = null;           // P2.10

  /**
   * constructor,
   * sets the drive type and initializes the drive flags.
   */
  public AdcGsVoltHzWriteData(int driveType)
  {
    // The counts of 2 Run and 8 Stop rows must agree with getRunRowCount, getStopRowCount and the
    // label and flag lists. The two init calls fill separate fields, so their order, which differs
    // between the constructors, makes no difference.
    super(driveType, 2, 8);
    initStopFlagMap();
    initRunFlagMap();
  }

  /**
   * constructor,
   * initializes the drive flags.
   */
  public AdcGsVoltHzWriteData()
  {
    super(2, 8);
    initRunFlagMap();
    initStopFlagMap();
  }

  /**
   * Fixed at 2, one row each for P2.01 and P2.02.
   */
  @Override
  protected final int getRunRowCount()
  {
    return 2;
  }

  @Override
  protected final int getStopRowCount()
  {
    return 8;
  }

  /**
   * Run row 0 is P2.01; only slip compensation and auto torque boost live in the Run group.
   */
  public AdcDataOperand getSlipCompWTag()
  {
    return getRunOperandAt(0);
  }

  public AdcDataOperand getAutoTorqBoostWTag()
  {
    return getRunOperandAt(1);
  }

  public AdcDataOperand getVoltsHzSettingWTag()
  {
    return getStopOperandAt(0);
  }

  /**
   * Stop row 1, the same slot that getManualTorqBoostWTag reads.
   */
  public AdcDataOperand getTorqCompTimeWTag()
  {
    return getStopOperandAt(1);
  }

  public AdcDataOperand getMidPointFreqWTag()
  {
    return getStopOperandAt(2);
  }

  public AdcDataOperand getMidPointVoltsWTag()
  {
    return getStopOperandAt(3);
  }

  public AdcDataOperand getMidOutputFreqWTag()
  {
    return getStopOperandAt(4);
  }

  public AdcDataOperand getMidOutputVoltsWTag()
  {
    return getStopOperandAt(5);
  }

  public AdcDataOperand getPwmCarrierFreqWTag()
  {
    return getStopOperandAt(6);
  }

  public AdcDataOperand getControlModeWTag()
  {
    return getStopOperandAt(7);
  }

  /**
   * Returns the same operand as getTorqCompTimeWTag for every drive type.
   */
  public AdcDataOperand getManualTorqBoostWTag()
  {
    return getStopOperandAt(1);
  }

// *** run part ***

  private void initRunFlagMap()
  {
    // Run flags keyed by Integer row index 0 and 1; row 1 is false only in its first slot.
    HashMap flag = new HashMap();

    flag.put(new Integer(0), new boolean[]{true,  true,  true});	// P2.01
    flag.put(new Integer(1), new boolean[]{false, true,  true});	// P2.02

    runDriveFlags = flag;
  }

  /* Gets the list of parameter values for Run.
		 *  @return Vector of parameter values.
   */
  @Override
  public Vector getRunParamValues() {
        Vector v = new Vector();
        v.add("P2.01");
        v.add("P2.02");
    return v;
  }

  /* Gets the list of item values for Run.
		 *   @return Vector of item values.
   */
  @Override
  public Vector getRunItemValues() {
        Vector v = new Vector();
        v.add("Slip Compensation");
        v.add("Auto Torque Boost");
    return v;
  }

// *** Stop part ***
  
  private void initStopFlagMap()
  {
    // Stop flags keyed by Integer row index 0 to 7. Row 1 is false only in its second slot, and
    // row 7 is true only in its third.
    HashMap flag = new HashMap();

    flag.put(new Integer(0), new boolean[]{true,  true,  true});	// P2.00
    flag.put(new Integer(1), new boolean[]{true, false, true});
    flag.put(new Integer(2), new boolean[]{true,  true,  true});	// P2.04
    flag.put(new Integer(3), new boolean[]{true,  true,  true});
    flag.put(new Integer(4), new boolean[]{true,  true,  true});
    flag.put(new Integer(5), new boolean[]{true,  true,  true});	// P2.07
    flag.put(new Integer(6), new boolean[]{true,  true,  true});	// P2.08
    flag.put(new Integer(7), new boolean[]{false, false,  true});	// P2.10

    stopDriveFlags = flag;
  }

  /* Gets the list of parameter values for Stop.
	 *  @return Vector of parameter values.
   */
  @Override
  public Vector getStopParamValues() {
        // The Stop labels leave out P2.01 and P2.02, which belong to the Run group, and P2.09. So
        // Stop row 1 is P2.03 and Stop row 7 is P2.10.
        Vector v = new Vector();
        v.add("P2.00");
        v.add("P2.03");
        v.add("P2.04");
        v.add("P2.05");
        v.add("P2.06");
        v.add("P2.07");
        v.add("P2.08");
        v.add("P2.10");
    return v;
  }

  /* Gets the list of item values based on drive type for Stop.
	 *   @return Vector of item values.
   */
  @Override
  public Vector getStopItemValues() {
        Vector v = new Vector();
        v.add("Volts/Hertz Settings");
        // A drive type of 1 names Stop row 1 Manual Torque Boost; any other value gives Torque
        // Compensation Time Constant.
        v.add((getDriveType() == 1) ? "Manual Torque Boost" : "Torque Compensation Time Constant");
        v.add("Midpoint Freq");
        v.add("Midpoint Volt");
        v.add("Min. Output Freq");
        v.add("Min. Output Voltage");
        v.add("PWM Carrier Freq");
        v.add("Control Mode");
    return v;
  }

  public void setVoltsHzSettingWTag(AdcDataOperand value)
  {
    setStopOperandAt(0, value);
  }

  public void setSlipCompWTag(AdcDataOperand value)
  {
    setRunOperandAt(0, value);
  }

  public void setAutoTorqBoostWTag(AdcDataOperand value)
  {
    setRunOperandAt(1, value);
  }

  public void setManualTorqBoostWTag(AdcDataOperand value)
  {
    setStopOperandAt(1, value);
  }
  
  /**
   * Writes the same Stop row 1 as setManualTorqBoostWTag, so the later call wins.
   */
  public void setTorqCompTimeWTag(AdcDataOperand value)
  {
    setStopOperandAt(1, value);
  }

  public void setMidPointFreqWTag(AdcDataOperand value)
  {
    setStopOperandAt(2, value);
  }

  public void setMidPointVoltsWTag(AdcDataOperand value)
  {
    setStopOperandAt(3, value);
  }

  public void setMidOutputFreqWTag(AdcDataOperand value)
  {
    setStopOperandAt(4, value);
  }

  public void setMidOutputVoltsWTag(AdcDataOperand value)
  {
    setStopOperandAt(5, value);
  }

  public void setPwmCarrierFreqWTag(AdcDataOperand value)
  {
    setStopOperandAt(6, value);
  }

  public void setControlModeWTag(AdcDataOperand value)
  {
    setStopOperandAt(7, value);
  }

  /**
   * Get all operands of data.
   *
   * @return list of AdcDataOperand.
   */
  @Override
  public List getDataOperands()
  {
    // Builds ten entries in the order Run 0, Run 1, Stop 1, Stop 0, then Stop 2 to 7. For example,
    // the third entry is P2.03 and the fourth is P2.00, so the list does not follow Stop index
    // order.
    List dataOperands = new ArrayList();

    dataOperands.add(getSlipCompWTag());
    dataOperands.add(getAutoTorqBoostWTag());
    // Both branches read Stop row 1, so this entry does not depend on the drive type.
    dataOperands.add((getDriveType() == 1) ? getManualTorqBoostWTag() : getTorqCompTimeWTag());
    dataOperands.add(getVoltsHzSettingWTag());
    dataOperands.add(getMidPointFreqWTag());
    dataOperands.add(getMidPointVoltsWTag());
    dataOperands.add(getMidOutputFreqWTag());
    dataOperands.add(getMidOutputVoltsWTag());
    dataOperands.add(getPwmCarrierFreqWTag());
    dataOperands.add(getControlModeWTag());

    return dataOperands;
  }

  /**
   *Copies the object, keeping the drive type
   *@return         a clone of this object
   */  
  @Override
  public Object clone() {
    // Passing getDriveType keeps the Stop row 1 name in the copy.
    AdcGsVoltHzWriteData clone = new AdcGsVoltHzWriteData(getDriveType());
    return copy(clone);
  }

  /**
   *Copies the instance variables to the specified object
   *@return         the object to copy into
   */

  @Override
  public Object copy(final Object toCopy) {

    // A target of any other type skips the field copies and is passed straight to the base class
    // copy.
    if (toCopy instanceof AdcGsVoltHzWriteData) {

      final AdcGsVoltHzWriteData gsVoltHzWriteData = (AdcGsVoltHzWriteData) toCopy;

      gsVoltHzWriteData.voltsHzSettingWTag = (voltsHzSettingWTag != null) ? (AdcDataOperand) voltsHzSettingWTag.clone() : null;

      gsVoltHzWriteData.slipCompWTag = (slipCompWTag != null) ? (AdcDataOperand) slipCompWTag.clone() : null;

      gsVoltHzWriteData.autoTorqBoostWTag = (autoTorqBoostWTag != null) ? (AdcDataOperand) autoTorqBoostWTag.clone() : null;

      gsVoltHzWriteData.manualTorqBoostWTag = (manualTorqBoostWTag != null) ? (AdcDataOperand) manualTorqBoostWTag.clone() : null;
      
      gsVoltHzWriteData.torqCompTimeWTag = (torqCompTimeWTag != null) ? (AdcDataOperand) torqCompTimeWTag.clone() : null;

      gsVoltHzWriteData.midPointFreqWTag = (midPointFreqWTag != null) ? (AdcDataOperand) midPointFreqWTag.clone() : null;

      gsVoltHzWriteData.midPointVoltsWTag = (midPointVoltsWTag != null) ? (AdcDataOperand) midPointVoltsWTag.clone() : null;

      gsVoltHzWriteData.midOutputFreqWTag = (midOutputFreqWTag != null) ? (AdcDataOperand) midOutputFreqWTag.clone() : null;

      gsVoltHzWriteData.midOutputVoltsWTag = (midOutputVoltsWTag != null) ? (AdcDataOperand) midOutputVoltsWTag.clone() : null;

      gsVoltHzWriteData.pwmCarrierFreqWTag = (pwmCarrierFreqWTag != null) ? (AdcDataOperand) pwmCarrierFreqWTag.clone() : null;

      gsVoltHzWriteData.controlModeWTag = (controlModeWTag != null) ? (AdcDataOperand) controlModeWTag.clone() : null;

    }

    // Whatever the base class copy returns is the result of both copy and clone.
    return super.copy(toCopy);
  }

}
