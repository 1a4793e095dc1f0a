/*
 * Holds one system id with an enable address and flag, a value address, and either an int value or
 * a byte array. A type code records which form applies: 0 from the int constructor, 1 from the
 * byte one, 2 from the byte-array one. The no-argument constructor leaves type 0 and an empty
 * array. compareTo orders entries and SystemIdRecord objects by a type code derived from the id,
 * then by the id without its low byte. The stored type field plays no part in the ordering.
 */
package unnamed;

public final class SystemIdEntry implements Comparable<Object>{
    public int type = 0;
    public long systemId;
    public int enableAddr;
    public boolean enabled;
    public int valueAddr;
    public int value;
    public byte[] bytes = new byte[0];

    public SystemIdEntry() {
    }

    /**
     * A byte widens to int, so this calls the private int constructor with type 1. The value goes
     * into value, not bytes.
     */
    public SystemIdEntry(long systemId, int enableAddr, boolean enabled, int valueAddr, byte value) {
        this(1, systemId, enableAddr, enabled, valueAddr, value);
    }

    public SystemIdEntry(long systemId, int enableAddr, boolean enabled, int valueAddr, int value) {
        this(0, systemId, enableAddr, enabled, valueAddr, value);
    }

    private SystemIdEntry(int type, long systemId, int enableAddr, boolean enabled, int valueAddr, int value) {
        this.type = type;
        this.systemId = systemId;
        this.enableAddr = enableAddr;
        this.enabled = enabled;
        this.valueAddr = valueAddr;
        this.value = value;
    }
    
    /**
     * Keeps the given array itself in bytes with type 2, and leaves value at 0.
     */
    public SystemIdEntry(long systemId, int enableAddr, boolean enabled, int valueAddr, byte[] value) {
        this(2, systemId, enableAddr, enabled, valueAddr, value);
    }
    
    private SystemIdEntry(int type, long systemId, int enableAddr, boolean enabled, int valueAddr, byte[] value) {
        this.type = 2;
        this.systemId = systemId;
        this.enableAddr = enableAddr;
        this.enabled = enabled;
        this.valueAddr = valueAddr;
        this.bytes = value;
    }    

    // Orders by type code first, then by id with the low byte masked off
    public final int compareTo(Object obj) {
        int result = 0;

        // Only SystemIdRecord and SystemIdEntry are compared. Any other object compares as
        // equal (0).
        if (obj instanceof SystemIdRecord || obj instanceof SystemIdEntry) {
            long ownId = this.systemId;
            long otherId = obj instanceof SystemIdRecord
                    ? ((SystemIdRecord)obj).systemId : ((SystemIdEntry)obj).systemId;
            int type1 = AddressCodec.getTypeCode(ownId);
            int type2 = AddressCodec.getTypeCode(otherId);
            // Masking clears the low 8 bits, so ids differing only in their last byte tie. For
            // example, 0x1234 and 0x12FF both become 0x1200 and compare as 0 when their type codes
            // match.
            ownId &= -256L;
            otherId &= -256L;
            if (type1 > type2) {
                result = 1;
            } else if (type1 < type2) {
                result = -1;
            } else if (ownId > otherId) {
                result = 1;
            } else if (ownId < otherId) {
                result = -1;
            }
        }

        return result;
    }

    /**
     * Each entry starts on a new line. Both addresses print in hex without a prefix, value prints
     * in decimal, and only the length of bytes is shown.
     */
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("\nsystemId=0x");
        buf.append(Long.toHexString(this.systemId));
        buf.append(", enableAddr=");
        buf.append(Integer.toHexString(this.enableAddr));
        buf.append(", enabled=");
        buf.append(this.enabled);
        buf.append(", valueAddr=");
        buf.append(Integer.toHexString(this.valueAddr));
        buf.append(", value=");
        buf.append(this.value);
        buf.append(", numBytes=");
        buf.append(this.bytes.length);
        return buf.toString();
    }
}
