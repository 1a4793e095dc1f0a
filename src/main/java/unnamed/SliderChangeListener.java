package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the scale field in step with the slider while it is being moved.
 *
 */
final class SliderChangeListener implements ChangeListener {
   private PrintDialog adaptee;

   SliderChangeListener(PrintDialog adaptee) {
      this.adaptee = adaptee;
   }

   @Override
   public void stateChanged(ChangeEvent e) {
      int val = adaptee.scaleSlider.getValue();

      // While dragging, only the text is updated. The field's value, and so the "value" property
      // event, changes only once dragging ends.
      if (adaptee.scaleSlider.getValueIsAdjusting()) {
         adaptee.scaleField.setText(String.valueOf(val));
      } else {
         // setValue() fires "value", which moves the slider back to the same position and changes
         // nothing.
         adaptee.scaleField.setValue(val);
      }
   }
}
