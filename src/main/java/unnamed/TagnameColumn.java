/*
 * Columns of the tagnames table, in table order. Each constant carries a label and a tooltip read
 * from the AdcTagnameDb resource bundle, and the class of the values the column holds. The text is
 * looked up once, when the enum is initialized. The three getters only return these stored fields.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcInteger;

/**
 * An enumeration of columns for the tagnames table.
 *
 *
 */
public enum TagnameColumn
{
	/**
	 * Text column for the user tag name.
	 */
	Tagname(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME_TIP"),
		String.class
	),

	TypeName(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TYPE_NAME"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TYPE_NAME_TIP"),
		String.class
	),

	SysId(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID_TIP"),
		String.class
	),

	/**
	 * Rows and Columns hold plain Integer counts.
	 */
	Rows(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_ROWS"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_ROWS_TIP"),
		Integer.class
	),

	Columns(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_COLS"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_COLS_TIP"),
		Integer.class
	),

	/**
	 * Unlike the other numeric columns, the string length column uses AdcInteger as its value
	 * class.
	 */
	StrLength(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "NUM_CHARS_TIP"),
		AdcInteger.class
	),

	/**
	 * Boolean columns such as Retentive, Forceable, InitForced and Used hold true or false values.
	 */
	Retentive(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RETENTIVE"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RETENTIVE_TIP"),
		Boolean.class
	),

	/**
	 * Object.class lets the column hold a value of any class.
	 */
	InitValue(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE_TIP"),
		Object.class
	),

	WiringLabel(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "WIRING_LBL"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "WIRING_LBL_TIP"),
		String.class
	),

	/**
	 * The start and last address columns hold Integer values.
	 */
	ModBusStart(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR_TIP"),
		Integer.class
	),

	ModBusEnd(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR_TIP"),
		Integer.class
	),

	Forceable(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FORCEABLE"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FORCEABLE_TIP"),
		Boolean.class
	),

	InitForced(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INITFORCED"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INITFORCED_TIP"),
		Boolean.class
	),

	/**
	 * Like InitValue, the initial force value column is typed as Object.
	 */
	InitForceValue(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INITFORCEVALUE"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INITFORCEVALUE_TIP"),
		Object.class
	),

	Comment(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "COMMENT"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "COMMENT_TIP"),
		String.class
	),

	/**
	 * Values are AdcDataType display formats.
	 */
	DefaultFormat(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DEFAULTFORMAT"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DEFAULTFORMAT_TIP"),
		AdcDataType.DisplayFormat.class
	),

	Used(
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USED"),
		ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USED_TIP"),
		Boolean.class
	);

	/**
	 * Value class of the column, returned unchanged by getType.
	 */
	private final Class type;
	/**
	 * Resource text, read once at enum initialization and returned by getLabel.
	 */
	private final String label;
	/**
	 * Resource tooltip text, returned by getTooltip.
	 */
	private final String tooltip;

	/*==========================================*/
	/**
	 * Constructor.
	 *
	 * @param theLabel
	 * @param theTip
	 * @param theType
	 */
	TagnameColumn(final String theLabel, final String theTip, final Class theType)
	{
		// The fields are final, so a column's label, tooltip and type never change after
		// initialization.
		this.label = theLabel;
		this.tooltip = theTip;
		this.type = theType;
	}

	/*==========================================*/
	public final Class getType()
	{
		return this.type;
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final String getTooltip()
	{
		return this.tooltip;
	}
}
