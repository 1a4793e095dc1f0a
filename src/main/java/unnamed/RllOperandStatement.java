package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

// Statement node that holds a single RLL operand.
public final class RllOperandStatement
    extends InstructionGroup implements RllProgramSource {
  private AdcRllOperand operand = null;
  /**
   * The flag is false until setEnabled is called, and isValid reports it.
   */
  private boolean flag = false;

  public RllOperandStatement() {}

  public RllOperandStatement(AdcRllProgram container) {
    super(container);
  }

  public RllOperandStatement(AdcRllProgram container, ProgramLink referenceSource) {
    super(container);

    // referenceSource must not be null, because isEmpty is called on it when it is not an
    // RllOperandStatement.
    if( referenceSource instanceof RllOperandStatement ) {
      // copy another operand statement
      this.copyFrom(referenceSource);
    }
    else if( !referenceSource.isEmpty() ) {
      // case: this wraps the given source itself
      this.addChild(referenceSource);
    }
    else {
      // otherwise wrap the source the given one links to
      this.addChild(referenceSource.parent);
    }
  }

  @Override
  public final void copyFrom(ProgramLink source) {
    super.copyFrom(source);

    // The source must be an RllOperandStatement. The operand reference is shared, not copied.
    operand = ((RllOperandStatement)source).operand;
    flag = ( (RllOperandStatement) source).flag;
  }

  @Override
  public final void setOperand(AdcRllOperand inOperand) {
    operand = inOperand;
  }

  @Override
  public final AdcRllOperand getOperand() {
    return this.operand;
  }

  // the argument is ignored; the flag is always set
  @Override
  public final void setEnabled(boolean inEnabled) {
    flag = true;
  }

  @Override
  public final boolean isValid() {
    return flag;
  }

  @Override
  public final DatatypeInstruction compile(AdcCompiler compilerRef, AdcRllOperand operand) {

    // The operand argument is compiled, not the stored operand.
    return new AndElement(compilerRef, operand);
  }

  // the clone is created once and cached
  @Override
  public final Object clone() {
    // Changes made to this statement after the first clone do not reach the cached copy.
    if( parent == null ) {
      parent = new RllOperandStatement();
      parent.copyFrom(this);
    }
    return parent;
  }

}
