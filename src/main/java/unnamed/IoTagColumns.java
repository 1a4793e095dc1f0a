/*
 * Defines the column layout for I/O tags and builds table rows for them. The static block
 * registers the column list under IoTagColumns.class. Each static method passes that class as the
 * key to a helper, and calling any of them first runs the registration.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.Arrays;
import java.util.Vector;

public class IoTagColumns extends TagRow {

    static {
        // Registers this class's column list when the class loads. The lookups below find it by
        // IoTagColumns.class, in this order.
        columnsByClass.put(IoTagColumns.class, Arrays.asList(new TagColumn[]{TagColumn.NAME, TagColumn.TYPE,
                TagColumn.SYS_ID, TagColumn.NUM_CHARS, TagColumn.RETENTIVE, TagColumn.INIT_VAL, TagColumn.WIRING,
                TagColumn.MB_START, TagColumn.MB_END, TagColumn.FORCEABLE, TagColumn.INIT_FORCED,
                TagColumn.INIT_FORCE_VAL, TagColumn.COMMENT}));
    }

    public static String[] getColumnNames() {
        return getColumnNames(IoTagColumns.class);
    }

    public static Integer[] getColumnWidths() {
        return getColumnWidths(IoTagColumns.class);
    }

    public static Vector getTagRows(AdcProject project) {
        // Only the project's I/O tags are filtered in before the rows are built.
        Vector ioTags = TagUtils.getIoTags(project.getTags());
        return createRows(IoTagColumns.class, ioTags);
    }
}
