/*
 * Holds a fixed table of 64 PackedFile slots, all null when created.
 */
package unnamed;

/**
 * Holds a fixed-size PackedFile table.
 */
public final class PackedFileMap
{
    public PackedFile[] packedFiles;


    public PackedFileMap()
    {
        super();

        this.packedFiles = new PackedFile[64];
    }


    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("packedFileMap=");
        // Appends the array's default Object text, not its elements.
        sb.append(packedFiles);

        return sb.toString();
    }
}
