/*
 * Encodes a BMOVE instruction for a named HSO module into numbered slots. The module is looked up
 * first, and its command id and packed location fill slots 3 and 4. The channel number, status
 * bits and options follow. Each segment then takes a four-slot block from slot 13. Registration,
 * output, deceleration and capture settings fill the fixed slots 77 to 90.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_BMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_BMOVE extends PortInstruction
{
  public AdcRllStatement_BMOVE(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "BMOVE", instruction, operand);
    AdcInst_BMOVE bmove = (AdcInst_BMOVE)instruction;
    AdcModule_P3_HSO hsoModule = this.compiler.plc.getHsoModule(bmove.getModuleName());
    // An unknown module name stops compilation with HS_MODULE_NOT_FOUND before this constructor
    // writes any slot.
    if(hsoModule == null)
    {
      throw new CompilerException("HS_MODULE_NOT_FOUND", bmove.getModuleName());
    } else
    {
      writeValue(3, hsoModule.getCmdId());
      int location[] = this.compiler.plc.getHsModuleLocation(hsoModule);
      // Packs the location as location[0]*256 + location[1]*16 + location[2], so {1, 2, 3} gives
      // 0x123 = 291; the two low parts must be below 16 to stay in their 4-bit fields.
      writeValue(4, location[0] << 8 | location[1] << 4 | location[2]);
      String s = bmove.getChannelNbr() + "";
      // The channel number is turned into text so an empty value fails as INVAL_CONST before
      // Integer.parseInt, which throws NumberFormatException on other non-numeric text.
      if(s == null || s.length() == 0)
        throw new CompilerException("INVAL_CONST", s);
      writeValue(5, Integer.parseInt(bmove.getChannelNbr() + ""));
      writeValue(6, bmove.getInProgressBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(7, bmove.getCompleteBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(8, bmove.getAddressingOpt());
      writeValue(9, !bmove.getSCurveOpt() ? 0 : 1);
      writeValue(10, bmove.getStopOpt());
      writeValue(11, bmove.getCurrentSegment(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(12, bmove.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
      for(int i = 0; i < AdcInst_BMOVE.stepCount; i++)
      {
        Vector values = bmove.getJerkValues();
        // A null or too-short value list writes an empty operand for this segment instead of
        // failing; direction values, by contrast, are unboxed and need an entry for every segment.
        AdcDataOperand value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        // Segment i uses slots 13+4i to 16+4i for jerk, direction, velocity and target; 16
        // segments end exactly at slot 76, just below the fixed slots.
        writeValue(13 + (i << 2), value, DataTypeSet.outputBitTypes, false);
        writeValue(14 + (i << 2), ((Integer)bmove.getDirectionValues().get(i)).intValue());
        values = bmove.getVelocityValues();
        value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        writeValue(15 + (i << 2), value, DataTypeSet.outputBitTypes, false);
        values = bmove.getTargetValues();
        value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        writeValue(16 + (i << 2), value, DataTypeSet.outputBitTypes, false);
      }

      // Each option flag is written as 1 or 0 and sits just before the value it enables, which is
      // written whether or not the flag is set.
      writeValue(77, !bmove.getEnableRegSetupOpt() ? 0 : 1);
      writeValue(78, !bmove.getEnableRegDelay() ? 0 : 1);
      writeValue(79, bmove.getDelayRegAction(), DataTypeSet.outputBitTypes, false);
      writeValue(80, bmove.getRegInput());
      writeValue(81, !bmove.getTurnOnOutputOpt() ? 0 : 1);
      writeValue(82, bmove.getTurnOnOutput());
      writeValue(83, bmove.getOutputType());
      writeValue(84, bmove.getOutputPulseTime(), DataTypeSet.outputBitTypes, false);
      writeValue(85, !bmove.getDecelToStopOpt() ? 0 : 1);
      writeValue(86, bmove.getDecelToStop(), DataTypeSet.outputBitTypes, false);
      writeValue(87, !bmove.getCaptureStoreCurrPosOpt() ? 0 : 1);
      writeValue(88, bmove.getCapturePosition(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(89, bmove.getEventCount(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(90, bmove.getInputEdge());
      return;
    }
  }
}
