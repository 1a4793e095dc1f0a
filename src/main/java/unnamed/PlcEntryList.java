package unnamed;

import com.renlalio.common.model.plc.AdcAnalogIoModule;
import com.renlalio.common.model.plc.AdcAnalogOutputModule;
import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcIoPoint;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * This class manages a list of PLC Entry objects, each a combination of a
 * tag system ID and the stop mode value of an analog output channel. The
 * list is collected from the PLC hardware and written to the file backing
 * the list.
 */  
public final class PlcEntryList extends ProjectEntry
{
	/* The PLC object being managed by this list */
	private AdcPlc plc = null;

	/* The project that contains the PLC; needed for populating */
	private AdcProject project = null;
	
	/**
	 * Perform default construction
	 */
	public PlcEntryList() {}
	
	/**
	 * Perform initializing construction of the list.
	 */
	public PlcEntryList(final String directory,
			final File syncDir, final AdcProject prj,
			final AdcPlc mainPlc, final CompilationResult result)
	{
		super(directory, syncDir);
		this.plc = mainPlc;
		this.project = prj;
	}

	/**
	 * Synchronize the list with the contents of the hardware.
	 */
	@Override
	public final Vector getEntries()
	{
		// Without a PLC there is nothing to collect, and the backing file is neither written nor
		// registered.
		if(this.plc == null) return new Vector();

		// When a file is already held, it is treated as a directory and the list's file name is
		// resolved inside it; otherwise the name is resolved in the base directory.
		File backingFile = this.getFile();
		if(backingFile == null)
			backingFile = new File(this.getBaseDirectory(), this.getName3());
		else
			backingFile = new File(backingFile, this.getName3());

		/* Iterate through the base groups and collect the entries of the
		 * analog output channels found in them.
		 */
		Vector entryList = new Vector();
		Vector groupEntries = null;

		/* Collect entries from the local base group */
		AdcBaseGroup localGroup = this.plc.getLocalBaseGroup();
		// The local base group is passed as group 0; remote groups are numbered from 1.
		if((localGroup != null) && ((groupEntries = this.collectGroupEntries(0,
				localGroup)) != null) &&
					(groupEntries.size() > 0))
		{
			entryList.addAll(groupEntries);
		}

		/* Collect entries from the remote base groups */
		Vector remoteEntries = this.collectRemoteEntries();
		// collectRemoteEntries never returns null, so only the size needs checking.
		if(remoteEntries.size() > 0)
			entryList.addAll(remoteEntries);

		Vector entryVector = entryList;
		int size = 0;
		for(int i = 0; i < entryList.size(); i++)
			if(((SystemIdRecord)entryList.get(i)).systemId != 0) size++;

		/* Save the information to the file backing the list */
		FileOutputStream outputStream = null;
		try
		{
			outputStream = new FileOutputStream(backingFile);
			DataOutputStream dataOutStream =
				new DataOutputStream(outputStream);

			/* Write the number of records to the file */
			if(size > 0)
			{
				// The count precedes the records. With no entries, nothing is written and the file
				// is left at zero bytes.
				try { dataOutStream.writeInt(size); }
				catch(Exception writeEx) { AppLogger.logError(writeEx); throw new RuntimeException(writeEx); }

				/* Write the record information */
				writeEntries(dataOutStream, entryVector);
			}

			// Both streams are closed before the file is registered, so the written bytes are
			// flushed when addFile sees it.
			dataOutStream.close();
			outputStream.close();
			this.addFile(backingFile);
			return this.getChildren();
		}
		catch(Exception ex) { AppLogger.logError(ex); FileUtils.closeQuietly(outputStream); }
		// Any I/O failure yields null, unlike the empty Vector returned when there is no PLC, so
		// callers must handle both.
		return null;
	}

	/**
	 * Collect all entries from all the remote base groups of the PLC.
	 */
	private Vector collectRemoteEntries()
	{
		Vector remoteEntries = new Vector();
		Vector remoteGroups = this.plc.getRemoteBaseGroups();
		if(remoteGroups == null) return remoteEntries;
		int remoteGroupCount = remoteGroups.size();

		// Group numbers 1 to 99 are probed. The loop stops once as many groups have been found as
		// getRemoteBaseGroups reported. For example, with groups 2, 5 and 40 it stops after 40.
		for(int groupNum = 1; groupNum < 100;
				groupNum++)
		{
			/* Get the specified group and interrogate its chassis */
			AdcBaseGroup remoteGroup = this.plc.getRemoteBaseGroup(groupNum);
			if(remoteGroup == null) continue;

			Vector incomingEntries =
				this.collectGroupEntries(groupNum, remoteGroup);
			// collectGroupEntries never returns null.
			if(incomingEntries.size() > 0)
				remoteEntries.addAll(incomingEntries);

			remoteGroupCount--;
			if(remoteGroupCount <= 0) break;
		}
		return remoteEntries;
	}

	/**
	 * Collect all the entries for all the chassis in the specified group.
	 */
	private Vector collectGroupEntries(final int groupNum,
			final AdcBaseGroup baseGroup)
	{
		Vector localEntries = new Vector();
		Vector chassisList = baseGroup.getChassis();
		// A group with no chassis contributes no entries.
		if((chassisList == null) || (chassisList.size() <= 0))
			return localEntries;

		/* Collect entries from each chassis in the group */
		int chassisCount = chassisList.size();
		// Chassis numbers 1 to 5 are probed, stopping early once every chassis in the list has
		// been found.
		for(int chassisNum = 1; chassisNum < 6; chassisNum++)
		{
			/* Get the specified chassis and interrogate its slots */
			AdcBaseChassis baseChassis =
				baseGroup.getBaseChassis(chassisNum);
			if(baseChassis == null) continue;

			Vector incomingEntries =
				this.collectChassisEntries(baseChassis);

			/* Save these entries if any */
			if(incomingEntries.size() > 0)
				localEntries.addAll(incomingEntries);

			chassisCount--;
			if(chassisCount <= 0) break;
		}
		return localEntries;
	}

	/**
	 * Collect all the entries in a specified chassis
	 */
	private Vector collectChassisEntries(final AdcBaseChassis baseChassis)
	{
		Vector localEntries = new Vector();
		Vector slots = baseChassis.getSlots();
		if(slots == null) return localEntries;
		
		/* Get the number of slots in the base before continuing */
		int slotCount = slots.size();

		/* Retrieve the modules in the chassis and get their I/O point arrays
		 * for processing.
		 */
		for(int slotIndex = 1;
			slotIndex < slotCount; slotIndex++)
		{
			// Slots are visited from index 1 to slotCount - 1, so index 0 is never read. Only
			// analog output modules and the output points of analog I/O modules contribute
			// entries.
			AdcModule module = baseChassis.getAdminModule(slotIndex);
			Vector pointList = null;
			Vector incomingEntries = null;

			if(module instanceof AdcAnalogOutputModule)
			{
				/* Collect the output points and add them to the list */
				AdcAnalogOutputModule aomModule =
					(AdcAnalogOutputModule)module;
				pointList = aomModule.getPoints();
				
				incomingEntries =
					this.collectPointEntries(pointList, aomModule);
				if((incomingEntries != null) && incomingEntries.size() > 0)
					localEntries.addAll(incomingEntries);
			}
			else if(module instanceof AdcAnalogIoModule)
			{
				/* Collect the output points and add them to the list */
				AdcAnalogIoModule aiomModule =
					(AdcAnalogIoModule)module;
				pointList = aiomModule.getOutPoints();

				incomingEntries =
					this.collectPointEntries(pointList, aiomModule);
				if((incomingEntries != null) && incomingEntries.size() > 0)
					localEntries.addAll(incomingEntries);
			}
		}
		return localEntries;
	}

	/**
	 * Collect all the point I/O tags
	 */
	private Vector collectPointEntries(final Vector pointList,
			final AdcModule module)
	{
		// Returns null for a missing or empty point list, so both callers check for null before
		// adding.
		if(pointList == null) return null;
		int pointCount = pointList.size();
		if(pointCount <= 0) return null;

		Vector localEntries = new Vector();
		// pointNum is also the channel index for the stop-mode lookup, so a null point is skipped
		// without shifting the channels of later points.
		for(int pointNum = 0; pointNum < pointCount; pointNum++)
		{
			Object ptObj = pointList.get(pointNum);
			if(ptObj == null) continue;
			AdcIoPoint ioPoint = (AdcIoPoint)ptObj;
			AdcTag ioTag =
				this.project.findTagBySysId(ioPoint.getRefName());
			// Points whose reference name matches no project tag produce no entry.
			if(ioTag == null) continue;
			AdcTagSystemId sysId = ioTag.getTagSystemId();

			/* Encode an address from the tag system ID */
			long address =
				AddressCodec.encodeAddress(sysId.getSysId());

			/* Get the channel's stop mode value */
			int channelValue = 0;
			// Any other module type records a stop-mode value of 0.
			if(module instanceof AdcAnalogOutputModule)
				channelValue =
					((AdcAnalogOutputModule)module).
						getChannelStopModeValue(pointNum);
			else if(module instanceof AdcAnalogIoModule)
				channelValue =
					((AdcAnalogIoModule)module).
						getChannelStopModeValue(pointNum);
			
			/* Add the entry */
			localEntries.add(new SystemIdRecord(address, channelValue));
		}
		return localEntries;
	}

	/**
	 * Writes each record with a nonzero address to the stream.
	 */
	private static void writeEntries(final DataOutputStream outStream,
			final Vector entryList)
	{
		/* Write the record information to the stream */
		try
		{
			for(int ordinal = 0; ordinal < entryList.size(); ordinal++)
			{
				SystemIdRecord entry = (SystemIdRecord)entryList.get(ordinal);
				long address = entry.systemId;
				int ioValue = entry.value;
				// Records with a zero address are not written. Each written record is an 8-byte
				// big-endian address followed by a 4-byte int value, 12 bytes in all.
				if(address != 0)
				{
					outStream.writeLong(address);
					outStream.writeInt(ioValue);
				}
			}
		}
		catch(Exception ex)
		{
			// A write failure stops the remaining records and is passed on to the caller.
			AppLogger.logError(ex);
			throw new RuntimeException(ex);
		}
	}
}
