package unnamed;

import java.io.File;
import java.util.Vector;

/**
 * Project entry for one file segment of the download package: its entry is the segment's file.
 */
public final class FileSegmentEntry extends ProjectEntry
{
    public FileSegmentEntry(FileSegment segment)
    {
        super(segment.file.getName(), segment.file);
    }

    public final Vector getEntries()
    {
        File file = getFile();

        // A segment whose file is gone gives null, like the other entries with no output.
        if(!file.exists())
        {
            return null;
        }
        addFile(file);
        return getChildren();
    }
}
