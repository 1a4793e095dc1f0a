/*
 * File-chooser filter that accepts directories, except those whose names end in .adc. It also
 * accepts files whose lower-cased extension equals the public extension field, csv by default, and
 * its description comes from a localized resource.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class CsvFileFilter extends FileFilter 
{
    private String description;
    public String extension = "csv";


    public CsvFileFilter()
    {
        super();
        description = ResourceUtil.getText("apps/uilabels/AdcFileFilters", "CSV_DESCRIP");
    }
    
    @Override
    public final String getDescription() 
    {
        return description;
    }
    
    @Override
    public final boolean accept(File f) 
    {
        if (f != null) 
        {
            if (f.isDirectory() && !f.getName().endsWith(".adc")) 
            {
                return true;
            }

            String fileName;
            int i;
            // The extension is the text after the last dot, and only if that dot is neither first
            // nor last: data.CSV gives csv, while .csv and data. give none and are refused.
            String ext = f != null && (i = (fileName = f.getName()).lastIndexOf('.')) > 0 && i < fileName.length() - 1 ? fileName.substring(i + 1).toLowerCase() : null;
            
            if (ext != null) 
            {
                if (ext.equals(extension)) 
                {
                    return true;
                }
            }
        }

        return false;
    }
}
