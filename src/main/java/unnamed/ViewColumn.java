package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;

/**
 * Columns of the tag view table, each with its title and column class.
 */
public enum ViewColumn {

	/**
	 * Titles are looked up once, when the enum is initialized. Declaration order sets ordinal(),
	 * so reordering constants changes any ordinal-based column position.
	 */
	Tagname(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "TAG_COL"), String.class),
	ModBus(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "MODBUS_COL"), String.class),
	Value(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "VALUE_COL"), Object.class),
	Edit(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "EDIT_COL"), Object.class),
	Force(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "FORCE_COL"), AdcBoolean.class),
	DataType(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ORIG_TYPE_COL"), String.class),
	ViewAs(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "VIEW_TYPE_COL"), AdcDataType.DisplayFormat.class),
	;

	/**
	 * Paired with columnType, for example AdcBoolean for Force.
	 */
	final String title;
	final Class columnType;

	/**
	 * Creates a new view column entry.
	 *
	 * @param title      The title of the display column.
	 * @param columnType The class of the given display column.
	 */
	ViewColumn(String title, Class columnType) {
		this.title = title;
		this.columnType = columnType;
	}

	/**
	 * The title, which the table's headers show and its column lookups compare.
	 */
	@Override
	public String toString() {
		return title;
	}
}
