/*
 * Builds the 42-byte configuration block for a module with analog input and output points, reading
 * the module model held in the inherited module field. getSecondaryOperand writes a leading word
 * derived from the channel options, then two words per input point, then one word per output
 * point, using the inherited writeShort helper.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_8AD4DA_2;

import unnamed.DataBlock;
import unnamed.ProjectPanelBase;

public class AdcEncoder_P3_8AD4DA_2 extends ProjectPanelBase
{
  @Override
  public final DataBlock getSecondaryOperand()
  {
    DataBlock configData = new DataBlock();
    if (this.module == null) {
      return configData;
    }
    AdcModule_P3_8AD4DA_2 moduleNoVersion = (AdcModule_P3_8AD4DA_2)this.module;
    byte[] configurationBytes = new byte[42];
    byte[] chanOptArray = moduleNoVersion.getChannelOption();
    if (chanOptArray != null)
    {
      int MAX_CHANNEL_OPTIONS = chanOptArray.length;
      int chanOptByte = 0;
      // the last channel whose option is 0 is written with the 0x4000 marker
      for (int i = MAX_CHANNEL_OPTIONS - 1; i >= 0; i--) {
        if (chanOptArray[i] == 0)
        {
          // The scan runs from the end, so the highest zero index wins; options {1,0,0,1} give i =
          // 2 and the word 0x4002, and an array with no zero leaves the word 0.
          chanOptByte = i + 0x4000;
          break;
        }
      }
      writeShort(configurationBytes, 0, chanOptByte);
    }
    else
    {
      writeShort(configurationBytes, 0, 16391);
    }
    for (int count = 0; count < moduleNoVersion.getNumInPoints(); count++)
    {
      // Each input point takes four bytes from offset 2, so point 3 starts at 2 + 12 = 14, and
      // eight points fill bytes 2 to 33, right up to the output words at 34.
      int offset = 2 + (count << 2);
      // The point index goes into the high byte and the resolution option is added into the low
      // byte; point 2 with option 1 gives 0x0201.
      int inputResByte = 0 + (count << 8);
      inputResByte += moduleNoVersion.getResolutionOption(count);
      writeShort(configurationBytes, offset, inputResByte);
      // Same layout on base 8192 (0x2000); point 2 with power option 3 gives 0x2203.
      int inPwrVal = 8192 + (count << 8);
      inPwrVal += moduleNoVersion.getInPowerOption(count);
      writeShort(configurationBytes, offset + 2, inPwrVal);
    }
    for (int count = 0; count < moduleNoVersion.getNumOutPoints(); count++) {
      // Output words are two bytes apart from 34, on base 10240 with the point in the high byte
      // and the range plus 7 added; point 1 with range 0 gives 10240 + 256 + 7 = 0x2907.
      writeShort(configurationBytes, 34 + (count << 1), 10240 + (count << 8) + (moduleNoVersion.getOutputRange() + 7));
    }
    configData.length = 42;
    configData.data = configurationBytes;
    
    return configData;
  }
  
  
  public final int getEncodedLength()
  {
    return 42;
  }
  
  
  public final int getMaxLength()
  {
    return 96;
  }
}
