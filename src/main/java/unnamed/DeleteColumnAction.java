package unnamed;

import java.awt.event.ActionEvent;

/**
 * Insert a column of one or more rungs.
 */
public final class DeleteColumnAction extends EditAction
{
    private static DeleteColumnAction instance = null;
    private static String COLUMN_LABEL = "Column";

    public static synchronized DeleteColumnAction getInstance()
    {
        if (instance == null)
        {
            instance = new DeleteColumnAction();
        }

        return instance;
    }


    @SuppressWarnings("synthetic-access")
    protected DeleteColumnAction()
    {
        super(COLUMN_LABEL);

        putValue("SHORTNAME", COLUMN_LABEL);
        putValue(SHORT_DESCRIPTION, COLUMN_LABEL);

        // The single instance stays registered with PlcManager for the life of the program and
        // refreshes on its property changes.
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }


    @SuppressWarnings("synthetic-access")
    @Override
    public final void perform(ActionEvent ae)
    {
        // which rung is selected for this operation?
        ComponentPanel cp = getActiveWindowState();
        int []         rows = cp.grid.getSelectedRows();

        // Nothing happens without a selected row. The first selected column gives the column pair
        // to delete, and the edit gets every selected row.
        if (rows.length > 0)
        {
            int              col = (cp.grid.getSelectedColumns()[0] / 2) << 1;
            DeleteColumnEdit edit = new DeleteColumnEdit(cp.getProgram(), rows[0], new int[] {col, col + 1});

            // The edit is posted only if it can insert, so a refused insert leaves no undo entry.
            if (edit.apply())
            {
                UndoRedoManager.postEdit(edit);
            }
        }
    }
}
