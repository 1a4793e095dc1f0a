package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD1S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * handles OK button for this Dialog
 *
 */
public final	class P08TD1SViewOkListener implements ActionListener
{
  private AdcModule_P3_08TD1S_View view;

  public P08TD1SViewOkListener(final AdcModule_P3_08TD1S_View view){
    this.view = view;

  }

    /**
     * OK button action listener
     * @param e The action event
     */
    @Override
    public final void	actionPerformed( final ActionEvent e ){
        // Delegates to the view's static cancel handler with the stored view and the event.
        AdcModule_P3_08TD1S_View.handleOk(this.view, e);
    }
}
