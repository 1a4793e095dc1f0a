/*
 * Compiler operand wrapping a data operand that holds a tag. It reports the tag's name, type, size
 * code, width and type flags. When emitted, it writes one word: the value the compiler's memory
 * layout gives for the operand. The tag-only constructor wraps the tag in a data operand whose
 * first argument is 0. Methods that read the tag cast the operand data, so they expect it to be a
 * tag.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class TagOperand extends AdcRllOperand
{

	// Fields
	private AdcDataOperand operand = null;
	/**
	 * Package-visible; its memory layout supplies both operand values and tag sizes.
	 */
	AdcCompiler compiler = null;

	
	
	// constructor
	public TagOperand(AdcCompiler compiler, AdcDataOperand nextState) {
		this.compiler = compiler;
		operand = nextState;
	}

	public TagOperand(AdcCompiler compiler, AdcAbstractTag nextState) {
		this(compiler, new AdcDataOperand(0, nextState));
	}


	// Methods
	
	public final MemoryLayout getCompilerState(){
		return compiler.memoryLayout;
	}
	
	
	@Override
	public AdcDataOperand getDataOperand() {
		return operand;
	}

	
	@Override
	public AdcAbstractTag getTag() {
		return (AdcAbstractTag)operand.getData();
	}
	
	
	public String getTagName2(){
	  return getTag().getTagName();
	}
	
	
	public int getDataType2() {
		return getTag().getDataType();
	}

	
	@Override
	public int getSize() {
		int size = 0;
		int dataTye = getTag().getDataType();
		// Size code by type, tested in this order: 2 for bit types, 1 for 32-bit float, 3 for
		// strings and 0 for anything else.
		if ( TagUtils.isBitType(dataTye) )
			size = 2;
		else if ( TagUtils.isFloat32Type(dataTye) )
			size = 1;
		else if ( TagUtils.isStringType(dataTye) )
			size = 3;
		else 
			size = 0;
		
		return size;
	}


	
	// low four bits come from bits 28-31 of the alignment value; 0x10 marks a 1D tag, 0x20 any other
	public final int getTypeFlags()
	{
		AdcAbstractTag t = getTag();
		long value = Alignment.getAlignmentBits(t.getDataType());
		
		// For example, alignment bits 0x30000000 give 3 after the shift and mask, then 0x13 for a
		// 1D tag or 0x23 otherwise.
		int flags = (int)(value >> 28);
		flags = flags & 0xF;
		if ( TagUtils.is1DTag(t) )
			flags = flags | 0x10;
		else
			flags = flags | 0x20;

		return flags;
	}
	
	
	public long getLastUpdate()
	{
		// The operand's value comes from the compiler's current memory layout.
		return getCompilerState().getOperandValue(operand);
	}
	
	public int getDataSize2() {
		Object data = operand.getData();
		int dataSize = 0;
    if (data instanceof AdcAbstractTag) {
      final AdcAbstractTag tag = (AdcAbstractTag) data;
      MemoryLayout l = getCompilerState();
      // Scalar tags give their own data size, array tags the layout size of the tag they
      // reference, and constants their value's size. Any other tag type leaves 0.
      if (tag instanceof AdcTag) {
        dataSize = ((AdcTag) tag).getDataSize();
      } else if (tag instanceof AdcArrayTag) {
        dataSize = l.getTagSize((AdcAbstractTag) ((AdcArrayTag) tag).getArrayTagRef().getData());
      } else if (tag instanceof AdcConstTag) {
        dataSize = ((AdcConstTag) tag).getConstValue().dataSize();
      }
    } else {
      // Non-tag data is reported as an undefined tag, using the data's text.
      throw new CompilerException("UNDEFINED_TAG", data.toString());
    }
    
		return dataSize;
	}

	
	@Override
	public int getWidth() {
		return getDataSize2();
	}

	
	@Override
	public void emit(IntWordList buf) {
		long ptr = getLastUpdate();
		// The cast keeps only the low 32 bits of the layout value.
		buf.appendWord(new Integer((int)ptr));
	}
	

	@Override
	public String toString() {
		return operand.getTagName();
	}


}
