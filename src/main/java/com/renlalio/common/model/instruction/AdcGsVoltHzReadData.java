/*
 * Holds the ten read operands of the Volts/Hertz parameter group as numbered rows kept by the base
 * class, together with a P2.xx label, an item name and a flag array for each row. Every getter and
 * setter is a thin wrapper that turns a parameter name into a fixed row index through getOperandAt
 * or setOperandAt. That index is the only link between an operand and its label in getParamValues
 * and its name in getItemValues. The drive type, held by the base class, chooses the name of row
 * 3, and clone passes it on so the copy keeps the same name.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This is the Voltage and Hz content for Read data.
 *
 *
 */

public class AdcGsVoltHzReadData extends AdcAbstractGSParameterGroup
{
  // drive params
  private AdcDataOperand voltsHzSettingRTag = null;        // P2.00

  private AdcDataOperand slipCompRTag = null;              // P2.01

  private AdcDataOperand autoTorqBoostRTag = null;         // P2.02

  private AdcDataOperand manualTorqBoostRTag = null;       // P2.03

  /**
   * Carries the same P2.03 label as manualTorqBoostRTag; the row getters and setters for both
   * names use row 3.
   */
  private AdcDataOperand torqCompTimeRTag = null;          // P2.03
  private AdcDataOperand midPointFreqRTag = null;          // P2.04
  private AdcDataOperand midPointVoltsRTag = null;         // P2.05
  private AdcDataOperand midOutputFreqRTag = null;         // P2.06
  private AdcDataOperand midOutputVoltsRTag = null;        // P2.07
  private AdcDataOperand pwmCarrierFreqRTag = null;        // P2.08
  private AdcDataOperand controlModeRTag = null;           // P2.10

  /**
   * constructor,
   * sets the drive type and initializes the drive flags.
   */
  public AdcGsVoltHzReadData(int driveType)
  {
    // The row count of 10 has to agree with getRowCount and with the ten entries in
    // getParamValues, getItemValues and the flag map built by initFlagMap.
    super(driveType, 10);
    initFlagMap();
  }

  /**
   * constructor,
   * initializes the drive flags.
   */
  public AdcGsVoltHzReadData()
  {
    // Takes no drive type argument, but still has to call initFlagMap, because driveFlags is
    // filled only there.
    super(10);
    initFlagMap();
  }

  /**
   * Fixed at 10 and final, matching the count given to the base constructor.
   */
  @Override
  protected final int getRowCount()
  {
    return 10;
  }

  public AdcDataOperand getVoltsHzSettingRTag()
  {
    return getOperandAt(0);
  }

  public AdcDataOperand getSlipCompRTag()
  {
    return getOperandAt(1);
  }

  public AdcDataOperand getAutoTorqBoostRTag()
  {
    return getOperandAt(2);
  }

  public AdcDataOperand getManualTorqBoostRTag()
  {
    return getOperandAt(3);
  }

  /**
   * Reads row 3, the same row as getManualTorqBoostRTag, so both names always return the same
   * operand.
   */
  public AdcDataOperand getTorqCompTimeRTag()
  {
    return getOperandAt(3);
  }

  public AdcDataOperand getMidPointFreqRTag()
  {
    return getOperandAt(4);
  }

  public AdcDataOperand getMidPointVoltsRTag()
  {
    return getOperandAt(5);
  }

  public AdcDataOperand getMidOutputFreqRTag()
  {
    return getOperandAt(6);
  }

  public AdcDataOperand getMidOutputVoltsRTag()
  {
    return getOperandAt(7);
  }

  public AdcDataOperand getPwmCarrierFreqRTag()
  {
    return getOperandAt(8);
  }

  public AdcDataOperand getControlModeRTag()
  {
    // Row 9 is the last row and carries the P2.10 label.
    return getOperandAt(9);
    }

  /**
   * Maps each row index from 0 to 9, as an Integer key, to a three-element boolean array and
   * stores the map in the inherited driveFlags field. Row 2 is false only in its first slot, row 3
   * only in its second, and row 9 is true only in its third.
   */
  private void initFlagMap()
  {
    HashMap flag = new HashMap();

    flag.put(new Integer(0), new boolean[]{true,  true,  true});	// P2.00
    flag.put(new Integer(1), new boolean[]{true,  true,  true});
    flag.put(new Integer(2), new boolean[]{false, true,  true});
    flag.put(new Integer(3), new boolean[]{true, false, true});
    flag.put(new Integer(4), new boolean[]{true,  true,  true});
    flag.put(new Integer(5), new boolean[]{true,  true,  true});
    flag.put(new Integer(6), new boolean[]{true,  true,  true});
    flag.put(new Integer(7), new boolean[]{true, true,  true});
    flag.put(new Integer(8), new boolean[]{true,  true,  true});
    flag.put(new Integer(9), new boolean[]{false, false,  true});	// P2.10

    driveFlags = flag;
  }

  /* Gets the list of parameter values.
	 *  @return Vector of parameter values.
   */
  @Override
  public Vector getParamValues() {
        // Labels are listed in row order; P2.09 is skipped, so row 8 is P2.08 and row 9 is P2.10.
        Vector v = new Vector();
        v.add("P2.00");
        v.add("P2.01");
        v.add("P2.02");
        v.add("P2.03");
        v.add("P2.04");
        v.add("P2.05");
        v.add("P2.06");
        v.add("P2.07");
        v.add("P2.08");
        v.add("P2.10");
    return v;
  }

  /* Gets the list of item values based on drive type.
	 *   @return Vector of item values.
   */
  @Override
  public Vector getItemValues() {
        Vector v = new Vector();
        v.add("Volts/Hertz Settings");
        v.add("Slip Compensation");
        v.add("Auto Torque Boost");
        // A drive type of 1 gives Manual Torque Boost for row 3; any other value gives Torque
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

  public void setVoltsHzSettingRTag(AdcDataOperand value)
  {
    setOperandAt(0, value);
  }

  public void setSlipCompRTag(AdcDataOperand value)
  {
    setOperandAt(1, value);
  }

  public void setAutoTorqBoostRTag(AdcDataOperand value)
  {
    setOperandAt(2, value);
  }

  public void setManualTorqBoostRTag(AdcDataOperand value)
  {
    setOperandAt(3, value);
  }

  /**
   * Writes row 3, the same slot as setManualTorqBoostRTag, so whichever of the two is called last
   * decides the operand.
   */
  public void setTorqCompTimeRTag(AdcDataOperand value)
  {
    setOperandAt(3, value);
  }

  public void setMidPointFreqRTag(AdcDataOperand value)
  {
    setOperandAt(4, value);
  }

  public void setMidPointVoltsRTag(AdcDataOperand value)
  {
    setOperandAt(5, value);
  }

  public void setMidOutputFreqRTag(AdcDataOperand value)
  {
    setOperandAt(6, value);
  }

  public void setMidOutputVoltsRTag(AdcDataOperand value)
  {
    setOperandAt(7, value);
  }

  public void setPwmCarrierFreqRTag(AdcDataOperand value)
  {
    setOperandAt(8, value);
  }

  public void setControlModeRTag(AdcDataOperand value)
  {
    setOperandAt(9, value);
  }

  /**
   * Get all operands of data.
   *
   * @return list of AdcDataOperand.
   */
  @Override
  public List getDataOperands()
  {
    // Entries come from the row getters, not from the fields.
    List dataOperands = new ArrayList();

    dataOperands.add(getVoltsHzSettingRTag());
    dataOperands.add(getSlipCompRTag());
    dataOperands.add(getAutoTorqBoostRTag());
    // Both branches read row 3, so this entry is the same for every drive type; the branch mirrors
    // the name choice in getItemValues.
    dataOperands.add((getDriveType() == 1) ? getManualTorqBoostRTag() : getTorqCompTimeRTag());
    dataOperands.add(getMidPointFreqRTag());
    dataOperands.add(getMidPointVoltsRTag());
    dataOperands.add(getMidOutputFreqRTag());
    dataOperands.add(getMidOutputVoltsRTag());
    dataOperands.add(getPwmCarrierFreqRTag());
    dataOperands.add(getControlModeRTag());

    return dataOperands;
  }

  /**
   *Copies the object, keeping the drive type
   *@return         a clone of this object
   */
  @Override
  public Object clone() {
    // Building the clone with getDriveType keeps the row 3 name; copy then fills in the rest.
    AdcGsVoltHzReadData clone = new AdcGsVoltHzReadData(getDriveType());
    return copy(clone);
  }

  /**
   *Copies the instance variables to the specified object
   *@return         the object to copy into
   */

  @Override
  public Object copy(final Object toCopy) {

    // A target of any other type gets no field copies here and goes straight to the base class
    // copy.
    if (toCopy instanceof AdcGsVoltHzReadData) {

      final AdcGsVoltHzReadData gsVoltHzReadData = (AdcGsVoltHzReadData) toCopy;

      gsVoltHzReadData.voltsHzSettingRTag = (voltsHzSettingRTag != null) ? (AdcDataOperand) voltsHzSettingRTag.clone() : null;
      gsVoltHzReadData.slipCompRTag = (slipCompRTag != null) ? (AdcDataOperand) slipCompRTag.clone() : null;
      gsVoltHzReadData.autoTorqBoostRTag = (autoTorqBoostRTag != null) ? (AdcDataOperand) autoTorqBoostRTag.clone() : null;
      gsVoltHzReadData.manualTorqBoostRTag = (manualTorqBoostRTag != null) ? (AdcDataOperand) manualTorqBoostRTag.clone() : null;
      gsVoltHzReadData.torqCompTimeRTag = (torqCompTimeRTag != null) ? (AdcDataOperand) torqCompTimeRTag.clone() : null;
      gsVoltHzReadData.midPointFreqRTag = (midPointFreqRTag != null) ? (AdcDataOperand) midPointFreqRTag.clone() : null;
      gsVoltHzReadData.midPointVoltsRTag = (midPointVoltsRTag != null) ? (AdcDataOperand) midPointVoltsRTag.clone() : null;
      gsVoltHzReadData.midOutputFreqRTag = (midOutputFreqRTag != null) ? (AdcDataOperand) midOutputFreqRTag.clone() : null;
      gsVoltHzReadData.midOutputVoltsRTag = (midOutputVoltsRTag != null) ? (AdcDataOperand) midOutputVoltsRTag.clone() : null;
      gsVoltHzReadData.pwmCarrierFreqRTag = (pwmCarrierFreqRTag != null) ? (AdcDataOperand) pwmCarrierFreqRTag.clone() : null;
      gsVoltHzReadData.controlModeRTag = (controlModeRTag != null) ? (AdcDataOperand) controlModeRTag.clone() : null;
    }

    // The base class copy's return value is what clone hands back.
    return super.copy(toCopy);
  }

}
