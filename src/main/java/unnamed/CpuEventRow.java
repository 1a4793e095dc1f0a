package unnamed;

import com.renlalio.common.model.plc.AdcCpuEventData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Row class for the CPU Events table.
 *
 */
public final class CpuEventRow implements ValueStore {
    private String text = ""; // Event text
    private String date = "";
    private String time = "";
    /**
     * Indexes 0 to 2 match the column order of getValue2 and setValue2. getHeaders returns this
     * same array, so a caller changing it affects every table.
     */
    private static String[] headers = new String[5];

    static {
        // Runs once at class initialization, so the labels are read only then.
        headers[0] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE");
        headers[1] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "TIME");
        headers[2] = ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EVENT_COL");
    }

    @Override
    public final Object getValue2(int idx) {
        // Column order is date, time, event text; any other index yields null.
        switch (idx) {
            case 0:
            return (date);
            case 1:
            return (time);
            case 2:
            return (text);
            default:
            return (null);
        }
    }
    // end of getValue2(int)

    @Override
    public final void setValue2(Object value, int idx) {
        switch (idx) {
            case 0:
            // String.valueOf stores null as the text "null". Unknown indexes are ignored.
            date = String.valueOf(value);
            break;
            case 1:
            time = String.valueOf(value);
            break;
            case 2:
            text = String.valueOf(value);
            break;
        }
    }
    // end of setValue2(Object, int)

    @Override
    public final boolean isSet(int idx) {
        // No cell is ever reported as set.
        return (false);
    }

    public static String[] getHeaders() {
        return (headers);
    }

    /**
     * Creates a set of empty rows for the event data table.
     *
     * @param nrows Number of rows to create
     * @return A Vector of empty rows
     */
    public static Vector createRows(int nrows) {
        // nrows of 0 or less gives an empty vector. New rows hold empty strings.
        Vector rows = new Vector();

        for (int i = 0; i < nrows; i++) {
            rows.add(new CpuEventRow());
        }

        return (rows);
    }

    /**
     * Converts a Vector of event data blocks to a Vector of CpuEventRow objects.
     *
     * @param block Event data block
     * @return Vector of CpuEventRow objects
     */
    public static Vector fromEvents(Vector block) {
        // A null block gives an empty vector. Each element must be an AdcCpuEventData or the cast
        // throws.
        Vector data = new Vector();

        if (block != null) {
            Iterator itr = block.iterator();

            while (itr.hasNext()) {
                AdcCpuEventData event = (AdcCpuEventData) itr.next();
                CpuEventRow row = new CpuEventRow();

                row.date = event.getDate();
                row.time = event.getTime();
                row.text = event.getText();

                data.add(row);
            }
        }

        return (data);
    }
}
