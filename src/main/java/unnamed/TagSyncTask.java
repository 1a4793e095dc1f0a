package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Iterator;
import java.util.Vector;

// Reads a list of tags and starts monitors for them
final class TagSyncTask implements Runnable
{
	private TagValidationRegistry manager;
	private TagValidationRegistry context;
	private AdcTagList tagList;
	private Object linkId;
	private TagListListener listener;

	public TagSyncTask(TagValidationRegistry handler, TagValidationRegistry tagTable, Object linked, AdcTagList tags, TagListListener observer)
	{
		manager = handler;
		context = tagTable;
		linkId = linked;
		// A list of its own, holding the caller's tags: the polls set their values, which the
		// listeners read from the same tags (ladder, PID fields).
		tagList = new AdcTagList();
		tagList.addTags(tags.getTags());
		listener = observer;
	}

	// Perform the synchronization
	public final void run()
	{
		// First, read the current values of all the tags
		TagReadRequest read = new TagReadRequest(manager.source, linkId);
		OperationResult readResult = read.readTags(tagList);
		// This may be null; then every tag in the list is handled as missing below.
		AdcTagList currentTags = (AdcTagList)readResult.parameter;

		// Handle the tags that are missing from the read result
		for (Iterator i = tagList.getTags().iterator(); i.hasNext(); )
		{
			AdcAbstractTag tag = (AdcAbstractTag)i.next();
			// A tag absent from the read result is reset below so it does not keep its previous
			// value.
			if (currentTags == null || currentTags.findTag(tag) < 0)
			{
				// An array tag whose column and row subscripts are constants (or that has
				// no row subscript) gets the addressed element applied
				AdcAbstractTag colTag;
				AdcArrayTag arrayTag;
				AdcAbstractTag rowTag = null;
				AdcDataOperand rowTagRef;
				// The assignments in this condition run in order; rowTag stays null when there is
				// no row subscript, which selects row 0 below.
				if (tag instanceof AdcArrayTag &&
					(colTag = (arrayTag = (AdcArrayTag)tag).getColTagRef().getTag()) instanceof AdcConstTag &&
					((rowTagRef = arrayTag.getRowTagRef()) == null || (rowTag = rowTagRef.getTag()) instanceof AdcConstTag))
				{
					int colType = ((AdcConstTag)colTag).getIntValue();

					TagUtils.setArrayCurrentString(arrayTag, rowTag == null? 0: ((AdcConstTag)rowTag).getIntValue(), colType, null);
				}
				// Any other tag has its current value cleared
				else
				{
					tag.setCurnValue(null);
				}
			}
		}

		// Start monitors for the tags that were read
		if (currentTags != null && currentTags.sizeOfTags() > 0)
		{
			// The group ids are taken from the registered groups, so one task at a time takes
			// and registers them: two refreshes of a view would otherwise share an id on the PAC.
			synchronized (context)
			{
				// Partition the tags
				TagPartitioner partition = new TagPartitioner(context);
				Vector pollPackets = partition.partitionRequest(PlcIds.getPlcId2(linkId),
						context.getTagListeners(), context.getValidationTagsAlt(), listener, currentTags);

				// Create monitors on the single poll packets
				for (int p = 0, max_p = pollPackets.size(); p < max_p; p++)
				{
					TagGroup pollPacket = (TagGroup)pollPackets.get(p);
					DataMonitor dataThread = TagValidationRegistry.createTagMonitor(manager,
						linkId, listener, pollPacket.groupType, pollPacket.groupId, pollPacket.tagList);
					// Set before registration so the registered group already refers to its monitor.
					pollPacket.dataThread = dataThread;

					// Register the group
					TagValidationRegistry.registerTagGroup(context, PlcIds.getPlcId2(linkId), pollPacket);

					// Start up the poller
					dataThread.thread.start();
				}
			}
		}

		// Collect the const tags and start monitors for them
		AdcTagList constantTagList = new AdcTagList();
		if (tagList != null)
		{
			for (int i = 0; i < tagList.sizeOfTags(); i++)
			{
				AdcAbstractTag tag = tagList.getTag(i);
				// Constant tags are taken from the full list, whether or not the read returned
				// them.
				if (tag instanceof AdcConstTag)
				{
					constantTagList.addTag(tag);
				}
			}
		}

		if (constantTagList.sizeOfTags() > 0)
		{
			// Pack the constant tags
			new TagPartitioner(context);
			PlcIds.getPlcId2(linkId);
			// Constants are packed from the listener and list alone, without the address
			// partitioning used above.
			Vector pollPackets = TagPartitioner.packConstants(listener, constantTagList);

			// Create monitor for each packet
			for (int p = 0, max_p = pollPackets.size(); p < max_p; p++)
			{
				TagGroup pollPacket = (TagGroup)pollPackets.get(p);
				ConstantMonitor dataThread = (ConstantMonitor)TagValidationRegistry.createConstantMonitor(manager,
					linkId, listener, pollPacket.tagList);
				pollPacket.dataThread = dataThread;

				// Register the group
				TagValidationRegistry.registerConstantGroup(context, PlcIds.getPlcId2(linkId), pollPacket);

				// Start up the poller
				dataThread.thread.start();
			}
		}
	}
}
