/*
 * Action listener that calls dispose on the P3-08NAS module view given to its constructor each
 * time an action fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08NAS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
	 * Class to dispose dialog.
	 */
	public final class Module08NASDisposeAction implements ActionListener
        {
            /** Create action listener.
             *  @param view the owning AdcModule_P3_08NAS_View 
             */
            public Module08NASDisposeAction(AdcModule_P3_08NAS_View view)
            {
                this.view = view;
            }
        
            @Override
            public final void actionPerformed(ActionEvent ae)
            {
                view.dispose();
            }
            /**
             * This is set only in the constructor, and a null view makes actionPerformed throw
             * NullPointerException.
             */
            private AdcModule_P3_08NAS_View view;
	}
