package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavor of a task dragged or copied in the task tree (TaskTransferable).
 */
final class TaskDataFlavor {
	/**
	 * JVM-local: the task goes by reference, as TaskTransferable hands it on; a serialized-object
	 * flavor made the clipboard serialize the task, which holds parts that are not serializable.
	 */
	static final DataFlavor TASK_FLAVOR = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class="
			+ AdcTask.class.getName(), "Task");

	private TaskDataFlavor() {
	}
}
