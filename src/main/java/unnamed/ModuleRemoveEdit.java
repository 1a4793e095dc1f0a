package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Undoable edit for removing a module from a chassis slot. The constructor records the module in
 * the slot, the project, the tag dictionary and the Modbus option. It also snapshots the module's
 * input and status tags together with their Modbus start addresses by tag name. Redo empties the
 * slot and clears the module's location. Undo puts the module back and restores its group, base
 * and slot location. Both then send event 25 and repaint when a view exists, and finally call the
 * base class.
 */
public final class ModuleRemoveEdit extends DirtyFlagEdit {
    private AdcBaseGroup group;
    private AdcBaseChassis chassis;
    private AdcModule module;
    private int slot;
    private BaseGroupPanel view;
    private AdcProject project3;
    private Vector inputTags;
    private Vector outputTags;
    private HashMap inputAddresses;
    private HashMap outputAddresses;
    private TagNameDictionary options;
    private AdcModbusAddress modbusAddress;
    private boolean locked = false;

    public ModuleRemoveEdit(AdcPlc plc, AdcBaseGroup group,
			    AdcBaseChassis chassis, int slot,
			    BaseGroupPanel view) {
	this.group = group;
	this.project3 = ProjectState.getProject();
	this.options = ProjectState.getTagDictionary();
	this.chassis = chassis;
	this.slot = slot;
	// The constructor leaves the slot untouched and only reads the module from it; redo is what
	// empties it.
	this.module = this.chassis.getAdminModule(this.slot);

	this.inputTags = TagUtils.getModuleInputTags(this.project3, this.module);
	// The address maps are built now, so they hold the start addresses from before the removal.
	this.inputAddresses = buildModbusAddressMap(this.inputTags);
	this.outputTags = TagUtils.getModuleStatusTags(this.project3, this.module);
	this.outputAddresses = buildModbusAddressMap(this.outputTags);
	this.modbusAddress = ProjectState.getProject().getModbusAddrOption();

	this.view = view;
    }

    @Override
    public final void undo() {
	this.chassis.setAdminModule(this.slot, this.module);

	/*
	 * Restore the module's location in the chassis.
	 */
	int groupNo = this.group.getGroupNumber();
	int baseId = this.chassis.getBaseNumber();
	if (this.module instanceof AdcConfigurableModule) {
	    // Location is {group number, base number, slot}, for example {1, 2, 5}, and it is passed
	    // as both setLocation arguments.
	    int location[] = new int[3];
	    location[0] = groupNo;
	    location[1] = baseId;
	    location[2] = this.slot;
	    ((AdcConfigurableModule)this.module).setLocation(this.project3, location, location);
	}

	if (this.view != null) {
	    // The undo event uses the group as source and carries [group, base, slot]; redo instead
	    // uses the module as source with -100.
	    ListenerRegistry.dispatchOnEdt(this.group,
					   25,
					   Arrays.asList(new Integer[] {new Integer(this.group.getGroupNumber()),
								       new Integer(this.chassis.getBaseNumber()),
								       new Integer(this.slot)}));
	    this.view.repaint();
	}

	// The base undo runs last, after the chassis, the location and the view are restored.
	super.undo();
    }

    @Override
    public final void redo() {
	this.chassis.setAdminModule(this.slot, null);

	/*
	 * Clear the module's location.
	 */
	if (this.module instanceof AdcConfigurableModule) {
	    ((AdcConfigurableModule)this.module).setLocation(this.project3, null,
							     null);
	}

	if (this.view != null) {
	    ListenerRegistry.dispatchOnEdt(this.module,
					   25,
					   new Integer(-100));
	    // Only redo clears the view selection before repainting.
	    this.view.clearSelection();
	    this.view.repaint();
	}

	super.redo();
    }

    @Override
    public final String getPresentationName() {
	return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_MODULE");
    }

    @Override
    public final String getUndoPresentationName() {
	// Undoing a removal puts the module back, so the undo label is the add-module text.
	return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_MODULE");
    }

    @Override
    public final String getRedoPresentationName() {
	return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_MODULE");
    }

    /**
     * Maps each tag name to its Modbus start address. When names repeat, the later tag wins, and
     * every element must be an AdcTag.
     */
    private static HashMap buildModbusAddressMap(final Vector tagList) {
	HashMap hashMap = new HashMap();
	for(Iterator iterator = tagList.iterator(); iterator.hasNext(); ) {
	    AdcTag next = (AdcTag)iterator.next();
	    String tagName = next.getTagName();
	    int startAddr = next.getModbusStartAddr();
	    Integer integer = new Integer(startAddr);
	    hashMap.put(tagName, integer);
	}

	return hashMap;
    }
}
