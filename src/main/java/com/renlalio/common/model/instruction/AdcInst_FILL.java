/*
 * Holds the operands of a block fill instruction: a source value, a destination array tag, start
 * and end row and column bounds, and an overflow bit. getStatusOperands and
 * getMonitorDisplayValues both ask TagUtils.is2DTag about the destination tag to decide whether
 * the column bounds take part. The second method also reads the current bound values and turns the
 * array's current contents into at most five display strings. clone() passes a fresh instance to
 * copy(), which clones each operand before the superclass copy runs.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcTag;

import unnamed.TagUtils;

public class AdcInst_FILL extends AdcFunctionBlock
{
	private boolean 			enable 						= false;
	private AdcDataOperand 		srcFillData						=null;
	private AdcDataOperand 		destArray						=null;
	private AdcDataOperand 		destStartRow					=null;
	private AdcDataOperand 		destEndRow						=null;
	private AdcDataOperand 		destStartCol					=null;
	private AdcDataOperand 		destEndCol						=null;
	private AdcDataOperand 		overflowBit					= null;

	public AdcInst_FILL()
	{
		super();
	}
	public AdcInst_FILL(String name)
	{
		super(name);
	}
	public static AdcInst_FILL DefaultInstance()
	{
		return new AdcInst_FILL("Block Fill");
	}

	public boolean getEnable()
	{
		return enable;
	}

	public AdcDataOperand getSrcFillData()
	{
		return srcFillData;
	}

	public AdcDataOperand getDestArray()
	{
		return destArray;
	}

	public AdcDataOperand getDestStartRow()
	{
		return destStartRow;
	}

	public AdcDataOperand getDestEndRow()
	{
		return destEndRow;
	}

	public AdcDataOperand getDestStartCol()
	{
		return destStartCol;
	}

	public AdcDataOperand getDestEndCol()
	{
		return destEndCol;
	}

	public AdcDataOperand getOverflowBit()
	{
		return overflowBit;
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	public void setSrcFillData(AdcDataOperand srcFillData)
	{
		this.srcFillData = srcFillData;
	}

	public void setDestArray(AdcDataOperand destArray)
	{
		this.destArray = destArray;
	}
	
	public void setDestStartRow(AdcDataOperand destStartRow)
	{
		this.destStartRow = destStartRow;
	}

	public void setDestEndRow(AdcDataOperand destEndRow)
	{
		this.destEndRow = destEndRow;
	}

	public void setDestStartCol(AdcDataOperand destStartCol)
	{
		this.destStartCol = destStartCol;
	}

	public void setDestEndCol(AdcDataOperand destEndCol)
	{
		this.destEndCol = destEndCol;
	}

	public void setOverflowBit(AdcDataOperand overflowBit)
	{
		this.overflowBit = overflowBit;
	}

	public Object clone()
	{
		AdcInst_FILL copy = new AdcInst_FILL();
		return copy(copy);
	}

	public Object copy(Object object)
	{
		if (object instanceof AdcInst_FILL)
		{
			AdcInst_FILL that = (AdcInst_FILL) object;
			that.enable = this.enable;
			that.srcFillData = (AdcDataOperand) ((this.srcFillData != null) ? this.srcFillData.clone(): null);
			that.destArray = (AdcDataOperand) ((this.destArray != null) ? this.destArray.clone(): null);
			that.destStartRow = (AdcDataOperand) ((this.destStartRow != null) ? this.destStartRow.clone(): null);
			that.destEndRow = (AdcDataOperand) ((this.destEndRow != null) ? this.destEndRow.clone(): null);
			that.destStartCol = (AdcDataOperand) ((this.destStartCol != null) ? this.destStartCol.clone(): null);
			that.destEndCol = (AdcDataOperand) ((this.destEndCol != null) ? this.destEndCol.clone(): null);
			that.overflowBit = (AdcDataOperand) ((this.overflowBit != null) ? this.overflowBit.clone(): null);
		}
		return super.copy(object);
	}

	public String getInstructionName()
	{
		return "FILL";
	}

	public String generateCode()
	{
		return "FILL";
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_FILL");
		buffer.append("::");
		buffer.append(super.toString());
		return buffer.toString();
	}
	/**
	 * Always returns null for this block.
	 */
	@Override
	public Object getCurrentStatus()
	{
		return null;
	}
	/**
	 * Returns an empty array when no destination is set or its data is not an AdcTag. For a 2D tag
	 * the order is array, start column, end column, start row, end row; otherwise it is array,
	 * start row, end row.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		AdcDataOperand operands[] = new AdcDataOperand[0];
		AdcDataOperand array;
		if (((array = getDestArray()) != null) && (array.getData() instanceof AdcTag))
		{
			AdcTag tag;
			if (TagUtils.is2DTag(tag = (AdcTag) array.getData()))
			{
				operands = new AdcDataOperand[]
					{
					  array,
					  getDestStartCol(),
					  getDestEndCol(),
					  getDestStartRow(),
					  getDestEndRow()
					};
			}
			else
			{
				operands = new AdcDataOperand[]
					{
					  array,
					  getDestStartRow(),
					  getDestEndRow()
					};
			}
		}
		return operands;
	}

	/**
	 * Returns null unless the destination and each needed bound operand hold tags, the tag's
	 * current value is the matching AdcArray1D or AdcArray2D, and every bound's current value is a
	 * Number.
	 */
	public Object getMonitorDisplayValues()
	{
		Object result = null;
		Object value;
		AdcDataOperand operand;
		if (((operand = getDestArray()) != null) && (operand.getData() instanceof AdcTag))
		{
			AdcTag tag;
			tag = (AdcTag) operand.getData();
			// From here on, operand means the start-row bound rather than the destination.
			operand = getDestStartRow();
			AdcDataOperand operand2 = getDestEndRow();
			if (TagUtils.is2DTag(tag))
			{
				AdcDataOperand operand3, operand4;

				if (((operand3 = getDestStartCol()) != null) && (operand3.getData() instanceof AdcAbstractTag)
						&& ((operand4 = getDestEndCol()) != null) && (operand4.getData() instanceof AdcAbstractTag)
						&& (operand != null) && (operand.getData() instanceof AdcAbstractTag)
						&& (operand2 != null) && (operand2.getData() instanceof AdcAbstractTag)
						&& (tag.getCurnValue() instanceof AdcArray2D))
				{
					value = getCurrentValue((AdcAbstractTag) operand3.getData(), false);
					Object value2 = getCurrentValue((AdcAbstractTag) operand4.getData(), false);
					Object value3 = getCurrentValue((AdcAbstractTag) operand.getData(), false);
					Object value4 = getCurrentValue((AdcAbstractTag) operand2.getData(), false);
	
					if ((value instanceof Number) && (value2 instanceof Number)
							&& (value3 instanceof Number) && (value4 instanceof Number))
					{
						int ii, rr, cc, startRow, endRow, startCol, endCol;
						startCol = ((Number) value).intValue();
						endCol = ((Number) value2).intValue();
						startRow = ((Number) value3).intValue();
						endRow = ((Number) value4).intValue();
						AdcArray2D array = (AdcArray2D) tag.getCurnValue();
	
						// Fixed at five slots: cells past the fifth are not shown, and unused
						// slots stay null.
						result = new Object[5];
						
						ii = 0;
						{
							// Rows run from startRow up to but not including endRow, and columns
							// likewise, row by row. With rows 0..2 and columns 0..3 the five slots
							// get (0,0), (0,1), (0,2), (1,0), (1,1). If endRow is not above
							// startRow, every slot stays null.
							for (rr = startRow; (rr < endRow) && (ii < ((Object[]) result).length);	rr++)
							{
								for (cc = startCol; (cc < endCol) && (ii < ((Object[]) result).length); cc++)
								{
									((Object[]) result)[ii++] = array.get(rr, cc).toString();
								}
							}
						}
					}
				}
			}
			else if ((operand != null) && (operand.getData() instanceof AdcAbstractTag)
					&& (operand2 != null)
					&& (operand2.getData() instanceof AdcAbstractTag)
					&& (tag.getCurnValue() instanceof AdcArray1D))
			{
				// Only the row bounds matter for a 1D tag; the column operands are never read on
				// this path.
				value = getCurrentValue((AdcAbstractTag) operand.getData(), false);
				Object value2 = getCurrentValue((AdcAbstractTag) operand2.getData(), false);

				if ((value instanceof Number) && (value2 instanceof Number))
				{
					int ii, rr, startRow, endRow;
					startRow = ((Number) value).intValue();
					endRow = ((Number) value2).intValue();
					AdcArray1D array = (AdcArray1D) tag.getCurnValue();

					result = new Object[5];
					
					ii = 0;
					{
						// Uses the same half-open range. For example, startRow 2 and endRow 10
						// fill the slots with elements 2 to 6 and stop at five.
						for (rr = startRow; (rr < endRow) && (ii < ((Object[]) result).length);	rr++)
						{
							((Object[]) result)[ii++] = array.get(rr).toString();
						}
					}
				}
			}
		}
		return result;
	}
}
