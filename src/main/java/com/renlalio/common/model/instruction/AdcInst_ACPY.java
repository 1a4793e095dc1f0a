/*
 * Holds the settings of a copy-array block: source and destination array operands, a source row
 * and column range, a destination start row and column, an overflow operand, and enable and
 * clearSource flags. getArrayStatusOperands keeps one cache slot each for the source and
 * destination arrays. Each slot is keyed by the identity of the operand object and holds what the
 * superclass expansion returned, so repeated status queries skip that call. getStatusOperands
 * lists the seven range and overflow operands, then the expanded source array, then the expanded
 * destination array. clone passes a blank instance to copy, which clones every operand but leaves
 * both caches empty.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_ACPY extends AdcFunctionBlock
{
  private boolean                       enable                = false;
  private AdcDataOperand                sourceArray           = null;
  private AdcDataOperand                destinationArray      = null;
  private AdcDataOperand                sourceStartRow   = null;
  private AdcDataOperand                sourceEndRow     = null;
  private AdcDataOperand                destinationStartRow = null;
  private AdcDataOperand                sourceStartColumn   = null;
  private AdcDataOperand                sourceEndColumn  = null;
  private AdcDataOperand                destinationStartColumn = null;
  private AdcDataOperand                overFlow              = null;
  /**
   * The source array's expanded operands, valid only while cachedSourceArray is the same object as
   * the operand they came from.
   */
  private AdcDataOperand [] sourceArrayOperands = null;
  /**
   * The operand object the source cache belongs to. copy never sets this, so a clone starts with
   * no cache.
   */
  private AdcDataOperand cachedSourceArray   = null;
  /**
   * The destination array's expanded operands, paired with cachedDestinationArray in the same way
   * as the source pair.
   */
  private AdcDataOperand [] destinationArrayOperands = null;
  private AdcDataOperand cachedDestinationArray   = null;
  private boolean clearSource = false;

  public AdcInst_ACPY()
  {
    super();
  }
  public AdcInst_ACPY(String inst)
  {
    super(inst);
  }

  public static AdcInst_ACPY DefaultInstance()
  {
    return new AdcInst_ACPY("Copy Array");
  }

  public boolean getEnable()
  {
    return enable;
  }
  public AdcDataOperand getSourceArray()
  {
    return validateDataOperand(sourceArray);
  }
  public AdcDataOperand getDestinationArray()
  {
    return validateDataOperand(destinationArray);
  }
  public AdcDataOperand getSourceStartRow()
  {
    return validateDataOperand(sourceStartRow);
  }
  public AdcDataOperand getSourceEndRow()
  {
    return validateDataOperand(sourceEndRow);
  }
  public AdcDataOperand getDestinationStartRow()
  {
    return validateDataOperand(destinationStartRow);
  }
  public AdcDataOperand getSourceStartColumn()
  {
    return validateDataOperand(sourceStartColumn);
  }
  public AdcDataOperand getSourceEndColumn()
  {
    return validateDataOperand(sourceEndColumn);
  }
  public AdcDataOperand getDestinationStartColumn()
  {
    return validateDataOperand(destinationStartColumn);
  }
  public AdcDataOperand getOverFlow()
  {
    return validateDataOperand(overFlow);
  }
  /**
   * @return Returns the clearSource.
   */
  public boolean getClearSource()
  {
    return clearSource;
  }
  
  /**
   * The checks use == identity, not equals, and a cache is used only when op is the same object as
   * the sourceArray or destinationArray field. On a miss, the old pair is dropped, the superclass
   * is asked, and a non-null answer is stored. For example, a first call with sourceArray stores
   * R, a second call returns R without asking the superclass, and after setSourceArray with a new
   * object the check fails and the superclass is asked again. Any other op is never cached.
   */
  public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand op) 
  {
      AdcDataOperand[] result = null; 
      if ( op == sourceArray )
      {
          if ( cachedSourceArray != op )
          {
              // The old pair is dropped before the superclass call, so a null answer leaves no
              // outdated array behind.
              if ( null != cachedSourceArray )
              {
                  cachedSourceArray = null;
                  sourceArrayOperands = null;
              }
              result = super.getArrayStatusOperands(op);
              if( null != result )
              { 
                  cachedSourceArray = op;
                  sourceArrayOperands = result;
              }
          } else { result = sourceArrayOperands;  }
          
          // A null result clears the key, so the next call asks the superclass again instead of
          // hitting an empty cache.
          if ( null == result )
            cachedSourceArray = null;     
      } else if ( op == destinationArray ) {
          if ( cachedDestinationArray != op )
          {
              if ( null != cachedDestinationArray )
              {
                  cachedDestinationArray = null;
                  destinationArrayOperands = null;
              }
              result = super.getArrayStatusOperands(op);
              if( null != result )
              { 
                  cachedDestinationArray = op;
                  destinationArrayOperands = result;
              }
          } else { result = destinationArrayOperands;  }
          
          if ( null == result )
            cachedDestinationArray = null;     
        }
        // The fallback means this method never returns null: at worst it returns a one-element
        // array holding op. getStatusOperands depends on that when it passes the result to
        // Arrays.asList.
        if ( null == result )
        {
            result = new AdcDataOperand[]
                                        {
                                            op
                                        };
        }
      return result;
  }
  public void setEnable(boolean enableValue)
  {
    enable = enableValue;
  }
  public void setSourceArray(AdcDataOperand source_Array)
  {
    sourceArray = source_Array;
  }
  public void setDestinationArray(AdcDataOperand destination_Array)
  {
    destinationArray = destination_Array;
  }
  public void setSourceStartRow(AdcDataOperand source_Start_Row)
  {
    sourceStartRow = source_Start_Row;
  }
  public void setSourceEndRow(AdcDataOperand source_End_Row)
  {
    sourceEndRow = source_End_Row;
  }
  public void setDestinationStartRow(AdcDataOperand destination_StartRow)
  {
    destinationStartRow = destination_StartRow;
  }
  public void setSourceStartColumn(AdcDataOperand source_StartColumn)
  {
    sourceStartColumn = source_StartColumn;
  }
  public void setSourceEndColumn(AdcDataOperand source_EndColumn)
  {
    sourceEndColumn = source_EndColumn;
  }
  public void setDestinationStartColumn(AdcDataOperand destination_StartColumn)
  {
    destinationStartColumn = destination_StartColumn;
  }
  public void setOverFlow(AdcDataOperand overFlow_Value)
  {
    overFlow = overFlow_Value;
  }
  public void setClearSource(boolean clearSource)
  {
    this.clearSource = clearSource;
  }
  /**
   * The order is fixed: source start row, source end row, source start column, source end column,
   * overflow, destination start row, destination start column. The expanded source array follows,
   * then the expanded destination array. Nothing is filtered out, so null entries and repeats stay
   * in.
   */
  public AdcDataOperand[] getStatusOperands() 
  {
      AdcDataOperand op = null;
      java.util.LinkedList operands =
          new java.util.LinkedList();

      operands.add(getSourceStartRow());    
      operands.add(getSourceEndRow());
      operands.add(getSourceStartColumn());
      operands.add(getSourceEndColumn());    
      operands.add(getOverFlow());
      operands.add(getDestinationStartRow());
      operands.add(getDestinationStartColumn());
      // Each call gives back the cached expansion or a single-operand fallback, so these two steps
      // never add a null list.
      operands.addAll(java.util.Arrays.asList(getArrayStatusOperands(getSourceArray())));
      operands.addAll(java.util.Arrays.asList(getArrayStatusOperands(getDestinationArray())));
      AdcDataOperand [] result = new AdcDataOperand[operands.size()];
      int x = 0;
      for ( java.util.Iterator i = operands.iterator(); i.hasNext(); )
      {
          result[x++] = (AdcDataOperand) i.next();
      }
      return result;
    }
  
  /**
   * Overridden clone method for a AdcInst_ACPY.
   * 
   * @return Object clone
   */
  public Object clone()
  {
  	AdcInst_ACPY rval = new AdcInst_ACPY();

  	rval = (AdcInst_ACPY) copy(rval);

  	return rval;
  }
  
  /**
   * Overridden copy method for a AdcInst_ACPY.
   * 
   * @param dest the dest
   * @return Object copy
   */
  public Object copy(Object dest)
  {
  	Object rval;
  	
  	// The fields are copied only when dest is an AdcInst_ACPY. The cache fields are not copied, so
  	// the clone builds its own caches when first asked.
  	if (dest instanceof AdcInst_ACPY)
  	{
  		AdcInst_ACPY inst = (AdcInst_ACPY) dest;
  		
  		inst.enable = this.enable;
  		// Each non-null operand is cloned so the copy shares no operand objects. Because of this,
  		// the clone's operands can never be identity-equal to this instance's cache keys.
  		inst.sourceEndRow = ( null != this.sourceEndRow ? (AdcDataOperand) this.sourceEndRow.clone() : null );
  		inst.sourceStartRow = ( null != this.sourceStartRow ? (AdcDataOperand) this.sourceStartRow.clone() : null );
  		inst.sourceEndColumn = ( null != this.sourceEndColumn ? (AdcDataOperand) this.sourceEndColumn.clone() : null );
  		inst.sourceStartColumn = ( null != this.sourceStartColumn ? (AdcDataOperand) this.sourceStartColumn.clone() : null );
  		inst.sourceArray = ( null != this.sourceArray ? (AdcDataOperand) this.sourceArray.clone() : null );
  		inst.destinationArray = ( null != this.destinationArray ? (AdcDataOperand) this.destinationArray.clone() : null );
  		inst.destinationStartRow = ( null != this.destinationStartRow ? (AdcDataOperand) this.destinationStartRow.clone() : null );
  		inst.destinationStartColumn = ( null != this.destinationStartColumn ? (AdcDataOperand) this.destinationStartColumn.clone() : null );
  		inst.overFlow = ( null != this.overFlow ? (AdcDataOperand) this.overFlow.clone() : null );
  		inst.clearSource = this.clearSource; 
  	}

  	rval = super.copy(dest);

  	return rval;
  }

  /**
   * Only the source array and its four range operands are tunable. The destination operands and
   * overflow are left out.
   */
  public Vector getTunableOperands()     
  {
     return pairConstTags(Arrays.asList(new String []{"Source Array","Source Start Row","Source End Row","Source Start Column",
            "Source End Column"}),
            Arrays.asList(new AdcDataOperand [] {getSourceArray(),
            getSourceStartRow(),
            getSourceEndRow(), 
            getSourceStartColumn(),
            getSourceEndColumn()})); 
  }
  public String getInstructionName()
  {
    return "ACPY";
  }
  public String generateCode()
  {
    return "ACPY";
  }
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\nAdcInst_ACPY::");
    sb.append(super.toString());
    return sb.toString();
  }
}
