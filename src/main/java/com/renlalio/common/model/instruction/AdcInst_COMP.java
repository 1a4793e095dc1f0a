package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Arrays;
import java.util.Vector;

/**
 * Contact that compares its own operand with a second operand, the compare target.
 */
public class AdcInst_COMP extends AdcContact {

	private AdcDataOperand compareTarget = null;
	private int compareType = 0;

	/**
	 * Members for a compare instruction
	 *
	 */
	public AdcInst_COMP() {
		super();
		// Starts with an empty operand, so getOperand() has an object before one is assigned.
		setOperand( new AdcDataOperand() );
	}
	/**
	 *
	 * @param declaredTagName_
	 */
	public AdcInst_COMP(String declaredTagName_) {
		this(declaredTagName_, "");
	}

	/**
	 *
	 * @param declaredTagName_
	 * @param comment_
	 */
	public AdcInst_COMP(String declaredTagName_, String comment_) {
		setOperand(new AdcDataOperand( 0, declaredTagName_));
		setComment(comment_);
	}

	public AdcDataOperand getCompareTarget(){
		return validateDataOperand(this.compareTarget);
	}

	public int getCompareType( ) {
		return this.compareType;
	}

	// 1 when both numbers are equal, 0 when not, null when either is not a number
	public Object getCompareStatus(Object leftStat, Object rightStat) {
		Integer compStat = null;
		if(leftStat instanceof Number && rightStat instanceof Number){
			// Numbers of different types are compared by value, so an Integer 1 and a Long 1 give 1,
			// and so do a Double 2.5 and a Float 2.5.
			if(leftStat.equals(rightStat) || AdcInst_EQ.sameValue((Number)leftStat, (Number)rightStat)){
				compStat = new Integer(1);
			}
			else{
				compStat = new Integer(0);
			}
		}
		return compStat;
	}

	/**
	 * @return the operands whose status is monitored
	 */
	@Override
	public AdcDataOperand[] getStatusOperands(){

		// The left operand is at index 0 and the compare target at index 1.
		AdcDataOperand[] opdsArry = new AdcDataOperand[2];
		opdsArry[0] = getOperand();
		opdsArry[1] = getCompareTarget();
		return opdsArry;
	}

    @Override
    public Object getCurrentStatus() {

        final AdcDataOperand operand = getOperand();
        final AdcDataOperand compareTo = getCompareTarget();
        Object compStat = null;
        AdcAbstractTag dataLeft = null;
        AdcAbstractTag dataRight = null;
        // A status is produced only when both operands hold tags. Otherwise the result is null.
        if(	operand != null &&
        	operand.getData() instanceof AdcAbstractTag &&
        	compareTo != null &&
        	compareTo.getData() instanceof AdcAbstractTag
		){
        	dataLeft = (AdcAbstractTag)operand.getData();
        	dataRight = (AdcAbstractTag)compareTo.getData();

			// The values are read from both tags and passed to the equality check above.
			compStat = getCompareStatus(	getCurrentValue(dataLeft, false),
											getCurrentValue(dataRight, false));
		}
        return compStat;
    }



	public void setCompareTarget(AdcDataOperand compareTo_){
		this.compareTarget = compareTo_;
	}

	public void setCompareType(int compareType_) {
		this.compareType = compareType_;
	}

	@Override
	public Object clone() {

		return copy(new AdcInst_COMP());
	}

	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// Only the target and the type are handled here. The left operand is left to the
 		// superclass copy.
 		if (copyDest instanceof AdcInst_COMP) {
			AdcInst_COMP copyTo = (AdcInst_COMP)copyDest;
			copyTo.compareTarget = (AdcDataOperand) (this.compareTarget != null?
				this.compareTarget.clone() : null);

			copyTo.compareType = this.compareType;
 		}
		return super.copy(copyDest);
	}

	@Override
	public Vector getTunableOperands() {

		final String[] names = {
			"Left Operand", "Right Operand"
		};

		// Left and right labels follow the order of getStatusOperands.
		return pairConstTags(
			Arrays.asList(names),
			Arrays.<AdcDataOperand>asList(
				this.getOperand(), this.getCompareTarget()));
	}

	@Override
	public String getInstructionName() {
		return "COMP";
	}

	@Override
	public final String toString(){

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nAdcInst_COMP::");
		sbuf.append(super.toString());
		return sbuf.toString();
	}
}
