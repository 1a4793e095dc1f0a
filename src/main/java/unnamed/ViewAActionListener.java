/*
 * Action listener bound to one AdcModule_P3_16DA_1_View that passes each event, together with that
 * view, to its static onOkClicked handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final 
class ViewAActionListener implements ActionListener {
   private AdcModule_P3_16DA_1_View view;
   
   public ViewAActionListener(AdcModule_P3_16DA_1_View view) {
      super();
      this.view = view;
   }
   @Override
   public final void actionPerformed(final ActionEvent actionEvent) {
      AdcModule_P3_16DA_1_View.onOkClicked(this.view, actionEvent);
   }
}
