/*
 * Encodes a GOTO instruction for a named HSO module into the fixed slots 3 to 20. Slots 3 to 5
 * take the command id, packed module location and channel number. Status bits, mode and initial
 * direction come next, then homing speeds and rates. Two switch inputs with their edges follow,
 * then an optional position preset and the move status.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_GOTO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_GOTO extends PortInstruction
{
  public AdcRllStatement_GOTO(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "GOTO", instruction, operand);
    AdcInst_GOTO gotoInst = (AdcInst_GOTO)instruction;
    AdcModule_P3_HSO hsoModule = this.compiler.plc.getHsoModule(gotoInst.getModuleName());
    // A name with no matching HSO module stops compilation with HS_MODULE_NOT_FOUND.
    if(hsoModule == null)
    {
      throw new CompilerException("HS_MODULE_NOT_FOUND", gotoInst.getModuleName());
    } else
    {
      writeValue(3, hsoModule.getCmdId());
      int location[] = this.compiler.plc.getHsModuleLocation(hsoModule);
      // Packs the location as location[0]*256 + location[1]*16 + location[2], so {0, 1, 2} gives
      // 18.
      writeValue(4, location[0] << 8 | location[1] << 4 | location[2]);
      String s = gotoInst.getChannelNbr() + "";
      // Converting to text lets an empty channel number fail as INVAL_CONST before parsing.
      if(s == null || s.length() == 0)
        throw new CompilerException("INVAL_CONST", s);
      writeValue(5, Integer.parseInt(gotoInst.getChannelNbr() + ""));
      writeValue(6, gotoInst.getInProgressBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(7, gotoInst.getCompleteBit(), DataTypeSet.inputBitTypesExtended, false);
      writeValue(8, gotoInst.getModeType());
      // The direction is inverted on the way out: 0 becomes 1 and any other value becomes 0.
      writeValue(9, gotoInst.getInitialDirection() == 0 ? 1 : 0);
      writeValue(10, gotoInst.getFirstHomeSpeed(), DataTypeSet.outputBitTypes, false);
      writeValue(11, gotoInst.getReturnHomeSpeed(), DataTypeSet.outputBitTypes, false);
      writeValue(12, gotoInst.getAccelRate(), DataTypeSet.outputBitTypes, false);
      writeValue(13, gotoInst.getDecelRate(), DataTypeSet.outputBitTypes, false);
      writeValue(14, gotoInst.getSwitch1Input());
      writeValue(15, gotoInst.getEdge1Trans());
      writeValue(16, gotoInst.getSwitch2Input());
      writeValue(17, gotoInst.getEdge2Trans());
      // The flag in slot 18 and the value in slot 19 are written independently, so the preset
      // operand is encoded even when the option is off.
      writeValue(18, !gotoInst.getSetToPosOpt() ? 0 : 1);
      writeValue(19, gotoInst.getSetPositionTo(), DataTypeSet.outputBitTypes, false);
      writeValue(20, gotoInst.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
      return;
    }
  }
}
