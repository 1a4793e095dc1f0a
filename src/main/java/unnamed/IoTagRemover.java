/*
 * Removes the tags behind I/O components when modules or chassis go away, and asks the user first
 * about tags that are still in use. removeModuleTags, removeModuleTagsBetween and
 * removeChassisTags each collect the components to drop and pass them to removeIoComponentTags.
 * That method looks up each component's tag by system id and runs five project searches on every
 * tag name. It then splits the tags into unreferenced ones and referenced ones grouped by data
 * type. Each deletion or edit is applied and then posted to UndoRedoManager.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcIoComponent;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class IoTagRemover {

    /**
     * Drops every I/O tag of one module, with the dialog allowed.
     */
    public static boolean removeModuleTags(Component owner, AdcModule module, AdcProject project) {
        return removeModuleTagsBetween(owner, module, null, project, false);
    }

    /**
     * When module1 is an I/O module, components that ComponentComparator also finds in module1 are
     * kept, so only those unique to module0 lose their tags. For example, replacing components A,
     * B, C with B, C removes only A's tag. A non-I/O module0 yields an empty set, which leads to a
     * true result with nothing deleted.
     */
    public static boolean removeModuleTagsBetween(Component owner, AdcModule module0, AdcModule module1, AdcProject project, boolean silent) {
        ComponentComparator comparator = new ComponentComparator();
        TreeSet comps0 = new TreeSet(comparator);
        TreeSet comps1 = new TreeSet(comparator);
        if (module0 instanceof AdcIoModule) {
            comps0.addAll(((AdcIoModule) module0).getIoComponents());
            if (module1 instanceof AdcIoModule) {
                comps1.addAll(((AdcIoModule) module1).getIoComponents());
                comps0.removeAll(comps1);
            }
        }
        return removeIoComponentTags(owner, comps0, project, false, silent);
    }

    /**
     * Walks each group's chassis and each chassis's slots, and gathers the components of every
     * slot whose admin module is an I/O module.
     */
    public static boolean removeChassisTags(Component owner, List groups, AdcProject project) {
        ArrayList ioComps = new ArrayList();
        Iterator baseGroupIter = groups.iterator();
        while (baseGroupIter.hasNext()) {
            AdcBaseGroup baseGroup;
            Iterator baseChassisIter = ((baseGroup = (AdcBaseGroup) baseGroupIter.next()).getChassis()).iterator();
            while (baseChassisIter.hasNext()) {
                AdcBaseChassis baseChassis;
                Iterator slotsIter = (baseChassis = (AdcBaseChassis) baseChassisIter.next()).getSlots().iterator();
                while (slotsIter.hasNext()) {
                    AdcModule module;
                    if ((module = ((AdcSlot) slotsIter.next()).getAdminModule()) instanceof AdcIoModule) {
                        ioComps.addAll(((AdcIoModule) module).getIoComponents());
                    }
                }
            }
        }
        return removeIoComponentTags(owner, ioComps, project, false, false);
    }

    /**
     * Returns true once the deletions and edits are applied. It returns false only when a dialog
     * was shown and its autoClose was false afterwards, in which case nothing is changed.
     */
    public static boolean removeIoComponentTags(Component component, Collection ioComponents, AdcProject project, boolean unsaved, boolean silent) {
        ArrayList ioTags = new ArrayList();
        Iterator iterator = ioComponents.iterator();
        while (iterator.hasNext()) {
            // One tag per component, found through the component's reference name.
            ioTags.add(project.findTagBySysId(((AdcIoComponent) iterator.next()).getRefName()));
        }
        HashSet tagHits = new HashSet();
        // Each search is marked loaded before it runs. A tag counts as referenced if any of the
        // five returns a result.
        ProjectSearch[] arrayOfProjectSearch = new ProjectSearch[]{new LadderTaskSearch(project),
            new HardwareTagSearch(project, false), new TagSearchTask(project), new LoggerNodeList(project), new HistogramSearch(project)};
        ProjectSearch[] searches = arrayOfProjectSearch;
        HashMap taskResults = new HashMap();
        int index = 0;
        Iterator iterator1;
        // index is reset to 0 after each tag so every tag passes through all five searches. Every
        // non-empty result list is added to that tag's entry in taskResults.
        for (iterator1 = ioTags.iterator(); iterator1.hasNext(); index = 0) {
            for (AdcTag tag = (AdcTag) iterator1.next(); index < searches.length; index++) {
                ProjectSearch search;
                (search = searches[index]).setLoaded(true);
                List results;
                if ((results = search.search(tag.getTagName())).size() > 0) {
                    tagHits.add(tag);
                    List taskHits;
                    if ((taskHits = (List) taskResults.get(tag)) == null) {
                        taskHits = new ArrayList();
                        taskResults.put(tag, taskHits);
                    }
                    taskHits.addAll(results);
                }
            }
        }
        // After this step, ioTags holds only tags that no search found.
        ioTags.removeAll(tagHits);
        HashMap dataTypeGroups = new HashMap();
        for (Iterator tagIter = tagHits.iterator(); tagIter.hasNext(); ) {
            IoTagRemovalRow tagRow;
            Set tagRowSet;
            // Referenced tags are grouped by data type code, each group sorted by IoTagRemovalRow's
            // natural ordering.
            if ((tagRowSet = (Set) dataTypeGroups.get((tagRow = new IoTagRemovalRow((AdcTag) tagIter.next())).dataTypeCode)) == null) {
                tagRowSet = new TreeSet();
                dataTypeGroups.put(tagRow.dataTypeCode, tagRowSet);
            }
            tagRowSet.add(tagRow);
        }
        boolean isEmpty = true;
        // The dialog appears only when not silent and at least one tag is referenced. Otherwise
        // isEmpty stays true and the changes go ahead.
        if (!silent && !tagHits.isEmpty()) {
            ArrayList searchList = new ArrayList(Arrays.asList(searches));
            // Only the first HardwareTagSearch in the dialog's copy of the list is replaced, by
            // one built with the single-argument constructor; the searches array itself is
            // unchanged.
            for (int i = 0, size = searchList.size(); i < size; ) {
                if (searchList.get(i) instanceof HardwareTagSearch) {
                    searchList.set(i, new HardwareTagSearch(project));
                    break;
                }
                ++i;
            }
            TableContext dialog;
            (dialog = new TableContext(component, dataTypeGroups, searchList)).setVisible(true);
            // autoClose is read after setVisible returns and decides whether any change is made.
            isEmpty = dialog.autoClose;
        }
        // Unreferenced tags are deleted first, then each referenced row is handled group by group.
        if (isEmpty) {
            for (Iterator iterator2 = ioTags.iterator(); iterator2.hasNext(); ) {
                DeleteTagUndoableEdit edit;
                (edit = new DeleteTagUndoableEdit((AdcTag) iterator2.next(), null)).apply();
                UndoRedoManager.postEdit(edit);
            }
            Iterator allTagsIter = dataTypeGroups.values().iterator();
            while (allTagsIter.hasNext()) {
                Iterator iterator3 = ((Set) allTagsIter.next()).iterator();
                while (iterator3.hasNext()) {
                    IoTagRemovalRow tagRow;
                    // When not silent, a row left unselected in the dialog keeps its tag, which is
                    // edited through TagEditCommand instead. Selected rows, and all rows in silent
                    // mode, are deleted.
                    if (!(tagRow = (IoTagRemovalRow) iterator3.next()).selected && !silent) {
                        TagEditCommand editCommand;
                        (editCommand = new TagEditCommand(tagRow.tag, false, tagRow)).apply();
                        UndoRedoManager.postEdit(editCommand);
                        continue;
                    }
                    DeleteTagUndoableEdit deleteCommand;
                    (deleteCommand = new DeleteTagUndoableEdit(tagRow.tag, null)).apply();
                    UndoRedoManager.postEdit(deleteCommand);
                }
            }
            return true;
        }
        return false;
    }
}
