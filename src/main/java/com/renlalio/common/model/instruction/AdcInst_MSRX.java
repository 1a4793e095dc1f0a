/*
 * Holds the settings of a Modbus serial read block: port name, slave node, function code, status
 * operands, tag and address lists and polling options. Each getter returns its field as stored,
 * and each setter stores its argument, apart from the three fixed-off mapping options.
 * getDataOperands lists the five status operands and every tag-name entry, while the status and
 * monitor hooks report nothing. copy and clone duplicate every field, then defer to the
 * superclass.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AdcInst_MSRX
	extends 
	AdcFunctionBlock
{
		
	// Methods....................................................................................

	public AdcInst_MSRX()
	{
		super(); 
	}
	public AdcInst_MSRX (String name)
	{
		super(name);  
	}
	
	public static AdcInst_MSRX DefaultInstance ()
	{
		return new AdcInst_MSRX ("Modbus Serial Read");
	}
	
    private boolean enable = false;
    private String portName = "";
    /**
     * One node number for whatever port is named; there is no Ethernet and serial split here.
     */
    private int slaveNodeNum = 1;
    private int modbusFunctionCode = 1;
    private AdcDataOperand timeoutBit = null;
    private AdcDataOperand busyBit = null;
    private AdcDataOperand completeBit = null;
    private AdcDataOperand errorBit = null;
    private AdcDataOperand errorString = null;
    private int modbusAddressing = 1;
    private boolean instPermissive = false;
    private int queueFullPercent = 75;
    private boolean mapSingleAddr = false;
    private boolean wordSwap = true;
    private boolean sequentialMapping;
    /**
     * Kept apart from modbusTagnames; nothing here ties the list length to this count.
     */
    private int numTags;
    /**
     * Held by reference: setModbusTagnames stores the caller's Vector and getModbusTagnames
     * returns the live one.
     */
    private Vector modbusTagnames = new Vector();
    private Vector modbusAddresses = new Vector();
    
    private int pollingOpt = 1;
    private int pollingRate = 100;
    private int pollingOffset = 0;

	public boolean getEnable ()                             {   return enable; }
	public String getPortName ()                            {   return portName; }
	public int getSlaveNodeNum()                            {   return slaveNodeNum; }
	public int getModbusFunctionCode ()                     {   return modbusFunctionCode; }
	public AdcDataOperand getTimeoutBit ()                  {   return timeoutBit; }
	public AdcDataOperand getBusyBit ()                     {   return busyBit; }
	public AdcDataOperand getCompleteBit ()                 {   return completeBit; }
	public AdcDataOperand getErrorBit ()                    {   return errorBit; }
	public AdcDataOperand getErrorString ()                 {   return errorString; }
	public boolean getInstPermissive ()                     {   return instPermissive; }
	public int getQueueFullPercent()                        {   return queueFullPercent; }
	/**
	 * Fixed off; the matching setters discard their argument.
	 */
	public boolean  getMapSint16 ()                         {   return false; }
	public boolean  getMapAis16 ()                          {   return false; }
	public boolean  getMapAos16 ()                          {   return false; }
	public boolean  getMapSingleAddr ()                     {   return mapSingleAddr; }
	public boolean  getWordSwap ()                          {   return wordSwap; }
	public int  getModbusAddressing ()                      {   return modbusAddressing; }
	public boolean getSequentialMapping()                   {   return sequentialMapping; }    
    public int getNumTags()                             	{   return numTags; }
	public Vector getModbusTagnames()                       {   return modbusTagnames; }    
	public Vector getModbusAddresses ()                     {   return modbusAddresses; }
	public int getPollingOpt()                              {   return pollingOpt; }
	public int getPollingRate()                             {   return pollingRate; }
	public int getPollingOffset()                           {   return pollingOffset; }

    // Setters.....................................................................................................

	public void setEnable (boolean newValue)                {   enable = newValue;}
	public void setPortName(String newValue)                {   portName = newValue; }            
	public void setSlaveNodeNum(int newValue)               {   slaveNodeNum = newValue;}
	public void setModbusFunctionCode(int newValue)       		{   modbusFunctionCode = newValue; }
	public void setTimeoutBit(AdcDataOperand newValue)   {   timeoutBit = newValue;}
	public void setBusyBit(AdcDataOperand newValue)       {   busyBit = newValue; }
	public void setCompleteBit(AdcDataOperand newValue)            {   completeBit = newValue;}
	public void setErrorBit(AdcDataOperand newValue) {   errorBit = newValue;}
	public void setErrorString(AdcDataOperand newValue)       {   errorString = newValue; }
	public void setInstPermissive(boolean newValue)            {   instPermissive = newValue;  }	
	public void setQueueFullPercent(int newValue)            {   queueFullPercent = newValue;  }	
	public void setMapSint16(boolean newValue)  {   return;               }
	public void setMapAis16(boolean newValue)            {	return;               }
	public void setMapAos16(boolean newValue)            {   return;               }
	public void setMapSingleAddr(boolean newValue)            {   mapSingleAddr = newValue; }
	public void setWordSwap(boolean newValue)                {    wordSwap = newValue; }	
	public void setModbusAddressing(int newValue)             {   modbusAddressing = newValue;	}
	public void setSequentialMapping(boolean newValue)  {    sequentialMapping = newValue; } 
	public void setNumTags(int newValue)  		{    numTags = newValue; } 
	public void setModbusTagnames(Vector newValue)  {    modbusTagnames = newValue; }	
	public void setModbusAddresses(Vector newValue)  {   modbusAddresses = newValue; }
	public void setPollingOpt(int newValue)  {   pollingOpt = newValue; }
	public void setPollingRate(int newValue)  {   pollingRate = newValue; }
	public void setPollingOffset(int newValue)  {   pollingOffset = newValue; }

	// AdcInstructionBlocks........................................................................
    public List getDataOperands()                                   
    {    
        // Adds the raw fields, nulls included, then every tag-name entry, nulls included; a null
        // modbusTagnames, which setModbusTagnames allows, makes addAll throw NullPointerException.
        List dataOperands = new ArrayList();
        dataOperands.add(timeoutBit);
        dataOperands.add(busyBit);
        dataOperands.add(completeBit);
        dataOperands.add(errorBit);
        dataOperands.add(errorString);
        dataOperands.addAll(modbusTagnames);
        return dataOperands;
    }
    
	/**
	 * Builds an empty instance and fills it through copy.
	 */
	public Object clone()
	{
		return copy (new AdcInst_MSRX());
	}
	
	public Object copy(Object target)
	{
		// Other targets get only the superclass copy.
		if (target instanceof AdcInst_MSRX)
		{
			AdcInst_MSRX msrxe = (AdcInst_MSRX)target;

			msrxe.busyBit = (AdcDataOperand) (busyBit != null ? busyBit.clone() : null);
			msrxe.completeBit = (AdcDataOperand) (completeBit != null ? completeBit.clone() : null);
			msrxe.enable = this.enable;
			msrxe.errorBit = (AdcDataOperand) (errorBit != null ? errorBit.clone() : null);
			msrxe.errorString = (AdcDataOperand) (errorString != null ? errorString.clone() : null);        
			msrxe.instPermissive = this.instPermissive;
			msrxe.mapSingleAddr = this.mapSingleAddr;
			// Vector.clone is shallow, so both blocks share the address objects, while the
			// tag-name operands go through cloneTags into a new Vector.
			msrxe.modbusAddresses = (Vector) (modbusAddresses != null ? modbusAddresses.clone() : null);
			msrxe.modbusAddressing = this.modbusAddressing;
			msrxe.modbusFunctionCode = this.modbusFunctionCode;
			msrxe.modbusTagnames = (modbusTagnames != null ? new Vector(cloneTags(modbusTagnames)) : null);
			msrxe.portName = (portName != null ? new String(portName) : null);
			msrxe.queueFullPercent = this.queueFullPercent;                            
			msrxe.sequentialMapping = this.sequentialMapping;
			
			msrxe.numTags = this.numTags;
			msrxe.slaveNodeNum = this.slaveNodeNum;
			msrxe.timeoutBit = (AdcDataOperand) (timeoutBit != null ? timeoutBit.clone() : null);
			msrxe.wordSwap = this.wordSwap;   
			
			msrxe.pollingOpt = this.pollingOpt;
			msrxe.pollingRate = this.pollingRate;
			msrxe.pollingOffset = this.pollingOffset;         
		}
		// The superclass copy runs after the fields are set, and its result is returned.
		return super.copy(target);
	}
	
    public String getInstructionName()
    {
        return "MSRX";
    }
    
	public String generateCode ()
	{
		// The generated code is only the mnemonic; no settings appear in it.
		StringBuffer buffer = new StringBuffer ("MSRX");
		return buffer.toString();
	}
	
	/**
	 * Final; it prefixes the superclass text with a newline and the class tag.
	 */
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_MSRX::");
		buffer.append(super.toString());
		return buffer.toString();
	}
	
    public Object getCurrentStatus()
    {
        // Reports no current status; callers get null.
        return null;
    }
    
    public AdcDataOperand[] getStatusOperands()
    {
        // An empty array, so this block contributes no status operands.
        return new AdcDataOperand[0];
    }
    
    public Object getMonitorDisplayValues()
    {
        // No monitor values; callers get null.
        return null;
    }

	// End AdcInstructionBlocks.....................................................................


	// End Methods................................................................................	
}
// End File : AdcInst_MSRX.java
