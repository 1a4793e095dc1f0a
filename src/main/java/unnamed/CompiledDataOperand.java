package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Data operand whose tag layout is kept in indirect storage
 */
public final class CompiledDataOperand
  extends TagOperand
{

  private int wordOffset;
  private int bitOffset;
  private int slotIndex = 0;
  /**
   * emit packs slotIndex into the upper 16 bits and byteLength into the lower, so 2 and 4 give
   * 0x00020004. byteLength must stay below 0x10000 or it mixes into the slot half.
   */
  private int byteLength;
  /**
   * emit writes four ints in this order: the low 32 bits of the inherited value, the slot/byte
   * word, bitOffset, wordOffset.
   */
  private ValueOperand indirectStorage = null;

  public CompiledDataOperand(AdcCompiler compiler, AdcDataOperand operand)
  {
    this(compiler,operand,true);    
  }

  public CompiledDataOperand(AdcCompiler compiler, AdcDataOperand operand, boolean storage)
  {

    super(compiler,operand);
    AdcAbstractTag tag = (AdcAbstractTag)operand.getData();
    wordOffset = TagUtils.getRowCount(tag);
    bitOffset = TagUtils.getColCount(tag);
    byteLength = TagUtils.getDataSize(tag);
    slotIndex = this.getTypeFlags();
    if(storage)
    {
      // Without storage, emit writes nothing and getLastUpdate returns 0.
      indirectStorage = new ValueOperand(compiler.context,16,operand);
    }
    
  }

  /**
   * Get the bit length of this operand.
   *
   * @return the bit length of the operand
   */
  public final int getWidth()
  {
    return 16;
  }

  public final long getLastUpdate()
  {
    // The inherited value is read through getRawValue instead.
    return indirectStorage == null ? 0 : indirectStorage.getEncodedId();
  }
  
  public final long getRawValue()
  {
    return super.getLastUpdate();    
  }

  /**
   * Emit byte codes for this instruction
   *
   * @param buffer the buffer to which to write
   */
  public final void emit(IntWordList buffer)
  {

    // Indirect storage must exist
    if(indirectStorage==null)
    {
      return;
    }
    
    // Now compose the storage word from the fields
    int slotAndByte = slotIndex << 16 | byteLength;
      
    // Save the structured info in indirect storage
    indirectStorage.setObjectValue(new int[] {(int)super.getLastUpdate(),
                                         slotAndByte,
                                         bitOffset,
                                         wordOffset});
    // Now write it to the byte codes
    indirectStorage.emit(buffer);

  }

}
