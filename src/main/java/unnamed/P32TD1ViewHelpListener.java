package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the view's showHelp; view must be non-null.
 */
public final class P32TD1ViewHelpListener implements ActionListener
{
	private AdcModule_P3_32TD1_View view;

	public P32TD1ViewHelpListener(AdcModule_P3_32TD1_View view)
      {
       this.view = view;
      }

      @Override
      public final void actionPerformed(ActionEvent e)
      {
    	  view.showHelp();
      }
}
