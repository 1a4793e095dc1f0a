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
import java.util.TreeMap;
import java.util.Vector;

/**
 * The undoable edit for swapping the modules of two slots. Each module's I/O and status tags take
 * the system ids of its new location, as in ModuleMoveEdit; a tag still named after its system id
 * is renamed with it.
 */
final class ModuleSwapEdit extends DirtyFlagEdit {
    private AdcPlc plc;
    private AdcProject project = ProjectState.getProject();
    private TagNameDictionary tagDictionary = TagNameDictionary.getForProject(project);

    /** Group, chassis and slot of the two locations. */
    private int[] srcLocation;
    private int[] tgtLocation;
    /** The modules found at the two locations when the edit was built. */
    private AdcModule srcModule;
    private AdcModule tgtModule;
    private Vector srcTags;
    private Vector tgtTags;
    /** I/O components of each module keyed by reference name, re-keyed on every swap. */
    private TreeMap srcComponents = new TreeMap();
    private TreeMap tgtComponents = new TreeMap();

    ModuleSwapEdit(AdcPlc plc, int srcGroup, int srcBase, int srcSlot,
                   int tgtGroup, int tgtBase, int tgtSlot) {
        this.plc = plc;
        this.srcLocation = new int[]{srcGroup, srcBase, srcSlot};
        this.tgtLocation = new int[]{tgtGroup, tgtBase, tgtSlot};
        this.srcModule = plc.getBaseGroup(srcGroup).getBaseChassis(srcBase).getAdminModule(srcSlot);
        this.tgtModule = plc.getBaseGroup(tgtGroup).getBaseChassis(tgtBase).getAdminModule(tgtSlot);
        this.srcTags = moduleTags(srcModule, srcComponents);
        this.tgtTags = moduleTags(tgtModule, tgtComponents);
    }

    /** Input tags first, then status tags; also fills the component map. */
    private Vector moduleTags(AdcModule module, TreeMap components) {
        Vector tags = new Vector();
        if (module == null)
            return tags;
        tags.addAll(TagUtils.getModuleInputTags(project, module));
        tags.addAll(TagUtils.getModuleStatusTags(project, module));
        if (module instanceof AdcIoModule) {
            for (Iterator it = ((AdcIoModule)module).getIoComponents().iterator(); it.hasNext();) {
                AdcIoComponent ioComp = (AdcIoComponent)it.next();
                components.put(ioComp.getRefName(), ioComp);
            }
        }
        return tags;
    }

    public final void undo() {
        exchange(srcLocation, tgtLocation);
        super.undo();
    }

    public final void redo() {
        exchange(tgtLocation, srcLocation);
        super.redo();
    }

    /**
     * Puts the source module at srcTo and the target module at tgtTo, with their tags and
     * components following them.
     */
    private void exchange(int[] srcTo, int[] tgtTo) {
        // All tags leave the dictionary before any is renamed, so the names of the two modules
        // never meet there half-way. They go back in the reverse order of their removal, so each
        // returns to the index it was removed from.
        Integer[] srcIndexes = removeTags(srcTags);
        Integer[] tgtIndexes = removeTags(tgtTags);
        relocateTags(tgtTags, tgtIndexes, tgtComponents, tgtTo);
        relocateTags(srcTags, srcIndexes, srcComponents, srcTo);

        mount(srcModule, tgtTo, srcTo);
        mount(tgtModule, srcTo, tgtTo);
    }

    private Integer[] removeTags(Vector tags) {
        Integer[] indexes = new Integer[tags.size()];
        for (int t = 0; t < indexes.length; t++) {
            AdcTag tag = (AdcTag)tags.get(t);
            indexes[t] = project.findTagIndex(tag);
            tagDictionary.removeTag(tag);
        }
        return indexes;
    }

    private void relocateTags(Vector tags, Integer[] indexes, TreeMap components, int[] to) {
        for (int t = indexes.length - 1; t >= 0; t--) {
            AdcTag tag = (AdcTag)tags.get(t);
            String oldTagName = tag.getTagName();
            String oldSysId = tag.getSystemId();
            AdcTagSystemId sysId = tag.getTagSystemId();
            sysId.setId(sysId.getPrefix(), to[0], to[1], to[2], sysId.getChannel());
            String newSysId = sysId.getSysId();
            String newTagName = oldTagName.equals(oldSysId) ? newSysId : oldTagName;

            tag.basicSetTagName(newTagName);
            tagDictionary.addTag(tag, indexes[t]);
            if (!newTagName.equals(oldTagName)) {
                new BeanChangeNotifier(tag).fireChange("tagname", oldTagName, newTagName);
            }

            AdcIoComponent ioComp = (AdcIoComponent)components.remove(oldSysId);
            if (ioComp != null) {
                ioComp.setRefName(newSysId);
                components.put(newSysId, ioComp);
            }
        }
    }

    /** Mounts the module (null empties the slot) at the location and announces the change. */
    private void mount(AdcModule module, int[] from, int[] to) {
        AdcBaseGroup bg = plc.getBaseGroup(to[0]);
        bg.getBaseChassis(to[1]).setAdminModule(to[2], module);
        if (module instanceof AdcConfigurableModule) {
            ((AdcConfigurableModule)module).setLocation(project, from, to);
        }
        ListenerRegistry.dispatchOnEdt(bg, 25, Arrays.asList(new Integer[]{
            Integer.valueOf(to[0]), Integer.valueOf(to[1]), Integer.valueOf(to[2])
        }));
    }

    public final String getPresentationName() {
        return "Swap Modules";
    }

    public final String getUndoPresentationName() {
        return "Unswap Modules";
    }

    public final String getRedoPresentationName() {
        return "Swap Modules";
    }
}
