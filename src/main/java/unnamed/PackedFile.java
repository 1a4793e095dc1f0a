package unnamed;

/**
 * One record of the packed system tag file table: file name, start address and length.
 */
public final class PackedFile {
    public String name;
    public int address;
    public int length;

    public PackedFile(String name, int address, int length) {
        this.name = name;
        this.address = address;
        this.length = length;
    }
}
