package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Function block model for the AFILL instruction. Each operand getter passes its field through
 * validateDataOperand. Status operands derived for the destination array are cached against the
 * operand object they came from.
 */
public class AdcInst_AFILL extends AdcFunctionBlock
{
  // class data members
  private boolean enable;
  private AdcDataOperand input;
  private AdcDataOperand destinationArray;
  private AdcDataOperand destinationStartRow;
  private AdcDataOperand destinationEndRow;
  private AdcDataOperand destinationEndColumn;
  private AdcDataOperand destinationStartColumn;
  private AdcDataOperand overFlow;
  /**
   * Cache paired with arrayStatusSource. Whenever arrayStatusSource is null this is null as well,
   * so the two are always cleared and set together.
   */
  private AdcDataOperand [] arrayStatusOperands = null;
  private AdcDataOperand arrayStatusSource = null;

  /**
   * AdcInst_AFILL:  Create a default instance of this class with no name
   *
   */
  public AdcInst_AFILL()
  {
    // call base class version with no name
    super();
    enable = false;
    input = null;
    destinationArray = null;
    destinationStartRow = null;
    destinationEndRow = null;
    destinationEndColumn = null;
    destinationStartColumn = null;
    overFlow = null;
  }

  public static AdcInst_AFILL DefaultInstance()
  {
    return new AdcInst_AFILL("Fill Array");
  }


  /**
   * AdcInst_AFILL:  Create an instance of this class with a name
   *
   * @param code     the name of this instance
   */
  public AdcInst_AFILL(String code)
  {
    // call base class version with the name string
    super(code);
    enable = false;
    input = null;
    destinationArray = null;
    destinationStartRow = null;
    destinationEndRow = null;
    destinationEndColumn = null;
    destinationStartColumn = null;
    overFlow = null;
  }

  /*
   * Getter methods
   */

  public boolean getEnable()
  {
    return enable;
  }

  public AdcDataOperand getInput()
  {
    return validateDataOperand (input);
  }
  
  public AdcDataOperand getDestinationArray()
  {
    return validateDataOperand (destinationArray);
  }

  public AdcDataOperand getDestinationStartRow()
  {
    return validateDataOperand (destinationStartRow);
  }

  public AdcDataOperand getDestinationEndRow()
  {
    return validateDataOperand (destinationEndRow);
  }

  public AdcDataOperand getDestinationStartColumn()
  {
    return validateDataOperand (destinationStartColumn);
  }

  public AdcDataOperand getDestinationEndColumn()
  {
    return validateDataOperand (destinationEndColumn);
  }

  public AdcDataOperand getOverFlow()
  {
    return validateDataOperand (overFlow);
  }


 
   /**
    * getArrayStatusOperands:  returns the array status operands for the
    *    given source operand.
    *
    *    NOTE:  the generated list is kept and returned on subsequent
    *      requests, unless the source AdcDataOperand is changed to a new one.
    *
    */
   @Override
   public AdcDataOperand[] getArrayStatusOperands (AdcDataOperand statusSrc) 
   {
     AdcDataOperand [] retList = null;

     // flush status operands object when source AdcDataOperand object is changed
     if (statusSrc != arrayStatusSource)   
     {
       if (arrayStatusSource != null)  // flush this object, as the 
       {                               // status source has changed
         arrayStatusSource = null;
         arrayStatusOperands = null;
       }

       // generate new array status operands, as the source has changed
       retList = super.getArrayStatusOperands (statusSrc);
      
       if (retList != null)   // if status operands are available 
       {
         arrayStatusSource = statusSrc;   // save off source operand
         arrayStatusOperands = retList;   // save status operands list for 
       }  //   the subsequently selected source AdcDataOperand object
     }
     else
     {                           // if source has not changed, return previous
       retList = arrayStatusOperands;   // status operands without regeneration
     }

     // Also reached without regeneration when statusSrc is null and nothing is cached. The result
     // is then a one-element array holding null.
     if (retList == null)        // if array status is not required
     {
       // Callers always get a non-null array. getStatusOperands passes it straight to
       // Arrays.asList, which would throw on a null array.
       retList = new AdcDataOperand [] {statusSrc};  // return the original passed in
       arrayStatusSource = null;      // ensure source variable is null to allow
     }                                // generation of correct status next time

     return(retList);
   }


  /*
   * Setter methods
   */

  public void setEnable(boolean en)
  {
    enable = en;
  }

  public void setInput(AdcDataOperand val)
  {
    input = val;
  }
  
  public void setDestinationArray(AdcDataOperand val)
  {
    destinationArray = val;
  }

  public void setDestinationStartRow(AdcDataOperand val)
  {
    destinationStartRow = val;
  }

  public void setDestinationEndRow(AdcDataOperand val)
  {
    destinationEndRow = val;
  }

  public void setDestinationStartColumn(AdcDataOperand val)
  {
    destinationStartColumn = val;
  }

  public void setDestinationEndColumn(AdcDataOperand val)
  {
    destinationEndColumn = val;
  }

  public void setOverFlow(AdcDataOperand val)
  {
    overFlow = val;
  }

  /**
   * clone(): create a deep copy of this instance
   *
   * @return Object a deep copy of this object
   */
  @Override
  public Object clone()
  {
    // Starts from a blank instance, so copy() fills this class's fields before the base class
    // copies its own.
    AdcInst_AFILL ret = new AdcInst_AFILL();
    return copy (ret);
  }

  /**
   * getStatusOperands:  returns an array of status and/or 
   *   protected operands contained in the class
   */
  @Override
  public AdcDataOperand [] getStatusOperands()
  {
    AdcDataOperand [] operArray = null;
    LinkedList   operList = null;

    // create the list of available operands
    operList = new LinkedList();

    // The order is fixed: input, start row, end row, start column, end column, overflow, then the
    // destination array entries. When no array status is needed that is 6 + 1 = 7 entries, the
    // last being the destination array operand itself.
    operList.add (getInput());
    operList.add (getDestinationStartRow());
    operList.add (getDestinationEndRow());
    operList.add (getDestinationStartColumn());
    operList.add (getDestinationEndColumn());
    operList.add (getOverFlow());
    // The destination array is not added directly. It arrives through getArrayStatusOperands,
    // either as its derived status operands or as itself.
    operList.addAll (Arrays.asList (getArrayStatusOperands (getDestinationArray())));


    // create the array of operands
    operArray = new AdcDataOperand [operList.size()];
    
    // store off the actual data operands
    int index = 0;
    Iterator entry = operList.iterator();
    // The loop variable only counts. The iterator advances in step with it, so each list element
    // is read once, in list order.
    for (Object listVal : operList)
      operArray [index++] = (AdcDataOperand)entry.next();

    return (operArray);
  }   // end of getStatusOperands() method


  /**
   * copy:  Copies all of the data members of this instance
   * to the instance passed in as a parameter.  This copies ALL object
   * data members (including private data values).
   *
   * @param input        the object instance to be copied to
   * @return  the result of the base class copy
   */
  @Override
  public Object copy(Object input)
  {
    // if the input class IS an AdcInst_AFILL, cast it
    if (input instanceof AdcInst_AFILL) 
    {
      // Only fields of this class are set here. The array status cache is not carried over, so the
      // copy rebuilds it on its first request.
      AdcInst_AFILL retTon = (AdcInst_AFILL)input;

      // copy all of the AdcInst_AFILL class data members over
      retTon.enable = enable;
      // Each operand is cloned, so the copy and this instance never share an operand object. Null
      // operands stay null.
      retTon.input = (AdcDataOperand)(this.input != null ? this.input.clone() : null);
      retTon.destinationArray = (AdcDataOperand)(destinationArray != null ? destinationArray.clone() : null);
      retTon.destinationStartRow = (AdcDataOperand)(destinationStartRow != null ? destinationStartRow.clone() : null);
      retTon.destinationStartColumn = (AdcDataOperand)(destinationStartColumn != null ? destinationStartColumn.clone() : null);
      retTon.destinationEndRow = (AdcDataOperand)(destinationEndRow != null ? destinationEndRow.clone() : null);
      retTon.destinationEndColumn = (AdcDataOperand)(destinationEndColumn != null ? destinationEndColumn.clone() : null);
      retTon.overFlow = (AdcDataOperand)(overFlow != null ? overFlow.clone() : null);      
    }

    // call base class version
    return (super.copy(input));
  }


  /**
   * getTunableOperands():  returns a vector of tunable operands  
   *  contained in the class
   */
  @Override
  public Vector getTunableOperands()
  {
    // Each label pairs by position with the operand list passed alongside, so both must keep the
    // same length and order.
    String DISPLAY_NAMES [] = 
    {
      "Input"
    };
    return 
      pairConstTags (Arrays.asList (DISPLAY_NAMES), 
                     Arrays.asList (new AdcDataOperand [] 
                                    {getInput()}));
  }


  /**
   * getInstructionName: returns the instruction name to be displayed
   *  in the editor
   */
  @Override
  public String getInstructionName()
  {
    return ("AFILL");
  }

  /**
   * generateCode:  returns the code of this instruction
   *
   * @return code         the string of text specifying the AFILL code
   */
  public String generateCode ()
  {
    return "AFILL";
  }
 
  /**
   * toString:  turns this class object into a string which represents
   *    this instruction for debug purposes
   *
   * @return code         the string of text describing this AFILL instruction
   */
  @Override
  public final String toString()
  {
    StringBuffer sbReturn = new StringBuffer();

    sbReturn.append ("\nAdcInst_AFILL::");
    sbReturn.append (super.toString());      // include base class object

    return (sbReturn.toString());
  }
} // end AdcInst_AFILL class
