package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Function block model for the AFIND instruction. Search settings are plain ints and strings
 * stored as given, with no range checks. Operand fields go through validateDataOperand when read.
 */
public class AdcInst_AFIND extends AdcFunctionBlock
{
   // class data members
   private boolean enable;
   private int     searchType;
   private int     searchDirection;
   private int     startingPoint;

   private String  searchString;
   private String  ctrlChars;

   private AdcDataOperand sourceTag;
   private AdcDataOperand embeddedTag;
   private AdcDataOperand stringTag;
   private AdcDataOperand numberOfChars;

   private AdcDataOperand startingIndex;
   private AdcDataOperand toIndex;
   private AdcDataOperand foundIndex;

   private AdcDataOperand foundStatus;

   private int instanceSearch;
   private int instanceNumber;

   
   /**
    * AdcInst_AFIND:  Create a default instance of this class with no name
    *
    */
   public AdcInst_AFIND()
   {
      // call base class version with no name
      super();

      // Both constructors set the same defaults field by field, including instanceNumber = 1
      // rather than 0. A new field must be initialised in both.
      enable = false;
      searchType = 0;
      searchDirection = 0;
      startingPoint = 0;
      searchString = null;
      ctrlChars = null;

      sourceTag = null;
      embeddedTag = null;
      stringTag = null;

      numberOfChars = null;
      startingIndex = null;
      toIndex = null;

      foundIndex = null;
      foundStatus = null;

      instanceSearch = 0;
      instanceNumber = 1;
   }

   /**
    * AdcInst_AFIND:  Create an instance of this class with a name
    *
    * @param code     the name of this instance
    */
   public AdcInst_AFIND(String code)
   {
      // call base class version with the name string
      super(code);

      enable = false;
      searchType = 0;
      searchDirection = 0;
      startingPoint = 0;
      searchString = null;
      ctrlChars = null;

      sourceTag = null;
      embeddedTag = null;
      stringTag = null;

      numberOfChars = null;
      startingIndex = null;
      toIndex = null;

      foundIndex = null;
      foundStatus = null;

      instanceSearch = 0;
      instanceNumber = 1;
   }
      
   public static AdcInst_AFIND DefaultInstance()
   {
     return new AdcInst_AFIND("ASCII Find");
   }

   public boolean getEnable() 
   { 
      return enable;
   }

   public int getSearchType() 
   { 
      return searchType;
   }

   public int getSearchDirection() 
   { 
      return searchDirection;
   }

   public int getStartingPoint() 
   { 
      return startingPoint;
   }

   public String getSearchString() 
   { 
      return searchString;
   }

   public String getCtrlChars() 
   { 
      return ctrlChars;
   }

   public AdcDataOperand getSourceTag() 
   { 
      return validateDataOperand(sourceTag);
   }

   public AdcDataOperand getEmbeddedTag() 
   { 
      return validateDataOperand(embeddedTag);
   }

   public AdcDataOperand getStringTag() 
   { 
      return validateDataOperand(stringTag);
   }

   public AdcDataOperand getNumberOfChars() 
   { 
      return validateDataOperand(numberOfChars);
   }

   public AdcDataOperand getStartingIndex() 
   { 
      return validateDataOperand(startingIndex);
   }

   public AdcDataOperand getToIndex() 
   { 
      return validateDataOperand(toIndex);
   }

   public AdcDataOperand getFoundIndex() 
   { 
      return validateDataOperand(foundIndex);
   }

   public AdcDataOperand getFoundStatus() 
   { 
      return validateDataOperand(foundStatus);
   }

   public int getInstanceSearch() 
   { 
      return instanceSearch;
   }

   public int getInstanceNumber() 
   { 
      return instanceNumber;
   }

   public void setEnable(boolean val) 
   { 
      enable = val;
   }

   public void setSearchType(int val)
   { 
      searchType = val;
   }

   public void setSearchDirection(int val)
   { 
      searchDirection = val;
   }

   public void setStartingPoint(int val)
   { 
      startingPoint = val;
   }

   public void setSearchString(String val)
   { 
      searchString = val;
   }

   public void setCtrlChars(String val)
   { 
      ctrlChars = val;
   }

   public void setSourceTag(AdcDataOperand val)
   { 
     sourceTag = val;
   }

   public void setEmbeddedTag(AdcDataOperand val)
   { 
      embeddedTag = val;
   }

   public void setStringTag(AdcDataOperand val)
   { 
      stringTag = val;
   }

   public void setNumberOfChars(AdcDataOperand val)
   { 
      numberOfChars = val;
   }

   public void setStartingIndex(AdcDataOperand val)
   { 
      startingIndex = val;
   }

   public void setToIndex(AdcDataOperand val)
   { 
      toIndex = val;
   }

   public void setFoundIndex(AdcDataOperand val)
   { 
      foundIndex = val;
   }

   public void setFoundStatus(AdcDataOperand val)
   { 
      foundStatus = val;
   }

   public void setInstanceSearch(int val)
   { 
      instanceSearch = val;
   }

   public void setInstanceNumber(int val)
   { 
      instanceNumber = val;
   }

   /**
    * clone(): create a deep copy of this instance
    *
    * @return Object a deep copy of this object
    */
   @Override
   public Object clone()
   {
      // A blank instance is filled by copy(), so no constructor default survives into the clone.
      AdcInst_AFIND ret = new AdcInst_AFIND();
      return copy (ret);
   }

   /**
    * Copies this class's fields only when input is an AdcInst_AFIND. For any other type only the
    * base class copy runs, and its result is returned either way.
    */
   @Override
   public Object copy(Object input)
   {
      // if the input class IS an AdcInst_AFIND, cast it
      if (input instanceof AdcInst_AFIND)
      {
         AdcInst_AFIND retTon = (AdcInst_AFIND) input;

         // copy all of the AdcInst_AFIND class data members over
         retTon.embeddedTag = (AdcDataOperand)(embeddedTag !=null ? embeddedTag.clone() : null );
         retTon.enable = enable;
         retTon.foundIndex = (AdcDataOperand)(foundIndex !=null ? foundIndex.clone() : null );
         retTon.foundStatus = (AdcDataOperand)(foundStatus !=null ? foundStatus.clone() : null );
         retTon.numberOfChars = (AdcDataOperand)(numberOfChars !=null ? numberOfChars.clone() : null );
         retTon.searchDirection = searchDirection;
         // Strings are immutable. Assigning the reference therefore leaves later setter calls on
         // either instance without effect on the other.
         retTon.searchString = searchString;
         retTon.ctrlChars = ctrlChars;
         retTon.searchType = searchType;
         retTon.sourceTag = (AdcDataOperand)(sourceTag !=null ? sourceTag.clone() : null );
         retTon.stringTag = (AdcDataOperand)(stringTag ==null ? null : stringTag.clone()  );
         retTon.startingIndex = (AdcDataOperand)(startingIndex !=null ? startingIndex.clone() : null );
         retTon.toIndex = (AdcDataOperand)(toIndex !=null ? toIndex.clone() : null );
         retTon.startingPoint = startingPoint;
         retTon.instanceSearch = instanceSearch;
         retTon.instanceNumber = instanceNumber;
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
    // Each label pairs by position with the operand at the same index below. Adding a tunable
    // operand needs a label in the same slot.
    String DISPLAY_NAMES [] = 
    {
      "Source",
      "From Index",
      "To Index",
      "Instance"
    };
    return 
      pairConstTags (Arrays.asList (DISPLAY_NAMES), 
                     Arrays.asList (new AdcDataOperand [] 
                                    {getSourceTag(),getStartingIndex(),getToIndex(), getEmbeddedTag()}));
  }


  /**
   * getInstructionName: returns the instruction name to be displayed
   *  in the editor
   */
  @Override
  public String getInstructionName()
  {
    return ("AFIND");
  }

  /**
   * generateCode:  returns the code of this instruction
   *
   * @return code         the string of text specifying the AFIND code
   */
  public String generateCode ()
  {
    return "AFIND";
  }
 
  /**
   * toString:  turns this class object into a string which represents
   *    this instruction for debug purposes
   *
   * @return code         the string of text describing this AFIND instruction
   */
  @Override
  public final String toString()
  {
    StringBuffer sbReturn = new StringBuffer();

    sbReturn.append ("\nAdcInst_AFIND::");
    sbReturn.append (super.toString());      // include base class object

    return (sbReturn.toString());
  }


   /**
    * getStatusOperands:  returns an array of status and/or
    *   protected operands contained in the class
    */
   @Override
   public AdcDataOperand [] getStatusOperands()
   {
      LinkedList   operList = null;

      // create the list of available operands
      operList = new LinkedList();


      // The order is fixed at eight entries: source, embedded, string, number of chars, starting
      // index, to index, found index, found status. Unset operands still take a slot, holding
      // whatever validateDataOperand returns.
      operList.add(getSourceTag());
      operList.add(getEmbeddedTag());
      operList.add(getStringTag());
      operList.add(getNumberOfChars());
      operList.add(getStartingIndex());
      operList.add(getToIndex());
      operList.add(getFoundIndex());
      operList.add(getFoundStatus());



      // create the array of operands
      AdcDataOperand [] operArray = new AdcDataOperand [operList.size()];

      // store off the actual data operands
      int index = 0;
      Iterator entry = operList.iterator();
      // The loop variable is unused. The iterator walks the same list in step, so each element is
      // copied once, in order.
      for (Object listVal : operList)
         operArray [index++] = (AdcDataOperand)entry.next();

      return (operArray);
   }   // end of getStatusOperands() method.


} // end AdcInst_AFIND class
