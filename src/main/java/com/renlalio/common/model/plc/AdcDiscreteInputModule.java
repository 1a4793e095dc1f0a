/*
 * Models a discrete input module whose I/O points are built on demand: the constructors only
 * record the point count, and init() then fills the live points vector with one AdcIoPoint per
 * channel, numbered from 1. The module reports no status items, so getIoComponents() yields just
 * the points. Callers must run init() after construction before the points vector has any content.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.util.Vector;

public class AdcDiscreteInputModule extends AdcModule implements AdcIoModule
{
	private int pointNumber = 0;
	private int numPoints = 8;
	private Vector points = null;
	
	public AdcDiscreteInputModule()
	{
		super();
		points = new Vector();
	}
	
	public AdcDiscreteInputModule(int numPoints)
	{
		this();
		setNumPoints(numPoints);
	}
	
	public AdcDiscreteInputModule(int pointNumber, int numPoints)
	{
		this();
		setNumPoints(numPoints);
		setPointNumber(pointNumber);
	}
	
	public int getPointNumber()
	{
		return pointNumber;
	}
	
	@Override
	public int getNumPoints()
	{
		return numPoints;
	}
	
	/**
	 * Returns the module's own vector rather than a copy, so callers that add to or remove from it
	 * change the module's points.
	 */
	@Override
	public Vector getPoints()
	{
		return points;
	}
	
	public void setPointNumber(int newPointNumber)
	{
		pointNumber = newPointNumber;
	}
	
	public void setNumPoints(int newNumPoints)
	{
		this.numPoints = newNumPoints;
	}
	
	@Override
	public Vector getStatusItems()
	{
		return new Vector();
	}
		
	@Override
	public int getChannelDataType()
	{
		return 129;
	}
	
	@Override
	public Vector getIoComponents()
	{
		Vector ios = new Vector();
		ios.addAll(this.getPoints());
		ios.addAll(this.getStatusItems());
		
		return ios;		
	}
	
	@Override
	public AdcModule.IODataType getInDataTypeOption()
	{
		return AdcModule.IODataType.discrete;
	}
	
	@Override
	public boolean hasStatusBits()
	{
		return false;
	}
	
	@Override
	public int numStatusBits()
	{
		return 0;
	}

	@Override
	public void init()
	{
		initPoints();
		initStatusLists();
	}
	
	public void initPoints()
	{
		initPoints(getNumPoints());
	}
	
	/**
	 * A count of zero or less falls back to 8, so initPoints(0) makes points 1..8; the count is
	 * stored before the loop reads getNumPoints(). Points go in at indexes 0..n-1 without clearing
	 * the vector, so a repeated call puts the new points ahead of the earlier ones.
	 */
	public void initPoints(int inNumPoints)
	{		
		if(inNumPoints <= 0)
			setNumPoints(8);
		else
			setNumPoints(inNumPoints);
		
		int dataType = AdcTagDefine.ConvertSysIdDataTypes(getChannelDataType());
		
		for (int i = 0; i < getNumPoints(); i++)
		{
			getPoints().add(i, new AdcIoPoint(dataType, i+1));
		}
	}
	
	public void initStatusLists()
	{
	}
}
