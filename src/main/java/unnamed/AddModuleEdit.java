package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Undoable edit that adds a new module to a plc chassis.
 */
public final class AddModuleEdit extends DirtyFlagEdit {

	/* module group for new module */
	private AdcBaseGroup group;

	/* chassis where new module will go */
	private AdcBaseChassis chassis;

	/* new module */
	private AdcModule module;

	/* slot location for module */
	private int slot;

	/* tags created by TagUtils.createIoTags for the new module */
	private Vector inputTags;

	/* tags created by TagUtils.createStatusTags for the new module */
	private Vector outputTags;

	/* if false, undo/redo neither dispatch events nor call the superclass */
	private boolean fireEvents = true;

	/**
	 * Create the edit and the tags for the module to be added. The tag lists
	 * passed in are not used.
	 * 
	 * @param p
	 *            - the target plc
	 * @param g
	 *            - the target group
	 * @param b
	 *            - the target chassis
	 * @param slot
	 *            - slot in chassis
	 * @param m
	 *            - new module
	 * @param inputs
	 *            - not used
	 * @param outputs
	 *            - not used
	 */
	public AddModuleEdit(final AdcPlc p, final AdcBaseGroup g,
			final AdcBaseChassis b, final int slot, final AdcModule m,
			final List inputs, final List outputs) {
		super();
		this.group = g;
		this.chassis = b;
		this.slot = slot;
		this.module = m;
		// The tags are built once, from the group and base numbers read here; redo reads both
		// numbers again for the module location, so the two can differ if either number changes
		// between construction and redo.
		int adminGroupNo = this.group.getGroupNumber();
		int adminBaseNo = b.getBaseNumber();
		// base 1, slot 0 is addressed as base 0
		if (adminBaseNo == 1 && slot == 0) {
			adminBaseNo = 0;
		}
		// Undo removes exactly these tag objects and redo adds the same objects back, so no new
		// tags are created after construction.
		this.inputTags = TagUtils.createIoTags(adminGroupNo, adminBaseNo,
				this.slot, this.module);
		this.outputTags = TagUtils.createStatusTags(adminGroupNo, adminBaseNo,
				this.slot, this.module);
	}

	/**
	 * Create AddModuleEdit without tag lists. The tags are created by the
	 * edit itself.
	 * 
	 * @param g
	 *            - the target group
	 * @param b
	 *            - the target chassis
	 * @param slot
	 *            - slot of module
	 * @param m
	 *            - the target module to add to the chassis
	 */
	public AddModuleEdit(final AdcPlc p, final AdcBaseGroup g,
			final AdcBaseChassis b, final int slot, final AdcModule m) {
		this(p, g, b, slot, m, null, null);
	}

	/**
	 * Create AddModuleEdit for slot 0 that fires no events on undo/redo. The
	 * slot and fire arguments are not used.
	 * 
	 * @param g
	 *            - the target group
	 * @param b
	 *            - the target chassis
	 * @param slot
	 *            - not used
	 * @param m
	 *            - the target module to add to the chassis
	 * @param fire
	 *            - not used
	 */
	public AddModuleEdit(final AdcPlc p, final AdcBaseGroup g,
			final AdcBaseChassis b, final int slot, final AdcModule m,
			final boolean fire) {
		// The slot is always 0 here, so the tags built by the main constructor use slot 0 whatever
		// slot was passed.
		this(p, g, b, 0, m, null, null);
		this.fireEvents = false;
	}

	/**
	 * Undo the add module operation. Remove the module and its tags from the
	 * model.
	 */
	public final void undo() {

		chassis.setAdminModule(slot, null);

		TagNameDictionary vs = ProjectState.getTagDictionary();

		for (Iterator it = inputTags.iterator(); it.hasNext();) {
			vs.removeTag((AdcTag) it.next());
		}

		for (Iterator it = outputTags.iterator(); it.hasNext();) {
			vs.removeTag((AdcTag) it.next());
		}

		// Only configurable modules carry a location; a null location detaches the module.
		if (module instanceof AdcConfigurableModule) {
			((AdcConfigurableModule) module).setLocation(project, null, null);
		}

		// if we should fire events for this operation
		if (fireEvents) {

			// notify listeners that the group has been modified
			ListenerRegistry.dispatchOnEdt(this.group, 25,
					Integer.valueOf(-100));

			// Reached only when fireEvents is true.
			super.undo();
		}
	}

	/**
	 * Redo the add module operation. Add the tags and module back into the
	 * model.
	 */
	public final void redo() {

		// Tags are registered before the module goes back into its slot, the reverse of undo, so
		// the module is not in the chassis while its tags are missing.
		TagNameDictionary vs = ProjectState.getTagDictionary();

		for (Iterator it = inputTags.iterator(); it.hasNext();) {
			vs.addTagDefault((AdcTag) it.next());
		}
		for (Iterator it = outputTags.iterator(); it.hasNext();) {
			vs.addTagDefault((AdcTag) it.next());
		}

		chassis.setAdminModule(slot, module);

		int groupNo = this.group.getGroupNumber();
		int baseNo = this.chassis.getBaseNumber();

		if (module instanceof AdcConfigurableModule) {
			((AdcConfigurableModule) module).setLocation(project, null, new int[] { groupNo,
					baseNo, slot });
		}
		// if we should fire events for this operation
		if (fireEvents) {
			// notify listeners that the group has been modified
			ArrayList input = new ArrayList();
			input.add(new Integer(group.getGroupNumber()));
			input.add(new Integer(this.chassis.getBaseNumber()));
			input.add(new Integer(this.slot));
			ListenerRegistry.dispatchOnEdt(this.group, 25,
					input);
			super.redo();
		}
	}

	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_MODULE");
	}

	/**
	 * The undo label is the delete-module text, since undoing the add removes the module.
	 */
	public final String getUndoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_MODULE");
	}

	public final String getRedoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_MODULE");
	}
}
