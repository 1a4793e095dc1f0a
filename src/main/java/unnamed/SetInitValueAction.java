package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;

import java.awt.event.ActionEvent;

/***********************************************************************
class SetInitValueAction extends BaseAction

Sets the initial value of the tag of each selected row to its edit value.
***********************************************************************/

public final class SetInitValueAction extends BaseAction {

    /** Singleton instance of this class */
    private static SetInitValueAction instance = null;

    /**
     * The one instance acts on the host of the latest call (the table whose menu holds it).
     */
    public static synchronized SetInitValueAction getInstance(DataViewTable host) {
        if (instance == null) {
            instance = new SetInitValueAction(host);
        }
        instance.userData = host;

        return instance;
    }

    private SetInitValueAction(DataViewTable host) {
        super(ResourceUtil.getText("apps/uilabels/AdcViewSpace","UPDATE_INIT_VALUE"));
        userData = host;
    }

    /*----------------------------------------------------------------------
    public void perform(ActionEvent ae)

    The action to be performed.

    Action Parameters:
        ae - UI event indicating action selected by user
    ----------------------------------------------------------------------*/
    @Override
    public final void perform(ActionEvent ae) {
        actionPerformed(ae);
    }

    /*----------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae)

    The action to be performed.

    Action Parameters:
        ae - UI event indicating action selected by user
    ----------------------------------------------------------------------*/
    public final void actionPerformed(ActionEvent ae) {
        DataViewTable dataTable= (DataViewTable) userData;

        
        int rows[] = dataTable.getSelectedRows();
        // Selected indices are view positions, and getActualRowAt maps each to a model row before
        // lookup. An empty selection does nothing.
        for (int i=rows.length-1; i>=0; i--) {
            int rowAt = dataTable.getActualRowAt(rows[i]);
            DataViewRow row = ((DataViewModel) dataTable.getActualModel()).getRow(rowAt);
            // The row's current edit value becomes the tag's initial value.
            row.getBaseTag().setInitValue(row.getEditValue());
        }
    }
}
