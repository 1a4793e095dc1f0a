/*
 * Moves one module between a source slot and a destination slot as an undoable edit, renaming the
 * module's tags to match the slot they end up in. The constructor takes the module from its source
 * slot, gathers its input and status tags, copies any stored tag names and indexes the module's io
 * components by reference name. undo and redo mirror each other: each empties one slot, rewrites
 * every tag's system id for the other location, renames and re-registers the tag, re-keys the
 * matching io component, mounts the module and announces the changed slot. Both share the same tag
 * list and component map, so each run sees the keys the previous run left.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcIoComponent;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The undoable edit for moving a module
 * 
 * The leading T_ refers to the module's original location
 */
public final class ModuleMoveEdit extends DirtyFlagEdit {
    private AdcPlc plc;
    private AdcModule module;
    private int T_BaseGroupNr;
    /**
     * Chassis index of the source location, passed to getBaseChassis.
     */
    private int T_Index;
    private int T_Slot;
    private int DEST_BaseGroupNr;
    private int DEST_Index;
    private int DEST_Slot;
    /**
     * Tags are removed from and re-added to this dictionary on every rename so its entries track
     * the current names.
     */
    private TagNameDictionary tagDictionary;
    /** The open project, whose tags the moved module's tags are. */
    private AdcProject tagList = ProjectState.getProject();
    
    /**
     * The module's input tags followed by its status tags; position t here pairs with position t
     * in undoNames and redoNames.
     */
    private Vector tagInputs;
    /**
     * Names to give tags on undo, by position; a tag whose position lies past the end of this list
     * gets a computed name instead.
     */
    private Vector undoNames;
    private Vector redoNames;
    /**
     * Io components keyed by their reference name; undo and redo re-key each component under its
     * tag's new system id, so the next move finds it.
     */
    private TreeMap ioComponentMap = new TreeMap();
    
    public ModuleMoveEdit(AdcPlc plc, 
                          int T_BGN, int T_Chassis, int T_Slot,
                          int DEST_BGN, int DEST_Chassis, int DEST_Slot,
                          List undoTags, List redoTags) 
    {
        this.plc = plc;
        
        this.T_BaseGroupNr = T_BGN;
        this.T_Index = T_Chassis;
        this.T_Slot = T_Slot;
        // The module is read from the source slot here, so the plc must still hold it there when
        // the edit is created.
        this.module = plc.getBaseGroup(T_BGN).getBaseChassis(T_Chassis).getAdminModule(T_Slot);
        
        this.DEST_BaseGroupNr = DEST_BGN;
        this.DEST_Index = DEST_Chassis;
        this.DEST_Slot = DEST_Slot;
        
        tagDictionary = TagNameDictionary.getForProject(tagList);
        
        this.tagInputs = TagUtils.getModuleInputTags(tagList, module);
        this.tagInputs.addAll(TagUtils.getModuleStatusTags(tagList, module));
        Vector newTagNames = new Vector();
        
        // Copying means later changes to the caller's lists do not reach the edit; a null list
        // leaves every name to be computed.
        this.undoNames = (undoTags == null) ? new Vector() : new Vector(undoTags);
        this.redoNames = (redoTags == null) ? new Vector() : new Vector(redoTags);

        int size = Math.min(tagInputs.size(), newTagNames.size());
        for (int n = 0; n < size; n++) {
            AdcTag t = (AdcTag)tagInputs.get(n);
            String tagName = t.getTagName();
            undoNames.add(tagName.equals(t.getSystemId()) ? null : tagName); // null when the tag carries its system name
            t = (AdcTag)newTagNames.get(n);
            tagName = t.getTagName();
            redoNames.add(tagName.equals(t.getSystemId()) ? null : tagName); // null when the tag carries its system name
        }

        // Only io modules carry components whose reference names follow the tag system ids.
        if (module instanceof AdcIoModule) {
            AdcIoModule iomodule = (AdcIoModule)module;
            Vector ioComps = iomodule.getIoComponents();
            for (Iterator iComp = ioComps.iterator(); iComp.hasNext();) {
                AdcIoComponent ioComp = (AdcIoComponent)iComp.next();
                ioComponentMap.put(ioComp.getRefName(), ioComp);
            }
        }
    }

    /**
     * Restores the source location: clears the destination slot, gives each tag a source-based
     * system id and name, then remounts the module at the source.
     */
    public final void undo() {
        // Unmount at the destination
        plc.getBaseGroup(DEST_BaseGroupNr).getBaseChassis(DEST_Index).setAdminModule(DEST_Slot, null);

        // Change the io tags
        for (int t = 0, size = tagInputs.size(); t < size; t++) {
            AdcTag oldTag = (AdcTag)tagInputs.get(t);
            String oldTagName = oldTag.getTagName();
            // The tag's index is read before removal so addTag can put it back at the same place.
            Integer instance = tagList.findTagIndex(oldTag);
            tagDictionary.removeTag(oldTag);
            String nameFormat = oldTag.getSystemId();
            AdcTagSystemId sysId = oldTag.getTagSystemId();
            // Prefix and channel are kept; only group, chassis and slot change to the source
            // values.
            sysId.setId(sysId.getPrefix(), T_BaseGroupNr, T_Index, T_Slot, sysId.getChannel());
            String newTagName = sysId.getSysId();
            String newTNAme = null;

            // Check if we have a stored tagname for this tag
            if (t < undoNames.size()) {
                newTNAme = (String)undoNames.get(t);
            } else {
                // Otherwise figure out what it's new name should be...
                newTNAme = (oldTagName.equals(nameFormat)) ? newTagName : oldTagName;
            }
            oldTag.basicSetTagName(newTNAme);
            tagDictionary.addTag(oldTag, instance);

            // Notify listeners of the tag name change
            if (!newTNAme.equals(oldTagName)) {
                new BeanChangeNotifier(oldTag).fireChange("tagname", oldTagName, newTNAme);
            }

            // If there is an IoComponent which references this tag, change it
            AdcIoComponent ioComp = (AdcIoComponent)ioComponentMap.get(nameFormat);
            if (ioComp != null) {
                ioComponentMap.remove(nameFormat);
                ioComp.setRefName(newTagName);
                ioComponentMap.put(newTagName, ioComp);
            }
        }

        // Move it to the src
        AdcBaseGroup bg = plc.getBaseGroup(T_BaseGroupNr);
        bg.getBaseChassis(T_Index).setAdminModule(T_Slot, module);

        // Update the module's location
        if (module instanceof AdcConfigurableModule) {
            ((AdcConfigurableModule)module).setLocation(
                tagList,
                new int[]{DEST_BaseGroupNr, DEST_Index, DEST_Slot},
                new int[]{T_BaseGroupNr, T_Index, T_Slot}
            );
        }

        // Group, chassis and slot of the slot that now holds the module, sent with event code 25
        // to the base group's listeners.
        List chidx = Arrays.asList(new Integer[]{
            new Integer(T_BaseGroupNr), new Integer(T_Index), new Integer(T_Slot)
        });

        ListenerRegistry.dispatchOnEdt(bg, 25, chidx);
        // Runs after the model and tags are fully restored.
        super.undo();
    }
    
    /**
     * Mirrors undo with source and destination swapped: empties the source slot, rewrites tags for
     * the destination and mounts the module there.
     */
    public final void redo() {
        plc.getBaseGroup(T_BaseGroupNr).getBaseChassis(T_Index).setAdminModule(T_Slot, null);

        // Change the io tags
        for (int t = 0, size = tagInputs.size(); t < size; t++) {
            AdcTag oldTag = (AdcTag)tagInputs.get(t);

            Integer instance = tagList.findTagIndex(oldTag);
            tagDictionary.removeTag(oldTag); // remove the tag from the dictionary
            String oldTagName = oldTag.getTagName();
            String nameFormat = oldTag.getSystemId();
            AdcTagSystemId sysId = oldTag.getTagSystemId();
            // The destination coordinates replace group, chassis and slot in the tag's system id.
            sysId.setId(sysId.getPrefix(), DEST_BaseGroupNr, DEST_Index, DEST_Slot, sysId.getChannel());
            String newTagName = sysId.getSysId();
            String newTNAme = null;

            // Check if we have a stored tagname for this tag
            if (t < redoNames.size()) {
                newTNAme = (String)redoNames.get(t);
            } else {
                // Otherwise figure out what it's new name should be...
                newTNAme = (oldTagName.equals(nameFormat)) ? newTagName : oldTagName;
            }

            oldTag.basicSetTagName(newTNAme);
            tagDictionary.addTag(oldTag, instance);

            if (!oldTagName.equals(newTNAme)) {
                new BeanChangeNotifier(oldTag).fireChange("tagname", oldTagName, newTNAme);
            }
            
            // If there is an IoComponent which references this tag, change it
            AdcIoComponent ioComp = (AdcIoComponent)ioComponentMap.get(nameFormat);
            // The component is re-keyed under the destination-based id so a later undo finds it.
            if (ioComp != null) {
                ioComponentMap.remove(nameFormat);
                ioComp.setRefName(newTagName);
                ioComponentMap.put(newTagName, ioComp);
            }
        }

        // Move it to the dest
        AdcBaseGroup bg = plc.getBaseGroup(DEST_BaseGroupNr);
        bg.getBaseChassis(DEST_Index).setAdminModule(DEST_Slot, module);

        // Update the module's location
        if (module instanceof AdcConfigurableModule) {
            ((AdcConfigurableModule)module).setLocation(
                tagList,
                new int[]{T_BaseGroupNr, T_Index, T_Slot},
                new int[]{DEST_BaseGroupNr, DEST_Index, DEST_Slot}
            );
        }

        // Announce the changed chassis
        List chidx = Arrays.asList(new Integer[]{
            new Integer(DEST_BaseGroupNr), new Integer(DEST_Index), new Integer(DEST_Slot)
        });
        ListenerRegistry.dispatchOnEdt(bg, 25, chidx);

        // Now perform the superclass version
        super.redo();
    }
    
    public final String getPresentationName() {
        return "Move Module";
    }
    
    /**
     * The undo label differs from the redo label, which matches the presentation name.
     */
    public final String getUndoPresentationName() {
        return "Unmove Module";
    }
    
    public final String getRedoPresentationName() {
        return "Move Module";
    }
}
