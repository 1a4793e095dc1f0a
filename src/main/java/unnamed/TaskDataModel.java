package unnamed;

import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class is used to keep track of the data of a task while the compiler
 * processes it: the task's local tags, the CALL statements and several
 * collections of items.
 */
public final class TaskDataModel {
	public AdcTagList localTags = null; // List of local tags
	public HashMap tagsById = new HashMap();
	public Vector callStatements = new Vector(); // CALL statements
	public HashMap tagsByName = new HashMap();
	public HashSet uniqueItems = new HashSet();
	public Vector pendingItems = new Vector();
	public Vector otherItems = new Vector();
	public Vector links = new Vector(); // SubtaskLink objects bound after linking
	public ArrayList items = new ArrayList();

	public int flagCount = 0;
	public int errorCount = 0;
	public int nextId;

	/**
	 * Creates a new TaskDataModel for a particular process we're trying
	 * to generate code for.
	 * @param process - the process definition we're working with
	 */
	public TaskDataModel(final AdcTask process) {
		// The process must not be null.
		this.localTags = process.getLocalTags();
	}

	/**
	 * Walks through the list of CALL statements and collects all of
	 * their loop statements into a flattened list.
	 * 
	 * @return List containing the flattened list.
	 */
	public ArrayList collectCallItems() {
		final ArrayList instructions = new ArrayList();
		// Every element must be an AdcRllStatement_CALL; loop statements keep call order.
		for (Iterator it = this.callStatements.iterator(); it.hasNext();) {
			// retrieve the instruction from the iterator for processing
			final AdcRllStatement_CALL call = (AdcRllStatement_CALL) it
					.next();
			instructions.addAll(call.getLoopStatements());
		}
		return instructions;
	}

	/**
	 * This partition method breaks our items into two lists. If the width
	 * is a multiple of four, then the item is in the first list.
	 * @param items Collection of items.
	 * @return List of two lists:  First is aligned on the four-byte lines,
	 * and the second is the remainder.
	 */
	public static Collection[] partitionByAlignment(final Collection items) {
		// Every item must be a TimeSource. Width 8 goes to index 0, width 6 to index 1, and input
		// order is kept within each list.
		final Vector[] partitions = { new Vector(), new Vector() };
		for (Iterator it = items.iterator(); it.hasNext();) {
			final TimeSource ts = (TimeSource) it.next();
			if (ts.getWidth() % 4 == 0) {
				partitions[0].add(ts);
			} else {
				partitions[1].add(ts);
			}
		}
		return partitions;
	}

	/**
	 * This is a debug function that prints all items in sorted order
	 * to System.out.
	 */
	public void printSortedItems() {
		// Items comparing equal under AddressComparator print once, so an item held in several
		// collections appears a single time.
		TreeSet ts = new TreeSet(new AddressComparator(this));
		ts.addAll(this.tagsByName.values());
		ts.addAll(this.uniqueItems);
		ts.addAll(this.pendingItems);
		ts.addAll(this.otherItems);
		// now we've got our list in our sorted order
		// we can dump the contents
		for(Iterator it = ts.iterator();it.hasNext();)
		{
			TimeSource t = (TimeSource)it.next();
			// Each line is tab-separated: the 8-digit hex of getLastUpdate, then name, then width.
			System.out.println("0x"+IntWordList.toHex8Long(t.getLastUpdate())+"\t"+t.getName()+"\t"+t.getWidth());
		}
	}
}
