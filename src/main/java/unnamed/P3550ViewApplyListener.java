package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P3550ViewApplyListener implements ActionListener {

    private AdcModule_P3_550_View view;

    public P3550ViewApplyListener(AdcModule_P3_550_View view) {
        this.view = view;
    }

    /**
     * OK button: validates, applies and saves the changes, then closes the view.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.saveChanges();
    }
}
