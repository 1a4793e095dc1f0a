/*
 * Each constant describes one column of the tag table: a header label looked up from the
 * AdcTagnameDb resource bundle, and the class of the column's values, read through getLabel and
 * getType. The lookups run once, when the enum class initialises, so the labels stay fixed for the
 * rest of the run.
 */
package unnamed;

/**
 * Describes the columns of the table that shows the tags.
 */
public enum TagElementColumn
{
    /** Name Column */
    Tagname(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "USER_TAGNAME" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "USER_TAGNAME_TIP" ), String.class
    ),
    /** Sys Id Column */
    SysId(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "SYS_ID" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "SYS_ID_TIP" ), String.class
    ),
    /** Rows Column */
    Row(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "ROW" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "ROW_TIP" ), Integer.class
    ),
    /** Columns Column */
    Column(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "COL" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "COL_TIP" ), Integer.class
    ),
    /** Init value Column */
    InitValue(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "INIT_VALUE" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "INIT_VALUE_TIP" ),Object.class
    ),
    /** Start Address Column */
    ModBusStart(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "START_ADDR" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "START_ADDR_TIP" ), Integer.class
    ),
    /** End Address Column */
    ModBusEnd(
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "LAST_ADDR" ),
        ResourceUtil.getText( "apps/uilabels/AdcTagnameDb", "LAST_ADDR_TIP" ), Integer.class
    );

    private final String label;
    /**
     * The class is Integer for Row, Column and both address columns, String for the name and id
     * columns, and Object for InitValue, so initial values may be of any class.
     */
    private final Class type;

    /**
     * The tooltip text is looked up but is not stored; only label and type are kept.
     */
    TagElementColumn( String label, String tooltip, Class type )
    {
        this.label = label;
        this.type = type;
    }

    public final Class getType()
    {
        return type;
    }

    /**
     * @return Returns the label.
     */
    public final String getLabel()
    {
        return label;
    }
}
