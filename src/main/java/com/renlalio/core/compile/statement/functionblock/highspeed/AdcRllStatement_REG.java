/*
 * Encodes a REG instruction for a named HSI module into the fixed slots 3 to 34. Slots 3 to 8
 * carry the command id, packed location, channel number and status operands. Two register groups
 * of thirteen slots follow in the same order: group 1 in slots 9 to 21 and group 2 in slots 22 to
 * 34.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_REG;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_REG extends PortInstruction
{
  public AdcRllStatement_REG(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "REG", instruction, operand);
    AdcInst_REG reg = (AdcInst_REG)instruction;
    // The module is looked up among HSI modules; SETHSI's constructor assigns an HSI module's
    // command id with setCmdId.
    AdcModule_P3_HSI hsiModule = this.compiler.plc.getHsiModule(reg.getModuleName());
    if(hsiModule == null)
    {
      // Lookup failure stops compilation with HS_MODULE_NOT_FOUND and the module name.
      throw new CompilerException("HS_MODULE_NOT_FOUND", reg.getModuleName());
    } else
    {
      writeValue(3, hsiModule.getCmdId());
      int location[] = this.compiler.plc.getHsModuleLocation(hsiModule);
      // Packs the location as location[0]*256 + location[1]*16 + location[2]; the two low parts
      // must be below 16.
      writeValue(4, location[0] << 8 | location[1] << 4 | location[2]);
      String s = reg.getChannelNbr() + "";
      // The text form lets an empty channel number fail as INVAL_CONST before Integer.parseInt.
      if(s == null || s.length() == 0)
        throw new CompilerException("INVAL_CONST", s);
      writeValue(5, Integer.parseInt(reg.getChannelNbr() + ""));
      writeValue(6, reg.getInProgressBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(7, reg.getCompleteBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(8, reg.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
      // Group 1 holds, in order: setup flag, input, edge, delay flag and action, output flag,
      // output type, output, pulse time, capture flag, capture position, event count and event
      // status.
      writeValue(9, !reg.getEnableRegSetupOpt1() ? 0 : 1);
      writeValue(10, reg.getRegInput1());
      writeValue(11, reg.getInputEdge1());
      writeValue(12, !reg.getEnableRegDelay1() ? 0 : 1);
      writeValue(13, reg.getDelayRegAction1(), DataTypeSet.outputBitTypes, false);
      writeValue(14, !reg.getTurnOnOutputOpt1() ? 0 : 1);
      writeValue(15, reg.getOutputType1());
      writeValue(16, reg.getTurnOnOutput1());
      writeValue(17, reg.getOutputPulseTime1(), DataTypeSet.outputBitTypes, false);
      writeValue(18, !reg.getCaptureStoreCurrPosOpt1() ? 0 : 1);
      writeValue(19, reg.getCapturePosition1(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(20, reg.getEventCount1(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(21, reg.getEventStatus1(), DataTypeSet.inputBitTypesExtended, false);
      // Group 2 repeats group 1's order at an offset of 13 slots, so the output type moves from
      // slot 15 to slot 28.
      writeValue(22, !reg.getEnableRegSetupOpt2() ? 0 : 1);
      writeValue(23, reg.getRegInput2());
      writeValue(24, reg.getInputEdge2());
      writeValue(25, !reg.getEnableRegDelay2() ? 0 : 1);
      writeValue(26, reg.getDelayRegAction2(), DataTypeSet.outputBitTypes, false);
      writeValue(27, !reg.getTurnOnOutputOpt2() ? 0 : 1);
      writeValue(28, reg.getOutputType2());
      writeValue(29, reg.getTurnOnOutput2());
      writeValue(30, reg.getOutputPulseTime2(), DataTypeSet.outputBitTypes, false);
      writeValue(31, !reg.getCaptureStoreCurrPosOpt2() ? 0 : 1);
      writeValue(32, reg.getCapturePosition2(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(33, reg.getEventCount2(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(34, reg.getEventStatus2(), DataTypeSet.inputBitTypesExtended, false);
      return;
    }
  }
}
