package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;

import java.util.List;

/**
 * A task that refreshes the hardware configuration frame and, for message
 * code 25, passes a base group and its list on to the frame's panel.
 */
final class BaseGroupUpdateTask implements Runnable
{
	private Object first;

	private Object second;

	private HardwareConfigFrame owner;

	private int code;

	/**
	 * Constructor
	 *
	 * @param hardwareFrame the frame to refresh
	 * @param messageCode the code of the message being handled
	 * @param firstObject the base group, for code 25
	 * @param secondObject the list, for code 25
	 */
	BaseGroupUpdateTask(HardwareConfigFrame hardwareFrame,
			int messageCode, Object firstObject, Object secondObject)
	{
		this.owner = hardwareFrame;
		this.code = messageCode;
		this.first = firstObject;
		this.second = secondObject;
	}

	/**
	 * The display is always refreshed first.
	 */
	@Override
	public final void run()
	{
		/* Refresh the display before responding to the code */
		this.owner.repaint();

		// The panel is updated only for code 25, and only when the objects have the expected
		// types; anything else is ignored without error.
		if((code == 25) &&
			(first instanceof AdcBaseGroup) && (second instanceof List))
			this.owner.panel.
				updateModuleSlots((AdcBaseGroup)first,
					(List)second);
	}
}
