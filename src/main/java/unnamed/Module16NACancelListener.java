/*
 * Action listener that passes each event, together with the view given at construction, to the
 * view class's static handleCancel.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the P3-16NA dialog without saving (Cancel button).
 */
public final class Module16NACancelListener implements ActionListener {
  private AdcModule_P3_16NA_View view;
  public Module16NACancelListener(AdcModule_P3_16NA_View view) {
    this.view = view;
  }
  public final void actionPerformed(ActionEvent ae) {
    // The event is forwarded unread.
    AdcModule_P3_16NA_View.handleCancel(view, ae);
  }
}
