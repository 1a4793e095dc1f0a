package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Common base for instruction objects. Provides initialization logic,
 * property access and serialization helper methods.
 *
 */
public abstract class InstructionBase {
    protected AdcModule module;
    private AdcProject project;
    private TagNameDictionary tagLookup;
    
    /** Creates a new instance of InstructionBase */
    protected InstructionBase() {
    }
    
    /**
     * Initializes the instruction data for use.
     *
     * @param module Runtime engine module reference
     * @param prj Project reference
     */
    public final void init(AdcModule module, AdcProject prj) {
        // Must be called before findTag, since tagLookup is null until then.
        this.module = module;
        this.project = prj;
        
        // Tag name lookup for the project
        tagLookup = TagNameDictionary.getForProject(project);
    }
    
    /**
     * Returns the instruction's primary operand block.
     *
     * @return The primary operand block
     */
    public DataBlock getPrimaryOperand() {
        // This and the other operand, count and flag getters return null or 0 unless a subclass
        // overrides them.
        return (null);
    }
    
    /**
     * Returns the instruction's secondary operand block.
     *
     * @return The secondary operand block
     */
    public DataBlock getSecondaryOperand() {
        return (null);
    }
    
    /**
     * Returns the number of data operands the instruction supports.
     *
     * @return Number of data operands
     */
    public int getOperandCount() {
        return (0);
    }
    
    /**
     * Returns the instruction's extra operand block.
     *
     * @return Extra operand block
     */
    public DataBlock getExtraOperand() {
        return (null);
    }
    
    /**
     * Returns the instruction's flags field.
     *
     * @return Flags
     */
    public int getFlags() {
        return (0);
    }
    
    /**
     * Resolves the name of a tag to the actual tag object in the project
     * database.
     *
     * @param name The fully-qualified name of the tag
     * @return Tag object reference
     */
    protected final AdcAbstractTag findTag(String name) {
        return (tagLookup.findTag(name));
    }
    
    /**
     * Writes a byte primitive to the passed destination operand array.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param b Byte value to write
     */
    public static void writeByte(byte[] dst, int offset, int b) {
        // Only the low 8 bits are stored, so 0x1FF is written as 0xFF.
        dst[offset + 0] = (byte) b;
    }
    
    /**
     * Writes the passed byte array into the destination byte array at the
     * passed offset.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param bytes The bytes to write
     */
    public static void copyBytes(byte[] dst, int offset, byte[] bytes) {
        // Copies all of bytes. dst must have room from offset to offset + bytes.length, or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < bytes.length; i++) {
            dst[offset + i] = bytes[i + 0];
        }
    }
    
    /**
     * Writes the passed byte array into the destination byte array at the
     * passed offset.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param bytes The bytes to write
     * @param len Number of bytes to write
     */
    public static void copyBytesWithLength(byte[] dst, int offset, byte[] bytes, int len) {
        // len must not exceed bytes.length or the space left in dst after offset. It may be
        // shorter than bytes.length.
        for (int i = 0; i < len; i++) {
            dst[offset + i] = bytes[i + 0];
        }
    }
    
    /**
     * Writes a short primitive to the passed destination operand array.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param s Short value to write
     */
    public static void writeShort(byte[] dst, int offset, int s) {
        // Big-endian: 0x1234 writes 0x12 at offset and 0x34 at offset + 1. Bits above 16 are
        // ignored.
        byte hib = (byte) ((s >> 8) & 0xFF);
        byte lob = (byte) (s & 0xFF);
        
        dst[offset + 0] = hib;
        dst[offset + 1] = lob;
    }
    
    /**
     * Writes an int primitive to the passed destination operand array.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param i Int value to write
     */
    public static void writeInt(byte[] dst, int offset, int i) {
        // Big-endian: 0x12345678 writes 12 34 56 78 from offset on.
        byte ww = (byte) ((i >> 24) & 0xFF);
        byte xx = (byte) ((i >> 16) & 0xFF);
        byte yy = (byte) ((i >> 8) & 0xFF);
        byte zz = (byte) (i & 0xFF);
        
        dst[offset + 0] = ww;
        dst[offset + 1] = xx;
        dst[offset + 2] = yy;
        dst[offset + 3] = zz;
    }
    
    /**
     * Writes a long primitive to the passed destination operand array.
     *
     * @param dst Byte array to write into
     * @param offset Offset into the array
     * @param l Long value to write
     */
    public static void writeLong(byte[] dst, int offset, long l) {
        // Big-endian over 8 bytes: 0x0102030405060708L writes 01 through 08. The cast to byte
        // keeps the low 8 bits, so the sign extension of >> on the top byte does not change what
        // is stored.
        byte a = (byte) ((l & 0xFF00000000000000L) >> 56);
        byte b = (byte) ((l & 0xFF000000000000L) >> 48);
        byte c = (byte) ((l & 0xFF0000000000L) >> 40);
        byte d = (byte) ((l & 0xFF00000000L) >> 32);
        byte e = (byte) ((l & 0xFF000000L) >> 24);
        byte f = (byte) ((l & 0xFF0000L) >> 16);
        byte g = (byte) ((l & 0xFF00L) >> 8);
        byte h = (byte) ((l & 0xFFL));
        
        dst[offset + 0] = a;
        dst[offset + 1] = b;
        dst[offset + 2] = c;
        dst[offset + 3] = d;
        dst[offset + 4] = e;
        dst[offset + 5] = f;
        dst[offset + 6] = g;
        dst[offset + 7] = h;
    }
}
