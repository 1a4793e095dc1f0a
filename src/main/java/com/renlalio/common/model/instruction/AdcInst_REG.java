/*
 * Models the REG registration function block as an AdcFunctionBlock that also implements
 * HsModelIfc. It stores a module name, a channel number and name, and three block-level status
 * operands. It also stores two mirrored option blocks, REG1 and REG2, each with flags, integer
 * selections and five data operands; a new block has only the REG1 setup option enabled. Operand
 * getters pass each stored operand through validateDataOperand, and the text getters turn an
 * option number into descriptions through HighSpeedIoHelper. copy clones each non-null operand
 * rather than sharing references, while the decel-to-stop accessors store nothing and read back
 * false or null.
 */
package com.renlalio.common.model.instruction;

import unnamed.HighSpeedIoHelper;

/**
 * AdcInst_REG
 * Wrapper class containing all necessary information for the registration function.
 *
 */
public class AdcInst_REG
    extends AdcFunctionBlock implements HsModelIfc
{

  private boolean enable = false;

  private int channelNbr = 0;

  /**
   * Passed to HighSpeedIoHelper by the text getters, so it should name the module whose input and
   * output descriptions are wanted.
   */
  private String moduleName = "";

  private String channelName = null;

  /**
   * A block-level status operand that, together with completeBit and moveStatus, heads the array
   * from getStatusOperands.
   */
  private AdcDataOperand inProgressBit = null;

  private AdcDataOperand completeBit = null;

  /**
   * Listed first in getStatusOperands, and the only block-level operand that toString prints.
   */
  private AdcDataOperand moveStatus = null;

  /*REG1 Block I/O*/
  private boolean enableRegSetupOpt1 = true; //Settable Property

  private boolean turnOnOutputOpt1 = false; //Settable Property

  private boolean reservedFlag1 = false;

  /**
   * Settable independently of delayRegAction1; nothing here ties this flag to whether that operand
   * is set.
   */
  private boolean enableRegDelay1 = false; // Settable Property

  /**
   * Likewise independent of capturePosition1.
   */
  private boolean captureStoreCurrPosOpt1 = false;

  /**
   * The input index given to HighSpeedIoHelper.getInputDescription when getRegInputText is asked
   * for option 1.
   */
  private int regInput1 = 0; // Settable Property

  /**
   * 0 reads as a rising edge in getInputEdgeText, and any other value reads as falling.
   */
  private int inputEdge1 = 0;

  /**
   * Printed by toString as the output type; outputType2 is not printed.
   */
  private int outputType1 = 0; // Settable Property

  /**
   * The output index given to HighSpeedIoHelper.getOutputDescription when getTurnOnOutputText is
   * asked for option 1.
   */
  private int turnOnOutput1 = 0; // Settable Property

  /**
   * Option-1 operands like this one are cloned by copy and exposed through validating getters, and
   * getStatusOperands includes all five per option.
   */
  private AdcDataOperand delayRegAction1 = null;

  private AdcDataOperand outputPulseTime1 = null;

  private AdcDataOperand capturePosition1 = null;

  private AdcDataOperand eventCount1 = null;

  private AdcDataOperand eventStatus1 = null;

  /*REG2 Block I/O*/
  private boolean enableRegSetupOpt2 = false; //Settable Property

  private boolean turnOnOutputOpt2 = false; //Settable Property

  private boolean reservedFlag2 = false;

  private boolean enableRegDelay2 = false; // Settable Property

  private boolean captureStoreCurrPosOpt2 = false;

  /**
   * The option-2 counterpart of regInput1, selected by any option number other than 1.
   */
  private int regInput2 = 0; // Settable Property

  /**
   * Interpreted the same way as inputEdge1: only 0 reads as rising.
   */
  private int inputEdge2 = 0;

  private int outputType2 = 0; // Settable Property

  /**
   * The option-2 counterpart of turnOnOutput1, selected by any option number other than 1.
   */
  private int turnOnOutput2 = 0; // Settable Property

  /**
   * The option-2 mirror of delayRegAction1; it directly follows its option-1 counterpart in the
   * status array.
   */
  private AdcDataOperand delayRegAction2 = null;

  private AdcDataOperand outputPulseTime2 = null;

  private AdcDataOperand capturePosition2 = null;

  private AdcDataOperand eventCount2 = null;

  private AdcDataOperand eventStatus2 = null;

  /*********************************************************************************************************/
  /* Constructors.
   * */
  /*********************************************************************************************************/

  public AdcInst_REG()
  {
    super();
  }

  public AdcInst_REG(String nameIn)
  {
    super(nameIn);
  }

  /**
   * DefaultInstance
   * @return Default instance of AdcInst_REG
   */
  public static AdcInst_REG DefaultInstance()
  {
    return (new AdcInst_REG("Registration"));
  }

  /*********************************************************************************************************/
  /* Access Methods.
   * */
  /*********************************************************************************************************/

  public boolean getEnable()
  {
    return enable;
  }

  public int getChannelNbr()
  {
    return channelNbr;
  }

  public String getModuleName()
  {
    return moduleName;
  }

  public String getChannelName()
  {
    return channelName;
  }

  public int getOutputType1()
  {
    return outputType1;
  }

  public int getOutputType2()
  {
    return outputType2;
  }

  public int getRegInput1()
  {
    return regInput1;
  }

  public int getRegInput2()
  {
    return regInput2;
  }

  public int getTurnOnOutput1()
  {
    return turnOnOutput1;
  }

  public int getTurnOnOutput2()
  {
    return turnOnOutput2;
  }

  public int getInputEdge1()
  {
    return inputEdge1;
  }

  public int getInputEdge2()
  {
    return inputEdge2;
  }

  /**
   * Any optionNbr other than 1 selects the second set, so 2, 0 or 5 all describe turnOnOutput2 for
   * the current module name.
   */
  public String getTurnOnOutputText(int optionNbr)
  {
    return (HighSpeedIoHelper.getOutputDescription(getModuleName(),
        optionNbr ==
        1 ? getTurnOnOutput1() : getTurnOnOutput2()));
  }

  /**
   * Uses the same selection rule: 1 picks regInput1, and anything else picks regInput2.
   */
  public String getRegInputText(int optionNbr)
  {
    return (HighSpeedIoHelper.getInputDescription(getModuleName(),
        optionNbr ==
        1 ? getRegInput1() : getRegInput2()));
  }

  /**
   * optionNbr 1 reads inputEdge1 and any other number reads inputEdge2; for example, inputEdge2 =
   * 3 with optionNbr 2 yields Falling, since every non-zero edge reaches the else branch.
   */
  public String getInputEdgeText(int optionNbr)
  {
    int edge = optionNbr == 1 ? getInputEdge1() : getInputEdge2();
    // 0 denotes a rising edge
    if (edge == 0)
    {
      return "Rising";
    }
    else
    {
      return "Falling";
    }
  }

  public boolean getTurnOnOutputOpt1()
  {
    return turnOnOutputOpt1;
  }

  public boolean getTurnOnOutputOpt2()
  {
    return turnOnOutputOpt2;
  }

  public boolean getEnableRegDelay1()
  {
    return enableRegDelay1;
  }

  public boolean getEnableRegDelay2()
  {
    return enableRegDelay2;
  }

  /**
   * Returns false whatever setDecelToStopOpt1 was given, because that setter stores nothing.
   */
  public boolean getDecelToStopOpt1()
  {
    //Not implemented
    return false;
  }

  /**
   * Returns false for the same reason: setDecelToStopOpt2 stores nothing.
   */
  public boolean getDecelToStopOpt2()
  {
    //Not implemented
    return false;
  }

  public boolean getCaptureStoreCurrPosOpt1()
  {
    return captureStoreCurrPosOpt1;
  }

  public boolean getCaptureStoreCurrPosOpt2()
  {
    return captureStoreCurrPosOpt2;
  }

  public boolean getEnableRegSetupOpt1()
  {
    return enableRegSetupOpt1;
  }

  public boolean getEnableRegSetupOpt2()
  {
    return enableRegSetupOpt2;
  }

  /**
   * Each operand getter routes through the inherited validateDataOperand instead of returning the
   * field directly, and getStatusOperands reads through these getters.
   */
  public AdcDataOperand getMoveStatus()
  {
    return validateDataOperand(moveStatus);
  }

  public AdcDataOperand getInProgressBit()
  {
    return validateDataOperand(inProgressBit);
  }

  public AdcDataOperand getCompleteBit()
  {
    return validateDataOperand(completeBit);
  }

  public AdcDataOperand getDelayRegAction1()
  {
    return validateDataOperand(delayRegAction1);
  }

  public AdcDataOperand getDelayRegAction2()
  {
    return validateDataOperand(delayRegAction2);
  }

  public AdcDataOperand getOutputPulseTime1()
  {
    return validateDataOperand(outputPulseTime1);
  }

  public AdcDataOperand getOutputPulseTime2()
  {
    return validateDataOperand(outputPulseTime2);
  }

  /**
   * Returns null regardless of setDecelToStop1, which stores nothing; getStatusOperands does not
   * include it.
   */
  public AdcDataOperand getDecelToStop1()
  {
    return null;
  }

  public AdcDataOperand getDecelToStop2()
  {
    return null;
  }

  public AdcDataOperand getCapturePosition1()
  {
    return validateDataOperand(capturePosition1);
  }

  public AdcDataOperand getCapturePosition2()
  {
    return validateDataOperand(capturePosition2);
  }

  public AdcDataOperand getEventCount1()
  {
    return validateDataOperand(eventCount1);
  }

  public AdcDataOperand getEventCount2()
  {
    return validateDataOperand(eventCount2);
  }

  public AdcDataOperand getEventStatus1()
  {
    return validateDataOperand(eventStatus1);
  }

  public AdcDataOperand getEventStatus2()
  {
    return validateDataOperand(eventStatus2);
  }

  public void setEnable(boolean newEnable)
  {
    enable = newEnable;
  }

  public void setChannelNbr(int newNbr)
  {
    channelNbr = newNbr;
  }

  public void setModuleName(String newName)
  {
    moduleName = newName;
  }

  public void setChannelName(String name)
  {
    channelName = name;
  }

  public void setOutputType1(int newType)
  {
    outputType1 = newType;
  }

  public void setOutputType2(int newType)
  {
    outputType2 = newType;
  }

  public void setRegInput1(int newInput)
  {
    regInput1 = newInput;
  }

  public void setRegInput2(int newInput)
  {
    regInput2 = newInput;
  }

  public void setTurnOnOutput1(int newOutput)
  {
    turnOnOutput1 = newOutput;
  }

  public void setTurnOnOutput2(int newOutput)
  {
    turnOnOutput2 = newOutput;
  }

  public void setInputEdge1(int newEdge)
  {
    inputEdge1 = newEdge;
  }

  public void setInputEdge2(int newEdge)
  {
    inputEdge2 = newEdge;
  }

  public void setEnableRegDelay1(boolean enableIn)
  {
    enableRegDelay1 = enableIn;
  }

  public void setEnableRegDelay2(boolean enableIn)
  {
    enableRegDelay2 = enableIn;
  }

  public void setTurnOnOutputOpt1(boolean optIn)
  {
    turnOnOutputOpt1 = optIn;
  }

  public void setTurnOnOutputOpt2(boolean optIn)
  {
    turnOnOutputOpt2 = optIn;
  }

  public void setDecelToStopOpt1(boolean decelToStop)
  {
    //Not implemented

  }

  public void setDecelToStopOpt2(boolean decelToStop)
  {
    //Not implemented

  }

  public void setCaptureStoreCurrPosOpt1(boolean optIn)
  {
    captureStoreCurrPosOpt1 = optIn;
  }

  public void setCaptureStoreCurrPosOpt2(boolean optIn)
  {
    captureStoreCurrPosOpt2 = optIn;
  }

  public void setEnableRegSetupOpt1(boolean newSetup)
  {
    enableRegSetupOpt1 = newSetup;
  }

  public void setEnableRegSetupOpt2(boolean newSetup)
  {
    enableRegSetupOpt2 = newSetup;
  }

  /**
   * Stores the caller's operand itself; only copy clones it.
   */
  public void setMoveStatus(AdcDataOperand newMoveStatusIn)
  {
    moveStatus = newMoveStatusIn;
  }

  public void setInProgressBit(AdcDataOperand newInProgressBitIn)
  {
    inProgressBit = newInProgressBitIn;
  }

  public void setCompleteBit(AdcDataOperand newCompleteBitIn)
  {
    completeBit = newCompleteBitIn;
  }

  public void setDelayRegAction1(AdcDataOperand operand)
  {
    delayRegAction1 = operand;
  }

  public void setDelayRegAction2(AdcDataOperand operand)
  {
    delayRegAction2 = operand;
  }

  public void setOutputPulseTime1(AdcDataOperand operand)
  {
    outputPulseTime1 = operand;
  }

  public void setOutputPulseTime2(AdcDataOperand operand)
  {
    outputPulseTime2 = operand;
  }

  public void setDecelToStop1(AdcDataOperand newOutputOperand)
  {
    //Not implemented

  }

  public void setDecelToStop2(AdcDataOperand newOutputOperand)
  {
    //Not implemented

  }

  public void setCapturePosition1(AdcDataOperand newOperand)
  {
    capturePosition1 = newOperand;
  }

  public void setCapturePosition2(AdcDataOperand newOperand)
  {
    capturePosition2 = newOperand;
  }

  public void setEventCount1(AdcDataOperand newOperand)
  {
    eventCount1 = newOperand;
  }

  public void setEventCount2(AdcDataOperand newOperand)
  {
    eventCount2 = newOperand;
  }

  public void setEventStatus1(AdcDataOperand newOperand)
  {
    eventStatus1 = newOperand;
  }

  public void setEventStatus2(AdcDataOperand newOperand)
  {
    eventStatus2 = newOperand;
  }

  /*********************************************************************************************************/
  /* Generic Methods.
   * */
  /*********************************************************************************************************/

  @Override
  public Object clone()
  {
    // Copies into a fresh no-argument instance, so copy overwrites the default field values.
    AdcInst_REG newRegister = new AdcInst_REG();
    return copy(newRegister);
  }

  @Override
  public Object copy(Object obj)
  {
    // Targets of other types skip the field transfer but still reach super.copy.
    if (obj instanceof AdcInst_REG)
    {
      AdcInst_REG reg = (AdcInst_REG) obj;
      reg.enable = enable;
      // String fields are shared by reference, which is enough because String is immutable; the
      // operands below are cloned instead.
      reg.moduleName = moduleName;
      reg.channelName = channelName;
      reg.channelNbr = channelNbr;

      // Each operand is cloned only when non-null, so an unset operand stays null in the copy.
      reg.inProgressBit = (AdcDataOperand) (inProgressBit != null ?
                                       inProgressBit.clone() : null);
      reg.completeBit = (AdcDataOperand) (completeBit != null ?
                                     completeBit.clone() : null);
      reg.moveStatus = (AdcDataOperand) (moveStatus != null ? moveStatus.clone() : null);

      //REG1 Block I/O
      reg.enableRegSetupOpt1 = enableRegSetupOpt1;
      // Flags and integer selections are primitives, so plain assignment gives the copy its own
      // values.
      reg.turnOnOutputOpt1 = turnOnOutputOpt1;
      reg.reservedFlag1 = reservedFlag1;
      reg.enableRegDelay1 = enableRegDelay1;
      reg.captureStoreCurrPosOpt1 = captureStoreCurrPosOpt1;
      reg.outputType1 = outputType1;
      reg.regInput1 = regInput1;
      reg.turnOnOutput1 = turnOnOutput1;
      reg.inputEdge1 = inputEdge1;
      reg.delayRegAction1 = (AdcDataOperand) (delayRegAction1 != null ?
                                         delayRegAction1.clone() : null);
      reg.outputPulseTime1 = (AdcDataOperand) (outputPulseTime1 != null ?
                                          outputPulseTime1.clone() : null);
      reg.capturePosition1 = (AdcDataOperand) (capturePosition1 != null ?
                                          capturePosition1.clone() : null);
      reg.eventCount1 = (AdcDataOperand) (eventCount1 != null ?
                                     eventCount1.clone() : null);
      reg.eventStatus1 = (AdcDataOperand) (eventStatus1 != null ?
                                      eventStatus1.clone() : null);

      //REG2 Block I/O
      reg.enableRegSetupOpt2 = enableRegSetupOpt2;
      reg.turnOnOutputOpt2 = turnOnOutputOpt2;
      reg.reservedFlag2 = reservedFlag2;
      reg.enableRegDelay2 = enableRegDelay2;
      reg.captureStoreCurrPosOpt2 = captureStoreCurrPosOpt2;
      reg.outputType2 = outputType2;
      reg.regInput2 = regInput2;
      reg.turnOnOutput2 = turnOnOutput2;
      reg.inputEdge2 = inputEdge2;
      reg.delayRegAction2 = (AdcDataOperand) (delayRegAction2 != null ?
                                         delayRegAction2.clone() : null);
      reg.outputPulseTime2 = (AdcDataOperand) (outputPulseTime2 != null ?
                                          outputPulseTime2.clone() : null);
      reg.capturePosition2 = (AdcDataOperand) (capturePosition2 != null ?
                                          capturePosition2.clone() : null);
      reg.eventCount2 = (AdcDataOperand) (eventCount2 != null ?
                                     eventCount2.clone() : null);
      reg.eventStatus2 = (AdcDataOperand) (eventStatus2 != null ?
                                      eventStatus2.clone() : null);
    }
    // Inherited state is copied last, after all REG fields.
    return super.copy(obj);
  }

  @Override
  public String getInstructionName()
  {
    return ("REG");
  }

  public String generateCode()
  {
    return ("REG");
  }

  /**
   * To String
   */
  @Override
  public final String toString()
  {
    // Reports only the first option block plus moveStatus, leaving out the REG2 values and the
    // in-progress and complete bits.
    StringBuffer results = new StringBuffer();
    results.append("\nAdcInst_REG::");
    results.append(super.toString());
    results.append(", delayRegAction=");
    results.append(delayRegAction1);
    results.append(", outputPulseTime=");
    results.append(outputPulseTime1);
    results.append(", moveStatus=");
    results.append(moveStatus);
    results.append(", capturePosition=");
    results.append(capturePosition1);
    results.append(", output type=");
    results.append(outputType1);
    results.append(", event count=");
    results.append(eventCount1);
    results.append(", event status=");
    results.append(eventStatus1);
    return (results.toString());
  }

  @Override
  public AdcDataOperand[] getStatusOperands()
  {
    // Thirteen slots in a fixed order: the three block-level operands come first. Then come delay,
    // event count, event status, capture position and pulse time, each with option 1 before option
    // 2, so 3 + 2 × 5 = 13. Callers that rely on positions depend on this order.
    AdcDataOperand[] operands = new AdcDataOperand[13];

    operands[0] = getMoveStatus();
    operands[1] = getInProgressBit();
    operands[2] = getCompleteBit();
    operands[3] = getDelayRegAction1();
    operands[4] = getDelayRegAction2();
    operands[5] = getEventCount1();
    operands[6] = getEventCount2();
    operands[7] = getEventStatus1();
    operands[8] = getEventStatus2();
    operands[9] = getCapturePosition1();
    operands[10] = getCapturePosition2();
    operands[11] = getOutputPulseTime1();
    operands[12] = getOutputPulseTime2();

    return operands;
  }

}
