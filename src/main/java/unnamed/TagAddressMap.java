/*
 * Lays out a PLC's tag memory from the compiler's PLC model. scanGroup walks every group, chassis
 * and slot. It splits each module's I/O tags into an input block and an output block per slot,
 * sorted by data type, and records per-slot extra blocks, status tag blocks and high-speed module
 * blocks. The constructor then gives out consecutive addresses from baseAddress in this order:
 * input bits, output bits, a 4-byte pad, input words and floats, output words and floats, slot
 * blocks, status blocks, another 4-byte pad, then high-speed blocks. The find and get methods read
 * this finished layout.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

//------------------------------ TagAddressMap -------------------------------

public final class TagAddressMap extends Alignment
{
    //---------------------------- class fields -----------------------------//

    private static final Integer INPUT_BIT_TYPE  = new Integer(11);
    private static final Integer OUTPUT_BIT_TYPE = new Integer(12);
    private static final Integer INPUT_WORD_TYPE = new Integer(41);
    private static final Integer INPUT_FLOAT_TYPE = new Integer(61);
    private static final Integer OUTPUT_WORD_TYPE = new Integer(42);
    private static final Integer OUTPUT_FLOAT_TYPE = new Integer(62);
    /**
     * This order fixes the layout order. Each float code is paired with the word code before it,
     * because they share one set.
     */
    private static final Integer[] TYPE_ORDER = {INPUT_BIT_TYPE, OUTPUT_BIT_TYPE, INPUT_WORD_TYPE, INPUT_FLOAT_TYPE, OUTPUT_WORD_TYPE, OUTPUT_FLOAT_TYPE};

    //---------------------------- object fields ----------------------------//

    private Vector        orderedPoints = new Vector();	// 所有TagBlock：纵向
    /**
     * Keyed by group, base, slot and range (1 for input, 2 for output). It is used by findPoints.
     */
    private TreeMap       pointsByKey   = new TreeMap();	// 所有TagBlock：横向
    private TreeMap       pointsByType  = new TreeMap();	// 所有TagBlock：纵向，数据类型区分
    private TreeMap       slotBlocks    = new TreeMap();
    /**
     * The sum of the sizes of all slot blocks, found while scanning.
     */
    private int           extraBlockSize = 0;
    private TreeMap       tagBlocks     = new TreeMap();
    /**
     * The total number of status tag addresses reserved; when it is zero, getTagRegionEnd reports
     * 0.
     */
    private int           tagBlockCount = 0;
    /**
     * Each high-speed module maps to its input and output TagBlocks; moduleModes keeps the two
     * sizes used to build them.
     */
    private HashMap       modulePoints = new HashMap();
    private HashMap       moduleModes  = new HashMap();
    /**
     * The absolute address just after the slot blocks, which is where the status tag blocks begin.
     */
    private long          totalSize;

    //---------------------------- constructors -----------------------------//

    public TagAddressMap(AdcProject project, AdcCompiler compiler, long baseAddress)
    {
        super(project);

        pointsByType.put(INPUT_BIT_TYPE,  new TreeSet());
        pointsByType.put(OUTPUT_BIT_TYPE, new TreeSet());
        pointsByType.put(INPUT_WORD_TYPE, new TreeSet());
        // Floats share the word set, so a slot's word and float tags of one direction fall into a
        // single block and a single range.
        pointsByType.put(INPUT_FLOAT_TYPE, pointsByType.get(INPUT_WORD_TYPE));
        pointsByType.put(OUTPUT_WORD_TYPE, new TreeSet());
        pointsByType.put(OUTPUT_FLOAT_TYPE, pointsByType.get(OUTPUT_WORD_TYPE));

        AdcPlc plc = compiler.plc;
        // With no PLC, the layout is an empty range where the start and end are both baseAddress.
        if(plc == null) {
            setStartAddress(baseAddress);
            setEndAddress(baseAddress);
        }
        else {
            scanGroup(plc.getLocalBaseGroup());
            Vector remoteGroups = plc.getRemoteBaseGroups();
            if(remoteGroups != null) {
                for(Iterator i = remoteGroups.iterator(); i.hasNext(); ) {
                    scanGroup((AdcBaseGroup)i.next());
                }
            }

            // Assign addresses
            setStartAddress(baseAddress); 

            for(int i = 0; i < TYPE_ORDER.length; ++i) {
                TreeSet points = (TreeSet)pointsByType.get(TYPE_ORDER[i]);
                // A float type shares its set with the word type before it; lay that set out once.
                if(i > 0 && points == pointsByType.get(TYPE_ORDER[i - 1])) {
                    continue;
                }
                orderedPoints.addAll(points);
                for(Iterator j = points.iterator(); j.hasNext(); ) {
                    TagBlock point = ((TagBlock)j.next());
                    // The block takes the running address, and its per-tag addresses go into the
                    // inherited address table before the cursor moves past it.
                    point.assignAddresses(baseAddress);
                    addTagAddresses(point.addresses);
                    baseAddress += point.getTotalSize();
                }
                // After the output bits (i == 1), the cursor is rounded up to a multiple of 4; for
                // example, 0x100D becomes 0x1010, so words start aligned.
                if(i == 1) {
                    baseAddress = ((baseAddress + 3) / 4) * 4;
                }
            }

            // Assign slot block addresses
            for(Iterator i = slotBlocks.values().iterator(); i.hasNext(); ) {
                ExtendedRecord slotBlock = (ExtendedRecord)i.next();
                // A zero-size block gets address 0 and moves the cursor by nothing.
                slotBlock.setTimestamp(slotBlock.slot == 0 ? 0 : baseAddress);
                baseAddress += slotBlock.slot;
            }

            // Captured before the status blocks are placed; getTagRegionEnd returns this absolute
            // address.
            totalSize = baseAddress;

            // Assign tag block addresses
            for(Iterator i = tagBlocks.values().iterator(); i.hasNext(); ) {
                ModuleTagBlock tagBlock = (ModuleTagBlock)i.next();
                tagBlock.setTimestamp(tagBlock.slot == 0 ? 0 : baseAddress);
                addTagAddresses(tagBlock.tagAddresses);
                baseAddress += tagBlock.slot;
            }

            // 32 Bit Align
            baseAddress = ((baseAddress + 3) / 4) * 4;

            // Collect the high speed module blocks
            TreeSet hsPoints = new TreeSet();
            // High-speed blocks are kept out of pointsByType, so this pass is the only place they
            // get addresses. The TreeSet orders them by TagBlock's own ordering.
            for(Iterator i = modulePoints.values().iterator(); i.hasNext(); ) {
                TagBlock[] moduleEntry = (TagBlock[])i.next();
                hsPoints.add(moduleEntry[0]);
                hsPoints.add(moduleEntry[1]); 
            }

            // Assign addresses for high speed module blocks
            for(Iterator i = hsPoints.iterator(); i.hasNext(); ) {
                TagBlock point = ((TagBlock)i.next());
                point.assignAddresses(baseAddress);
                baseAddress += point.getTotalSize();
            }

            // The end address includes the final 4-byte pad and every high-speed block.
            setEndAddress(baseAddress);
        }
    }

    private void scanGroup(AdcBaseGroup group)
    {
        // Vector holding a single null, used to strip null entries
        Vector nullEntry = new Vector();
        // removeAll with this one-element vector deletes every null entry from a cloned list,
        // leaving the model's own lists untouched.
        nullEntry.add(null);

        int groupNumber = group.getGroupNumber();

        // Take a snapshot of the chassis without null entries
        Vector baseArrayCopy = (Vector)group.getChassis().clone();
        baseArrayCopy.removeAll(nullEntry);
        for(Iterator j = baseArrayCopy.iterator(); j.hasNext(); ) {
            AdcBaseChassis baseChassis = (AdcBaseChassis)j.next();
            int baseNumber = baseChassis.getBaseNumber();

            // Take a snapshot of the slots without null entries
            Vector slotArrayCopy = (Vector)baseChassis.getSlots().clone();
            slotArrayCopy.removeAll(nullEntry);
            for(Iterator k = slotArrayCopy.iterator(); k.hasNext(); ) {
                AdcSlot slot = (AdcSlot)k.next();
                int slotNumber = slot.getSlotNumber();
                AdcModule module = slot.getAdminModule();

                if(module != null) {
                    // High speed modules get an input and an output block
                    if(module instanceof AdcHighSpeedIoModule) {
                        AdcHighSpeedIoModule hsModule = (AdcHighSpeedIoModule)module;
                        try {
                            // A failure here, including a failed cast, is only logged; the module
                            // then gets no high-speed blocks but is still handled below.
                            HsChannelConfigWriter encoder = (HsChannelConfigWriter)EncoderFactory.createEncoder(hsModule, project);
                            int[] sizes = new int[2];
                            // Range 1 is sized from getLength and range 2 from getVersion;
                            // getModuleModes later reads these same two sizes from moduleModes.
                            sizes[0] = encoder.getLength();
                            TagBlock[] moduleEntry = new TagBlock[2];
                            moduleEntry[0] = new TagBlock(groupNumber, baseNumber, slotNumber, 1, sizes[0], 0);
                            pointsByKey.put(moduleEntry[0].range, moduleEntry[0]);
                            sizes[1] = encoder.getVersion();
                            moduleEntry[1] = new TagBlock(groupNumber, baseNumber, slotNumber, 2, sizes[1], 0);
                            pointsByKey.put(moduleEntry[1].range, moduleEntry[1]);

                            moduleModes.put(hsModule, sizes);
                            modulePoints.put(hsModule, moduleEntry);
                        }
                        catch(Exception e) {
                            AppLogger.logError(e);
                        }
                    }

                    // Get this module's comm tags
                    Vector moduleCommTags = TagUtils.getModuleInputTags(project, module);
                    // An I/O module whose input tag count differs from its point count aborts the
                    // whole layout with a CompilerException naming group, base and slot.
                    if((module instanceof AdcIoModule) && (moduleCommTags.size() != ((AdcIoModule)module).getNumPoints())) {
                        throw new CompilerException("WRONG_NUM_IO_TAGS", Integer.valueOf(groupNumber), Integer.valueOf(baseNumber), Integer.valueOf(slotNumber));
                    }

                    // Add the Group/Base/Slot blocks
                    if(moduleCommTags.size() > 0) {
                        addTags(moduleCommTags);
                        addSlotTags(groupNumber, baseNumber, slotNumber, moduleCommTags);
                    }

                    InstructionBase encoder = EncoderFactory.createEncoder(module, project);
                    if(encoder != null) {
                        // A positive operand count reserves an extra block for this slot. Its slot
                        // field holds the size, and it is added to extraBlockSize.
                        int maxOutputs = encoder.getOperandCount();
                        if(maxOutputs > 0) {
                            ExtendedRecord extraBlockEntry = new ExtendedRecord(groupNumber, baseNumber, slotNumber, maxOutputs);
                            slotBlocks.put(extraBlockEntry.key, extraBlockEntry);
                            extraBlockSize += extraBlockEntry.slot;
                        }

                        // Check for flags tags
                        int maxFlags = encoder.getFlags();
                        // A positive flag count reserves a status block of that size holding the
                        // module's status tags; it is placed after the slot blocks.
                        if(maxFlags > 0) {
                            Vector moduleFlagTags = TagUtils.getModuleStatusTags(project, module);
                            addTags(moduleFlagTags);
                            ModuleTagBlock tagBlock = new ModuleTagBlock(groupNumber, baseNumber, slotNumber, maxFlags, moduleFlagTags);
                            tagBlocks.put(tagBlock.key, tagBlock);
                            addTagOperations(tagBlock.getTagMap());
                            tagBlockCount += tagBlock.slot;
                        }
                    }
                }
            }
        }
    }

    //-------------- Add all of the tags for a slot into builder ------------------//
    
    private void addSlotTags(int groupNumber, int baseNumber, int slotNumber, Vector moduleCommTags)
    {
        // Build the TagBlocks
        TagBlock[] moduleEntries = new TagBlock[2];
        // Index 0 is the input block (range 1) and index 1 the output block (range 2); both exist
        // even if no tag lands in them.
        moduleEntries[0] = new TagBlock(groupNumber, baseNumber, slotNumber, 1);
        moduleEntries[1] = new TagBlock(groupNumber, baseNumber, slotNumber, 2);

        // Create groups of tags according to word type
        for(Iterator i = moduleCommTags.iterator(); i.hasNext(); ) {
            AdcTag tag = (AdcTag)i.next();
            int dataType = tag.getDataType();
            int index = 1;
            int size;
            // Input types fall through to the size of the matching output types
            switch(dataType) {
            // For example, type 61 sets index 0 and then falls through to size 4, so the tag joins
            // the input block. Type 62 keeps index 1, which is the output block.
            case 11:
                index = 0;
            case 12:
                size = 1;
                break;
            case 41:
            case 61:
                index = 0;
            case 42:
            case 62:
                size = 4;
                break;
            default:		// Skip all other data types
                continue;
            }

            moduleEntries[index].tags.add(tag);
            if(moduleEntries[index].size <= 0) {
                // Only the first matching tag sets the block's size and registers the block in its
                // type set and in pointsByKey. So if a bit tag comes first, a later word tag in
                // the same direction joins the block but keeps the bit size and set.
                moduleEntries[index].size = size;
                ((TreeSet)pointsByType.get(new Integer(dataType))).add(moduleEntries[index]);
                pointsByKey.put(moduleEntries[index].range, moduleEntries[index]);
            }
        }

        // The tag maps of both blocks are added even when a block has no tags.
        addTagOperations(moduleEntries[0].getTagMap());
        addTagOperations(moduleEntries[1].getTagMap());
    }

    //------------- Get the start tag for a slot ---------------------//
    
    public final TagBlock[] findPoints(int group, int base, int slot)
    {
        // Returns the input and output blocks for the slot, with null where none was registered.
        int[] ranges = {1, 2};
        TagBlock[] retval = new TagBlock[ranges.length];
        for(int i = 0; i < ranges.length; ++i) {
            IntKey4 key = new IntKey4(group, base, slot, ranges[i]);
            retval[i] = (TagBlock)pointsByKey.get(key);
        }
        return retval;
    }

    public final int getStartAddress(int type)
    {
        // The type must be one of the six codes in TYPE_ORDER; any other value finds no set. An
        // empty set gives 0.
        TreeSet points = (TreeSet)pointsByType.get(new Integer(type));
        return points.isEmpty() ? 0 : (int)((TagBlock)points.first()).baseAddress;
    }

    public final int getTotalSize(int type)
    {
        TreeSet points = (TreeSet)pointsByType.get(new Integer(type));
        if(points.isEmpty()) {
            return 0;
        }
        else {
            // Addresses are treated as unsigned 32-bit values. For example, a first block at
            // 0x1000 and a last block at 0x1010 with size 8 give 0x18, which is 24.
            long startAddress = (int)((TagBlock)points.first()).baseAddress & 0xFFFFFFFFL;
            long endAddress = (int)((TagBlock)points.last()).baseAddress & 0xFFFFFFFFL;
            return ((int)(endAddress - startAddress) + ((TagBlock)points.last()).getTotalSize());
        }
    }

    public final ExtendedRecord findSlotBlock(int group, int base, int slot)
    {
        IntKey4 key = new IntKey4(group, base, slot);
        // Gives null when the slot reserved no extra block.
        return (ExtendedRecord)slotBlocks.get(key);
    }

    public final int getExtraBlockSize()
    {
        return extraBlockSize;
    }

    public final ModuleTagBlock findTagBlock(int group, int base, int slot)
    {
        IntKey4 key = new IntKey4(group, base, slot);
        return (ModuleTagBlock)tagBlocks.get(key);
    }

    public final int getTagRegionEnd()
    {
        // Returns the address where the status blocks start, or 0 when there are none.
        return (tagBlockCount == 0) ? 0 : (int)totalSize;
    }

    public final int getTagBlockCount()
    {
        return tagBlockCount;
    }

    private int[] getModuleModes(AdcHighSpeedIoModule module)
    {
        TagBlock[] entry = (TagBlock[])modulePoints.get(module);
        int[] sizes = (int[])moduleModes.get(module);
        // The address just past the module's input block; for example, a base of 0x2000 with an
        // input size of 16 gives 0x2010.
        long address = ((int)entry[0].baseAddress & 0xFFFFFFFFL) + sizes[0];
        int[] retval = new int[1];
        for(int i = 0; i < retval.length; ++i) {
            retval[i] = (int)address;
        }
        return retval;
    }

    //---------------------------- Debug Helpers -----------------------------//

    public final void printLayout()
    {
        // The key and value iterators of a TreeMap walk in the same ascending order, so each type
        // stays paired with its set. Float codes print the word sets again.
        Iterator types = pointsByType.keySet().iterator();
        Iterator recordSets = pointsByType.values().iterator();
        while(recordSets.hasNext()) {
            int type = ((Integer)types.next()).intValue();
            System.out.println("------ Tag Type " + type + " ------");
            TreeSet table = (TreeSet)recordSets.next();
            for(Iterator i = table.iterator(); i.hasNext(); ) {
                TagBlock point = (TagBlock)i.next();
                IntKey4 range = point.range;
                System.out.println(range.first + "," + range.second + "," + range.third + ": " + point.addresses.size() + "," + point.getTotalSize() + "," + (int)point.baseAddress);
            }
            System.out.println("Tag Start Address: " + getStartAddress(type));
            System.out.println("Total Tag Size: " + getTotalSize(type));
        }
    }

    @Override
    public final void dump()
    {
        super.dump();

        // The map is ordered by TagBlock, so high-speed blocks print in their sorted order, each
        // with its module.
        TreeMap sortaddrs = new TreeMap();
        for(Iterator i = modulePoints.keySet().iterator(); i.hasNext(); ) {
            AdcHighSpeedIoModule module = (AdcHighSpeedIoModule)i.next();
            TagBlock[] moduleEntry = (TagBlock[])modulePoints.get(module);
            sortaddrs.put(moduleEntry[0], module);
            sortaddrs.put(moduleEntry[1], module);
        }

        for(Iterator i = sortaddrs.keySet().iterator(); i.hasNext(); ) {
            TagBlock entry = (TagBlock)i.next();
            AdcHighSpeedIoModule module = (AdcHighSpeedIoModule)sortaddrs.get(entry);
            IntKey4 range = entry.range;
            String key = (range.first) + "-" + (range.second) + "-" + (range.third) + "-";
            key += (range.fourth == 2) ? "OUT" : "IN";
            String moduleName = module.getClass().getName();
            // The module name is the class name after its first '_'; a name with no '_' is printed
            // whole.
            System.out.println("0x" + IntWordList.toHex8((int)entry.baseAddress) + "\t" + key + "(" + moduleName.substring(moduleName.indexOf('_') + 1) + ")");
            // Only input blocks print the mode status address, computed by getModuleModes.
            if(range.fourth == 1) {
                int[] modes = getModuleModes(module);
                for(int k = 0; k < modes.length; ++k) {
                    System.out.println("Mode status " + (k + 1) + ": 0x" + IntWordList.toHex8(modes[k]));
                }
            }
        }
    }
}
