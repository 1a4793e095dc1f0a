package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * Function block model for the AFL instruction. It holds four boolean action inputs, a push/pop
 * type, a buffer size, and operands for the data and the buffer status bits.
 */
public class AdcInst_AFL extends AdcFunctionBlock
{
   // class data members
   private boolean insert;
   private boolean remove;
   private boolean peekData;
   private boolean clearBuffer;

   private boolean oneShot;
   private int  pushPopType;
   private int  numElements;

   private AdcDataOperand insertDataFrom;
   private AdcDataOperand removeDataTo;
   private AdcDataOperand peekElementNum;
   private AdcDataOperand copyDataTo;

   private AdcDataOperand elementCount;
   private AdcDataOperand buffFullBit;
   private AdcDataOperand buffEmptyBit;
   private AdcDataOperand buffOverflowBit;

   public static final Integer NO_VALUE = new Integer (-1);

   /**
    * AdcInst_AFL:  Create a default instance of this class with no name
    *
    */
   public AdcInst_AFL()
   {
      // call base class version with no name
      super();

      insert = false;
      remove = false;
      peekData = false;
      clearBuffer = false;

      oneShot = true;

      // A pushPopType of 0 reads as FIFO in getPushPopTypeTxt. The default buffer size is 100
      // elements, and oneShot starts true while the four action inputs start false.
      pushPopType = 0;
      numElements = 100;

      insertDataFrom = null;
      removeDataTo = null;
      peekElementNum = null;
      copyDataTo = null;

      elementCount = null;
      buffFullBit = null;
      buffEmptyBit = null;
      buffOverflowBit = null;
   }



   public static AdcInst_AFL DefaultInstance()
   {
     return new AdcInst_AFL("Array FIFO/LIFO");
   }




   /**
    * AdcInst_AFL:  Create an instance of this class with a name
    *
    * @param code     the name of this instance
    */
   public AdcInst_AFL(String code)
   {
      // call base class version with the name string
      super(code);

      insert = false;
      remove = false;
      peekData = false;
      clearBuffer = false;

      oneShot = true;

      pushPopType = 0;
      numElements = 100;

      insertDataFrom = null;
      removeDataTo = null;
      peekElementNum = null;
      copyDataTo = null;

      elementCount = null;
      buffFullBit = null;
      buffEmptyBit = null;
      buffOverflowBit = null;
   }

   /*
    * Getter methods
    */

   public boolean getOneShot()
   {
      return oneShot;
   }

   public boolean getInsert()
   {
      return insert;
   }

   public boolean getRemove()
   {
      return remove;
   }

   public boolean getPeekData()
   {
      return peekData;
   }

   public boolean getClearBuffer()
   {
      return clearBuffer;
   }

   public int  getPushPopType()
   {
      return pushPopType;
   }

   public String getPushPopTypeTxt()
   {
      String typeText = "FIFO";
      // Only 1 maps to LIFO. 0 and any other value, including out-of-range ones, read as FIFO.
      if (getPushPopType() == 1) typeText = "LIFO";
      return typeText;
   }

   public int getNumElements()
   {
      return numElements;
   }


   public AdcDataOperand getInsertDataFrom()
   {
      return validateDataOperand (insertDataFrom);
   }

   public AdcDataOperand getRemoveDataTo()
   {
      return validateDataOperand (removeDataTo);
   }

   public AdcDataOperand getPeekElementNum()
   {
      return validateDataOperand (peekElementNum);
   }

   public AdcDataOperand getCopyDataTo()
   {
      return validateDataOperand (copyDataTo);
   }


   public AdcDataOperand getElementCount()
   {
      return validateDataOperand (elementCount);
   }

   public AdcDataOperand getBuffFullBit()
   {
      return validateDataOperand (buffFullBit);
   }

   public AdcDataOperand getBuffEmptyBit()
   {
      return validateDataOperand (buffEmptyBit);
   }

   public AdcDataOperand getBuffOverflowBit()
   {
      return validateDataOperand (buffOverflowBit);
   }

   /*
    * Setter methods
    */
   public void setOneShot(boolean v)
   {
      oneShot = v;
   }


   public void setInsert(boolean val)
   {
      insert = val;
   }

   public void setRemove(boolean val)
   {
      remove = val;
   }

   public void setPeekData(boolean val)
   {
      peekData = val;
   }

   public void setClearBuffer(boolean val)
   {
      clearBuffer = val;
   }

   public void setPushPopType(int val)
   {
      pushPopType = val;
   }
   
   public void setNumElements(int val)
   {
      numElements = val;
   }

   public void setInsertDataFrom(AdcDataOperand val)
   {
      insertDataFrom = val;
   }
   
   public void setRemoveDataTo(AdcDataOperand val)
   {
      removeDataTo = val;
   }

   public void setPeekElementNum(AdcDataOperand val)
   {
      peekElementNum = val;
   }

   public void setCopyDataTo(AdcDataOperand val)
   {
      copyDataTo = val;
   }

   public void setElementCount(AdcDataOperand val)
   {
      elementCount = val;
   }
   
   public void setBuffFullBit(AdcDataOperand val)
   {
      buffFullBit = val;
   }

   public void setBuffEmptyBit(AdcDataOperand val)
   {
      buffEmptyBit = val;
   }

   public void setBuffOverflowBit(AdcDataOperand val)
   {
      buffOverflowBit = val;
   }


   /**
    * clone(): create a deep copy of this instance
    *
    * @return Object a deep copy of this object
    */
   @Override
   public Object clone()
   {
      // A blank instance is filled by copy(), so constructor defaults such as numElements = 100
      // never survive into the clone.
      AdcInst_AFL ret = new AdcInst_AFL();
      return copy (ret);
   }

   /**
    * Copies this class's fields only when input is an AdcInst_AFL. The base class copy always runs
    * and its result is returned.
    */
   @Override
   public Object copy(Object input)
   {
      // if the input class IS an AdcInst_AFL, cast it
      if (input instanceof AdcInst_AFL)
      {
         AdcInst_AFL retTon = (AdcInst_AFL) input;

         // copy all of the AdcInst_AFL class data members over
         retTon.insert = insert;
         retTon.remove = remove;
         retTon.peekData = peekData;
         retTon.clearBuffer = clearBuffer;

         retTon.pushPopType = pushPopType;
         retTon.oneShot = oneShot;
         retTon.numElements = numElements;

         // Operands are cloned so the copy owns its own operand objects. An unset operand stays
         // null.
         retTon.insertDataFrom = (AdcDataOperand) (insertDataFrom != null ? insertDataFrom.clone() : null);
         retTon.removeDataTo = (AdcDataOperand) (removeDataTo != null ? removeDataTo.clone() : null);
         retTon.peekElementNum = (AdcDataOperand) (peekElementNum != null ? peekElementNum.clone() : null);
         retTon.copyDataTo = (AdcDataOperand) (copyDataTo != null ? copyDataTo.clone() : null);

         retTon.elementCount = (AdcDataOperand) (elementCount != null ? elementCount.clone() : null);
         retTon.buffFullBit = (AdcDataOperand) (buffFullBit != null ? buffFullBit.clone() : null);
         retTon.buffEmptyBit = (AdcDataOperand) (buffEmptyBit != null ? buffEmptyBit.clone() : null);
         retTon.buffOverflowBit = (AdcDataOperand) (buffOverflowBit != null ? buffOverflowBit.clone() : null);
      }

      // call base class version
      return (super.copy(input));
   }



   /**
    * initNumRungs:  initializes the rung placements of this instruction
    *   with four rungs
    */
   @Override
   public void initNumRungs()
   {
      // The count is fixed at four and does not depend on which action inputs are set.
      initRungPlacements (4);
   }


   /**
    * getTunableOperands():  returns a vector of tunable operands  
    *  contained in the class
    */
   @Override
   public Vector getTunableOperands() 
   {   
     // Labels pair by position with the operands: first the push source, then the peek element
     // number.
     String DISPLAY_NAMES [] = 
     {
       "Input Data From (Push)",
       "Element Number"
     };
     return 
       pairConstTags (Arrays.asList (DISPLAY_NAMES), 
                      Arrays.asList (new AdcDataOperand [] 
                                     {getInsertDataFrom(), getPeekElementNum()}));
   }


   /**
    * getInstructionName: returns the instruction name to be displayed
    *  in the editor
    */
   @Override
   public String getInstructionName()
   {
     return ("AFL");
   }

   /**
    * generateCode:  returns the code of this instruction
    *
    * @return code         the string of text specifying the AFL code
    */
   public String generateCode ()
   {
      return "AFL";
   }


   @Override
   public String toString()
   {
      StringBuffer sbReturn = new StringBuffer();

      sbReturn.append ("\nAdcInst_AFL::");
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
      // The order is fixed at eight entries: the four data operands, then element count and the
      // full, empty and overflow bits. Each entry is whatever validateDataOperand returns, so
      // unset operands still occupy a slot.
      return new AdcDataOperand []
              {
              getInsertDataFrom(),
                      getRemoveDataTo(),
                      getPeekElementNum(),
                      getCopyDataTo(),

                      getElementCount(),
                      getBuffFullBit(),
                      getBuffEmptyBit(),
                      getBuffOverflowBit()
              };
   }

} // end AdcInst_AFL class
