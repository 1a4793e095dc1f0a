/*
 * Encodes a BVMOVE instruction for a named HSO module into numbered slots. The module is looked up
 * first, and its command id and packed location fill slots 3 and 4. The channel number, status
 * bits and options follow. Each segment then takes a four-slot block from slot 13, ending with a
 * ramp rate. Registration, output, deceleration and capture settings fill the fixed slots 77 to
 * 90.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_BVMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_BVMOVE extends PortInstruction
{
  public AdcRllStatement_BVMOVE(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "BVMOVE", instruction, operand);
    AdcInst_BVMOVE bvmove = (AdcInst_BVMOVE)instruction;
    AdcModule_P3_HSO hsoModule = this.compiler.plc.getHsoModule(bvmove.getModuleName());
    // An unknown module name stops compilation with HS_MODULE_NOT_FOUND before this constructor
    // writes any slot.
    if(hsoModule == null)
    {
      throw new CompilerException("HS_MODULE_NOT_FOUND", bvmove.getModuleName());
    } else
    {
      writeValue(3, hsoModule.getCmdId());
      int location[] = this.compiler.plc.getHsModuleLocation(hsoModule);
      // Packs the location as location[0]*256 + location[1]*16 + location[2], so {1, 2, 3} gives
      // 291; the two low parts must be below 16 to keep their 4-bit fields apart.
      writeValue(4, location[0] << 8 | location[1] << 4 | location[2]);
      String s = bvmove.getChannelNbr() + "";
      // The text form lets an empty channel number fail as INVAL_CONST before Integer.parseInt,
      // which throws NumberFormatException on other non-numeric text.
      if(s == null || s.length() == 0)
        throw new CompilerException("INVAL_CONST", s);
      writeValue(5, Integer.parseInt(bvmove.getChannelNbr() + ""));
      writeValue(6, bvmove.getInProgressBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(7, bvmove.getCompleteBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(8, bvmove.getAddressingOpt());
      writeValue(9, !bvmove.getSCurveOpt() ? 0 : 1);
      writeValue(10, bvmove.getStopOpt());
      writeValue(11, bvmove.getCurrentSegment(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(12, bvmove.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
      for(int i = 0; i < AdcInst_BVMOVE.stepCount; i++)
      {
        Vector values = bvmove.getJerkValues();
        // A null or too-short value list writes an empty operand for this segment rather than
        // failing; direction values are unboxed directly and need an entry for every segment.
        AdcDataOperand value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        // Segment i uses slots 13+4i to 16+4i for jerk, direction, velocity and ramp rate; 16
        // segments end at slot 76, just below the fixed slots.
        writeValue(13 + (i << 2), value, DataTypeSet.outputBitTypes, false);
        writeValue(14 + (i << 2), ((Integer)bvmove.getDirectionValues().get(i)).intValue());
        values = bvmove.getVelocityValues();
        value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        writeValue(15 + (i << 2), value, DataTypeSet.outputBitTypes, false);
        values = bvmove.getRampRateValues();
        value = values != null ? i < values.size() && values != null ? (AdcDataOperand)values.get(i) : null : null;
        writeValue(16 + (i << 2), value, DataTypeSet.outputBitTypes, false);
      }

      // Each option flag is written as 1 or 0 just before the value it enables, and that value is
      // written even when the flag is off.
      writeValue(77, !bvmove.getEnableRegSetupOpt() ? 0 : 1);
      writeValue(78, !bvmove.getEnableRegDelay() ? 0 : 1);
      writeValue(79, bvmove.getDelayRegAction(), DataTypeSet.outputBitTypes, false);
      writeValue(80, bvmove.getRegInput());
      writeValue(81, !bvmove.getTurnOnOutputOpt() ? 0 : 1);
      writeValue(82, bvmove.getTurnOnOutput());
      writeValue(83, bvmove.getOutputType());
      writeValue(84, bvmove.getOutputPulseTime(), DataTypeSet.outputBitTypes, false);
      writeValue(85, !bvmove.getDecelToStopOpt() ? 0 : 1);
      writeValue(86, bvmove.getDecelToStop(), DataTypeSet.outputBitTypes, false);
      writeValue(87, !bvmove.getCaptureStoreCurrPosOpt() ? 0 : 1);
      writeValue(88, bvmove.getCapturePosition(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(89, bvmove.getEventCount(), DataTypeSet.outputBitTypesExtended, false);
      writeValue(90, bvmove.getInputEdge());
      return;
    }
  }
}
