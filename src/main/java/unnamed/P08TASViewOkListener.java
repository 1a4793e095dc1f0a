package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TAS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08TASViewOkListener implements ActionListener {
  private AdcModule_P3_08TAS_View view = null;

  // Constructors
  public P08TASViewOkListener(AdcModule_P3_08TAS_View inView) {
    view = inView;
  }

  // Perform Actions
  public final void actionPerformed(ActionEvent evt)  {
    // Any event routed here saves the view's changes; the event itself is never read.
    view.applyChanges();
  }
}
