package unnamed;

import javax.swing.JCheckBox;

/**
 * A ValueControl implementation for check boxes holding boolean values.
 */
public final class BoolCheckBox extends JCheckBox implements ValueControl  {
   /**
    * Holds the default value, not the current state; the current state is isSelected.
    */
   private Object value = new Boolean(false);

   public BoolCheckBox() {
      super();
   }

   public BoolCheckBox(int alignment) {
      // Any alignment argument gives the same centered box.
      super();
      // The alignment argument is ignored; the box is always centered.
      setHorizontalAlignment(CENTER);
   }

   public BoolCheckBox(String checkBoxName) {
      super(checkBoxName);
   }

   /**
    * Gets the value.
    * @see ValueControl#getValue
    * @return an object value
    */
   @Override
   public final Object getValue() {
      return new Boolean(isSelected());
   }

   /**
    * Gets the default value.
    * @see ValueControl#getDefaultValue
    * @return an object value
    */
   @Override
   public final Object getDefaultValue() {
      return value;
   }

   /**
    * Sets the default value.
    * @see ValueControl#setDefaultValue
    * @param obj refers to the default value
    */
   @Override
   public final void setDefaultValue(Object obj) {
      // Setting the default also selects to match, so isEnabled3 stays false until the user
      // toggles.
      value = obj;
      setValue(obj);
   }

   /**
    * Sets the value.
    * @see ValueControl#setValue
    * @param obj refers to an object value
    */
   @Override
   public final void setValue(Object obj) {
      // obj must be a Boolean; null or another type throws.
      setSelected(((Boolean)obj).booleanValue());
   }

   /**
    * If the original value of the boolean checkbox has changed...
    * @return true if the original value of the check box has changed
    */
   @Override
   public final boolean isEnabled3() {
      // True when the current selection differs from the default. The default must be a Boolean.
      return isSelected() != ((Boolean)value).booleanValue();
   }

   /** @see ValueControl#refresh */
   @Override
   public final void refresh() {}
}
