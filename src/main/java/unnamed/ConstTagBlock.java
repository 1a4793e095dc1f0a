package unnamed;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Statement for a constant tag. Its width, id and emitted code come from a
 * ValueOperand that carries the tag's id and data size.
 */
public final class ConstTagBlock extends ConstTagStatement {

  /**
   * Constructor
   */

  public ConstTagBlock(AdcCompiler cc, AdcConstTag dataConstant) {
    super(cc, dataConstant);

    // The operand is created once with the literal 3; emit sets its value again on every call.
    this.engine = new ValueOperand(cc.context, 3);

    return;
  }

  /**
   * Method: getWidth
   */
  @Override
  public int getWidth() {
    return this.engine.getWidth();
  }

  /**
   * Method: getLastUpdate
   */
  @Override
  public long getLastUpdate() {
    return this.engine.getEncodedId();
  }

  /**
   * Method: emit
   */
  @Override
  public void emit(IntWordList buffer) {
    // The value pair is the superclass's id, cast to int, followed by the tag's data size.
    // getLastUpdate here returns the operand's encoded id instead.
    this.engine.setObjectValue(new int[] { (int) super.getLastUpdate(),
        this.persTag.getDataSize() });
    this.engine.emit(buffer);
    return;
  }

  // Instance Variables

  private ValueOperand engine;
};
