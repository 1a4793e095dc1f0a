package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Moves the slider when the value of the scale field changes.
 *
 */
final class SliderPropertyListener implements PropertyChangeListener {
   private PrintDialog adaptee;

   SliderPropertyListener(PrintDialog adaptee) {
      this.adaptee = adaptee;
   }

   @Override
   public void propertyChange(PropertyChangeEvent event) {
      // Only "value" changes move the slider. The new value must be a Number, or the cast throws.
      if (event.getPropertyName().equals("value")) {
         adaptee.scaleSlider.setValue(((Number) event.getNewValue()).intValue());
      }
   }
}
