/*
 * Models a print-text-to-tag instruction as a set of editable settings: an enable bit, the text to
 * print, a destination operand, and a Vector of embedded options that can each point at another
 * tag. getDataOperands collects the destination plus every option tag that is set.
 * getStatusOperands and getMonitorDisplayValues look only at the destination, and the monitor
 * shows at most five characters of its live text. clone and copy build a separate instance by
 * cloning the destination operand and the option Vector, then let the base class copy its own
 * state.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * \ingroup instruction
 *        <P>
 *        This defines the Print Text To Tag function.
 */

public class AdcInst_PRTXTAG extends AdcFunctionBlock
{

	/**
	 * The enable software bit
	 */
	private boolean enable = false;
	
	/**
	 * Text to print
	 */
	private String text = null;
	
	/**
	 * The dest tag name
	 */
	private AdcDataOperand destTagName = null;
	
	/**
	 * Embedded options
	 */
	private Vector embeddedOptions=null;
	
    /**
     * Both constructors start with an empty option Vector, so addEmbeddedOption and
     * getDataOperands meet a null Vector only after setEmbeddedOptions or copy has stored one.
     */
    public AdcInst_PRTXTAG()
	{ 
	  super();
	  this.embeddedOptions = new Vector();
	} 

	public AdcInst_PRTXTAG(String tagName)
	{ 
	  super(tagName);
	  this.embeddedOptions = new Vector();
	} 

 	public static AdcInst_PRTXTAG DefaultInstance()
	{ 
  	  return new AdcInst_PRTXTAG("Print Text To Tag");
	} 
	
	public boolean getEnable()
	{
		return enable;
	}
	
	public AdcDataOperand getDestTagName()
	{
		return destTagName;
	}
	
	/**
	 * Returns the live Vector, so changes made through it also change this instruction.
	 */
	public Vector getEmbeddedOptions()
	{
		return embeddedOptions;
	}

	public String getText()
	{
		return text;
	}
	
	public void setEnable(boolean newenable)
	{
		enable = newenable;
	}
	
	public void setDestTagName(AdcDataOperand name)
	{
		destTagName = name;
	}	
	
	public void setEmbeddedOptions(Vector opts)
	{
		embeddedOptions = opts;
	}

	public void setText(String text)
	{
		this.text = text;
	}
	
	@Override
	public List getDataOperands()
	{
		// The destination is added first even when it is null; only option tags are filtered. With
		// destination D and options tagged A, unset and B, the result is [D, A, B].
		List operands = new ArrayList();
		operands.add(destTagName);
		Iterator iter=null;
		if(embeddedOptions!=null){
			iter = embeddedOptions.iterator();
		}
		//Iterate through all embedded options.
		while(iter!=null&&iter.hasNext()){
			// Every stored option must be an AdcEmbeddedTxtOption, or this cast throws
			// ClassCastException.
			AdcEmbeddedTxtOption opt = (AdcEmbeddedTxtOption)iter.next();
			AdcDataOperand dest=opt.getDataTagName();
			if(dest!=null){
				//Only add non null tags.
				operands.add(dest);
			}
		}
		return operands;		
	}
	
	@Override
	public Object clone()
	{
		return copy(new AdcInst_PRTXTAG());
	}
	
	@Override
	public Object copy(Object tag)
	{
		if (tag instanceof AdcInst_PRTXTAG)
		{
			AdcInst_PRTXTAG dbue = (AdcInst_PRTXTAG)tag;
			dbue.destTagName = (destTagName!=null) ? (AdcDataOperand)destTagName.clone():null;
			// Vector.clone copies only the list itself, so both instructions share the same option
			// objects.
			dbue.embeddedOptions=(embeddedOptions!=null)?(Vector)embeddedOptions.clone():null;
			dbue.enable = enable;
			dbue.text = (text!=null)?new String(text):null;
		}
		// Fields of this class are written to the target first; the target then goes to the base
		// class copy, and that call's result is returned.
		return super.copy(tag);
	} 
 	
	public void addEmbeddedOption(AdcEmbeddedTxtTagOption opt){
		
		if(embeddedOptions==null){
			embeddedOptions = new Vector();
		}		
		embeddedOptions.add(opt);
		
	}
	
	/** 
	 * Remove an embedded option.
	 * @param opt the option to remove
	 * @return true if the option was removed
	 */
	public boolean remoteEmbeddedOption(AdcEmbeddedTxtTagOption opt){
		
		boolean bReturn = false;
		
		if(embeddedOptions!=null){
			// Vector.remove drops only the first element equal to opt. The result is false when
			// the Vector is null or holds no match.
			bReturn = embeddedOptions.remove(opt);
		}
		
		return bReturn;
		
	}
	
	@Override
	public String getInstructionName()
	{
		return "PRTXTAG";
	}
	
	public String generateCode()
	{		
		return "PRTXTAG";
	}
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_PRTXTAG:");
		sb.append(super.toString());
		return sb.toString();		
	}
	
	@Override
	public Object getCurrentStatus()
	{
		return null;
	}
	
	@Override
	public AdcDataOperand[] getStatusOperands()
	{
		return new AdcDataOperand[]{getDestTagName()};		
	}
	
	@Override
	public Object getMonitorDisplayValues()
	{		
		Object oReturn = null;		
		//Handle the destination tag
		AdcDataOperand ao = getDestTagName();						
		if(ao!=null&&ao.getData() instanceof AdcAbstractTag){			
			Object oTagType = getCurrentValue((AdcAbstractTag)ao.getData());
			if(oTagType instanceof String){
				// A text value of "ABCDEFG" is shown as "ABCDE". A non-text value, or an unset or
				// non-tag destination, gives null.
				oReturn = (String)oTagType;
				//Show only the first 5 characters.
				if(((String)oReturn).length()>5){
					oReturn = ((String)oReturn).subSequence(0, 5);
				}
			}										
		}
				
		return oReturn;
	}
	


}
