package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08NAS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
	 * Forwards the action event to the module view.
	 */
	public final class ModuleQuaternaryAction implements ActionListener
	{
            /** Create action listener.
             *  @param view the owning AdcModule_P3_08NAS_View 
             */

            public ModuleQuaternaryAction(AdcModule_P3_08NAS_View view)
            {
                this.view = view;
            }

            @Override
            public final void actionPerformed(ActionEvent ae)
            {
                // Passes the stored view and the event to the static onModuleInfo handler of the
                // view class, whatever the source.
                AdcModule_P3_08NAS_View.onModuleInfo(view, ae);
            }
            private AdcModule_P3_08NAS_View view;
	}
