/*
 * Models an array-statistics (ASTAT) instruction block. It holds a source array operand with start
 * and end row and column bounds, greater-than and less-than threshold operands, an output and an
 * overflow operand, and an integer statType that selects the statistic. Getters pass each operand
 * through validateDataOperand instead of returning the raw field. getStatusOperands collects the
 * scalar operands, then appends the array-related operands from getArrayStatusOperands, which
 * reuses the base-class result for the last array operand it was given. clone and copy build a new
 * block whose operands are clones of this one's.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class AdcInst_ASTAT extends AdcFunctionBlock
{
  /**
   * Copied by copy, but not part of the status or tunable operand lists.
   */
  private boolean enable = false;

  private AdcDataOperand sourceArray = null;
  private AdcDataOperand output = null;
  private AdcDataOperand sourceStartRow = null;
  private AdcDataOperand sourceEndRow = null;
  private AdcDataOperand sourceStartColumn = null;
  private AdcDataOperand sourceEndColumn = null;
  /**
   * Held and cloned by copy, but no getter or setter here exposes it.
   */
  private AdcDataOperand spareOperand = null;
  private AdcDataOperand greaterThanValue = null;
  private AdcDataOperand lessThanValue = null;

  /**
   * Cache pair for getArrayStatusOperands: cachedArrayStatusOperands is the result computed for
   * cachedArrayOperand. copy does not carry them over, so a clone starts with an empty cache.
   */
  private AdcDataOperand []cachedArrayStatusOperands = null;
  private AdcDataOperand cachedArrayOperand = null;

  /**
   * Statistic selector, 0 (the default) being Sum; getStatTypeText gives the labels for 0 to 6.
   */
  private int statType = 0;

  private AdcDataOperand overFlow = null;

  public AdcInst_ASTAT()
  {
    super();
  }

  public AdcInst_ASTAT(String name)
  {
    super(name);
  }

  public static AdcInst_ASTAT DefaultInstance()
  {
    return new AdcInst_ASTAT("Array Statistics");
  }

  public boolean getEnable()
  {
    return enable;
  }

  public AdcDataOperand getSourceArray()
  {
    return validateDataOperand(sourceArray);
  }

  public AdcDataOperand getSourceStartRow()
  {
    return validateDataOperand(sourceStartRow);
  }

  public AdcDataOperand getSourceEndRow()
  {
    return validateDataOperand(sourceEndRow);
  }

  public AdcDataOperand getSourceStartColumn()
  {
    return validateDataOperand(sourceStartColumn);
  }

  public AdcDataOperand getSourceEndColumn()
  {
    return validateDataOperand(sourceEndColumn);
  }

  public AdcDataOperand getOutput()
  {
    return validateDataOperand(output);
  }

  public AdcDataOperand getGreaterThanValue()
  {
    return validateDataOperand(greaterThanValue);
  }

  public AdcDataOperand getLessThanValue()
  {
    return validateDataOperand(lessThanValue);
  }

  public int getStatType()
  {
    return statType;
  }

  /**
   * Here 1 is Max and 2 is Min, not the reverse. Any value outside 0 to 6 gives an empty string
   * rather than an error.
   */
  public String getStatTypeText()
  {
    String statTypeText = "";

    int statType = getStatType();

    if(statType == 0)
    {
      statTypeText = "Sum";
    }
    else if(statType == 2)
    {
      statTypeText = "Min";
    }
    else if(statType == 1)
    {
      statTypeText = "Max";
    }
    else if(statType == 3)
    {
      statTypeText = "Average";
    }
    else if(statType == 4)
    {
      statTypeText = "Median";
    }
    else if(statType == 5)
    {
      statTypeText = "Number of Elements Greater Than";
    }
    else if(statType == 6)
    {
      statTypeText = "Number of Elements Less Than";
    }

    return statTypeText;
  }
  
  public AdcDataOperand getOverFlow()
  {
    return validateDataOperand(overFlow);
  }
  
  /**
   * Reuses the last result when the same operand object is passed again. The test is by reference,
   * so a distinct but equal operand is looked up again through super.getArrayStatusOperands.
   */
  public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand arrayDataOperand)
  {
    AdcDataOperand []arrayStatusOperands = null;
    
    if(cachedArrayOperand != arrayDataOperand)
    {
// cachedArrayOperand and/or cachedArrayStatusOperands is stale
      
// invalidate cache
      if(cachedArrayOperand != null)
      {
        cachedArrayOperand = null;
        cachedArrayStatusOperands = null;
      }
      
      arrayStatusOperands = super.getArrayStatusOperands(arrayDataOperand);
      
      // Only non-null results are cached; a null result falls through to the fallback below.
      if(arrayStatusOperands != null)
      {
// update cache
        cachedArrayOperand = arrayDataOperand;
        cachedArrayStatusOperands = arrayStatusOperands;
      }
    }
    else
    {
// return cached value
      arrayStatusOperands = cachedArrayStatusOperands;
    }
    
    // Fallback when no array-specific result exists: the array operand itself becomes the sole
    // status operand, and the cache key is cleared so the next call asks the base class again. For
    // a source array A with no base result, the method returns {A}.
    if(arrayStatusOperands == null)
    {
      arrayStatusOperands = new AdcDataOperand[]{arrayDataOperand};
      
      // invalidate cache
      cachedArrayOperand = null;
    }
    
    return arrayStatusOperands;
  }
  

  public void setEnable(boolean newEnable)
  {
    enable = newEnable;
  }

  public void setSourceArray(AdcDataOperand newSourceArray)
  {
    sourceArray = newSourceArray;
  }

  public void setSourceStartRow(AdcDataOperand newSourceStartRow)
  {
    sourceStartRow = newSourceStartRow;
  }

  public void setSourceEndRow(AdcDataOperand newSourceEndRow)
  {
    sourceEndRow = newSourceEndRow;
  }

  public void setSourceStartColumn(AdcDataOperand newSourceStartColumn)
  {
    sourceStartColumn = newSourceStartColumn;
  }

  public void setSourceEndColumn(AdcDataOperand newSourceEndColumn)
  {
    sourceEndColumn = newSourceEndColumn;
  }

  public void setOutput(AdcDataOperand newOutput)
  {
    output = newOutput;
  }

  public void setGreaterThanValue(AdcDataOperand newValue)
  {
    greaterThanValue = newValue;
  }

  public void setLessThanValue(AdcDataOperand newValue)
  {
    lessThanValue = newValue;
  }

  public void setStatType(int newStatType)
  {
    statType = newStatType;
  }
  
  public void setOverFlow(AdcDataOperand newOverFlow)
  {
    overFlow = newOverFlow;
  }

  public Object clone()
  {
    return copy(new AdcInst_ASTAT());
  }

  /**
   * Fixed order: output, the four bounds, the two thresholds, overflow, then the array operands.
   * If the array lookup falls back to the single operand, the result has 8 + 1 = 9 entries.
   */
  public AdcDataOperand[] getStatusOperands()
  {
    AdcDataOperand [] retVal = null;
    
    List statusOperands = new LinkedList();
    
    statusOperands.add(getOutput());
    statusOperands.add(getSourceStartRow());
    statusOperands.add(getSourceEndRow());
    statusOperands.add(getSourceStartColumn());
    statusOperands.add(getSourceEndColumn());
    statusOperands.add(getGreaterThanValue());
    statusOperands.add(getLessThanValue());
    statusOperands.add(getOverFlow());
  
    statusOperands.addAll(Arrays.asList(getArrayStatusOperands(getSourceArray())));
    
    retVal = new AdcDataOperand[statusOperands.size()];
    
    Iterator iter = statusOperands.iterator();
    
    int listIndex = 0;
    
    // The loop variable o is not read; each pass takes the next element from iter, which walks the
    // same list, so retVal keeps the list order.
    for(Object o : statusOperands)
    {
      retVal[listIndex++] = (AdcDataOperand)iter.next();
    }

    return retVal;
  }

  /**
   * Each operand field becomes a clone of this one's (null stays null) and statType and enable are
   * copied by value. super.copy then handles the base-class state, and its return value is what
   * the caller gets. If obj is not an AdcInst_ASTAT, only super.copy runs.
   */
  public Object copy(Object obj)
  {
    if(obj instanceof AdcInst_ASTAT)
    {
      AdcInst_ASTAT instance = (AdcInst_ASTAT)obj;
      instance.enable = enable;
      instance.sourceEndRow = (AdcDataOperand) (sourceEndRow != null ? sourceEndRow.clone() : null);
      instance.sourceStartRow = (AdcDataOperand) (sourceStartRow != null ? sourceStartRow.clone() : null);
      instance.sourceEndColumn = (AdcDataOperand) (sourceEndColumn != null ? sourceEndColumn.clone() : null);
      instance.spareOperand = (AdcDataOperand) (spareOperand != null ? spareOperand.clone() : null);
      instance.sourceStartColumn = (AdcDataOperand) (sourceStartColumn != null ? sourceStartColumn.clone() : null);
      instance.sourceArray = (AdcDataOperand) (sourceArray != null ? sourceArray.clone() : null);
      instance.output = (AdcDataOperand) (output != null ? output.clone() : null);
      instance.greaterThanValue = (AdcDataOperand) (greaterThanValue != null ? greaterThanValue.clone() : null);
      instance.lessThanValue = (AdcDataOperand) (lessThanValue != null ? lessThanValue.clone() : null);
      instance.statType = statType;
      instance.overFlow = (AdcDataOperand) (overFlow != null ? overFlow.clone() : null);
    }
    return super.copy(obj);
  }

  /**
   * Names and operands are parallel arrays handed to pairConstTags, so any new entry needs the
   * same position in both. Output and overflow are not offered as tunable.
   */
  public Vector getTunableOperands()
  {
    Vector tunableConstants = null;

    // Initialize the tunable operands.
    String []componentNames = { "Array", "Start Row", "End Row", "Start Column", "End Column", "Number of Elements Greater Than", "Number of Elements Less Than" };

    List<String> dataOpNames = Arrays.asList(componentNames);
    
    AdcDataOperand []dataOperands = { getSourceArray(), getSourceStartRow(), getSourceEndRow(), getSourceStartColumn(), getSourceEndColumn(), getGreaterThanValue(), getLessThanValue() };

    List<AdcDataOperand> dataOps = Arrays.asList(dataOperands);

    tunableConstants = pairConstTags(dataOpNames, dataOps);

    return tunableConstants;
  }

  public String getInstructionName()
  {
    return "ASTAT";
  }

  public String generateCode()
  {
    return "ASTAT";
  }

  public final String toString()
  {
    StringBuffer buff = new StringBuffer();

    buff.append("\nAdcInst_ASTAT::");
    buff.append(super.toString());

    return buff.toString();
  }
}
