/*
 * Action listener that calls showHelp on the AdcModule_P3_08TRS_1_View it was created with each
 * time it fires, ignoring the event's contents.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final 
class ViewGActionListener implements ActionListener {
   private AdcModule_P3_08TRS_1_View view;
   
   public ViewGActionListener(AdcModule_P3_08TRS_1_View view) {
      super();
      this.view = view;
   }
   @Override
   public final void actionPerformed(final ActionEvent actionEvent) {
      AdcModule_P3_08TRS_1_View view1 = this.view;
      ActionEvent actionEvent2 = actionEvent;
      AdcModule_P3_08TRS_1_View view2 = view1;
      view1.showHelp();
   }
}
