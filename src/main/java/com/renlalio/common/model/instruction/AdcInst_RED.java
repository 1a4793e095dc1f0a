/*
 * Holds settings for the RED function block: enable and pause flags, an input module name, and two
 * parallel sets of integer operator, operand and output number. Accessors read and write these
 * fields directly, and initNumRungs reserves two rung placements. copy transfers every field into
 * the target before delegating to the superclass copy. clone relies on copy by copying into a
 * fresh no-argument instance.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RED extends AdcFunctionBlock {

  private boolean enable = false;
  private boolean pause = false;
  /**
   * Starts as an empty string, and copy builds a new String from it.
   */
  private String inpModName = "";
  /**
   * The two numbered sets are independent; each getter and setter touches only its own set.
   */
  private int operator1;
  private int operand1;
  private int output1Num;
  private int operator2;
  private int operand2;
  private int output2Num;

  public AdcInst_RED() {
    super();
  }

  public AdcInst_RED(String nameIn) {
    super(nameIn);
  }

  /**
   * DefaultInstance
   *
   * @return Default instance of AdcInst_RED
   */
  public static AdcInst_RED DefaultInstance() {
    return (new AdcInst_RED("Registration Error Detect"));
  }

  public boolean getEnable() {
    return enable;
  }

  public boolean getPause() {
    return pause;
  }

  public String getInpModName() {
    return inpModName;
  }

  public int getOperator1() {
    return operator1;
  }

  public int getOperand1() {
    return operand1;
  }

  public int getOutput1Num() {
    return output1Num;
  }

  public int getOperator2() {
    return operator2;
  }

  public int getOperand2() {
    return operand2;
  }

  public int getOutput2Num() {
    return output2Num;
  }

  public void setEnable(boolean newEnable) {
    enable = newEnable;
  }

  public void setPause(boolean newPause) {
    pause = newPause;
  }

  public void setInpModName(String newModName) {
    inpModName = newModName;
  }

  public void setOperator1(int newOp) {
    operator1 = newOp;
  }

  public void setOperand1(int newOpd) {
    operand1 = newOpd;
  }

  public void setOutput1Num(int newOutput) {
    output1Num = newOutput;
  }

  public void setOperator2(int newOp) {
    operator2 = newOp;
  }

  public void setOperand2(int newOpd) {
    operand2 = newOpd;
  }

  public void setOutput2Num(int newOutput) {
    output2Num = newOutput;
  }

  /**
   * Allocates 2 rung placements for the object.
   */
  @Override
  public void initNumRungs() {
    initRungPlacements(2);
  }

  @Override
  public Object clone() {
    AdcInst_RED newRed = new AdcInst_RED();
    return copy(newRed);
  }

  @Override
  public Object copy(Object obj) {
    if (obj instanceof AdcInst_RED) {
      AdcInst_RED red = (AdcInst_RED) obj;
      red.enable = enable;
      red.pause = pause;
      // Requires inpModName to be non-null when copying, since a new String cannot be built from
      // null.
      red.inpModName = new String(inpModName);
      red.operator1 = operator1;
      red.operand1 = operand1;
      red.output1Num = output1Num;
      red.operator2 = operator2;
      red.operand2 = operand2;
      red.output2Num = output2Num;
    }
    // Called for every obj, so the superclass fields are copied whether or not obj is an
    // AdcInst_RED.
    return super.copy(obj);
  }

  @Override
  public String getInstructionName() {
    return "RED";
  }

  /**
   * GenerateCode
   *
   * @return the instruction name as code text
   */
  public String generateCode() {
    return ("RED");
  }

  /**
   * To String
   */
  @Override
  public final String toString() {
    StringBuffer results = new StringBuffer();
    results.append("\nAdcInst_RED::");
    results.append(super.toString());
    return (results.toString());
  }
}
