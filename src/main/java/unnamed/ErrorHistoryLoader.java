package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * This class is used to read PLC error history from a background thread with a wait window.
 */
final class ErrorHistoryLoader implements Runnable
{
    private AdcProjectLink link;
    private ErrorHistoryPanel tables;


    public ErrorHistoryLoader(ErrorHistoryPanel tables, AdcProjectLink link)
    {
        super();
        this.tables = tables;
        this.link = link;
    }


    /**
     * Shows a wait window while PLC error history is read and loads the error log tables after reading is complete.
     */
    @Override
    public final void run()
    {
        String message = "Reading Error History...";
        Window owner = SwingUtilities.getWindowAncestor(tables);
        // The wait window is shown before the blocking reads so it stays up while they run.
        WaitWindow waitWindow = WaitWindow.createAndShow(owner, message, false);

        // This loop fills both error history tables
        int[] types = new int[] { 0, 1 };
        // Parallel to types: type 0 fills the critical table and type 1 the noncritical table.
        RowTableModel[] models = new RowTableModel[] { tables.criticalModel, tables.noncriticalModel };

        for (int i = 0; i < types.length; i++)
        {
            // Fetch error history of each type; may return null
            Vector errors = PlcConfigIo.fetchErrors(link, types[i]);

            // A null fetch leaves that table's existing rows unchanged.
            if (errors != null)
            {
                Vector rows = CpuErrorRow.fromCpuErrors(errors);

                // Add empty rows to set minimum size (effectively table height) if necessary
                int minSize = 20;
                // Pads to 20 rows; for example, 7 errors add 13 blank rows, and 25 errors add
                // none.
                int emptyRowCount = minSize - rows.size();

                if (emptyRowCount > 0)
                {
                    rows.addAll(CpuErrorRow.createRows(emptyRowCount));
                }

                // Update table model with new rows
                final RowTableModel model = models[i];
                final Vector newRows = rows;
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        model.setRows(newRows);
                    }
                });
            }
        }

        // Close wait window
        WaitWindow.closeInstance(waitWindow);
    }
}
