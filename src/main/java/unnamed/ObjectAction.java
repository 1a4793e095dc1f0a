package unnamed;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

/**
 * An entry of the hardware panel's item list (a base group or a GS drive): its value, thumbnail
 * icon, properties (double click or Space), delete action (perform) and popup menu.
 */
abstract class ObjectAction
	implements IntSource
{
	/**
	 * src is not kept; only value is stored and returned by getModelObject.
	 */
	public ObjectAction(HardwarePanel src, Object value)
	{
		this.value = value;
	}

	public abstract void perform();

	public abstract Icon getIcon();

	public abstract boolean showProperties();

	public abstract JPopupMenu createPopupMenu(int[] is);

	public final Object getModelObject()
	{
		return value;
	}

	protected Object value;
}
