/*
 * Each action calls onOkClicked on the view given at construction; the event is not forwarded.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the P3-16AD-2 dialog (OK button).
 */
public final class P16AD2ViewOkListener implements ActionListener {
  private AdcModule_P3_16AD_2_View view;
  public P16AD2ViewOkListener(AdcModule_P3_16AD_2_View view) {
    this.view = view;
  }
  public final void actionPerformed(ActionEvent ae) {
    // A null view throws NullPointerException here.
    view.onOkClicked();
  }
}
