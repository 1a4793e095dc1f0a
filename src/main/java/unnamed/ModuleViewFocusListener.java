/*
 * Focus listener that passes each focus-gained event, together with the view it was built with, to
 * the view's static handleFocusGained method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public final class ModuleViewFocusListener extends FocusAdapter {
    private AdcModule_P3_550_View view = null;

    public ModuleViewFocusListener(AdcModule_P3_550_View view_p) {
        this.view = view_p;
    }

    @Override
    public final void focusGained(FocusEvent fce_p) {
        AdcModule_P3_550_View.handleFocusGained(this.view, fce_p);
    }
}
