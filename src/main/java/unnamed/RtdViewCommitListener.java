/*
 * On an action, commits any cell edit still open in the view's channel table, then asks the view
 * to refresh its temperature scale.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final
class RtdViewCommitListener  implements ActionListener {
    private AdcModule_P3_08RTD_View view;

    public RtdViewCommitListener(AdcModule_P3_08RTD_View xv) {
        view = xv;
    }


    @Override
    public final void actionPerformed(ActionEvent evt) {
        // stop any table editing in progress
        if (AdcModule_P3_08RTD_View.getChannelTable(view).isEditing()) {
            // Stopping the edit first stores the edited value in the table model before
            // refreshTempScale runs.
            AdcModule_P3_08RTD_View.getChannelTable(view).getCellEditor().
                    stopCellEditing();
        }
        AdcModule_P3_08RTD_View.refreshTempScale(view);
    }
}
