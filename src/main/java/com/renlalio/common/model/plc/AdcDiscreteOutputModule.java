/*
 * Models a discrete output module: the constructors record the point count, init() fills the
 * points vector with numbered AdcIoPoint entries, and four optional status vectors can be attached
 * through setters. getIoComponents() concatenates the points with the flattened status items, so
 * anything stored in those vectors appears after the points. The status vectors start null and
 * initStatusLists() leaves them untouched, so until a setter is called the module contributes
 * points only. The status-bit counters report 0 whatever the vectors hold.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.util.Arrays;
import java.util.Vector;

public class AdcDiscreteOutputModule extends AdcModule implements AdcIoModule
{
	private int pointNumber = 0;
	private int numPoints = 8;
	private Vector points = null;
	
	//Status Components
	private Vector commonFuseBlownStatus = null;
	private Vector channelFuseBlownStatus = null;
	private Vector channelEscpStatus = null;
	private Vector commonMissing24vStatus = null;
	
	public AdcDiscreteOutputModule()
	{
		super();
		points = new Vector();
	}
	
	public AdcDiscreteOutputModule(int numPoints)
	{
		this();
		setNumPoints(numPoints);
	}
	
	public AdcDiscreteOutputModule(int pointNumber, int numPoints)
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
	
	@Override
	public Vector getPoints()
	{
		return points;
	}
	
	public Vector getCommonFuseBlownStatus()
	{
		return commonFuseBlownStatus;
	}
	
	public Vector getChannelFuseBlownStatus()
	{
		return channelFuseBlownStatus;
	}
	
	public Vector getChannelEscpStatus()
	{
		return channelEscpStatus;
	}
	
	public Vector getCommonMissing24vStatus()
	{
		return commonMissing24vStatus;
	}
		
	public void setPointNumber(int newPointNumber)
	{
		pointNumber = newPointNumber;
	}
	
	public void setNumPoints(int newNumPoints)
	{
		this.numPoints = newNumPoints;
	}
	
	public void setCommonFuseBlownStatus(Vector newCommonFuseBlownStatus)
	{
		commonFuseBlownStatus = newCommonFuseBlownStatus;
	}
	
	public void setChannelFuseBlownStatus(Vector newChannelFuseBlownStatus)
	{
		channelFuseBlownStatus = newChannelFuseBlownStatus;
	}
	
	public void setChannelEscpStatus(Vector newChannelEscpStatus)
	{
		channelEscpStatus = newChannelEscpStatus;
	}
	
	public void setCommonMissing24vStatus(Vector newCommonMissing24vStatus)
	{
		commonMissing24vStatus = newCommonMissing24vStatus;
	}
	
	/**
	 * Builds a fresh vector on each call, taking items from the four status vectors in the fixed
	 * order commonFuseBlownStatus, channelFuseBlownStatus, channelEscpStatus,
	 * commonMissing24vStatus. Null vectors are skipped, so with none set the result is empty;
	 * items are copied by reference, not cloned.
	 */
	@Override
	public Vector getStatusItems()
	{
		Vector statusItems = new Vector();
		Vector[] statusComps = {
				commonFuseBlownStatus, 
				channelFuseBlownStatus, 
				channelEscpStatus, 
				commonMissing24vStatus
			};
		
		for(Vector statusComp : Arrays.asList(statusComps))
		{
			if(statusComp != null)
			{
				for(Object item : statusComp)
				{
					statusItems.add(item);
				}
			}
		}
				
		return statusItems;
	}
		
	@Override
	public int getChannelDataType()
	{
		return 130;
	}
	
	@Override
	public Vector getIoComponents()
	{
		// Points come first and status items second, so index i below getNumPoints() is point i+1
		// once init() has run.
		Vector ios = new Vector();
		ios.addAll(this.getPoints());
		ios.addAll(this.getStatusItems());
		
		return ios;		
	}
	
	@Override
	public AdcModule.IODataType getOutDataTypeOption()
	{
		return AdcModule.IODataType.discrete;
	}
	
	@Override
	public int numStatusBits()
	{
		return 0;
	}
	
	public int numCommonFuseBlownStatusBits()
	{
		return 0;
	}
	
	public int numChannelFuseBlownStatusBits()
	{
		return 0;
	}
	
	public int numChannelEscpStatusBits()
	{
		return 0;
	}
	
	public int numCommonMissing24vStatusBits()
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
	 * Non-positive counts become 8. For example, initPoints(4) stores 4, converts the channel data
	 * type once, and inserts points numbered 1..4 at indexes 0..3, in front of anything already in
	 * the vector.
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
