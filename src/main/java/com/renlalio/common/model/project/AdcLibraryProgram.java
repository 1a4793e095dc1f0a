/*
 * Describes one library program entry: its type code, name, directory, author, creation time,
 * description and the ladder program itself, plus a dirty flag. The no-argument constructor fills
 * every field with defaults, and the other two constructors chain through it before overwriting
 * name, directory and author. Entries compare by program name, in reverse order.
 */
package com.renlalio.common.model.project;

import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.Date;

import unnamed.Copyable;
import unnamed.GuiRllProgram;

public class AdcLibraryProgram implements Comparable, Copyable
{
	private int pgmType;
	private String programName;
	private String directoryName;
	private String author;
	private Date createTime;
	private String description;
	
	private AdcRllProgram program;
	private boolean dirty;
	
	public AdcLibraryProgram()
	{
		pgmType = 0;
		programName = "";
		directoryName = "";
		author = "Vendor.example";
		createTime = null;
		description = "";
		
		// Starts with a fresh program, so a new entry holds one before setProgram replaces it.
		program = new GuiRllProgram(0);
		
		dirty = true;
		// New entries count as unsaved, and the creation time becomes the moment of construction,
		// replacing the null set above.
		setCreateTime(new Date());
	}

	public AdcLibraryProgram(String programName, String directoryName)
	{
		// Passes "Unknown" as author, so on this path the default author from the no-argument
		// constructor is always overwritten.
		this(programName, directoryName, "Unknown");
	}
	
	public AdcLibraryProgram(String programName, String directoryName, String author)
	{
		this();
		setProgramName(programName);
		setDirectoryName(directoryName);
		setAuthor(author);
	}
	
	public int getPgmType()
	{
		return pgmType;
	}

	public String getProgramName()
	{
		return programName;
	}

	public String getDirectoryName()
	{
		return directoryName;
	}

	public String getAuthor()
	{
		return author;
	}

	public Date getCreateTime()
	{
		return createTime;
	}

	public String getDescription()
	{
		return description;
	}

	public AdcRllProgram getProgram()
	{
		return program;
	}
		
	public boolean getDirty()
	{
		return dirty;
	}

	public void setPgmType(int pgmType)
	{
		this.pgmType = pgmType;
	}

	public void setProgramName(String programName)
	{
		this.programName = programName;
	}

	public void setDirectoryName(String directoryName)
	{
		this.directoryName = directoryName;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public void setCreateTime(Date createTime)
	{
		this.createTime = createTime;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public void setProgram(AdcRllProgram program)
	{
		this.program = program;
	}
	
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}
	
	public boolean isDirty()
	{
		return getDirty();
	}
	
	/**
	 * Compares the other entry's name against this one, which reverses the natural order: with
	 * this named "A" and the other "B", the result is positive, so a sort puts "B" first. Throws
	 * ClassCastException for other types.
	 */
	public final int compareTo(Object obj)
	{
		AdcLibraryProgram that = (AdcLibraryProgram) obj;
		String chkProgramName = that.getProgramName();
		return chkProgramName.compareTo(getProgramName());
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcLibraryProgram::");
		buf.append("\n\tprogramName:");
		buf.append(getProgramName());
		buf.append("\n\tdirectoryName:");
		buf.append(getDirectoryName());
		buf.append("\n\tauthor:");
		buf.append(getAuthor());
		buf.append("\n\tcreateTime:");
		buf.append(getCreateTime());
		buf.append("program=");
		buf.append(getProgram());
		return buf.toString();
	}
}
