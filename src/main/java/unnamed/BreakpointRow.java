package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BreakpointRow implements ValueStore
{
    private String taskName;
    private String breakpointText;
    private AdcTask task;
    private TaskKey breakpoint;

    /**
     * Headers cover only columns 0 and 1. getValue2 also serves columns 2 (task) and 3 (TaskKey)
     * as hidden data.
     */
    public static String[] columnNames;

    static
    {
        columnNames = new String[2];
        columnNames[0] = "Task Name";
        columnNames[1] = "Breakpoint";
    }


    /**
     *
     * @param task task whose breakpoints are listed
     *
     * @return a sequence of breakpoint rows for the breakpoints in
     * <code>task</code>, sorted by breakpoint key
     */
    public static List createRows(AdcTask task)
    {
        List breakpointRows = new ArrayList();
        Map breakpoints = task.getBreakPoints();

        // Sort breakpoint keys
        List keys = new ArrayList(breakpoints.keySet());
        // Rows follow VersionComparator order of the map keys, not insertion order.
        Collections.sort(keys, new VersionComparator());

        for (Iterator iterator = keys.iterator(); iterator.hasNext();)
        {
            TaskKey taskKey = (TaskKey)breakpoints.get(iterator.next());

            // Create a row for this breakpoint and add it to the collection of rows
            BreakpointRow breakpointRow = new BreakpointRow();

            // Store associated task in model for convenient access later
            breakpointRow.task = task;

            // Store the task name in the model
            breakpointRow.taskName = task.getTaskName();

            // Determine text to display for breakpoint: one-based rung number, followed by sub-rung if present
            StringBuffer sb = new StringBuffer();
            // The rung number is displayed one-based. Rung 4 with sub-rung 2 shows "5.2"; sub-rung
            // 0 shows just "5".
            sb.append(taskKey.rungNumber + 1);

            if (taskKey.subRungNumber > 0)
            {
                sb.append(".");
                // The sub-rung is shown as stored, without the +1 applied to the rung.
                sb.append(taskKey.subRungNumber);
            }

            // Store associated breakpoint address in model for convenient access later
            breakpointRow.breakpointText = sb.toString();

            // Store associated breakpoint in model for later reference
            breakpointRow.breakpoint = taskKey;

            breakpointRows.add(breakpointRow);
        }

        return breakpointRows;
    }


    @Override
    public final void setValue2(Object value, int col)
    {
        switch (col)
        {
        case 0:
            taskName = String.valueOf(value);
            break;

        case 1:
            breakpointText = String.valueOf(value);
            break;

        // Only an AdcTask replaces the task; other values are ignored. Column 3 cannot be set.
        case 2:
            if (value instanceof AdcTask)
            {
                task = (AdcTask)value;
            }

            break;
        }
    }


    @Override
    public final Object getValue2(int col)
    {
        Object value = null;

        switch (col)
        {
        case 0:
            value = taskName;
            break;

        case 1:
            value = breakpointText;
            break;

        case 2:
            value = task;
            break;

        case 3:
            value = breakpoint;
            break;
        }

        // Columns outside 0 to 3 yield null.
        return value;
    }


    @Override
    public final boolean isSet(int col)
    {
        // Reports false for every column.
        return false;
    }
}
