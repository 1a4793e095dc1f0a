package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * On each change event, reads the view's enable check box and sets its three dependent controls to
 * the same enabled state.
 */
public final class P3550ViewChangeListener implements ChangeListener {
   private AdcModule_P3_550_View view;

   public P3550ViewChangeListener(AdcModule_P3_550_View view) {
      this.view = view;
   }

   /**
    * The box's state is read again on every event instead of being toggled, so the controls always
    * match the box, even after repeated or unrelated change events.
    */
   @Override
   public final void stateChanged(ChangeEvent event) {
      AdcModule_P3_550_View target = this.view;
      ChangeEvent sourceEvent = event;
      AdcModule_P3_550_View sameTarget = target;
      AdcModule_P3_550_View owner = target;
      // The check box enables or disables the controls that depend on it
      boolean selected = target.enableCheckBox.isSelected();
      owner.firstDependentControl.setEnabled(selected);
      owner.secondDependentControl.setEnabled(selected);
      owner.thirdDependentControl.setEnabled(selected);
   }
}
