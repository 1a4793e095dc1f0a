package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Compiler operand for an instruction whose operand is either a constant tag or a reference
 * resolved through the memory layout.
 */
public class ConstantOperand extends AdcRllOperand {

  /* Instance Variables */
  protected AdcCompiler    compiler;
  private AdcInstruction   instruction = null;
  private MemoryLayout     context     = null;
  private AdcAbstractTag   tag         = null;

  public ConstantOperand(AdcCompiler compiler, AdcInstruction instruction) {
    this.compiler = compiler;
    this.context = compiler.memoryLayout;
    this.instruction = instruction;
    // inspect the operand. We expect a constant tag or a tag reference.
    AdcDataOperand operand = instruction.getOperand();
    // A missing operand is treated like null data and ends in the NULL_TAG exception below.
    Object data = operand != null ? operand.getData() : null;
    if (data instanceof AdcConstTag) {
      AdcConstTag constTag = (AdcConstTag)data;
      // Constant tags are built through ConstTagStatement and skip the data type check.
      tag = new ConstTagStatement(compiler, constTag).getTag();
      return;
    } else if (data != null) {
      tag = context.resolveObject(data);
      // Referenced tags must fall within inputBitTypes.
      AdcCompiler.checkOperandType(this, DataTypeSet.inputBitTypes);
      return;
    }
    // cannot determine type !!!
    throw new CompilerException("NULL_TAG");
  }

  /**
   * @returns the parsed operand
   */
  @Override
  public final AdcDataOperand getDataOperand() {
    return instruction.getOperand();
  }

  /**
   * @returns the tag referenced by the parsed operand
   */
  @Override
  public final AdcAbstractTag getTag() {
    return tag;
  }

  /**
   * Get the size of this data operand
   */
  @Override
  public final int getSize() {
    // Size 2 and width 1 are fixed whatever the tag type.
    return 2;
  }

  /**
   * Get the width of the operand
   */
  @Override
  public final int getWidth() {
    return 1;
  }

  /**
   * Emit the value of this data operand as a word
   */
  @Override
  public final void emit(IntWordList program) {
    // The value is looked up at emit time, so the layout must know it by then; a null result
    // throws NullPointerException. Narrowing to int drops the upper 32 bits.
    Long value = context.getOperandValue(instruction.getOperand());
    program.appendWord(new Integer((int)value.longValue()));
  }

  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("(");
    sb.append(instruction.getInstructionName());
    sb.append(", ");
    sb.append(tag.getTagName());
    sb.append(")");
    return sb.toString();
  }
}
