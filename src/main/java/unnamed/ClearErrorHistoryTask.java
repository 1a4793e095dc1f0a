package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Clears the PLC's critical and noncritical error history from a background thread with a wait
 * window, and empties each table whose history was cleared.
 */
final class ClearErrorHistoryTask implements Runnable
{
    private AdcProjectLink link;
    private ErrorHistoryPanel tables;


    public ClearErrorHistoryTask(ErrorHistoryPanel tables, AdcProjectLink link)
    {
        super();
        this.tables = tables;
        this.link = link;
    }


    @Override
    public final void run()
    {
        String message = "Clearing Error History...";
        Window owner = SwingUtilities.getWindowAncestor(tables);
        WaitWindow waitWindow = WaitWindow.createAndShow(owner, message, false);

        // Type 0 is the critical history, type 1 the noncritical one.
        int[] types = new int[] { 0, 1 };
        RowTableModel[] models = new RowTableModel[] { tables.criticalModel, tables.noncriticalModel };

        for (int i = 0; i < types.length; i++)
        {
            if (PlcConfigIo.requestCpuStatus(link, types[i]) == 0)
            {
                final RowTableModel model = models[i];
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        model.setRows(CpuErrorRow.createRows(20));
                    }
                });
            }
        }

        WaitWindow.closeInstance(waitWindow);
    }
}
