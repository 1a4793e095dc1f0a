/*
 * Models a block copy (BCPY) instruction. It holds a source array with start and end row and
 * column operands, a destination array with start row and column, and an overflow-bit operand, and
 * its getters return the raw fields. getStatusOperands and getMonitorDisplayValues both branch on
 * TagUtils.is2DTag for the source tag. The status list is made of the range-bound operands, and
 * the monitor values are up to five elements of the selected source range rendered as strings.
 * clone and copy build a new block with cloned operands.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import unnamed.TagUtils;

public class AdcInst_BCPY extends AdcFunctionBlock
{
  private boolean enable = false;

  private AdcDataOperand srcArray = null;
  private AdcDataOperand srcStartRow = null;
  private AdcDataOperand srcEndRow = null;
  private AdcDataOperand srcStartCol = null;
  private AdcDataOperand srcEndCol = null;
  /**
   * The destination and overflow operands are only stored and copied here; neither status nor
   * monitor output uses them.
   */
  private AdcDataOperand destArray = null;
  private AdcDataOperand destStartRow = null;
  private AdcDataOperand destStartCol = null;
  private AdcDataOperand overflowBit = null;

  public AdcInst_BCPY()
  {
    super();
  }

  public AdcInst_BCPY(String name)
  {
    super(name);
  }

  public static AdcInst_BCPY DefaultInstance()
  {
    return new AdcInst_BCPY("Block Copy");
  }

  public boolean getEnable()
  {
    return enable;
  }

  public AdcDataOperand getSrcArray()
  {
    return srcArray;
  }

  public AdcDataOperand getSrcStartRow()
  {
    return srcStartRow;
  }

  public AdcDataOperand getSrcEndRow()
  {
    return srcEndRow;
  }

  public AdcDataOperand getSrcStartCol()
  {
    return srcStartCol;
  }

  public AdcDataOperand getSrcEndCol()
  {
    return srcEndCol;
  }

  public AdcDataOperand getDestArray()
  {
    return destArray;
  }

  public AdcDataOperand getDestStartRow()
  {
    return destStartRow;
  }

  public AdcDataOperand getDestStartCol()
  {
    return destStartCol;
  }

  public AdcDataOperand getOverflowBit()
  {
    return overflowBit;
  }

  public void setEnable(boolean newEnable)
  {
    enable = newEnable;
  }

  public void setSrcArray(AdcDataOperand newSrcArray)
  {
    srcArray = newSrcArray;
  }

  public void setSrcStartRow(AdcDataOperand newSrcStartRow)
  {
    srcStartRow = newSrcStartRow;
  }

  public void setSrcEndRow(AdcDataOperand newSrcEndRow)
  {
    srcEndRow = newSrcEndRow;
  }

  public void setSrcStartCol(AdcDataOperand newSrcStartCol)
  {
    srcStartCol = newSrcStartCol;
  }

  public void setSrcEndCol(AdcDataOperand newSrcEndCol)
  {
    srcEndCol = newSrcEndCol;
  }

  public void setDestArray(AdcDataOperand newDestArray)
  {
    destArray = newDestArray;
  }

  public void setDestStartRow(AdcDataOperand newDestStartRow)
  {
    destStartRow = newDestStartRow;
  }

  public void setDestStartCol(AdcDataOperand newDestStartCol)
  {
    destStartCol = newDestStartCol;
  }

  public void setOverflowBit(AdcDataOperand newOverflowBit)
  {
    overflowBit = newOverflowBit;
  }

  public Object clone()
  {
    return copy(new AdcInst_BCPY());
  }

  /**
   * Every operand is replaced by its clone (null stays null) and enable is copied. If obj is not
   * an AdcInst_BCPY, only super.copy runs.
   */
  public Object copy(Object obj)
  {
    if(obj instanceof AdcInst_BCPY)
    {
      AdcInst_BCPY instance = (AdcInst_BCPY)obj;
      instance.srcArray = (AdcDataOperand)(srcArray != null ? srcArray.clone() : null);
      instance.srcStartRow = (AdcDataOperand)(srcStartRow != null ? srcStartRow.clone() : null);
      instance.srcEndRow = (AdcDataOperand)(srcEndRow != null ? srcEndRow.clone() : null);
      instance.srcStartCol = (AdcDataOperand)(srcStartCol != null ? srcStartCol.clone() : null);
      instance.srcEndCol = (AdcDataOperand)(srcEndCol != null ? srcEndCol.clone() : null);
      instance.destArray = (AdcDataOperand)(destArray != null ? destArray.clone() : null);
      instance.destStartRow = (AdcDataOperand)(destStartRow != null ? destStartRow.clone() : null);
      instance.destStartCol = (AdcDataOperand)(destStartCol != null ? destStartCol.clone() : null);
      instance.overflowBit = (AdcDataOperand)(overflowBit != null ? overflowBit.clone() : null);
      instance.enable = enable;
    }
    return super.copy(obj);
  }

  public String getInstructionName()
  {
    return "BCPY";
  }

  public String generateCode()
  {
    return "BCPY";
  }

  /**
   * Not final: AdcInst_BBCPY overrides it and calls it, so a BBCPY string carries both the BBCPY
   * and the BCPY prefixes.
   */
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("\nAdcInst_BCPY:");
    buff.append(super.toString());
    return buff.toString();
  }
  
  public Object getCurrentStatus()
  {
    return null;
  }
  
  /**
   * Returns an empty array when no source array is set or its data is not an AdcTag; otherwise it
   * returns the bound operands for the source's shape.
   */
  public AdcDataOperand[] getStatusOperands()
  {
    AdcDataOperand []retVal = new AdcDataOperand[0];
    
    AdcDataOperand array = getSrcArray();
    
    if(array != null)
    {
      Object arrayObj = array.getData();
      
      if(arrayObj instanceof AdcTag)
      {
        AdcTag arrayTag = (AdcTag)arrayObj;
        
        if(TagUtils.is2DTag(arrayTag))
        {
          // get the 4 starting and ending row and column values
          retVal = new AdcDataOperand[]{ getSrcStartCol(), getSrcEndCol(), getSrcStartRow(), getSrcEndRow()};
        }
        else
        {
          // get the 2 starting and ending row values
          retVal = new AdcDataOperand[]{ getSrcStartRow(), getSrcEndRow()};
        }
      }
    }
    
    return retVal;
  }

  /**
   * Returns null unless the source is an AdcTag, every needed bound is a tag with a numeric live
   * value, the tag's current value has the expected array type and the range is in bounds.
   * Otherwise it returns up to MAX_SIZE strings.
   */
  public Object getMonitorDisplayValues()
  {
    Object[] monitorValue = null;
    
    final AdcDataOperand array = getSrcArray();

    if(array != null)
    {
      final Object arrayObj = array.getData();

      if(arrayObj instanceof AdcTag)
      {
        final AdcTag arrayTag = (AdcTag)arrayObj;

        final AdcDataOperand sRowOperand = getSrcStartRow();
        final AdcDataOperand eRowOperand = getSrcEndRow();

        // Caps how many elements are shown, however large the selected range is.
        final int MAX_SIZE = 5;

        if(TagUtils.is2DTag(arrayTag))
        {
          final AdcDataOperand sColOperand = getSrcStartCol();
          final AdcDataOperand eColOperand = getSrcEndCol();

          // All four bound operands must hold AdcAbstractTag data, because their live values are
          // read from those tags.
          if(sColOperand != null && (sColOperand.getData() instanceof AdcAbstractTag) &&
             eColOperand != null && (eColOperand.getData() instanceof AdcAbstractTag) &&
             sRowOperand != null && (sRowOperand.getData() instanceof AdcAbstractTag) &&
             eRowOperand != null && (eRowOperand.getData() instanceof AdcAbstractTag))
          {
            final Object currentValue = arrayTag.getCurnValue();

            if(currentValue instanceof AdcArray2D)
            {
              Object sColValue = getCurrentValue((AdcAbstractTag)sColOperand.getData(), false);
              Object eColValue = getCurrentValue((AdcAbstractTag)eColOperand.getData(), false);
              Object sRowValue = getCurrentValue((AdcAbstractTag)sRowOperand.getData(), false);
              Object eRowValue = getCurrentValue((AdcAbstractTag)eRowOperand.getData(), false);

              // A non-numeric bound value leaves monitorValue null.
              if(sColValue instanceof Number &&
                 eColValue instanceof Number &&
                 sRowValue instanceof Number &&
                 eRowValue instanceof Number)
              {
                // intValue drops any fraction, so a bound of 2.7 is read as 2.
                int startCol = ((Number)sColValue).intValue();
                int endCol   = ((Number)eColValue).intValue();
                int startRow = ((Number)sRowValue).intValue();
                int endRow   = ((Number)eRowValue).intValue();

                AdcArray2D array2D = (AdcArray2D)currentValue;

                final int numberRows = array2D.getRows();
                final int numberCols = array2D.getCols();

                int numberElements = 0;

                final int rowDiff = endRow - startRow;
                final int colDiff = endCol - startCol;

                // Bounds are 1-based and inclusive: each must lie in 1 to the size, and end must
                // not come before start. For example, rows 2 to 3 and columns 1 to 4 on a 3x4
                // array pass, giving (1+1)*(3+1) = 8 elements, which is cut to 5.
                if(rowDiff >= 0 && colDiff >= 0 && 
                   startRow > 0 && startRow <= numberRows &&
                   endRow   > 0 && endRow <= numberRows   &&
                   startCol > 0 && startCol <= numberCols &&
                   endCol   > 0 && endCol <= numberCols)
                {
                  numberElements = (rowDiff+1)*(colDiff+1);

                  if(numberElements > MAX_SIZE)
                  {
                    // reduce the number of elements
                    numberElements = MAX_SIZE;
                  }

                  monitorValue = new Object[numberElements];

                  int idx = 0;

                  // Indices are converted to 0-based by starting at start-1 and stopping before
                  // end. Rows are the outer loop, so in the 8-element example the display shows
                  // all four columns of row 2, then column 1 of row 3.
                  for(int currentRow = startRow-1; currentRow < endRow && idx < numberElements; currentRow++)
                  {
                    for(int currentCol = startCol-1; currentCol < endCol && idx < numberElements; currentCol++)
                    {
                      AdcDataType adcVal = array2D.get(currentRow, currentCol);

                      // Each element is stored as its toString text, not as the value object.
                      monitorValue[idx++] = adcVal.toString();
                    }
                  }
                }
              }
            }
          }
        }
        else
        {
          // The 1D path needs only the row bounds; the column operands are ignored.
          if(sRowOperand != null && (sRowOperand.getData() instanceof AdcAbstractTag) &&
             eRowOperand != null && (eRowOperand.getData() instanceof AdcAbstractTag))
          {
            final Object currentValue = arrayTag.getCurnValue();

            if(currentValue instanceof AdcArray1D)
            {
              Object sRowValue = getCurrentValue((AdcAbstractTag)sRowOperand.getData(), false);
              Object eRowValue = getCurrentValue((AdcAbstractTag)eRowOperand.getData(), false);

              if(sRowValue instanceof Number &&
                 eRowValue instanceof Number)
              {
                int startRow = ((Number)sRowValue).intValue();
                int endRow   = ((Number)eRowValue).intValue();

                AdcArray1D array1D = (AdcArray1D)currentValue;

                // For a 1D array the row bounds index along getCols, which is the element count.
                final int numberRows = array1D.getCols();

                int numberElements = 0;

                // For example, rows 3 to 9 on a 10-element array give 9 - 3 = 6, so 7 elements,
                // cut to 5, read from indices 2 to 6.
                int numberElements1D = endRow - startRow;

                if(numberElements1D >= 0 && 
                   startRow > 0 && startRow <= numberRows &&
                   endRow   > 0 && endRow <= numberRows)
                {
                  numberElements = numberElements1D + 1;

                  if(numberElements > MAX_SIZE)
                  {
                    // reduce the number of elements
                    numberElements = MAX_SIZE;
                  }

                  monitorValue = new Object[numberElements];

                  int idx = 0;

                  for(int currentRow = startRow-1; currentRow < endRow && idx < numberElements; currentRow++)
                  {
                    AdcDataType adcVal = array1D.get(currentRow);

                    monitorValue[idx++] = adcVal.toString();
                  }
                }
              }
            }
          }
        }
      }
    }
    
    // Still null when any check above failed.
    return monitorValue;
  }
  
}
