/*
 * A comparison contact that tests whether a left value is at most a right value, built on
 * AdcCompareContact. getCompareStatus turns both operands into doubles and yields Integer 1 or 0,
 * or null when either side is not a Number. clone creates an empty instance and passes it to copy.
 * copy gives that instance its own clone of compareTarget, then lets the superclass copy the rest.
 * The constructors can also set a name, a description and a compare target.
 */
package com.renlalio.common.model.instruction;

/**
 * Comparison contact that passes when the left value is less than or equal to the right value.
 */
public
class AdcInst_LE extends AdcCompareContact
{
  public
  AdcInst_LE()
  {
    super();
  }

  public
  AdcInst_LE(String t_name)
  {
    super(t_name);
  }

  public
  AdcInst_LE(String t_name, AdcDataOperand t_compareTarget)
  {
    super(t_name);
    setCompareTarget(t_compareTarget);
  }

  public
  AdcInst_LE(String t_name,
             String t_description)
  {
    super(t_name, t_description);
  }

  public
  AdcInst_LE(String t_name,
             String t_description,
             AdcDataOperand t_compareTarget)
  {
    super(t_name, t_description);
    setCompareTarget(t_compareTarget);
  }

  /**
   * Factory for a ready-made contact named "LE" with a readable description and no compare target
   * set.
   */
  public static AdcInst_LE DefaultInstance() {
    return
      new AdcInst_LE(
        "LE", "Less Than & Equal To Comparative Contact");
  }

// Service methods
  // Returns 1 if left <= right, 0 otherwise, or null when either side is not a Number.
  public
  Object getCompareStatus(Object t_left, Object t_right)
  {
    Integer result = null;
    if ((t_left instanceof Number) && (t_right instanceof Number))
    {
      // Comparing as doubles lets mixed numeric types meet, so Integer 3 against Double 3.0 counts
      // as equal and the result is 1.
      if (((Number)t_left).doubleValue() <= ((Number)t_right).doubleValue())
      {
        result = new Integer(1);
      }
      else
      {
        result = new Integer(0);
      }
    }
    return(result);
  }

    public Object clone() {
	return copy(new AdcInst_LE());
    }

    public Object copy(Object dest) {
	if (dest instanceof AdcInst_LE) {
	    AdcInst_LE inst = (AdcInst_LE)dest;
	    // The copy gets its own clone of the operand rather than the same reference, and a null
	    // target stays null.
	    inst.compareTarget =
		(AdcDataOperand)((compareTarget != null)?compareTarget.clone():null);
	}
	// The superclass copy runs last, and its return value is what clone hands back.
	return super.copy(dest);
    }

  public String getInstructionName() {
    return "LE";
  }

  public String generateCode() {
    return "LE";
  }

// Display methods
  public final
  String toString()
  {
    // The text starts with a newline and the class tag, then the compare target, then the
    // superclass text.
    StringBuffer result = new StringBuffer();
    result.append("\n");
    result.append("AdcInst_LE::");

    result.append("compareTarget=");
    result.append(getCompareTarget());
    result.append(", ");

    result.append(super.toString());
    return(result.toString());
  }//end AdcInst_LE.toString()
}//end class AdcInst_LE
