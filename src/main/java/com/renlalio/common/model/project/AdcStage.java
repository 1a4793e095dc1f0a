package com.renlalio.common.model.project;

import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.Date;
import java.util.Vector;

import unnamed.Copyable;

/**
 * A task stage with an ordered list of child stages. compareTo orders by stageSystemId only, so
 * two distinct stages with the same id compare as 0 while equals, which is not overridden, still
 * tells them apart.
 */
public class AdcStage implements Copyable, Comparable
{
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Instance Data
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private int stageSeqNum					= 0;
	/**
	 * 1 is the type that getStageTypeText shows as "SUBTASK".
	 */
	private int stageType 					= 1;
	private String stageName 				= "";
    private String stageSystemId			= "";
    private AdcRllProgram program 			= null;
    private String author  					= "Vendor.example";
    private boolean protection 				= false;	// default is no protection
    private Date createTime 				= null;
    private Date lastModifyTime 			= null;
    /**
     * Unlike childStages, this stays null until setConvergeStages is called.
     */
    private Vector convergeStages 			= null;
    private AdcStage convergeJump 			= null;
    private Vector childStages 				= null;
    private boolean disabled 				= false;
    private boolean dirty 					= false;
    
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Constructors
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public AdcStage()
	{
		// Every constructor ends up here, so createTime is the construction time. childStages is
		// never null unless replaced through setChildStages.
		setCreateTime(new Date());
		setChildStages(new Vector());
	}	// end of constructor()
	
	public AdcStage(String stageName)
	{
		this(1, stageName, 0);
	}	// end of constructor()
	
	public AdcStage(String stageName, int stageSeqNum)
	{
		this(1, stageName, stageSeqNum);
	}	// end of constructor()
	
	public AdcStage(int stageType, String stageName)
	{
		this(stageType, stageName, 0);
	}	// end of constructor()
	
	public AdcStage(int stageType, String stageName, int stageSeqNum)
	{
		this();
		setStageType(stageType);
		setStageName(stageName);
		setStageSeqNum(stageSeqNum);
	}	// end of constructor()
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Inquiry Methods
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public int getStageSeqNum()
	{
		return stageSeqNum;
	}	// end of getStageSeqNum()
	
	public int getStageType()
	{
		return stageType;
	}	// end of getStageType()
	
	public String getStageName()
	{
		return stageName;
	}	// end of getStageName()
	
	public String getStageSystemId()
	{
		return stageSystemId;
	}	// end of getStageSystemId()
	
	public AdcRllProgram getProgram()
	{
		return program;
	}	// end of getProgram()
	
	public String getAuthor()
	{
		return author;
	}	// end of getAuthor()

	public boolean getProtection()
	{
		return protection;
	}	// end of getProtection()

	public Date getCreateTime()
	{
		return this.createTime;
	}	// end of getCreateTime()
	
	public Date getLastModifyTime()
	{
		return lastModifyTime;
	}	// end of getLastModifyTime()
	
	public Vector getConvergeStages()
	{
		return convergeStages;
	}	// end of getConvergeStages()	
	
	public Vector getChildStages()
	{
		return childStages;
	}	// end of getChildStages()	
	
	public AdcStage getConvergeJump()
	{
		return convergeJump;
	}	// end of getConvergeJump()	
	
	public boolean getDisabled()
	{
		return disabled;
	}	// end of getDisabled()

	public boolean getDirty()
	{
		return dirty;
	}	// end of getDirty()

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Modifier Methods
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void setStageSeqNum(int value)
	{
		stageSeqNum = value;
	}	// end of setStageSeqNum()

	public void setStageType(int value)
	{
		stageType = value;
	}	// end of setStageType()

	public void setStageName(String value)
	{
		stageName = value;
	}	// end of setStageName()

	public void setStageSystemId(String value)
	{
    	stageSystemId = value;
	}	// end of setStageSystemId()
	
	public void setProgram(AdcRllProgram value)
	{
		program = value;
	}	// end of setProgram()
	
	public void setAuthor(String value)
	{
		author = value;
	}	// end of setAuthor()
	
	public void setProtection(boolean value)
	{
		protection = value;
	}	// end of setProtection()

	public void setCreateTime(Date value)
	{
		createTime = value;
	}	// end of setCreateTime()
	
	public void setLastModifyTime(Date value)
	{
		lastModifyTime = value;
	}	// end of setLastModifyTime()
	
	public void setConvergeStages(Vector value)
	{
		convergeStages = value;
	}	// end of setConvergeStages()	
	
	public void setChildStages(Vector value)
	{
		childStages = value;
	}	// end of setChildStages()	
	
	public void setConvergeJump(AdcStage value)
	{
		convergeJump = value;
	}	// end of setConvergeJump()
	
	public void setDisabled(boolean value)
	{
		disabled = value;
	}	// end of setDisabled()

	public void setDirty(boolean value)
	{
		dirty = value;
	}	// end of setDirty()
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Query Methods
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isChildStage()
	{
		// init, PID and stage tasks are child stages
		if ((stageType == 4) || (stageType == 3)
			|| (stageType == 5))
			return true;
		else
			return false;
	}

	/**
	 * Puts the start and end stages first, so that getStartChild and getEndChild find them at
	 * index 0 and at the last index.
	 */
	public void initParentStage(AdcStage initStage, AdcStage stageEnd)
	{
		childStages.add(initStage);
		childStages.add(stageEnd);
	}

	public void addChildStage(AdcStage value)
	{
		childStages.size();
		// Sequence numbers are 1-based positions. With children [init, end], a stage numbered 2
		// lands at index 1, between them. A number below 1 or above size + 1 throws
		// ArrayIndexOutOfBoundsException.
		childStages.insertElementAt(value, value.getStageSeqNum() - 1);
	}

	public void removeChildStage(AdcStage removeStage)
	{
		// Matches by reference, since AdcStage does not override equals.
		childStages.remove(removeStage);
	}

	public AdcStage findChildStage(String stageSystemId)
	{
		AdcStage retval = null;

		for (int i = 0; i < childStages.size(); i++)
		{
			retval = (AdcStage)childStages.elementAt(i);
			// Each child must have a non-null system id. A null argument simply matches nothing,
			// and null is returned.
			if (retval.getStageSystemId().equals(stageSystemId))
			{
				return retval;
			}
		}

		return null;
	}

	public boolean isDisabled()
	{
		return getDisabled();
	}	// end of isDisabled()

	public boolean isEnabled()
	{
		boolean retval = false;
		if (isDisabled() == false)
			retval = true;
		return (retval);
	}	// end of isEnabled()

	public boolean isDirty()
	{
		return getDirty();
	}	// end of isDirty()

	public AdcStage getStartChild()
	{
		return (getChildStage(0));
	}	// end of getStartChild()
	
	public AdcStage getEndChild()
	{
		// Throws when the list is empty, since the index becomes -1.
		return (getChildStage(sizeOfChildStages() - 1));
	}	// end of getEndChild()
	
	public AdcStage getChildStage(int index)
	{
		return ((AdcStage)childStages.elementAt(index));
	}	// end of getChildStage()
	
	public int sizeOfChildStages()
	{
		return (getChildStages().size());
	}	// end of sizeOfChildStages()
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Miscellaneous
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getStageTypeText()
	{
		switch(stageType)
		{
			case 0: return "MAIN TASK";
			case 1: return "SUBTASK";
			case 2: return "IMMEDIATE TASK";
			case 3: return "INIT TASK";
			case 4: return "PID TASK";
			case 5: return "STAGE TASK";
			// Unknown types give an empty string rather than an error.
			default: return "";
		} // end of switch()
	}	// end of getStageTypeText()

	@Override
	public final int compareTo(Object o)
	{
		// Throws ClassCastException for anything that is not an AdcStage, and NullPointerException
		// if either system id is null.
		AdcStage rhsElement = (AdcStage)o;
		return (getStageSystemId().compareTo(rhsElement.getStageSystemId()));
	}	// end of compareTo()

	@Override
	public final String toString()
	{
		StringBuffer retval = new StringBuffer();

		retval.append("\nAdcStage::");

		retval.append("\n\tstageType:");
		retval.append(getStageType());
		retval.append("\n\tstageSeqNum:");
		retval.append(getStageSeqNum());
		retval.append("\n\tstageName:");
		retval.append(getStageName());
		retval.append("\n\tstageSystemId:");
		retval.append(getStageSystemId());
		retval.append("\n\tprogram=");
		retval.append(getProgram());
		// Child stages print through their own toString, so the output nests one level per
		// generation.
		if (sizeOfChildStages() > 0)
		{
			retval.append("\n\tchildStages=");
			retval.append(getChildStages());
		}

		return (retval.toString());
	}	// end of toString()
}	// end of AdcStage class
