/*
 * Each action is handed to the view class's static handleOk, together with the view stored at
 * construction and the event itself.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the P3-16NA dialog (OK button).
 */
public final class P16NAViewOkListener implements ActionListener {
  private AdcModule_P3_16NA_View view;
  public P16NAViewOkListener(AdcModule_P3_16NA_View view) {
    this.view = view;
  }
  public final void actionPerformed(ActionEvent ae) {
    AdcModule_P3_16NA_View.handleOk(view, ae);
  }
}
