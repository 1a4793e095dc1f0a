/*
 * Wraps a constant tag as an instruction operand whose payload is a ValueOperand in the compiler's
 * constant area. The constructor picks the value's kind from the runtime type of the tag's
 * constant: float, boolean, string, or integer as the fallback. The convenience constructors build
 * the tag from an int or a String. The overridden size, emit, id and text methods all delegate to
 * that one ValueOperand.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Represents a constant instruction operand.
 *
 */
public class ConstTagOperand extends TagOperand {
  
  /**
   * Set once by the constructor on every path, so the delegating methods below can rely on it
   * being non-null.
   */
  ValueOperand value;
  
  /**
   * Constructor instance.
   *
   * @param comp The compile instance.
   * @param tag constant tag according to the operand.
   */
  public ConstTagOperand(AdcCompiler comp, AdcConstTag tag) 
  {
    super(comp, new AdcDataOperand(9,tag));
    
    // The type checks run in a fixed order, and any type that is not float, boolean or string
    // falls through to the integer case.
    AdcDataType itemValue = tag.getConstValue();

    if (itemValue instanceof AdcFloat32) 
    {
        value = new ValueOperand(comp.constantArea, 1);
        value.setObjectValue(((AdcFloat32)itemValue).getValue());
    } 
    else if (itemValue instanceof AdcBoolean) 
    {
    	// Booleans are stored as a single Byte, for example true becomes 1 and false becomes 0.
    	int bValue = ((AdcBoolean)itemValue).getValue() ? 1 : 0;
        
        value = new ValueOperand(comp.constantArea, 2);
        value.setObjectValue(new Byte((byte)bValue));
    } 
    else if (itemValue instanceof AdcString) 
    {
      int maxChars = ((AdcString) itemValue).getNumChars();
      // Strings pass their declared character capacity as an extra argument, not the length of the
      // current text.
      value = new ValueOperand(comp.constantArea, 8, maxChars);
      value.setObjectValue(((AdcString) itemValue).getValue());
    } 
    else 
    {
    	// The fallback converts the value with intValue, so any fractional part a non-float type
    	// carries is lost.
    	int iValue = itemValue.intValue();
        value = new ValueOperand(comp.constantArea, 0);
        value.setObjectValue(new Integer(iValue));
    }
}

  public ConstTagOperand(AdcCompiler comp, int constant_value) {
    this(comp, new AdcConstTag(constant_value));
  }

  public ConstTagOperand(AdcCompiler comp, String constant_string) {
    // The capacity equals the given string's length, for example "abc" gets a capacity of 3
    // characters.
    this(comp, new AdcConstTag(new AdcString(constant_string.length(),
                                 constant_string)));
  }

  /**
   * Indicates whether the operand should be treated as a label.
   *
   * @return True.
   */
  public final boolean isLabel()
  {
    return true;
  }     

  // Overridden methods.
  public long getLastUpdate() {
    // Returns the constant value's encoded id rather than a time value.
    return value.getEncodedId();
    }
  public final int getDataSize2() {return value.getWidth();}
  public void emit(IntWordList buffer) {value.emit(buffer);}
  public final String toString() {return value.toString();}
}
