/*
 * Holds the configuration of a FAULT instruction block: an enable flag, per-input option flags, a
 * list of input operands matched by index with condition codes and value strings, an output
 * operand and a stop option. The indexed accessors read or write slot ii of each array or list.
 * When the backing array or list is missing they fall back to false, -1 or null, or do nothing.
 * clone() builds an empty instance and hands it to copy(), which deep-copies this block's fields
 * into it before the superclass copies its own part.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the raw ArrayList used for inputs and the raw list built in
 * getDataOperands.
 */
@SuppressWarnings("unchecked")
public class AdcInst_FAULT extends AdcFunctionBlock
{
	private boolean 			enable 						= false;
	private boolean				inputOptions[] 				= null;
	/**
	 * Starts as an empty list with capacity 8, not with 8 slots, so getInput and setInput throw
	 * for any index until operands are added or a list is supplied through setInputTags.
	 */
	private ArrayList 			inputs 						= new ArrayList(8);
	private int					conditions[]				= null;
	private String				values[]					= null;
	private boolean				outputOption				= false;
	private AdcDataOperand 		output 						= null;
	private boolean				stopPgmOption				= false;

	public AdcInst_FAULT()
	{
		super();
	}

	public AdcInst_FAULT(String name)
	{
		super(name);
	}

	public static AdcInst_FAULT DefaultInstance()
	{
		return new AdcInst_FAULT("User Defined Fault");
	}

	public boolean getEnable()
	{
		return enable;
	}
	public boolean[] getInputOptions()
	{
		return inputOptions;
	}
	public ArrayList getInputs()
	{
		return inputs;
	}
	public int[] getConditions()
	{
		return conditions;
	}
	public String[] getValues()
	{
		return values;
	}
	public boolean getOutputOption()
	{
		return outputOption;
	}
	public AdcDataOperand getOutput()
	{
		return output;
	}
	public boolean getStopPgmOption()
	{
		return stopPgmOption;
	}
	/**
	 * Returns a one-element array whose only entry is the output operand, which is null until
	 * setOutput is called.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[] { getOutput() };
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	public void setInputOptions(boolean[] inputOptions)
	{
		this.inputOptions = inputOptions;
	}
	public void setInputTags(ArrayList inputs)
	{
		this.inputs = inputs;
	}
	public void setConditions(int[] conditions)
	{
		this.conditions = conditions;
	}
	public void setValues(String[] values)
	{
		this.values = values;
	}
	public void setOutputOption(boolean outputOption)
	{
		this.outputOption = outputOption;
	}
	public void setOutput(AdcDataOperand output)
	{
		this.output = output;
	}
	public void setStopPgmOption(boolean stopPgmOption)
	{
		this.stopPgmOption = stopPgmOption;
	}

	/**
	 * The output comes first, then every input in list order. A null output is still added as a
	 * null entry, and a null inputs list makes addAll throw.
	 */
	public List getDataOperands()
	{
		ArrayList list = new ArrayList();
		list.add(output);
		list.addAll(inputs);
		return list;
	}

	public Object clone()
	{
		AdcInst_FAULT copy = new AdcInst_FAULT();
		return copy(copy);
	}
	public Object copy(Object object)
	{
		if (object instanceof AdcInst_FAULT)
		{
			AdcInst_FAULT that = (AdcInst_FAULT) object;
			that.enable = this.enable;
			// The copy gets its own inputs list holding clones of the operands, so changes made
			// through one instance do not show in the other.
			that.inputs = (this.inputs != null) ? new ArrayList(this.inputs) : null;
			for (int i = 0; (that.inputs != null) && (i < that.inputs.size()); i++)
			{
				AdcDataOperand input = (AdcDataOperand) that.inputs.get(i);
				that.inputs.set(i, (input != null) ? input.clone() : null);
			}
			that.outputOption = this.outputOption;
			that.output = (AdcDataOperand) ((this.output != null) ? this.output.clone(): null);
			that.stopPgmOption = this.stopPgmOption;
			// When a source array is null the target keeps its own array, which for a fresh
			// instance from clone() is null.
			if (this.inputOptions != null)
			{
				that.inputOptions = new boolean[this.inputOptions.length];
				System.arraycopy(
					this.inputOptions, 0,
					that.inputOptions, 0,
					this.inputOptions.length);
			}
			if (this.conditions != null)
			{
				that.conditions = new int[this.conditions.length];
				System.arraycopy(
					this.conditions, 0,
					that.conditions, 0,
					this.conditions.length);
			}
			if (this.values != null)
			{
				that.values = new String[this.values.length];
				for (int ii = 0; ii < this.values.length; ii++)
				{
					that.values[ii] = (this.values[ii] != null) ? new String(this.values[ii]) : null;
				}
			}
		}
		// Runs even when object is not an AdcInst_FAULT, so in that case only the superclass part
		// is copied.
		return super.copy(object);
	}

	/**
	 * ii must lie within the options array; an index past its end throws rather than returning
	 * false.
	 */
	public boolean getInputOption(int ii)
	{
		return (getInputOptions() != null) ? getInputOptions()[ii] : false;
	}

	public void setInputOption(int ii, boolean flag)
	{
		if (getInputOptions() != null)
		{
			getInputOptions()[ii] = flag;
		}
	}

	public AdcDataOperand getInput(int ii)
	{
		return (getInputs() != null) 
			? (AdcDataOperand) getInputs().get(ii)
			: null;
	}

	public void setInput(int ii, AdcDataOperand value)
	{
		if (getInputs() != null)
		{
			getInputs().set(ii, value);
		}
	}

	/**
	 * Returns -1 only when no conditions array is set; an out-of-range index still throws.
	 */
	public int getCondition(int ii)
	{
		return (getConditions() != null)
			? getConditions()[ii]
			:-1; 
	}
	/**
	 * This overload writes the int conditions array, and the String overload below writes values.
	 * Both ignore the call when their array is null.
	 */
	public void setConditiont(int ii, int condition)
	{
		if (getConditions() != null)
		{
			getConditions()[ii] = condition;
		}
	}
	public String getValue(int ii)
	{
		return (getValues() != null) ? getValues()[ii] : null; 
	}
	public void setConditiont(int ii, String value)
	{
		if (getValues() != null)
		{
			getValues()[ii] = value;
		}
	}

	public String getInstructionName()
	{
		return "FAULT";
	}
	public String generateCode()
	{
		return "FAULT";
	}

	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_FAULT");		
		buffer.append("::");		
		buffer.append(super.toString());	
		return buffer.toString();		
	}
}
