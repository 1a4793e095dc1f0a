/*
 * Lays out tag memory. Project tags are grouped by data type, kept sorted within each group, and
 * placed system by system in consecutive address blocks. The second constructor runs the whole
 * layout from a starting address through a fixed sequence of allocate calls and records the end
 * address; the first leaves the layout empty for later allocateSegment calls. Each allocation is
 * stored by system id, and its address and length maps go to the inherited bookkeeping. Array
 * element addresses are derived from the base tag's address.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class TagMemoryLayout extends Alignment {

    private TreeSet layouts;
    /**
     * Allocations keyed by system id. A later allocation for the same id replaces the earlier one,
     * and printLayouts walks this map in ascending id order.
     */
    public TreeMap layoutsById;

    public TagMemoryLayout(AdcProject tagManager) {
        super(tagManager);
        layouts = new TreeSet();
        layoutsById = new TreeMap();
    }

    public TagMemoryLayout(AdcProject tagManager, long startingAddress) {
        super(tagManager);
        layouts = new TreeSet();
        layoutsById = new TreeMap();

        // Built once and shared by every allocate call below, so each type's vector is read in its
        // sorted order.
        Map tagMap = buildTagMap();

        // Each system's tags are placed right after the previous system's block.
        startingAddress = this.allocate(tagMap, 1, 14, startingAddress);
        startingAddress = this.allocate(tagMap, 2, 1, startingAddress);
        startingAddress = this.allocate(tagMap, 65, 15, startingAddress);
        startingAddress = this.allocate(tagMap, 66, 16, startingAddress);
        startingAddress = this.allocate(tagMap, 17, 173, startingAddress);
        startingAddress = this.allocate(tagMap, 81, 175, startingAddress);
        startingAddress = this.allocate(tagMap, 82, 176, startingAddress);
        startingAddress = this.allocate(tagMap, 83, 113, startingAddress);
        startingAddress = this.allocate(tagMap, 85, 115, startingAddress);
        startingAddress = this.allocate(tagMap, 86, 116, startingAddress);
        startingAddress = this.allocate(tagMap, 33, 23, startingAddress);
        startingAddress = this.allocate(tagMap, 97, 25, startingAddress);
        startingAddress = this.allocate(tagMap, 98, 26, startingAddress);
        startingAddress = this.allocate(tagMap, 35, 33, startingAddress);
        startingAddress = this.allocate(tagMap, 101, 35, startingAddress);
        startingAddress = this.allocate(tagMap, 102, 36, startingAddress);
        startingAddress = this.allocate(tagMap, 34, 93, startingAddress);
        startingAddress = this.allocate(tagMap, 103, 95, startingAddress);
        startingAddress = this.allocate(tagMap, 104, 96, startingAddress);
        startingAddress = this.allocate(tagMap, 49, 43, startingAddress);
        startingAddress = this.allocate(tagMap, 113, 45, startingAddress);
        startingAddress = this.allocate(tagMap, 114, 46, startingAddress);
        startingAddress = this.allocate(tagMap, 51, 63, startingAddress);
        startingAddress = this.allocate(tagMap, 117, 65, startingAddress);
        startingAddress = this.allocate(tagMap, 118, 66, startingAddress);
        startingAddress = this.allocate(tagMap, 50, 103, startingAddress);
        startingAddress = this.allocate(tagMap, 115, 105, startingAddress);
        startingAddress = this.allocate(tagMap, 116, 106, startingAddress);
        // The address after the last block, including any reserved maximum sizes, becomes the end
        // of the layout.
        this.setEndAddress(startingAddress);
    }

    /**
     * Returns a map from data type (as Integer) to a Vector of AdcTag sorted with
     * SystemIdComparator. Project elements that are not AdcTag are skipped.
     */
    protected final Map buildTagMap() {
        HashMap allTags = new HashMap();
        int pos;
        AdcTag tag;
        for (Object element : project.getTags()) {
            if( !(element instanceof AdcTag) )
                continue;
            tag = (AdcTag) element;
            Integer dataType = new Integer( tag.getDataType() );
            Vector tmList = (Vector) allTags.get( dataType );

            // Make a new vector to store the tags in.
            if( tmList == null ) {
                tmList = new Vector();
                allTags.put( dataType, tmList );
            }

            // binarySearch returns -(insertion point) - 1 when no equal key exists, so -pos - 1
            // recovers the point; for example, -3 gives 2. An equal key inserts at the found
            // index, so the vector stays sorted.
            pos = Collections.binarySearch( tmList, tag, new SystemIdComparator(this) );
            pos = (pos < 0 ? -pos - 1 : pos);

            tmList.add( pos, tag );
        }
        return allTags;
    }

    public final long allocate(Map tagMap, int systemId, int tagType, long startingAddress) {
        // Allocates a segment with no extra content.
        return allocateSegment( tagMap, systemId, tagType, startingAddress, Collections.emptyList() );
    }

    /**
     * Places all tags whose data type equals tagType as one block for systemId and returns the
     * next free address. addTags runs before the empty check, so it also receives a null or empty
     * vector. When the type has tags, the block is registered under systemId and its address and
     * length maps are recorded.
     */
    public final long allocateSegment(Map tagMap, int systemId, int tagType, long startingAddress, List content) {
        TagAllocation alloc = null;
        Vector tags = (Vector) tagMap.get(new Integer(tagType));
        this.addTags(tags);
        if ((tags != null) && !(tags.isEmpty())) {
            AdcTag firstTag = (AdcTag) tags.firstElement();
            // Bit and string tags are packed from the current address; other types start on a
            // 4-byte boundary. For example, 13 becomes ((13+3)/4)<<2 = 16, and 16 stays 16.
            if (!(TagUtils.isBitTag((AdcAbstractTag) firstTag)) && !(TagUtils.isStringTag(firstTag))) {
                // Align to a 4-byte boundary
                startingAddress = ((startingAddress + 3L) / 4L) << 2;
            }
            this.setStartAddress(startingAddress);
            alloc = new TagAllocation(systemId, tagType, tags, startingAddress, content);
            layouts.add(alloc);
            layoutsById.put(new Integer(systemId), alloc);
            this.addTagAddresses(alloc.getAddressMap());
            this.addTagOperations(alloc.getLengthMap());
        }
        // A project maximum of 0 or more reserves exactly that much space whatever the tags need;
        // a negative one uses the block's actual total, or 0 when there are no tags. For example,
        // start 16, maximum -1 and total 40 returns 56.
        int maxTransferSize = project.getMaxTagMemSize(tagType);
        return startingAddress + (maxTransferSize >= 0 ? maxTransferSize : (alloc != null ? alloc.totalSize : 0));
    }

    /**
     * Returns the sorted entries for systemId, or a new empty set when that id has no allocation.
     */
    public final SortedSet getEntries(int systemId) {
        TagAllocation alloc = (TagAllocation) layoutsById.get(new Integer(systemId));
        return (alloc != null ? alloc.entries : new TreeSet());
    }

    @Override
    public final Long addressOf(Object key) {
        // Non-array keys use the inherited lookup. For an array element, the address is the base
        // tag's address plus the element size times the zero-based row-major offset from the
        // 1-based indexes. For example, base 100, element size 4, 5 columns and element [2,3] give
        // 100 + 4*((2-1)*5 + 3-1) = 128.
        if( ! (key instanceof AdcArrayTag) )
            return super.addressOf( key );

        AdcArrayTag atag = (AdcArrayTag) key;
        AdcTag tag = (AdcTag) atag.getArrayTagRef().getData();
        int[] idx = ArrayElementOperand.parseIndexes( atag );
        // A negative value in either index raises INDEX_NOT_CONST with the tag name.
        if( idx[0] < 0 || idx[1] < 0 )
            throw new CompilerException( "INDEX_NOT_CONST", atag.getTagName() );
        Long addr = super.addressOf( tag );
        // A base tag with no address yields null rather than an offset.
        if( addr != null ) {
            long n = addr.longValue() + tag.getElementSize() * ((idx[0]-1) * tag.getCols() + idx[1]-1);
            addr = new Long( n );
        }
        return addr;
    }

    /**
     * Prints each allocation to standard output in system-id order, followed by one
     * comma-separated line per entry.
     */
    public final void printLayouts() {
        for (Iterator iter = layoutsById.values().iterator(); iter.hasNext(); ) {
            TagAllocation layout = (TagAllocation) iter.next();
            System.out.println("------ Sys ID Code " + layout.order + ": # of Tags " + layout.index + ", Size of Tags " + layout.totalSize + ", Addr " + (int) layout.baseOffset + " ------");
            for (Iterator innerItr = layout.entries.iterator(); innerItr.hasNext();) {
                TagEntry entry = (TagEntry) innerItr.next();
                System.out.println(entry.tag.getSystemId() + "," + entry.count + "," + entry.step + "," + entry.repeat + "," + entry.getSize() + "," + (int) entry.endValue);
            }
        }
    }
}
