/*
 * Keeps AdcProjectLink objects in a Vector, in insertion order or at an index the caller picks.
 * Both add paths give a link with an empty or null plcId its device IP address as the id. findLink
 * looks up a link by compareTo equality, and indexOfLink finds where a link would go to keep the
 * list in compareTo order. getLinks hands out the Vector itself, so changes through it show in
 * this list.
 */
package com.renlalio.common.model.project;

import java.util.Vector;

import unnamed.AppLogger;
import unnamed.Copyable;

public class AdcProjectLinkList implements Copyable
{
	private Vector links;

	public AdcProjectLinkList()
	{
		setLinks( new Vector() );
	}

	/**
	 * Copies the elements into a new Vector; each must be an AdcProjectLink, otherwise a
	 * ClassCastException stops the copy partway.
	 */
	public AdcProjectLinkList(Vector projectsIn)
	{
		setLinks( new Vector() );
		addLinks( projectsIn );
	}
	
	public Vector getLinks()
	{
		return links;
	}

	public void setLinks(Vector links)
	{
		this.links = links;
	}
	
	public int sizeOfLinks()
	{
		return getLinks().size();
	}

	public boolean addLinks(Vector linksIn)
	{
		for (int ii = 0; ii < linksIn.size(); ii++)
		{
			AdcProjectLink projectIn = (AdcProjectLink) linksIn.get(ii);
			addLink(projectIn);
		}
		return true;
	}

	/**
	 * Sets the link's plcId to its IP address when empty, modifying the caller's object, then
	 * appends; returns the Vector's add result.
	 */
	public boolean addLink(AdcProjectLink projectLink)
	{
		String plcId = projectLink.getPlcId();
		if (plcId == null || plcId.length() == 0)
		{
			projectLink.setPlcId(projectLink.getIpAddress());
		}
		return getLinks().add(projectLink);
	}

	/**
	 * An error such as an out-of-range index is logged instead of thrown, and the link's plcId may
	 * already have been filled.
	 */
	public void addLink(int index, AdcProjectLink projectLink)
	{
		try
		{
			String plcId = projectLink.getPlcId();
			if (plcId == null || plcId.length() == 0)
			{
				projectLink.setPlcId(projectLink.getIpAddress());
			}
			getLinks().add(index, projectLink);
		}
		catch (Exception ex)
		{
			AppLogger.logError(ex);
		}
	}
	
	/**
	 * Out-of-range indexes return null instead of throwing.
	 */
	public AdcProjectLink getLink(int index)
	{
		if ((index >= 0) && (index < sizeOfLinks()))
		{
			return (AdcProjectLink) getLinks().get(index);
		}
		return null;
	}

	public void removeLink(int index)
	{
		getLinks().remove(index);
	}

	public void removeLink(AdcProjectLink projectIn)
	{
		getLinks().remove(projectIn);
	}

	/**
	 * Two links match when compareTo gives 0, i.e. same port type, link source and getIpPortStr
	 * text; a null argument or no match gives -1.
	 */
	public int findLink(AdcProjectLink projectIn)
	{
		for (int projectNumber = 0; projectNumber < sizeOfLinks(); projectNumber++)
		{
			AdcProjectLink projectInList = getLink( projectNumber );
			if (projectIn == null)
			{
				return -1;
			}
			else if (projectInList.compareTo(projectIn) == 0)
			{
				return projectNumber;
			}
		}
		return -1;
	}

	/**
	 * Returns the first index whose link sorts at or after the given one, or size if none does,
	 * e.g. [a, c] with b gives 1. A null argument gives 0.
	 */
	public int indexOfLink(AdcProjectLink text)
	{
		int size = sizeOfLinks();
		for (int projectNumber = 0; projectNumber < size; projectNumber++)
		{
			AdcProjectLink textInList = getLink(projectNumber);
			if (text == null)
			{
				return projectNumber;
			}
			else if (textInList.compareTo(text) >= 0)
			{
				return projectNumber;
			}
		}
		return size;
	}

	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(getLinks());
		return buf.toString();
	}
}
