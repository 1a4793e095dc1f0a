/*
 * Orders AdcTask objects by scan option, then task sequence number, then task name ignoring case.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.util.Comparator;

// Sort order is Scan Option, Task Seq Num, Task Name. 
final class TaskComparator implements Comparator {
	TaskComparator(TaskBuilder compiler)
	{
	}

	public final int compare(Object o1, Object o2) {
		// The sign of the difference gives the order. For example, scan options 2 and 5 give -3,
		// so the first task sorts first.
		int result = ((AdcTask )o1).getScanOption() - ((AdcTask )o2).getScanOption();
		if (result == 0) {
			result = ((AdcTask )o1).getTaskSeqNum() - ((AdcTask )o2).getTaskSeqNum();
			if (result == 0) {
				result = ((AdcTask )o1).getTaskName().compareToIgnoreCase(((AdcTask )o2).getTaskName());
			}
		}
		return result;
	}
}
