/*
 * Lists four table columns, each pairing a localized header text from the AdcViewSpace labels with
 * the class of its cells.
 */
package unnamed;

public enum ArrayElementColumn {

	Tagname (ResourceUtil.getText("apps/uilabels/AdcViewSpace", "TAG_COL"), String.class),
	ModBus (ResourceUtil.getText("apps/uilabels/AdcViewSpace", "MODBUS_COL"), String.class),
	/**
	 * Value and Edit cells accept any Object.
	 */
	Value (ResourceUtil.getText("apps/uilabels/AdcViewSpace", "VALUE_COL"), Object.class),
	Edit (ResourceUtil.getText("apps/uilabels/AdcViewSpace", "EDIT_COL"), Object.class);

	final String label;
	final Class type;

	ArrayElementColumn (String str, Class cls) {
		label = str;
		type = cls;
	}


}
