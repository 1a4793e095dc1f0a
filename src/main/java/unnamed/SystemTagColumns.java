/*
 * Column layout for system tag rows. The static getters look up names, widths and rows under this
 * class, with rows built from the project's system tags.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.Arrays;
import java.util.Vector;

public class SystemTagColumns extends TagRow {

	public static String[] getColumnNames() {
		return TagRow.getColumnNames(SystemTagColumns.class);
	}

	static {
		// Registers seven columns under this class. This runs at class initialization, which any
		// static getter call triggers, so the list is in place before it is read.
		columnsByClass.put(SystemTagColumns.class, Arrays.asList(new TagColumn[] { TagColumn.NAME, TagColumn.TYPE, TagColumn.SYS_ID, TagColumn.NUM_CHARS, TagColumn.MB_START, TagColumn.MB_END, TagColumn.COMMENT }));
	}

	public static Integer[] getColumnWidths() {
		return TagRow.getColumnWidths(SystemTagColumns.class);
	}

	public static Vector getTagRows(AdcProject project) {
		Vector rowTags = TagUtils.getSystemTags(project.getTags());
		return TagRow.createRows(SystemTagColumns.class, rowTags);
	}
}
