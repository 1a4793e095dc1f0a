/*
 * Action listener bound to one view at construction; every action event, whatever its source, ends
 * in that view's dispose, and the event is never read.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_EX_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the module view when the action fires.
 */
public final class P3EXViewCloseListener
  implements ActionListener
{
  private AdcModule_P3_EX_View view;
  
  public P3EXViewCloseListener(AdcModule_P3_EX_View view)
  {
    this.view = view;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    view.dispose();
  }
}
