package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.Toolkit;
import java.util.Vector;

/**
 * Base of the task tree's cut, copy, paste and delete actions. The tree's selection handler
 * stores the selected node's user object in clipboardValue and refreshes every action.
 */
public abstract class TaskTreeClipboardAction extends BaseAction
{
	/** User object of the selected task tree node, or null. */
	static Object clipboardValue;

	/** Every constructed action adds itself here. */
	static Vector allActions = new Vector();

	public TaskTreeClipboardAction(String name)
	{
		super(name);
		allActions.add(this);
	}

	protected final boolean holdsTask()
	{
		return clipboardValue instanceof AdcTask;
	}

	protected final boolean holdsInteger()
	{
		return clipboardValue instanceof Integer;
	}

	/** True when the system clipboard holds something to paste. */
	protected final boolean isClipboardAvailable()
	{
		return Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null) != null;
	}
}
