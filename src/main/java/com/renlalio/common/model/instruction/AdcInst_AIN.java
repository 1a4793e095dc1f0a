/*
 * Holds the configuration of the "AIN" instruction ("ASCII In" by default): integer and boolean
 * settings for length, termination codes, byte swapping, null conversion and two timeouts, a port
 * name, and eight AdcDataOperand fields for the destination tag and status results. Getters for
 * the operand fields pass each through the base class's validateDataOperand, while primitive and
 * String getters return the raw field. clone() builds a blank instance with the no-argument
 * constructor and lets copy() overwrite every field before the base copy runs. getStatusOperands()
 * gathers all eight operand fields for the editor.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_AIN extends AdcFunctionBlock
{
   // class data members
   private boolean enable;
   private int  lengthType;
   private int  termCodeType;
   /**
    * Codes read by getByteSwapOptionTxt: 1 and 2 have their own labels, and 0 or any other value
    * is shown as "No Byte Swap".
    */
   private int  byteSwapOption;
   private int  numChars;
   private int  maxChars;

   private int  termCode1;
   private int  termCode2;
   private int  nullCode;

   private boolean convertNullOption;
   
   /**
    * A plain String rather than an operand, so it skips validateDataOperand and is absent from
    * getStatusOperands().
    */
   private String portName;
   private AdcDataOperand destTagName;
   private AdcDataOperand portBusyBit;
   private AdcDataOperand completeBit;
   private AdcDataOperand successBit;
   private AdcDataOperand numBytesReceived;
   private AdcDataOperand overflowBit;

   /**
    * Each timeout has an enable flag, a value and a result bit; the setter for each flag zeroes
    * its value when the flag is cleared.
    */
   private boolean char1TimeoutOption;
  private int char1TimeoutValue;
  private AdcDataOperand char1TimeoutBit;

   private boolean charxTimeoutOption;
  private int charxTimeoutValue;
  private AdcDataOperand charxTimeoutBit;


	/**
    * AdcInst_AIN:  Create a default instance of this class with no name
    *
    */
   public AdcInst_AIN()
   {
      // call base class version with no name
      super();

      // These defaults are repeated in the named constructor below, so a change here must be made
      // in both places.
      enable = false;

      lengthType = 0;
      termCodeType = 1;	

      byteSwapOption = 0;

      numChars = 0;
      maxChars = 1;


      termCode1 = 0;
      termCode2 = 0;   
      nullCode = 32;

      convertNullOption = false;
      
      portName = null;
      destTagName = null;
      portBusyBit = null;
      completeBit = null;
      successBit = null;

      numBytesReceived = null;
      overflowBit = null;

      char1TimeoutOption = false;
      char1TimeoutValue = 0;
      char1TimeoutBit = null;
      
      charxTimeoutOption = false;
      charxTimeoutValue = 0;
      charxTimeoutBit = null;
   }



   /**
    * Uses the named constructor, so defaults are the same as for new AdcInst_AIN() except for the
    * instance name.
    */
   public static AdcInst_AIN DefaultInstance()
   {
     return new AdcInst_AIN("ASCII In");
   }




	/**
    * AdcInst_AIN:  Create an instance of this class with a name
    *
    * @param code     the name of this instance
    */
   public AdcInst_AIN(String code)
   {
      // call base class version with the name string
      super(code);

      enable = false;

      lengthType = 0;
      termCodeType = 1;
      byteSwapOption = 0;
      numChars = 0;
      maxChars = 1;

      termCode1 = 0;
      termCode2 = 0;      
      nullCode = 32;      
      
      convertNullOption = false;
      
      portName = null;
      destTagName = null;
      portBusyBit = null;
      completeBit = null;
      successBit = null;

      numBytesReceived = null;
      overflowBit = null;

      char1TimeoutOption = false;
      char1TimeoutValue = 0;
      char1TimeoutBit = null;
      
      charxTimeoutOption = false;
      charxTimeoutValue = 0;
      charxTimeoutBit = null;
   }

   /*
    * Getter methods
    */

   public boolean getEnable()
   {
      return enable;
   }

   public int  getLengthType()
   {
      return lengthType;
   }
	
   public int  getTermCodeType()
   {
      return termCodeType;
   }

   public int  getByteSwapOption()
   {
      return byteSwapOption;
   }

   /**
    * Example: getByteSwapOption() returning 2 gives "All But NULL Characters", while 3 matches
    * neither test and keeps the initial "No Byte Swap".
    */
   public String getByteSwapOptionTxt()
   { int byteSwap = getByteSwapOption();

	  String retValue = "No Byte Swap";
	  if (byteSwap == 1)
	     retValue = "All Characters";
	  else if (byteSwap == 2)
		 retValue = "All But NULL Characters";
	  return retValue;
   }

   public int getNumChars()
   {
      return numChars;
   }

   public int getMaxChars()
   {
      return maxChars;
   }

   public int getTermCode1()
   {
      return termCode1;
   }
	
   public int getTermCode2()
   {
      return termCode2;
   }
	
   public int getNullCode()
   {
      return nullCode;
   }

   public boolean getConvertNullOption()
   {
   	  return convertNullOption;
	}

   public String getPortName()
   {
      return portName;
   }

   /**
    * Every operand getter returns the result of validateDataOperand instead of the field itself,
    * so callers may not get back the same object that was passed to the setter.
    */
   public AdcDataOperand getDestTagName()
   {
      return validateDataOperand (destTagName);
   }

   public AdcDataOperand getPortBusyBit()
   {
      return validateDataOperand (portBusyBit);
   }

   public AdcDataOperand getCompleteBit()
   {
      return validateDataOperand (completeBit);
   }

   public AdcDataOperand getSuccessBit()
   {
      return validateDataOperand (successBit);
   }

   public AdcDataOperand getNumBytesReceived()
   {
      return validateDataOperand (numBytesReceived);
   }

   public AdcDataOperand getOverflowBit()
   {
      return validateDataOperand (overflowBit);
   }

   public boolean getChar1TimeoutOption()
   {
      return char1TimeoutOption;
   }

   public int getChar1TimeoutValue()
   {
      return char1TimeoutValue;
   }

   public AdcDataOperand getChar1TimeoutBit()
   {
      return validateDataOperand (char1TimeoutBit);
   }
   
    public boolean getCharxTimeoutOption()
   {
      return charxTimeoutOption;
   }

   public int getCharxTimeoutValue()
   {
      return charxTimeoutValue;
   }

   public AdcDataOperand getCharxTimeoutBit()
   {
      return validateDataOperand (charxTimeoutBit);
   }

   /*
    * Setter methods
    */

   public void setEnable(boolean val)
   {
      enable = val;
   }

   public void setLengthType(int val)
   {
      lengthType = val;
   }
	
   public void setTermCodeType(int val)
   {
      termCodeType = val;
   }
   
   public void setByteSwapOption(int val)
   {
      byteSwapOption = val;
   }
   
   public void setNumChars(int val)
   {
      numChars = val;
   }

   public void setMaxChars(int val)
   {
      maxChars = val;
   }
	
   public void setTermCode1(int val)
   {
      termCode1 = val;
   }
	
   public void setTermCode2(int val)
   {
      termCode2 = val;
   }
	
   public void setNullCode(int val)
   {
      nullCode = val;
   }
	
   public void setConvertNullOption(boolean val)
   {
      convertNullOption = val;
   }
   
   public void setPortName(String val)
   {
      portName = val;
   }

   public void setDestTagName(AdcDataOperand val)
   {
      destTagName = val;
   }

   public void setPortBusyBit(AdcDataOperand val)
   {
      portBusyBit = val;
   }

   public void setCompleteBit(AdcDataOperand val)
   {
      completeBit = val;
   }

   public void setSuccessBit(AdcDataOperand val)
   {
      successBit = val;
   }

   public void setNumBytesReceived(AdcDataOperand val)
   {
      numBytesReceived = val;
   }

   public void setOverflowBit(AdcDataOperand val)
   {
      overflowBit = val;
   }

   /**
    * Order matters: setChar1TimeoutOption(false) followed by setChar1TimeoutValue(5) leaves the
    * value at 5. Only clearing the flag last guarantees a zero value.
    */
   public void setChar1TimeoutOption(boolean val)
   {
      char1TimeoutOption = val;
      if (!char1TimeoutOption)
         char1TimeoutValue = 0;
   }

   public void setChar1TimeoutValue(int val)
   {
      char1TimeoutValue = val;
   }

   public void setChar1TimeoutBit(AdcDataOperand val)
   {
      char1TimeoutBit = val;
   }

   /**
    * Same rule as the first-character timeout: clearing the flag resets charxTimeoutValue to 0,
    * and setting it leaves the value untouched.
    */
   public void setCharxTimeoutOption(boolean val)
   {
      charxTimeoutOption = val;
      if (!charxTimeoutOption)
         charxTimeoutValue = 0;
   }

   public void setCharxTimeoutValue(int val)
   {
      charxTimeoutValue = val;
   }

   public void setCharxTimeoutBit(AdcDataOperand val)
   {
      charxTimeoutBit = val;
   }

   /**
    * clone(): create a deep copy of this instance
    *
    * @return Object a deep copy of this object
    */
   @Override
   public Object clone()
   {
      // The blank instance only supplies the runtime type; copy() overwrites each AdcInst_AIN
      // field, so the constructor defaults do not survive into the clone.
      AdcInst_AIN ret = new AdcInst_AIN();
      return copy (ret);
   }

	/**
	 * When input is not an AdcInst_AIN, none of these fields are copied and only the base class
	 * copy is applied to it.
	 */
	@Override
	public Object copy(Object input)
	{
      // if the input class IS an AdcInst_AIN, cast it
      if (input instanceof AdcInst_AIN) 
      {
	  	AdcInst_AIN retTon = (AdcInst_AIN)input;
		
		// copy all of the AdcInst_AIN class data members over
		retTon.byteSwapOption = byteSwapOption;
      	// Each non-null operand is cloned rather than shared, so editing an operand on the copy
      	// does not change this instance. A null operand stays null.
      	retTon.char1TimeoutBit = (AdcDataOperand)(char1TimeoutBit != null ? char1TimeoutBit.clone() : null);
 		retTon.char1TimeoutOption = char1TimeoutOption;
      	retTon.char1TimeoutValue = char1TimeoutValue;
      	retTon.charxTimeoutBit = (AdcDataOperand)(charxTimeoutBit != null ? charxTimeoutBit.clone() : null);
  		retTon.charxTimeoutOption = charxTimeoutOption;
  		retTon.charxTimeoutValue = charxTimeoutValue;
  		retTon.completeBit = (AdcDataOperand)(completeBit != null ? completeBit.clone() : null);
  		retTon.successBit = (AdcDataOperand)(successBit != null ? successBit.clone() : null);
   		retTon.destTagName = (AdcDataOperand)(destTagName != null ? destTagName.clone() : null);
      	// Fields are assigned directly, bypassing the setters, so a disabled timeout keeps
      	// whatever value it held here.
      	retTon.enable = enable;
  		retTon.lengthType = lengthType;
  	 	retTon.maxChars = maxChars;
      	retTon.numBytesReceived = (AdcDataOperand)(numBytesReceived != null ? numBytesReceived.clone() : null);
      	retTon.numChars = numChars;
  		retTon.overflowBit = (AdcDataOperand)(overflowBit != null ? overflowBit.clone() : null);
      	retTon.portBusyBit = (AdcDataOperand)(portBusyBit != null ? portBusyBit.clone() : null);
		// A new String is built only when portName is not null. A null port name is copied as
		// null.
		retTon.portName = portName != null ? new String (portName) : null;
  		retTon.termCode1 = termCode1;
  	 	retTon.termCode2 = termCode2;
  		retTon.nullCode = nullCode;
  		retTon.convertNullOption = convertNullOption;
		retTon.termCodeType = termCodeType;
       } 

      // call base class version
      return (super.copy(input));	  
	}
	
   /**
    * getInstructionName: returns the instruction name to be displayed
    *  in the editor
    */
   @Override
   public String getInstructionName()
	{ return ("AIN");
   }

   /**
    * generateCode:  returns the code of this instruction
    *
    * @return code 		  the string of text specifying the AIN code
    */
   public String generateCode ()
   {
      return "AIN";
   }	  


   /**
    * Declared final, so subclasses cannot change this output. The text is a newline and class tag
    * followed by the base class description.
    */
   @Override
   public final String toString()
   { StringBuffer sbReturn = new StringBuffer();
   
	 sbReturn.append ("\nAdcInst_AIN::");
	 sbReturn.append (super.toString());   	//	include base class object
	
	 return (sbReturn.toString());   
   }
   

   /**
    * getStatusOperands:  returns an array of status and/or 
    *   protected operands contained in the class
    */
   @Override
   public AdcDataOperand [] getStatusOperands()
   {
      // The array always has eight entries, one per operand field, and an entry is whatever
      // validateDataOperand returns for an unset field. Callers that index into it depend on this
      // order.
      return new AdcDataOperand [] 
      {
      	getPortBusyBit(),
      	getCompleteBit(),
      	getSuccessBit(),
      	getNumBytesReceived(),
      	
      	getDestTagName(),
      	getOverflowBit(),
      	getChar1TimeoutBit(),
      	getCharxTimeoutBit()
   	  };
   }   
   
} // end AdcInst_AIN class
