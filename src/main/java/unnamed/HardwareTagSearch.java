/*
 * Searches a project's hardware configuration for tags that match a text, and reports each hit by
 * group, base and slot. beforeLookup must run first. It gathers the local base group and then
 * every remote base group into groups, which lookup walks group by group, chassis by chassis and
 * slot by slot. For each occupied slot, a TagFilter tests the module's input and status tags (when
 * tag searching is on) and then any configurable-module tags. The inherited loaded flag is checked
 * again inside the loops, so clearing it ends the walk early and returns the hits found so far.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class HardwareTagSearch extends ProjectSearch {

    /**
     * Filled by beforeLookup and null until it first runs. It stays empty when there is no
     * project, so lookup then returns an empty list.
     */
    private ArrayList groups;

    /**
     * Set true by default; only the two-argument constructor can turn it off.
     */
    private boolean searchTags;

    public HardwareTagSearch(AdcProject proj) {
        super(proj, new LabelElement("Hardware Configuration"));
        searchTags = true;
    }

    public HardwareTagSearch(AdcProject proj, boolean tagSearch) {
        this(proj);
        // False leaves module input and status tags out; only configurable-module tags are then
        // searched.
        searchTags = tagSearch;
    }

    @Override
    protected final void beforeLookup() {
        groups = new ArrayList();
        if (project != null) {
            AdcPlc plcConfig = project.getPlcConfig();
            groups.add(plcConfig.getLocalBaseGroup());
            // The loop body is empty; the update clause adds each remote group after the local
            // one, so the local group is always searched first.
            for (Iterator it = plcConfig.getRemoteBaseGroups().iterator(); it.hasNext(); groups.add((AdcBaseGroup) it.next()))
                ;
        }
    }

    @Override
    protected final List lookup(String text) {
        PropertyFilter filter = new TagFilter(this);
        ArrayList results = new ArrayList();
        Iterator iterator = groups.iterator();
        do {
            // Works as a while loop over groups that also stops once loaded turns false.
            if (!loaded || !iterator.hasNext())
                break;
            AdcBaseGroup group = (AdcBaseGroup) iterator.next();
            int groupNumber = group.getGroupNumber();
            Vector chassisList = group.getChassis();
            for (int chassisIndex = 0; loaded && chassisIndex < chassisList.size(); chassisIndex++) {
                AdcBaseChassis chassis = (AdcBaseChassis) chassisList.elementAt(chassisIndex);
                int baseNumber = chassis.getBaseNumber();
                int numSlots = chassis.getNumSlots();
                // Slots run from 0 to numSlots-1; a null module marks an empty slot and is
                // skipped.
                for (int slot = 0; loaded && slot < numSlots; slot++) {
                    AdcModule module = chassis.getAdminModule(slot);
                    if (module == null)
                        continue;
                    String partNumber = module.getPartNumber();
                    if (searchTags) {
                        Vector moduleTags = TagUtils.getModuleInputTags(project, module);
                        moduleTags.addAll(TagUtils.getModuleStatusTags(project, module));
                        for (int tagIndex = 0; loaded && tagIndex < moduleTags.size(); tagIndex++) {
                            AdcTag tag = (AdcTag) moduleTags.elementAt(tagIndex);
                            // Each matching tag adds its own entry, so a module with three
                            // matching tags yields three entries with the same group, base and
                            // slot.
                            if (filter.accept(text, tag))
                                results.add(new GroupSlotEntry(text, groupNumber, baseNumber, slot, partNumber, source));
                        }

                    }
                    // This check runs whether or not searchTags is set, so configurable-module
                    // tags are always searched.
                    if (module instanceof AdcConfigurableModule) {
                        ArrayList configTags = ((AdcConfigurableModule) module).getTags();
                        if (configTags != null) {
                            for (Iterator it = configTags.iterator(); it.hasNext();) {
                                AdcAbstractTag tag = (AdcAbstractTag) it.next();
                                if (filter.accept(text, tag))
                                    results.add(new GroupSlotEntry(text, groupNumber, baseNumber, slot, partNumber, source));
                            }
                        }
                    }
                }

            }

        } while( true );
        return results;
    }
}
