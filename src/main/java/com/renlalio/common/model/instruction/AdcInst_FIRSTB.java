/*
 * Holds the operands of a first-bit-on/off instruction: eight bit operands kept in a Vector, a
 * reset input, and outputs for detection and for the number of the first bit found. The Vector
 * starts empty, and only init() fills it with eight blank operands. So the getBitN and setBitN
 * methods and getStatusOperands need init() or setBits to have supplied at least eight entries
 * first. clone() hands a fresh instance to copy(), which rebuilds the Vector with cloned operands.
 */
package com.renlalio.common.model.instruction;

import java.util.Iterator;
import java.util.Vector;

public class AdcInst_FIRSTB extends AdcFunctionBlock
{
	private boolean 			enable 						= false;
	/**
	 * 0x01 means On. getFirstBitTypeText and getFirstBit treat every other value as Off, so 0x02
	 * reads as Off.
	 */
	private int					firstBitType				= 0x01;
	private Vector 				bits 						= new Vector();
	private AdcDataOperand 		reset 						= null;
	private AdcDataOperand 		firstDetected 				= null;
	private AdcDataOperand 		firstNumber 				= null;

	public AdcInst_FIRSTB()
	{
		super();
	}

	public AdcInst_FIRSTB(String name)
	{
		super(name);
	}

	public static AdcInst_FIRSTB DefaultInstance()
	{
		return new AdcInst_FIRSTB("First Bit On/Off");
	}

	public boolean getEnable()
	{
		return enable;
	}
	
	public int getFirstBitType()
	{
		return firstBitType;
	}
	
	public String getFirstBitTypeText()
	{
		String text = "Off";
		
		if (getFirstBitType()==0x01)
		{
			text = "On";
		}
		return text;
	}

	public boolean getFirstBit()
	{
		if (firstBitType == 0x01)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Reads index 0 of bits; this throws while the Vector is still empty, as it is before init().
	 */
	public AdcDataOperand getBit1()
	{
		return validateDataOperand((AdcDataOperand) bits.get(0));
	}

	public AdcDataOperand getBit2()
	{
		return validateDataOperand((AdcDataOperand) bits.get(1));
	}

	public AdcDataOperand getBit3()
	{
		return validateDataOperand((AdcDataOperand) bits.get(2));
	}

	public AdcDataOperand getBit4()
	{
		return validateDataOperand((AdcDataOperand) bits.get(3));
	}

	public AdcDataOperand getBit5()
	{
		return validateDataOperand((AdcDataOperand) bits.get(4));
	}

	public AdcDataOperand getBit6()
	{
		return validateDataOperand((AdcDataOperand) bits.get(5));
	}

	public AdcDataOperand getBit7()
	{
		return validateDataOperand((AdcDataOperand) bits.get(6));
	}

	public AdcDataOperand getBit8()
	{
		return validateDataOperand((AdcDataOperand) bits.get(7));
	}
	
	public Vector getBits()
	{
		return bits;
	}

	public AdcDataOperand getReset()
	{
		return validateDataOperand(reset);
	}

	public AdcDataOperand getFirstDetected()
	{
		return validateDataOperand(firstDetected);
	}

	public AdcDataOperand getFirstNumber()
	{
		return validateDataOperand(firstNumber);
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	public void setFirstBitType(int firstBitType)
	{
		this.firstBitType = firstBitType;
	}
	
	public void setFirstBit(boolean firstBit)
	{
		this.firstBitType = (firstBit) ? 0x01 : 0x00;
	}
	
	/**
	 * A null argument is replaced by a blank operand, so the slot never holds null. The slot must
	 * already exist, because Vector.set does not grow the Vector.
	 */
	public void setBit1(AdcDataOperand bit1)
	{
		bits.set(0, (bit1 != null) ? bit1 : new AdcDataOperand(""));
	}

	public void setBit2(AdcDataOperand bit2)
	{
		bits.set(1, (bit2 != null) ? bit2 : new AdcDataOperand(""));
	}

	public void setBit3(AdcDataOperand bit3)
	{
		bits.set(2, (bit3 != null) ? bit3 : new AdcDataOperand(""));
	}

	public void setBit4(AdcDataOperand bit4)
	{
		bits.set(3, (bit4 != null) ? bit4 : new AdcDataOperand(""));
	}

	public void setBit5(AdcDataOperand bit5)
	{
		bits.set(4, (bit5 != null) ? bit5 : new AdcDataOperand(""));
	}

	public void setBit6(AdcDataOperand bit6)
	{
		bits.set(5, (bit6 != null) ? bit6 : new AdcDataOperand(""));
	}

	public void setBit7(AdcDataOperand bit7)
	{
		bits.set(6, (bit7 != null) ? bit7 : new AdcDataOperand(""));
	}

	public void setBit8(AdcDataOperand bit8)
	{
		bits.set(7, (bit8 != null) ? bit8 : new AdcDataOperand(""));
	}

	/**
	 * Replaces the Vector itself without copying, so later changes made through the caller's
	 * reference show here.
	 */
	public void setBits(Vector value)
	{
		this.bits = (value);
	}

	public void setReset(AdcDataOperand reset)
	{
		this.reset = reset;
	}

	public void setFirstDetected(AdcDataOperand firstDetected)
	{
		this.firstDetected = firstDetected;
	}

	public void setFirstNumber(AdcDataOperand firstNumber)
	{
		this.firstNumber = firstNumber;
	}
	public Object clone()
	{
		AdcInst_FIRSTB copy = new AdcInst_FIRSTB();
		return copy(copy);
	}
	public Object copy(Object object)
	{
		if (object instanceof AdcInst_FIRSTB)
		{
			AdcInst_FIRSTB that = (AdcInst_FIRSTB) object;
			// The copy gets a new Vector of clones instead of sharing this one. Null entries stay
			// null in the same positions.
			that.bits = new Vector();
			Iterator iter = this.bits.iterator();
			while (iter.hasNext())
			{
				AdcDataOperand value = (AdcDataOperand) iter.next();
				that.bits.add((value != null) ? value.clone() : null);
			}
			that.enable = this.enable;
			that.firstBitType = this.firstBitType;
			that.firstDetected = (AdcDataOperand) ((this.firstDetected != null) ? this.firstDetected.clone(): null);
			that.firstNumber = (AdcDataOperand) ((this.firstNumber != null) ? this.firstNumber.clone(): null);
			that.reset = (AdcDataOperand) ((this.reset != null) ? this.reset.clone(): null);
		}
		return super.copy(object);
	}

	public String getInstructionName()
	{
		return "FIRSTB";
	}
	public String generateCode()
	{
		return "FIRSTB";
	}
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_FIRSTB");
		buffer.append("::");
		buffer.append(super.toString());
		return buffer.toString();
	}
	/**
	 * Returns ten entries: the eight bits in order, then the detected and number outputs. The
	 * reset input is not included.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]
		{
		  getBit1(),
		  getBit2(),
		  getBit3(),
		  getBit4(),
		  getBit5(),
		  getBit6(),
		  getBit7(),
		  getBit8(),
		  getFirstDetected(),
		  getFirstNumber()
		};
	}
	/**
	 * Appends eight blank operands to whatever bits already holds, after the superclass init has
	 * run; a second call would leave sixteen.
	 */
	public void init()
	{
		super.init();
		for (int i=0;i<8;i++)
		{
			bits.add(new AdcDataOperand(""));	
		}
		
	}

}
