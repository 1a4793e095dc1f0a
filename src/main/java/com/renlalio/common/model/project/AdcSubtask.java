/*
 * Specializes AdcTask as a subtask. Each constructor passes a name, a parent directory, an author,
 * a protection flag and a stage type up to AdcTask. The query methods then report the object as a
 * subtask rather than a task, and clone and toString build on inherited copyInto and getters.
 */
package com.renlalio.common.model.project;

public class AdcSubtask extends AdcTask
{
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Constructors
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public AdcSubtask()
	{
	}	// end of constructor()

	public AdcSubtask(String newTaskName, String parentDirectoryName)
	{
		// Chains through the three-argument constructor below with the author "Unknown", so the
		// result has no protection and stage type 1.
		super(newTaskName, parentDirectoryName, "Unknown");
	}	// end of constructor()

	public AdcSubtask(String newTaskName, String parentDirectoryName, String theAuthor)
	{
		// Defaults to no protection and stage type 1, the value that AdcStage.getStageTypeText
		// reports as SUBTASK.
		super(newTaskName, parentDirectoryName, theAuthor, false, 1);
	}	// end of constructor()
	
	public AdcSubtask(String newTaskName, String parentDirectoryName, String theAuthor, boolean protection, int stageType)
	{
		super(newTaskName, parentDirectoryName, theAuthor, protection, stageType);
	}	// end of constructor()
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Query Methods
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isTask()
	{
		// Returns false so callers can tell a subtask from a task; isSubTask returns the reverse.
		return (false);
	}	// end of isTask()
	
	public boolean isSubTask()
	{
		return (true);
	}	// end of isSubTask()
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Cloneable Methods
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public AdcSubtask clone()
	{
		// Copies state into a fresh AdcSubtask through the inherited copyInto; the cast succeeds
		// only if copyInto returns an AdcSubtask.
		return (AdcSubtask)copyInto(new AdcSubtask());
	}	// end of clone()

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Miscellaneous
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public final String toString()
	{
		StringBuffer retval = new StringBuffer();

		// Each field follows on its own tab-indented line under this header.
		retval.append("\nAdcSubTask::");

		retval.append("\n\ttaskName:");
		retval.append(getTaskName());
		retval.append("\n\tdirectoryName:");
		retval.append(getDirectoryName());
		retval.append("\n\tauthor:");
		retval.append(getAuthor());
		retval.append("\n\tprotection:");
		retval.append(getProtection());
		retval.append("\n\tcreateTime:");
		retval.append(getCreateTime());

		return (retval.toString());
	}	// end of toString()
}	// end of AdcSubtask class
