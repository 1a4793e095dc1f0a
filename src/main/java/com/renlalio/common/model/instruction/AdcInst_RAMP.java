package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * \ingroup instruction
 *         <P>
 *         This defines the Ramp function. If referenceTypeSelection is
 *         Position; then first derivative parameter is velocity. If
 *         referenceTypeSelection is Velocity; then first derivative
 *         parameter is accel/decel.
 */
public class AdcInst_RAMP extends AdcFunctionBlock
{
	/**
	 * The enable software bit
	 */
	private boolean enable = false;

	/**
	 * The input target position or velocity
	 */
	private AdcDataOperand input = null;

	/**
	 * The output position or velocity
	 */
	private AdcDataOperand output = null;

	/**
	 * The first derivative parameter
	 */
	private AdcDataOperand firstDerivativeParameter = null;

	/**
	 * The second derivative parameter
	 */
	private AdcDataOperand secondDerivativeParameter = null;

	/**
	 * The reference type selection (1 = Position, 2 = Velocity)
	 */
	private int referenceTypeSelection = 2;

	/**
	 * The S-curve option (no s-curve or s-curve)
	 */
	private boolean sCurveOption = false;

	public AdcInst_RAMP()
	{
		super();
	}

	public AdcInst_RAMP(String tagName)
	{
		super(tagName);
	}

	public static AdcInst_RAMP DefaultInstance()
	{
		return new AdcInst_RAMP("Ramp");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public AdcDataOperand getInput()
	{
		// Goes through validateDataOperand, while copy clones the stored field directly.
		return validateDataOperand(input);
	}

	public AdcDataOperand getOutput()
	{
		return validateDataOperand(output);
	}

	public int getReferenceTypeSelection()
	{
		return referenceTypeSelection;
	}

	public boolean getSCurveOption()
	{
		return sCurveOption;
	}

	public AdcDataOperand getFirstDerivativeParameter()
	{
		return validateDataOperand(firstDerivativeParameter);
	}

	public AdcDataOperand getSecondDerivativeParameter()
	{
		return validateDataOperand(secondDerivativeParameter);
	}




	/**
	 * Gets the S-Curve text based on the s-curve selection.
	 * 
	 * @param sCurveSelection Whether the s-curve is selected.
	 * 
	 * @return The text indicating the option of s-curve.
	 */
	public String getSCurveOptionText(boolean sCurveSelection)
	{
		String sReturn = "No S-Curve";
		// true gives "S-Curve", false gives "No S-Curve".
		if(sCurveSelection){
			sReturn = "S-Curve";
		}
		return sReturn;
	
	}

	/**
	 * Gets the S-Curve text based on the current s-curve option.
	 * 
	 * @return The text indicating the option of s-curve.
	 */
	public String getSCurveOptionText()
	{
		
		return getSCurveOptionText(getSCurveOption());
	
	}
	
	/**
	 * Gets the reference type text based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the reference type.
	 */
	public String getReferenceTypeText(int referenceSelection)
	{
		// Only 1 (position) and 2 (velocity) are known; any other value yields "Undefined
		// Reference", and the other label and unit methods fall back to "Undefined" the same way.
		String sReturn = "Undefined Reference";
		switch (referenceSelection)
		{
			case 1: // position reference
				sReturn = "Position Reference";
				break;
			case 2: // velocity reference
				sReturn = "Velocity Reference";
				break;
			default:
				break;
		}
		
		return sReturn;
		
	}
	
	/**
	 * Gets the reference type text based on the current reference selection.
	 * 
	 * @return The text indicating the reference type.
	 */
	public String getReferenceTypeText()
	{

		
		return getReferenceTypeText(getReferenceTypeSelection());
		
	}	
	
	/**
	 * Gets the target units based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the target units.
	 */
	public String getTargetUnits(int referenceSelection)
	{
		String sReturn = "Undefined";
		// Position targets are in Units, velocity targets in Units/Sec.
		switch (referenceSelection)
		{
			case 1: // position reference
				sReturn = "Units";
				break;
			case 2: // velocity reference
				sReturn = "Units/Sec";
				break;
			default:
				break;
		}
		
		return sReturn;
		
	}

	/**
	 * Gets the target units based on the current reference selection.
	 * 
	 * @return The text indicating the target units.
	 */
	public String getTargetUnits()
	{
		return getTargetUnits(getReferenceTypeSelection());
	}
	
		
	/**
	 * Gets the first deviative label based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the first deviative label.
	 */
	public String getFirstDeviativeLabel(int referenceSelection)
	{
		String sReturn = "Undefined";
		// The first derivative is one order above the reference: velocity for a position
		// reference, accel/decel for a velocity reference.
		switch (referenceSelection)
		{
			case 1: // position reference
				sReturn = "Velocity";
				break;
			case 2: // velocity reference
				sReturn = "Accel/Decel";
				break;
			default:
				break;
		}
		
		return sReturn;
	}

	/**
	 * Gets the first deviative label based on the current reference selection.
	 * 
	 * @return The text indicating the first deviative label.
	 */
	public String getFirstDeviativeLabel()
	{
		return getFirstDeviativeLabel(getReferenceTypeSelection());
	}
	
	/**
	 * Gets the first deviative units based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the first deviative units.
	 */
	public String getFirstDeviativeUnits(int referenceSelection)
	{
		String sReturn = "Undefined";
		switch (referenceSelection)
		{
			case 1: // position reference
				sReturn = "Units/Sec";
				break;
			case 2: // velocity reference
				
				// The <html> prefix lets a Swing label render the exponent as a superscript.
				sReturn = "<html>Units/Sec<sup>2</sup/></html/>";
				break;
			default:
				break;
		}
		
		return sReturn;
		
	}

	/**
	 * Gets the first deviative units based on the current reference selection.
	 * 
	 * @return The text indicating the first deviative units.
	 */
	public String getFirstDeviativeUnits()
	{

		return getFirstDeviativeUnits(getReferenceTypeSelection());
		
	}

	/**
	 * Gets the second deviative label based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the second deviative label.
	 */
	public String getSecondDeviativeLabel(int referenceSelection)
	{
		String sReturn = "Undefined";
		// The second derivative is two orders above the reference: accel/decel for position, jerk
		// for velocity.
		switch (referenceSelection)
		{
			case 1: // position reference
				sReturn = "Accel/Decel";
				break;
			case 2: // velocity reference
				sReturn = "Jerk";
				break;
			default:
				break;
		}
		
		return sReturn;
		
	}

	/**
	 * Gets the second deviative label based on the current reference selection.
	 * 
	 * @return The text indicating the second deviative label.
	 */
	public String getSecondDeviativeLabel()
	{
		return getSecondDeviativeLabel(getReferenceTypeSelection());
	}	

	/**
	 * Gets the second deviative units based on the reference selection in gui select box.
	 * 
	 * @param referenceSelection Selected index from gui select box.
	 * 
	 * @return The text indicating the second deviative units.
	 */
	public String getSecondDeviativeUnits(int referenceSelection)
	{
		String sReturn = "Undefined";
		switch (referenceSelection)
		{
			case 1: // position reference
				// Position gives squared seconds and velocity gives cubed seconds, one order above
				// the first derivative units.
				sReturn = "<html>Units/Sec<sup>2</sup/></html/>";
				break;
			case 2: // velocity reference
				sReturn = "<html>Units/Sec<sup>3</sup/></html/>";
				break;
			default:
				break;
		}
		
		return sReturn;
		
	}
	
	/**
	 * Gets the second deviative units based on the current reference selection.
	 * 
	 * @return The text indicating the second deviative units.
	 */
	public String getSecondDeviativeUnits()
	{
		return getSecondDeviativeUnits(getReferenceTypeSelection());
	}	
	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		// All four operands are returned in this order whether or not the s-curve option is set.
		return new AdcDataOperand[] { getInput(), getOutput(), getFirstDerivativeParameter(), getSecondDerivativeParameter() };
	}

	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}

	public void setInput(AdcDataOperand name)
	{
		input = name;
	}

	public void setOutput(AdcDataOperand name)
	{
		output = name;
	}

	public void setFirstDerivativeParameter(AdcDataOperand name)
	{
		firstDerivativeParameter = name;
	}

	public void setSecondDerivativeParameter(AdcDataOperand name)
	{
		secondDerivativeParameter = name;
	}

	public void setReferenceTypeSelection(int type)
	{
		// No range check; values other than 1 or 2 make the label and unit methods return their
		// undefined text.
		referenceTypeSelection = type;
	}

	public void setSCurveOption(boolean opt)
	{
		sCurveOption = opt;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_RAMP());
	}

	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_RAMP)
		{
			AdcInst_RAMP dbue = (AdcInst_RAMP) tag;
			dbue.enable = enable;
			// Raw fields are cloned here, not the validateDataOperand results the getters return;
			// null stays null.
			dbue.input = (input != null) ? (AdcDataOperand) input.clone() : null;
			dbue.output = (output != null) ? (AdcDataOperand) output.clone() : null;
			dbue.firstDerivativeParameter = (firstDerivativeParameter != null) ? (AdcDataOperand) firstDerivativeParameter.clone() : null;
			dbue.secondDerivativeParameter = (secondDerivativeParameter != null) ? (AdcDataOperand) secondDerivativeParameter.clone() : null;
			dbue.referenceTypeSelection = referenceTypeSelection;
			dbue.sCurveOption = sCurveOption;
		}
		return super.copy(tag);
	}

	
	
	/**
	 * Pairs the tunable labels with their operands; the second derivative
	 * is only included when the s-curve option is set.
	 */
	@Override
	public Vector getTunableOperands()
	{
		// Labels and operands are added in the same order so each label lines up with its operand.
		// Example: a velocity reference with s-curve gives "Input", "Accel/Decel", "Jerk"; without
		// s-curve only the first two pairs.
		List<String> labels = new ArrayList<String>();
		List<AdcDataOperand> operands = new ArrayList<AdcDataOperand>();
		labels.add("Input");
		labels.add(getFirstDeviativeLabel());
		if(this.getSCurveOption()){
			labels.add(getSecondDeviativeLabel());
		}
		operands.add(getInput());
		operands.add(getFirstDerivativeParameter());
		if(this.getSCurveOption()){
			operands.add(getSecondDerivativeParameter());
		}
		return pairConstTags(labels, operands);
	}
	
	@Override
	public String getInstructionName()
	{
		// getInstructionName and generateCode return the same mnemonic and should be kept in step.
		return "RAMP";
	}

	public String generateCode()
	{
		return "RAMP";
	}

	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RAMP::");
		sb.append(super.toString());
		return sb.toString();
	}

}
