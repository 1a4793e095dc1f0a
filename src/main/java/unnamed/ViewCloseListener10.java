package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action disposes the bound module view.
 */
public final class ViewCloseListener10 implements ActionListener {
    private AdcModule_P3_08DA_2_View view;

    public ViewCloseListener10(AdcModule_P3_08DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.view.dispose();
    }
}
