/*
 * Passes each action event, together with the view given at construction, to the static
 * AdcModule_P3_08RTD_View.onOk, so the view's own handler does the work.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final
class RtdViewActionListener
        implements ActionListener  {
    private AdcModule_P3_08RTD_View view;

    public RtdViewActionListener(AdcModule_P3_08RTD_View xv) {
        view = xv;
    } // end RtdViewActionListener


    @Override
    public final void actionPerformed(ActionEvent evt) {
        AdcModule_P3_08RTD_View.onOk(view, evt);
    } // end actionPerformed

}
