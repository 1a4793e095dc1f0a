package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcSlot;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/*
 * Abstraction of ActionBase for actions that modify or read the clipboard while
 * responding to a BaseGroupPanel selection change.
 */

public abstract class ClipboardAction extends BaseAction
{
	/**
	 * Shared by every clipboard action. The selection tests below read it, and each one casts only
	 * after an instanceof check.
	 */
	static Object selection;
	/**
	 * Every constructed clipboard action adds itself here; the shown code never removes one.
	 */
	static Vector<ClipboardAction> instances = new Vector<ClipboardAction>();
	private static PropertyChangeListener selectionListener = new SharedValueListener();

	/**
	 * Instantiate the clipboard actions.
	 */
	static
	{
		// Runs once when the class is initialized. The fields above come earlier in the source and
		// are initialized first, so instances exists when these constructors add to it.
		new CutAction("cut");
		new CopyAction("copy");
		new PasteAction("paste");
	}

	/**
	 * <code>addSelectionListener</code> binds the shared selection listener
	 * to the "selection" property of the specified component.
	 * @param source	source component that is bound to the globally shared
	 * selectionListener object.
	 */
	public static void addSelectionListener(BaseGroupPanel source)
	{source.addPropertyChangeListener(
		"selection",
		selectionListener
	);}

	/**
	 * Creates a new <code>ClipboardAction</code> instance.
	 * @param name	name of the <code>Action</code> represented by this
	 * <code>ActionBase</code>.
	 */
	public ClipboardAction(String name)
	{
		super(name);
		instances.add(this);
	}

	/**
	 * Use the current selection to validate whether this
	 * action should be active.
	 * @return whether a configured numbered slot is selected.
	 */
	protected final boolean isSlotConfigured()
	{
		// isSlotSelected guards the cast, so a selection that is not a slot returns false.
		if(isSlotSelected() && ((AdcSlot)selection).isConfigured())
		{
			return true;
		}
		return false;
	}

	/**
	 * Evaluate whether the current <code>BaseGroupPanel</code> selection is a slot
	 * with a slot number greater than zero.
	 * @return	<code>true</code> if the current selection is appropriate; else
	 * <code>false</code>.
	 */
	protected static boolean isSlotSelected()
	{
		if(
			(selection instanceof AdcSlot)
			&& (((AdcSlot)selection).getSlotNumber() > 0)
		) return true;
		else return false;
	}

	/**
	 * Evaluate whether the current <code>BaseGroupPanel</code> selection is a
	 * chassis, an occupied numbered slot, or a slot holding a CPU module.
	 * @return <code>true</code> if the current <code>BaseGroupPanel</code> selection
	 * is eligible; else <code>false</code>.
	 */
	protected static boolean isChassisOrCpuSelected()
	{
		// Qualifies: any chassis; a slot numbered above zero that has an admin module; or a slot
		// of any number, zero included, whose admin module is a CPU module. A null admin module
		// fails both slot tests.
		if(
			(selection instanceof AdcBaseChassis)
			|| (
				(selection instanceof AdcSlot)
				&& (
					(
						(((AdcSlot)selection).getSlotNumber() > 0)
						&& (((AdcSlot)selection).getAdminModule() != null)
					)
					|| (
						(((AdcSlot)selection).getAdminModule() instanceof AdcCpuModule)
					)
				)
			)
		) return true;
		else return false;
	}
}
