/*
 * Forwards each action event, together with the view this router was built for, to the view
 * class's static onOk handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionRouter implements ActionListener {
    private AdcModule_P3_08DA_2_View view;

    public ViewActionRouter(AdcModule_P3_08DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        AdcModule_P3_08DA_2_View.onOk(this.view, event);
    }
}
