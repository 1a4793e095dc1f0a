package com.renlalio.common.model.project;

import java.io.Serializable;

/**
 * Container for nested types. Each one is empty and only implements Serializable, so it carries no
 * state.
 */
public class AdcProjectDefine
{
	static public class ProjectType implements Serializable
	{
	} // end of ProjectType class

	static public class ProtectionType implements Serializable
	{		
	} // end of ProtectionType class

	static public class PidExecOption implements Serializable
	{		
	} // end of PidExecOption class

	static public class ProjectBase implements Serializable
	{		
	} // end of ProjectBase class

	static public class TaskType implements Serializable
	{		
	} // end of TaskType class

	static public class TaskTypeText implements Serializable
	{		
	} // end of TaskTypeText class
}
