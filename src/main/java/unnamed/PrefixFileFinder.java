/*
 * Searches a directory for the first regular file whose name starts with this entry's name. If the
 * entry has its own file, the match is copied into it, added as a child, and the children are
 * returned. The search uses the entry's file path when set, else the base directory. Returns null
 * when nothing matches.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

public final class PrefixFileFinder extends ProjectEntry
{

    public PrefixFileFinder()
    {
    	super();
    }

    public PrefixFileFinder(String s, File file)
    {
        super(s, file);
    }

    public final Vector getEntries()
    {
        String s = null;

        File file2 = getFile();
        if(file2 != null)
        {
            s = file2.getPath();
        }
        else {
            s = getBaseDirectory().getPath();
        }
        String prefix = getName3();
        File file = null;

        // Find the first regular file whose name starts with the prefix
        File file1 = new File(s);
        if(file1.isDirectory())
        {
            File afile[] = file1.listFiles();
            // A null array and an empty listing both leave file null, which leads to the null
            // return below.
            if(afile != null && afile.length > 0)
            {
                for(int i = 0; i < afile.length; i++)
                {
                    File file3 = afile[i];
                    // For example, prefix "log" matches "log1.txt" but skips a directory named
                    // "logs"; the listing order decides which match wins.
                    if(!file3.getName().startsWith(prefix) || !file3.isFile())
                    {
                        continue;
                    }
                    file = file3;
                    break;
                }

            }
        }
        if(file != null && file.exists())
        {
            File file4 = getFile();
            if(file4 != null)
            {
                // The copy target is named after the prefix inside the entry's own file, not after
                // the matched file.
                File file5 = new File(file4, getName3());
                FileUtils.copyPath(file.getPath(), file5.getPath());
            }

            addFile(file);
        } else {
            return null;
        }
        return getChildren();
    }
}
