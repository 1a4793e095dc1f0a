/*
 * Holds a module's status tags. Once given a base address, it works out each tag's address from
 * the number that ends its system id, and it reports every tag as used with operation code 1.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

//------------------------------- ModuleTagBlock ------------------------------//

public final class ModuleTagBlock extends TimedRouteEntry
{
    //---------------------------- object fields -----------------------------//

    private Vector tags = new Vector();
    /**
     * Filled in by setTimestamp; TagAddressMap copies this tag-to-address map into its own address
     * table.
     */
    public HashMap tagAddresses = new HashMap();

    //------------------------- constructors --------------------------------//

    public ModuleTagBlock(int group, int base, int slot, int size, Vector tags)
    {
        super(group, base, slot);
        // The inherited slot field is overwritten with the block size, and TagAddressMap reads
        // slot as the number of addresses to reserve.
        this.slot = size;
        this.tags.addAll(tags);
    }

    //---------------------------- methods -----------------------------------//

    @Override
    public final void setTimestamp(long address)
    {
        super.setTimestamp(address);
        for(Iterator i = tags.iterator(); i.hasNext(); ) {
            AdcTag tag = (AdcTag)i.next();
            String id = tag.getSystemId();
            if(id == null || id.length() == 0) {
                continue;
            }
            // The last dotted part of the system id is a 1-based offset
            int offset = id.lastIndexOf(".");
            // For example, an id ending in ".3" with an address of 0x100 maps to 0x102. An id with
            // no dot is parsed whole, and a suffix that is not a number throws.
            offset = Integer.parseInt(id.substring(offset + 1)) - 1;
            tagAddresses.put(tag, new Long(address + offset));
        }
    }

    public final HashMap getTagMap()
    {
        HashMap retval = new HashMap();
        // One Integer instance with the value 1 is shared by every entry in the returned map.
        Integer operation = new Integer(1);
        for(Iterator i = tags.iterator(); i.hasNext(); ) {
            retval.put(i.next(), operation);
        }
        return retval;
    }
}
