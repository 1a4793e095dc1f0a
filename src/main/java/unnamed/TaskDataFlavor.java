package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavor of a task dragged or copied in the task tree (TaskTransferable).
 */
final class TaskDataFlavor {
	static final DataFlavor TASK_FLAVOR = new DataFlavor(AdcTask.class, "Task");

	private TaskDataFlavor() {
	}
}
