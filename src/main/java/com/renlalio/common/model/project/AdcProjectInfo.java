/*
 * Identifies a project by name and directory and carries an integer type code, which both
 * constructors set to 0. Instances order ascending by project name.
 */
package com.renlalio.common.model.project;

import unnamed.Copyable;

public class AdcProjectInfo implements Comparable, Copyable
{
	private int projectType;
	private String projectName;
	private String directoryName;
	
	/**
	 * Leaves directoryName null until setDirectoryName is called, so toString prints "null" for
	 * it.
	 */
	public AdcProjectInfo(String projectName)
	{
		projectType = 0;
		setProjectName(projectName);
	}
	
	public AdcProjectInfo(String projectName, String directoryName)
	{
		this.projectType = 0;
		setProjectName(projectName);
		setDirectoryName(directoryName);
	}
	
	public int getProjectType()
	{
		return projectType;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public String getDirectoryName()
	{
		return directoryName;
	}

	public void setProjectType(int projectType)
	{
		this.projectType = projectType;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public void setDirectoryName(String directoryName)
	{
		this.directoryName = directoryName;
	}
		
	/**
	 * Orders by name in natural String order, which is case-sensitive, so "Zeta" sorts before
	 * "alpha". Throws ClassCastException for other types and NullPointerException if this name is
	 * null.
	 */
	public final int compareTo(Object obj)
	{
		AdcProjectInfo that = (AdcProjectInfo) obj;
		String chkProjectName = that.getProjectName();
		return getProjectName().compareTo(chkProjectName);
	}
	
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("projectType=");
		buf.append(getProjectType());
		buf.append(", projectName=");
		buf.append(getProjectName());
		buf.append(", directoryName=");
		buf.append(getDirectoryName());
		return buf.toString();
	}
}
