/*
 * Tracks the subtasks that CALL statements reference and lays out their data tables. loadTasks
 * must run first to register the known task names. After that, a subtask model is created the
 * first time its trimmed, lowercase name is looked up. Once calls are added, layout assigns
 * addresses to each subtask's items, setOffset records per-subtask offsets, and applyBaseAddress
 * writes base plus offset into every CALL statement.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public final class SubtaskTable
{
	/**
	 * TreeMap keeps the subtasks sorted by lowercase name, which fixes the order in which layout,
	 * getAllItems and printLocalTags visit them.
	 */
	public TreeMap subtasks; // name(lowercase) -> TaskDataModel
	private ArrayList taskNames;
	private HashMap tasksByName; // name(lowercase) -> AdcTask

	public String currentSubtask;
	public long layoutSize;

	public SubtaskTable()
	{
		this.subtasks = new TreeMap();
		this.taskNames = new ArrayList();
		this.tasksByName = new HashMap();
		this.currentSubtask = null;
		this.layoutSize = 0L;
	}

	public final void loadTasks(Collection tasks)
	{
		for (Iterator i = tasks.iterator(); i.hasNext(); )
		{
			AdcTask task = (AdcTask) i.next();
			// Names that are duplicates after trimming and lowercasing are listed twice, and the
			// later task replaces the earlier one in tasksByName.
			String name = task.getTaskName().trim().toLowerCase();
			this.taskNames.add(name);
			this.tasksByName.put(name, task);
		}
	}

	public final void addCall(AdcRllStatement_CALL callStmt)
	{
		AdcInst_CALL inst = (AdcInst_CALL) callStmt.instruction;
		String subtaskName = inst.getSubtaskName();
		TaskDataModel subtask = this.getSubtask(subtaskName);
		// A name that is neither already modelled nor registered by loadTasks comes back as null
		// here and is rejected.
		if (subtask == null)
			throw new CompilerException(
				"SUBTASK_NOT_FOUND", subtaskName);
		subtask.callStatements.add(callStmt);
	}

	public final Vector getCalls(String subtaskName)
	{
		// The name must resolve to a loaded task; for an unknown name getSubtask returns null and
		// this dereference fails.
		TaskDataModel subtask = this.getSubtask(subtaskName);
		return subtask.callStatements;
	}

	public final void setOffset(String subtaskName, int offset)
	{
		TaskDataModel subtask = this.getSubtask(subtaskName);
		subtask.nextId = offset;
	}

	public final TaskDataModel getCurrentSubtask()
	{
		if (this.currentSubtask == null)
			return null;
		return this.getSubtask(this.currentSubtask);
	}

	private TaskDataModel getSubtask(String subtaskName)
	{
		TaskDataModel dataModel = null;
		// Names are normalized the same way as in loadTasks, so "Main " and "main" find the same
		// entry.
		subtaskName = subtaskName.trim().toLowerCase();
		if (this.subtasks.containsKey(subtaskName))
			dataModel = (TaskDataModel)
				this.subtasks.get(subtaskName);
		else if (!this.taskNames.isEmpty() 
			&& this.taskNames.contains(subtaskName))
		{
			AdcTask task = (AdcTask) 
				this.tasksByName.get(subtaskName);
			dataModel = new TaskDataModel(task);
			this.subtasks.put(subtaskName, dataModel);
		}
		return dataModel;
	}

	public final ArrayList getAllItems()
	{
		ArrayList allItems = new ArrayList();
		for (Iterator i = this.subtasks.values().iterator(); i.hasNext(); )
		{
			TaskDataModel dataModel = (TaskDataModel) i.next();
			allItems.addAll(dataModel.collectCallItems());
		}
		return allItems;
	}

	public final int getTotalSize()
	{
		int mapSize = 0;
		for (Iterator i = this.subtasks.values().iterator(); i.hasNext(); )
		{
			TaskDataModel dataModel = (TaskDataModel) i.next();
			// Each subtask adds errorCount times its number of CALL statements; for example, 4 and
			// 3 calls add 12.
			mapSize += dataModel.errorCount 
				* dataModel.callStatements.size();
		}
		return mapSize;
	}

	public final long layout(long address)
	{
		// For subtask scoping, data table starts on a dword boundary.
		long remainder = address % 4;
		if (remainder > 0)
			address += (4 - remainder);
		this.layoutSize = address;
		long mapSize = address;

		// Allocate data table addresses for each subtask.
		for (Iterator i = this.subtasks.values().iterator(); i.hasNext(); )
		{
			TaskDataModel dataModel = (TaskDataModel) i.next();
			// Every subtask restarts at the same aligned address, so the tables share a start and
			// the result is the largest end address, not a sum.
			address = this.layoutSize;

			Vector itemList = new Vector();
			itemList.addAll(dataModel.tagsByName.values());
			itemList.addAll(dataModel.uniqueItems);
			itemList.addAll(dataModel.pendingItems);
			itemList.addAll(dataModel.otherItems);
			// Split the items into groups.
			Collection[] itemArray = 
				TaskDataModel.partitionByAlignment(itemList);
			// Iterate through item groups in order.
			for (int group = 0; group < itemArray.length; group++)
			{
				// Allocate addresses to items in the group.
				Iterator j = itemArray[group].iterator();
				while (j.hasNext())
				{
					TimeSource item = (TimeSource) j.next();
					// The returned value is the address handed to the next item, so the groups are
					// placed one after another in the order partitionByAlignment returns them.
					address = item.scale(address);
				}
			}
			// Store the reference counts on the subtask's local tags.
			Iterator j = dataModel.tagsById.keySet().iterator();
			while (j.hasNext())
			{
				AdcLocalTag tag = (AdcLocalTag) j.next();
				Integer refCount = (Integer) dataModel.tagsById.get(tag);
				tag.setRefCount(refCount);
			}

			mapSize = Math.max(mapSize, address);
		}
		return mapSize;
	}

	public final void applyBaseAddress(int baseAddr)
	{
		// For each subtask
		for (Iterator i = this.subtasks.values().iterator(); i.hasNext(); )
		{
			TaskDataModel dataModel = (TaskDataModel) i.next();
			// Adjust base addresses for all CALL statements.
			for (Iterator j = dataModel.callStatements.iterator(); j.hasNext(); )
			{
				AdcRllStatement_CALL callStmt = (AdcRllStatement_CALL) j.next();
				// Uses the nextId stored by setOffset, so offsets must be set before this runs.
				callStmt.setBaseAddress(baseAddr + dataModel.nextId);
			}
		}
	}

	public final void printLocalTags()
	{
		Iterator i = this.subtasks.keySet().iterator();
		while (i.hasNext())
		{
			String subtaskName = (String) i.next();
			System.out.println("========== Subtask '"
				+ subtaskName + "' Local Tags ==========");
			TaskDataModel dataModel = (TaskDataModel)
				this.subtasks.get(subtaskName);
			dataModel.printSortedItems();
		}
	}
}
