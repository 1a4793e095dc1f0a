package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

/**
* This class is a FilenameFilter for selecting project files.
*/
public final class ProjectFileFilter implements FilenameFilter {

    /** table with project file extensions */                                 
    private HashMap extensionMap;                 


    /**
     * Construct a filter for project files.
     */
    public ProjectFileFilter() {
        super();

        extensionMap = new HashMap();
        // Only the key is looked up; the value only needs to be non-null.
        extensionMap.put("prj", new String("prj"));
    }

    /**
     * Accept filenames with an extension in the list of project files.
     *
     * @param dir the directory in which the file was found.
     * @param name the name of the file.
     * @return true - if the name should be included in the file list; false - otherwise.
     */
    public final boolean accept(File dir, String name) {
        File file = null;
        if((dir != null) && (name != null)) {
            // dir is only checked for null. The name alone is tested, and getName drops any path
            // part.
            file = new File(name);
        }
        else {
            return false;
        }
        
        String fileName = file.getName();
        int index = fileName.lastIndexOf('.');
        String extension = null;
        // Requires a dot that is neither first nor last: "Plant.PRJ" gives "prj" and is accepted,
        // while ".prj" and "plant." are rejected.
        if(index > 0 && index < fileName.length() - 1) {
            extension = fileName.substring(index + 1).toLowerCase();
        }

        if((extension != null) && (extensionMap.get(extension) != null)) {
            return true;
        }
        else {
            return false;
        }
    }



}
