/*
 * Column set for a tag table: a static block registers twelve columns under this class, and the
 * static helpers look up names, widths and rows by the same class key.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.Arrays;
import java.util.Vector;

/** 
 * Column set for the internal tag table.
 */
public class TagColumnSet extends TagRow {

    static {
    	// Runs when the class is initialized, which happens before any static method below
    	// executes, so the lookups always find this entry.
    	columnsByClass.put(
    		TagColumnSet.class,
    		Arrays.asList(
                new TagColumn[] {
                    TagColumn.NAME,
                    TagColumn.TYPE,
                    TagColumn.SYS_ID,
                    TagColumn.NUM_CHARS, TagColumn.RETENTIVE,
                    TagColumn.INIT_VAL,
                    TagColumn.MB_START,
                    TagColumn.MB_END,
                    TagColumn.FORCEABLE,
                    TagColumn.INIT_FORCED,
                    TagColumn.INIT_FORCE_VAL,
                    TagColumn.COMMENT
                }
            )
    	);
    }

    public static String[] columnNames() {
        return getColumnNames(TagColumnSet.class);
    }
    
    public static Integer[] columnWidths() {
    	return getColumnWidths(TagColumnSet.class);
    }
    
    public static Vector loadTagRows(AdcProject project) {
        // Only tags of the listed type codes are kept before the rows are built.
        Vector tags = TagUtils.filterTagsByTypes(project.getTags(), 14, 13, 23, 33, 43, 63, 93, 103, 113, 173);
        return createRows(TagColumnSet.class, tags);
    }
}
