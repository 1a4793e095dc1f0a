/*
 * Base for table cell values that wrap one object: equality and text both come from that object.
 * The default renderer shows the text right-aligned in one shared opaque JLabel, and the listener
 * and tag hooks do nothing unless overridden.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

abstract class ValueCell {
   private static JLabel label;
   protected Object value;

   protected void addActionListener(ActionListener listener) {
   }

   protected void removeActionListener(ActionListener listener) {
   }

   protected void bindTag(AdcTag tag) {
   }

   /**
    * Every cell reconfigures the same static label, so the returned component only shows the
    * latest cell drawn.
    */
   protected Component getRendererComponent() {
      label.setHorizontalAlignment(SwingConstants.RIGHT);
      label.setText(this.toString());
      return label;
   }

   protected abstract Component getComponentAt(int index);

   protected abstract void refresh();

   ValueCell(Object value) {
      this(value, (byte)0);
   }

   private ValueCell(Object value, byte unused) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ValueCell ? this.value.equals(((ValueCell)other).value) : false;
   }

   @Override
   public String toString() {
      return this.value.toString();
   }

   static {
      label = new JLabel();
      label.setOpaque(true);
   }
}
