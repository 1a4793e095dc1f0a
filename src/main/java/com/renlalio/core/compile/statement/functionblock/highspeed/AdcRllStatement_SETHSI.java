/*
 * Builds the SETHSI setup statement for one HSI module, numbered per instance. The constructor
 * makes the instance index the module's command id. It then fills slots in sequence: id and packed
 * location, eight input options, four output options, the module error operand and two eleven-slot
 * channel setups. A reference to the module's scan memory block goes last, in slot 38. Each helper
 * takes the next free slot and returns the one after what it wrote, so the call order fixes the
 * layout.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.hsio.AdcHsInputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsInputModuleOption;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;
import unnamed.NumberedInstruction;
import unnamed.SymbolTagRef;

public class AdcRllStatement_SETHSI extends NumberedInstruction
{
  public AdcRllStatement_SETHSI(AdcCompiler compiler, AdcModule_P3_HSI module, int locationHigh, int locationMid, int locationLow)
  {
    super(compiler, "SETHSI", null);
    hsiModule = module;
    int slot = 1;
    // The instance index serves as the command id and is also stored on the module with setCmdId.
    int cmdId = instanceIndex;
    module.setCmdId(cmdId);
    writeValue(slot++, cmdId);
    // Packs the location parts as high*256 + mid*16 + low, so 1, 2, 3 gives 291.
    writeValue(slot++, locationHigh << 8 | locationMid << 4 | locationLow);
    try
    {
      AdcHsInputModuleOption modOption = hsiModule.getModOption();
      for(int j1 = 0; j1 < 8; j1++)
        slot = writeRefItem(slot, modOption.getBitLevelInputOption(j1));

      for(int k1 = 0; k1 < 4; k1++)
        slot = writeRefItem(slot, modOption.getBitLevelOutputOption(k1));

      writeValue(slot++, modOption.getModuleError(), DataTypeSet.outputBitTypesExtended);
      slot = writeChannelSetup(slot, hsiModule.getCh1Setup());
      slot = writeChannelSetup(slot, hsiModule.getCh2Setup());
      writeValue(slot, new SymbolTagRef(compiler, module.getScanMemBlock(), false));
      return;
    }
    catch(CompilerException e)
    {
      String s = e.getMessage() + " for HSI module '" + hsiModule.getModuleName() + "'";
      throw new CompilerException(s, e);
    }
  }

  @Override
  public final String getLabel()
  {
    // The label joins the fixed name with the module name, so it differs for each module name.
    return "SETHSI" + hsiModule.getModuleName();
  }

  @Override
  public final NumberedCompilerItem getOperation()
  {
    return null;
  }

  private int writeRefItem(int i, AdcHsIoItem item)
  {
    // A null item or empty reference name writes a fixed constant instead of an operand; either
    // way exactly one slot is used.
    String s = item != null ? item.getRefName() : null;
    if(s != null && !s.isEmpty())
    {
      AdcAbstractTag tag = compiler.memoryLayout.resolveObject(s);
      int dataType = 0;
      // The data type code depends on the tag kind: 9 for a constant tag, 6 for an array tag, and
      // 0 otherwise, including a name that resolves to null.
      if(tag instanceof AdcConstTag)
        dataType = 9;
      else
      if(tag instanceof AdcArrayTag)
        dataType = 6;
      writeValue(i, new AdcDataOperand(dataType, tag), DataTypeSet.inputBitTypesExtended);
    } else
    {
      writeValue(i, -268435456);
    }
    return i + 1;
  }

  private int writeChannelSetup(int i, AdcHsInputChannelSetup setup)
  {
    // Writes eleven slots, so channel 1 occupies slots 16 to 26 and channel 2 occupies slots 27 to
    // 37.
    writeValue(i++, setup.getPulsesPerUnit());
    writeValue(i++, setup.getSecondsPerUnit());
    writeValue(i++, setup.getCurrPosFeedback(), DataTypeSet.outputBitTypesExtended);
    writeValue(i++, setup.getCurrVelFeedback(), DataTypeSet.outputBitTypesExtended);
    writeValue(i++, setup.getChannelStatusFeedback(), DataTypeSet.outputBitTypesExtended);
    writeValue(i++, setup.getInputCutoffFreq(), DataTypeSet.outputBitTypesExtended);
    // The seventh channel slot holds the same fixed constant used for absent reference items.
    writeValue(i++, -268435456);
    writeValue(i++, setup.getZInputResetCount(), DataTypeSet.outputBitTypesExtended);
    writeValue(i++, !setup.getUseTagReset() ? 0 : 1);
    writeValue(i++, setup.getResetTag(), DataTypeSet.inputBitTypesExtended);
    writeValue(i++, setup.getTagResetCount(), DataTypeSet.outputBitTypesExtended);
    return i;
  }

  /**
   * Set first in the constructor, which reads the options and channel setups through it; getLabel
   * uses it as well.
   */
  private AdcModule_P3_HSI hsiModule;
}
