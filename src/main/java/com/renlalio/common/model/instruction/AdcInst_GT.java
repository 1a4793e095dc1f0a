/*
 * Greater-than comparison contact: getCompareStatus returns Integer 1 when the first operand is
 * larger than the second, Integer 0 when it is not, and null unless both are Numbers. The
 * constructors can also set the compare target, and copy clones that target before the superclass
 * copy runs.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_GT extends AdcCompareContact {

	public AdcInst_GT() {
		super();
	}

	public AdcInst_GT(String label) {
		super(label);
	}

	public AdcInst_GT(String label, AdcDataOperand compare_target) {
		super(label);
		
		setCompareTarget(compare_target);
	}

	public AdcInst_GT(String label, String description) {
		super(label, description);
	}

	public AdcInst_GT(String label, String description,
                      AdcDataOperand compare_target)
    {
		super(label, description);
		setCompareTarget(compare_target);
	}
	
	public static AdcInst_GT DefaultInstance () {
		return new AdcInst_GT("GT", "Greater Than Comparative Contact");
	}

    @Override
    public Object getCompareStatus(Object op1, Object op2) {

        // Stays null when either operand is not a Number, for example a String.
        Integer result = null;

        if (op1 instanceof Number &&
            op2 instanceof Number) {

            // Fractional operands are compared as double, whole-number operands as long.
            boolean fractional = op1 instanceof Double || op1 instanceof Float ||
                                 op2 instanceof Double || op2 instanceof Float;
            // For example, op1 = 2.5 (Double) and op2 = 2 (Integer) take the double branch, and
            // 2.5 > 2.0 gives 1; comparing them as long would give 2 > 2 and return 0.
            if (fractional ? ((Number) op1).doubleValue() > ((Number) op2).doubleValue()
                           : ((Number) op1).longValue() > ((Number) op2).longValue()) {
                result = new Integer(1);
            } else {
                result = new Integer(0);
            }
        }

        return result;
    }
	
	@Override
	public Object clone() {
		return copy(new AdcInst_GT());
	}
	
	@Override
	public Object copy(Object obj_place_holder) {
		if (obj_place_holder instanceof AdcInst_GT) {
			AdcInst_GT clone_instr = (AdcInst_GT) obj_place_holder;
			// A null target stays null; otherwise the copy gets its own clone of the target.
			clone_instr.compareTarget = (AdcDataOperand) ((compareTarget != null) ? compareTarget.clone() : null);
		}
		return super.copy(obj_place_holder);
	}

	@Override
	public String getInstructionName() { return "GT"; }
	public String generateCode() { return "GT"; }
	
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_GT::");
		buffer.append("compareTarget=");
		buffer.append(getCompareTarget());
		buffer.append(", ");
		buffer.append(super.toString());
		return buffer.toString();
	}
}
