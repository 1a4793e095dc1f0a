/*
 * Holds the settings of a Modbus read instruction block: port choice, slave address, function
 * code, status bits, polling options and a list of tag operands that receive the read data.
 * Getters turn integer and boolean options into display text, and the status-bit getters pass each
 * stored operand through validateDataOperand before returning it. The tag list is edited as a
 * table: getInputTable builds numbered rows from modbusTagnames, and setInputTable rebuilds
 * modbusTagnames from the edited rows. getDataOperands and getStatusOperands collect operands for
 * the surrounding block framework, and copy carries each setting field into another instance
 * before handing the target to the superclass.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import unnamed.PlcManager;

//====================================================================================================
public class AdcInst_MRX
	extends 
	AdcFunctionBlock
{
	
	// Constants....................................................................................
		
	// Data members.................................................................................	
	private boolean enable = false;
	private String portName = "";
	
	/**
	 * 0 selects array mode, where the status operands come from the array around the start tag;
	 * any other value, including the default 1, uses the tag-name list (see getStatusOperands).
	 */
	private int sequentialOpt =1;
	/**
	 * Port selector read by getPortName, getPortOptText, getSlaveNodeNum, setSlaveNodeNum and
	 * isComPortQueuable; 1 means serial in each of them.
	 */
	private int portOpt = 0;
	private String serialPortName = "";
	private String ethernetPortName = "";

	private String slaveIpAddress = "";
	private boolean slaveNodeOption = false;		
	private int slaveEthernetNodeNum = 255;
	private int slaveSerialNodeNum = 1;
	/**
	 * 502 is the standard Modbus TCP port.
	 */
	private int	modbusTcpPort = 502;			
	/**
	 * Must stay in 1 to 4: getModbusFunctionCodeText indexes modbusFunctionCodeNames with code -
	 * 1, so any other value throws ArrayIndexOutOfBoundsException.
	 */
	private int modbusFunctionCode = 1;
	private AdcDataOperand startTag = null;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;	
	private AdcDataOperand successBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;	
	/**
	 * 2 selects the zero-based addressing text; any other value reads as decimal addressing.
	 */
	private int modbusAddressing = 1;
	private boolean instPermissive = false;
	private int queueFullPercent = 75;
	private AdcDataOperand queueExceededBit = null;
	private boolean mapSingleAddr = false;

	private boolean wordSwap = true;

	private boolean autoPolling = false;
	private boolean skipExecution = false;
	private boolean map32To16Bit = false;
	
 	/**
 	 * Row count of the input table. getInputTable pads to this many rows; setInputTable keeps every
 	 * row of its argument (the editor sizes it to this count).
 	 */
 	private int numberOfTags = 15;
	/**
	 * Parallel to modbusFunctionCodeNames: the code at index i is named at index i.
	 */
	public static final Integer[] modbusFunctionCodes = 
	{
		1, 2, 3, 4
	};

	public static final String[] modbusFunctionCodeNames = 
	{
    "1: Read Coils", 
    "2: Read Input Bits", 
    "3: Read Holding Registers", 
    "4: Read Input Registers"
	};

	
	private boolean sequentialMapping;
	private int endIndex = 1;
	private int startingIndex = 1;
	/**
	 * Only the initial capacity of modbusTagnames; the Vector still grows past it.
	 */
	private static int defaultTagCapacity = 15;
	/**
	 * One operand per table row, possibly null; shared by reference through getModbusTagnames and
	 * setModbusTagnames.
	 */
	private Vector modbusTagnames = new Vector (defaultTagCapacity);
	private Vector modbusAddresses = new Vector();
	private int modbusAddress;
	
	private int pollingOpt = 1;
	private int pollingRate = 100;
	private int pollingOffset = 0;

	// Methods....................................................................................

	public AdcInst_MRX()
	{
		super(); 
	}
	public AdcInst_MRX (String name)
	{
		super(name);  
	}
	
	/**
	 * Factory giving a block with the display name "Modbus Read" and every field at its default.
	 */
	public static AdcInst_MRX DefaultInstance ()
	{
		return new AdcInst_MRX ("Modbus Read");
	}
	
	public boolean getEnable () 								{	return enable; 						}
	public int getPortOpt ()									{	return portOpt;						}
	public String getPortOptText () 	
	{	
		String portOptText = "Ethernet Port";
		int portOpt = getPortOpt();
		if (portOpt == 1) portOptText = "Serial Port";
		return portOptText;							
	}
	public int getSequentialOpt ()								{	return sequentialOpt;				}
	public String getSequentialOptText () 	
	{	
		String sequentialOptText = "Non-Array";
		// Only 0 reads as Array, so the default of 1 shows Non-Array.
		int portOpt = getSequentialOpt();
		if (portOpt == 0) sequentialOptText = "Array";
		return sequentialOptText;							
	}
		
	/**
	 * The port comes only from portOpt: 1 picks serialPortName, and any other value picks
	 * ethernetPortName.
	 */
	public String getPortName ()
	{
		String portName = null;	
		if (getPortOpt() == 1) { portName = serialPortName; }
		else { portName = ethernetPortName;	}
		return portName;	
	}

	public int getNumberOfTags ()								{	return numberOfTags;				}

	public String getSerialPortName () 							{	return serialPortName;				}
	public String getEthernetPortName () 						{	return ethernetPortName;			}
	
	public String getSlaveIpAddress () 							{	return slaveIpAddress;				}		   
	public boolean getSlaveNodeOption()							{	return slaveNodeOption;				}
	public int getSlaveEthernetNodeNum() 						{	return slaveEthernetNodeNum;		}
	public int getSlaveSerialNodeNum() 							{	return slaveSerialNodeNum;			}
	public int getSlaveNodeNum() 
	{	
		// Only 0 picks the Ethernet node; every other portOpt value, 1 included, picks the serial
		// node.
		if (getPortOpt() == 0)
		{
			return getSlaveEthernetNodeNum();
		}
		else
		{
			return getSlaveSerialNodeNum() ;
		}
	}
	public int getModbusTcpPort() 								{	return modbusTcpPort;				}
	public int getModbusFunctionCode () 						{	return modbusFunctionCode;			}
	
	public String getModbusFunctionCodeText () 	
	{										
		// Example: code 3 reads index 2, "3: Read Holding Registers".
		return modbusFunctionCodeNames [getModbusFunctionCode () - 1 ];
	}

	/**
	 * Each status-bit getter passes its field through validateDataOperand instead of returning it
	 * directly, unlike getQueueExceededBit.
	 */
	public AdcDataOperand getStartTag () 						{	return validateDataOperand(startTag);	}
	public AdcDataOperand getTimeoutBit () 						{	return validateDataOperand(timeoutBit);		}
	public AdcDataOperand getBusyBit () 						{	return validateDataOperand(busyBit);		}
	public AdcDataOperand getCompleteBit () 					{	return validateDataOperand(completeBit);	}
	public AdcDataOperand getSuccessBit () 						{	return validateDataOperand(successBit);		}
	public AdcDataOperand getErrorBit () 						{	return validateDataOperand(errorBit);		}
	public AdcDataOperand getErrorString () 					{	return validateDataOperand(errorString);	}	
	public boolean getInstPermissive ()  						{	return instPermissive;				}
	public int getQueueFullPercent() 							{	return queueFullPercent;			}
	public AdcDataOperand getQueueExceededBit() 				{	return queueExceededBit;			}
	
	public boolean getAutoPolling()								{   return autoPolling;                 }
	public String getAutoPollingText() 
	{
		String autoPollingText = "No Automatic Polling";	
		if (getAutoPolling()) autoPollingText = "Automatic Polling";
		return autoPollingText;								
	}
	
	public boolean getSkipExecution()							{   return skipExecution;               }

	/**
	 * For a serial port, asks the PLC manager whether the named port can queue requests;
	 * an Ethernet port is always treated as queuable.
	 *  
	 * @return
	 * 		<code>boolean</code> true if the selected port can queue requests
	 */
	public boolean isComPortQueuable()
	{
		boolean isComPortQueuable;
		if(getPortOpt() == 1)
		{
			isComPortQueuable = PlcManager.isPlcSerialPort(this.getSerialPortName());
		}
		else
		{
			isComPortQueuable = true;
		}			
		return isComPortQueuable;
	}

	/**
	 *
	 * @return
	 * 		<code>boolean</code> true if skip execution is set and the selected port can queue requests
	 */
	public boolean isSkipExecutionUseValid()
	{
		boolean skipExecutionValid = false;
		// Skipping counts only when the port can queue: with a serial port that isComPortQueuable
		// rejects, a set skipExecution flag is treated as off.
		if(getSkipExecution()  && isComPortQueuable())
		{
			skipExecutionValid = true;
		}
		return skipExecutionValid;
	}
	
	public String getSkipExecutionText()
	{
		String skipExecutionText = "Don't Skip Execution";
		// The text follows isSkipExecutionUseValid, not the raw skipExecution flag.
		if(isSkipExecutionUseValid())
		{
			skipExecutionText = "Skip Execution if buffer is greater than";
		}
		return skipExecutionText;
	}
	public boolean getMap32To16Bit()							{   return map32To16Bit;               }
	public String getMap32To16BitText() 
	{
		String map32To16BitText = "No Mapping";	
		if (getMap32To16Bit()) map32To16BitText = "Map 32 bit data to 16 bit";
		return map32To16BitText;								
	}
	
	/**
	 * These three options are fixed off; their setters discard the value.
	 */
	public boolean  getMapSint16 ()		  						{   return false;               		}
	public boolean	getMapAis16 ()								{	return false;               		}
	public boolean	getMapAos16 ()								{   return false;               		}
	public boolean	getMapSingleAddr () 						{   return mapSingleAddr;               }
	public boolean	getWordSwap () 								{   return wordSwap;                    }
	public String getWordSwapText() 
	{
		String wordSwapText = "No Word Swap";	
		if (getWordSwap()) wordSwapText = "Word Swap";
		return wordSwapText;								
	}
	
	public int getModbusAddressing ()							{   return modbusAddressing;			}
	public String getModbusAddressingText() 		
	{	
		String modbusAddressingText = "Modbus Decimal Addressing";
		int modbusAddr = getModbusAddressing();
		if (modbusAddr == 2) modbusAddressingText = "Zero Based Modbus Addressing";
		return modbusAddressingText;								
	}

	public boolean getSequentialMapping() 						{   return sequentialMapping;			}	
	public int     getEndIndex() 								{   return endIndex;					}
    public int     getStartingIndex()							{   return startingIndex;				}
	public Vector  getModbusTagnames()   						{   return modbusTagnames;				}	
	public int     getModbusAddress()   						{   return modbusAddress;				}	
	public Vector  getModbusAddresses () 						{   return modbusAddresses;				}
	
	public int getPollingOpt()									{   return pollingOpt;                  }
	public int getPollingRate()									{   return pollingRate;                 }
	public int getPollingOffset()								{   return pollingOffset;               }
		
	/**
	 * Builds exactly getNumberOfTags() rows of [row number from 1, operand or null]. Example: with
	 * 15 tags and three stored operands, rows 1-3 hold the validated operands and rows 4-15 hold
	 * null; stored operands beyond the row count are left out.
	 */
	public Vector getInputTable()
	{
		Vector rowList = new Vector();
		int rowCount = getNumberOfTags();
		for (int rowId = 0; rowId < rowCount; rowId++) 
		{		
			Vector row = new Vector();
			row.add(Integer.valueOf(rowId + 1));
			
			// Pads the rows the list does not reach, so a shorter list still fills the table.
			if (modbusTagnames.size() > rowId)
			{
				AdcDataOperand operand = (AdcDataOperand)getModbusTagnames().get(rowId);
				row.add(validateDataOperand(operand));
			}
			else
			{
				row.add(null);
			}
			rowList.add(row);	
		}
		return rowList;
	}

	/**
	 * Identity-keyed cache of the last non-null result from the superclass getArrayStatusOperands.
	 */
	private AdcDataOperand cachedArrayStatusOperands[] = null;
	private AdcDataOperand cachedArrayStatusOperand = null;

	/**
	 * Reuses the cached array when called again with the same operand object (compared with ==),
	 * otherwise asks the superclass and caches a non-null answer. When no array comes back it
	 * returns a one-element array holding primaryOperand, so the result is never null. While
	 * nothing is cached, a null primaryOperand matches the null key and skips the superclass call.
	 */
	public AdcDataOperand[] getArrayStatusOperands(AdcDataOperand primaryOperand)
	{
		AdcDataOperand ret[] = null;
		
		if (cachedArrayStatusOperand == primaryOperand)
		{
			ret = cachedArrayStatusOperands;
		}
		else 
		{		
			// Drops the old entry first, so a null superclass result leaves no stale pair behind.
			if (cachedArrayStatusOperand != null)
			{
				cachedArrayStatusOperand = null;
				cachedArrayStatusOperands = null;
			}
			ret = super.getArrayStatusOperands(primaryOperand);
			
			if (ret != null)
			{
				cachedArrayStatusOperand = primaryOperand;
				cachedArrayStatusOperands = ret;
			}
		}
		
		if (ret == null)
		{
			ret = new AdcDataOperand[] { primaryOperand };
			cachedArrayStatusOperand = null;
		}
		
		return ret;
	}

    // Setters.....................................................................................................

	public void setInputTable(Vector data)
	{
		// A fresh Vector replaces the old one, so a Vector obtained earlier from getModbusTagnames
		// no longer tracks the table.
		modbusTagnames = new Vector();
		// data's own row count: the edit may set the number of tags after the table
		int rowCount = data.size();
		for (int rowId = 0; rowId < rowCount; rowId++) 
		{
			// column 1 of each row must be an AdcDataOperand or null. Otherwise the cast throws.
			Vector row = (Vector)data.get(rowId);
			// Indices grow from 0 in order, so add(rowId, ...) appends; a row with fewer than two
			// entries throws here.
			modbusTagnames.add(rowId, (AdcDataOperand)row.get(1));
		}
	}
	public void setEnable (boolean enable)							{   this.enable = enable;            }
	public void setNumberOfTags(int numberOfTags)					{	this.numberOfTags = numberOfTags;	}
	public void setPortName(String portName)						{	this.portName = portName;			}
	public void setPortOpt(int portOpt)							 	{   this.portOpt = portOpt;				}
	public void setSequentialOpt(int sequentialOpt)					{   this.sequentialOpt = sequentialOpt;	}
	public void setModbusAddress(int modbusAddress)	   				{   this.modbusAddress = modbusAddress; }		

	public void setSerialPortName(String serialPortName)			{	this.serialPortName = serialPortName;	}
	public void setEthernetPortName(String ethernetPortName)		{	this.ethernetPortName = ethernetPortName; }

	public void setSlaveIpAddress(String ipAddress)					{   this.slaveIpAddress = ipAddress;  }	   
	public void setSlaveNodeOption(boolean slaveNodeOption)			{   this.slaveNodeOption = slaveNodeOption; }
	public void setSlaveEthernetNodeNum(int nodeNum)				{   this.slaveEthernetNodeNum = nodeNum; }
	public void setSlaveSerialNodeNum(int nodeNum)					{   this.slaveSerialNodeNum = nodeNum; }
	/**
	 * Routes by portOpt, as getSlaveNodeNum does.
	 */
	public void setSlaveNodeNum(int nodeNum)						{   
		if (getPortOpt() == 0)
		{
			setSlaveEthernetNodeNum(nodeNum);	
		}
		else
		{
			setSlaveSerialNodeNum(nodeNum);
		}
	}

	public void setModbusTcpPort(int tcpPort)						{   this.modbusTcpPort = tcpPort;    }		
	public void setModbusFunctionCode (int functionCode)			{   this.modbusFunctionCode = functionCode;       }
	public void setStartTag (AdcDataOperand startTag)				{   this.startTag = startTag;         }
	public void setTimeoutBit(AdcDataOperand timeoutBit)			{   this.timeoutBit = timeoutBit;     }	
	public void setBusyBit(AdcDataOperand busyBit)					{   this.busyBit = busyBit;           }
	public void setCompleteBit(AdcDataOperand completeBit)			{   this.completeBit = completeBit;   }
	public void setSuccessBit(AdcDataOperand successBit)			{   this.successBit = successBit;     }
	public void setErrorBit(AdcDataOperand errorBit)				{   this.errorBit = errorBit;         }
	public void setErrorString(AdcDataOperand errorString)			{   this.errorString = errorString;	  }	
	public void setInstPermissive(boolean instPermissive)			{	this.instPermissive = instPermissive; }
	public void setQueueFullPercent(int queueFullPercent)			{	this.queueFullPercent = queueFullPercent; }
	public void setQueueExceededBit (AdcDataOperand queueExceededBit) {	this.queueExceededBit = queueExceededBit;	}
	
	public void setAutoPolling(boolean autoPolling)					{   this.autoPolling = autoPolling; }
	public void setSkipExecution(boolean skipExecution)				{   this.skipExecution = skipExecution; }
	public void setMap32To16Bit(boolean m32To16bit)					{ 	this.map32To16Bit = m32To16bit; }
	
	public void setMapSint16(boolean mint16)		{   return;               }
	public void setMapAis16(boolean ais16)			{	return;               }
	public void setMapAos16(boolean aos16)			{   return;               }
	public void setMapSingleAddr(boolean mapSingle)	{ 	mapSingleAddr = mapSingle;	}
	public void setWordSwap(boolean wordswap)		{ 	wordSwap = wordswap; }

	public void setModbusAddressing(int addressing)					{   this.modbusAddressing = addressing; }
	
	public void setSequentialMapping(boolean mapping)				{   this.sequentialMapping = mapping;	}
	public void setEndIndex( int index )							{   this.endIndex = index;  }
	public void setStartingIndex( int index )						{   this.startingIndex = index; }
	/**
	 * Keeps the caller's Vector itself; later changes through either reference show in
	 * getInputTable and in both operand lists.
	 */
	public void setModbusTagnames( Vector tagnames ) 				{   this.modbusTagnames = tagnames; }	
	public void setModbusAddresses( Vector addresses )				{   this.modbusAddresses = addresses; }
	
	public void setPollingOpt(int pollingOpt)						{   this.pollingOpt = pollingOpt; }
	public void setPollingRate(int pollingRate)						{   this.pollingRate = pollingRate;}
	public void setPollingOffset(int pollingOffset)					{   this.pollingOffset = pollingOffset;}

	// AdcInstructionBlocks.........................................................................
	public List getDataOperands()									
	{	
		// The seven single operands come first in fixed order, as returned by their validating
		// getters, followed by each non-null tag-name operand in list order.
		List dataOperands = new ArrayList();
		dataOperands.add(getBusyBit()); 
        dataOperands.add(getCompleteBit()); 
        dataOperands.add(getSuccessBit()); 
        dataOperands.add(getErrorBit());
        dataOperands.add(getTimeoutBit());
        dataOperands.add(getErrorString()); 
        dataOperands.add(getStartTag());  
        
        // The modbus tagnames are data operands as well.
        Iterator modbusTagnamesIterator =
            ((modbusTagnames != null) ?
            	modbusTagnames.iterator() :
                                null);
        
        // The null iterator covers a null modbusTagnames, which setModbusTagnames allows, so that
        // case adds nothing.
        while ((modbusTagnamesIterator != null) &&
               modbusTagnamesIterator.hasNext())
        {
            // An entry that is not an AdcDataOperand throws ClassCastException here.
            AdcDataOperand dataOperand = (AdcDataOperand)
                                        modbusTagnamesIterator.next();
            if (dataOperand != null)
            {
                dataOperands.add(dataOperand);
            }
        }
        
		return dataOperands;
	}
	
	/**
	 * Builds an empty instance and fills it through copy, so cloning and copying stay in step.
	 */
	public Object clone()
	{
		return copy (new AdcInst_MRX());
	}
	
	public Object copy(Object target)
	{
		// Other targets get only the superclass copy; the result is always what super.copy
		// returns.
		if (target instanceof AdcInst_MRX)
		{
			AdcInst_MRX mrxe = (AdcInst_MRX)target;

			// Operands, also those of the tag-name list, are cloned one by one. The address Vector
			// gets Vector.clone, which is shallow, so both copies share the objects in that list.
			mrxe.startTag = (AdcDataOperand) (startTag != null ? startTag.clone() : null);
			mrxe.busyBit = (AdcDataOperand) (busyBit != null ? busyBit.clone() : null);
			mrxe.completeBit = (AdcDataOperand) (completeBit != null ? completeBit.clone() : null);
			mrxe.successBit = (AdcDataOperand) (successBit != null ? successBit.clone() : null);
			mrxe.enable = this.enable;
			mrxe.errorBit = (AdcDataOperand) (errorBit != null ? errorBit.clone() : null);
			mrxe.errorString = (AdcDataOperand) (errorString != null ? errorString.clone() : null);		
			mrxe.instPermissive = this.instPermissive;
			mrxe.mapSingleAddr = this.mapSingleAddr;
			mrxe.modbusAddresses = (Vector) (modbusAddresses != null ? modbusAddresses.clone() : null);
			mrxe.modbusAddressing = this.modbusAddressing;
			mrxe.modbusFunctionCode = this.modbusFunctionCode;
			mrxe.modbusTagnames = (modbusTagnames != null ? new Vector(cloneTags(modbusTagnames)) : null);
			mrxe.modbusTcpPort = this.modbusTcpPort;
			mrxe.portName = (portName != null ? new String(portName) : null);
			mrxe.serialPortName = (serialPortName != null ? new String(serialPortName) : null);
			mrxe.ethernetPortName = (ethernetPortName != null ? new String(ethernetPortName) : null);
			mrxe.queueExceededBit = (AdcDataOperand) (queueExceededBit != null ? queueExceededBit.clone() : null);
			mrxe.queueFullPercent = this.queueFullPercent;				
			mrxe.portOpt = this.portOpt;
			mrxe.numberOfTags = this.numberOfTags; 
			mrxe.sequentialOpt = this.sequentialOpt;
			
			mrxe.sequentialMapping = this.sequentialMapping;
			mrxe.endIndex = this.endIndex;
			mrxe.startingIndex = this.startingIndex;		
			
			mrxe.slaveIpAddress = (slaveIpAddress != null ? new String(slaveIpAddress) : null);
			mrxe.slaveEthernetNodeNum = this.slaveEthernetNodeNum;
			mrxe.slaveSerialNodeNum = this.slaveSerialNodeNum;
			mrxe.slaveNodeOption = this.slaveNodeOption;
			mrxe.timeoutBit = (AdcDataOperand) (timeoutBit != null ? timeoutBit.clone() : null);
			mrxe.wordSwap = this.wordSwap;
			
			mrxe.autoPolling = this.autoPolling;
			mrxe.skipExecution = this.skipExecution;
			mrxe.map32To16Bit = this.map32To16Bit;
			
			mrxe.modbusAddress = this.modbusAddress;
			
			// The array-status cache fields are not copied, so the target keeps its own cache and
			// a clone starts with none.
			mrxe.pollingOpt = this.pollingOpt;
			mrxe.pollingRate = this.pollingRate;
			mrxe.pollingOffset = this.pollingOffset;
		}
		
		return super.copy(target);
	}
	
    public String getInstructionName()
    {
        return "MRX";
    }
    
	public String generateCode ()
	{
		// The generated code is only the mnemonic; no settings appear in it.
		StringBuffer buffer = new StringBuffer ("MRX");
		return buffer.toString();
	}
	
	/**
	 * Final; it prefixes the superclass text with a newline and the class tag.
	 */
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nAdcInst_MRX::");
		buffer.append(super.toString());
		return buffer.toString();
	}
	
	/**
	 * Gathers the six status operands in fixed order, then the data operands: in array mode
	 * (sequentialOpt 0) those from getArrayStatusOperands for the start tag, otherwise at most the
	 * first 16 tag-name entries, skipping any that are null, have no tag, or have a deleted tag.
	 */
	public AdcDataOperand[] getStatusOperands()
	{
		LinkedList operands = new LinkedList();		
		operands.add(getBusyBit());
		operands.add(getCompleteBit());
		operands.add(getSuccessBit());
		operands.add(getErrorBit());
		operands.add(getTimeoutBit());
		operands.add(getErrorString());
		if(getSequentialOpt() == 0)
		{
			operands.addAll(Arrays.asList(getArrayStatusOperands(getStartTag())));
		}
		else
		{
			// Example: with 20 entries where entry 2 is null and the rest are valid, indices 0-15
			// are examined and 15 operands are added.
			for(int i = 0; i < getModbusTagnames().size() && i < 16; i++)
			{
				AdcDataOperand operand = (AdcDataOperand)getModbusTagnames().elementAt(i);		
				if (operand == null)
						continue;
					
				if (operand.getTag() == null || operand.getTag().isDeleted())
					continue;
					
				operands.add(operand);		
			}
		}
		// Both iterators move one step per pass, so it yields the elements in list order while
		// iterator only bounds the loop.
		AdcDataOperand[] opsArray = new AdcDataOperand[operands.size()];
		Iterator it = operands.iterator();
		int j = 0;
		for(Iterator iterator = operands.iterator(); iterator.hasNext();)
		{
			iterator.next();
			opsArray[j++] = (AdcDataOperand)it.next();
		}
		return opsArray;
	}
	

	// End AdcInstructionBlocks.....................................................................


	// End Methods................................................................................	
}

// End File : AdcInst_MRX.java
