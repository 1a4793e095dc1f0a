package unnamed;

import com.jidesoft.swing.JideButton;

import java.awt.event.InputEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A JideButton bound to a procedure via Action.
 */
public final class ActionJideButton extends JideButton implements PropertyChangeListener
{

   /**
    * The superclass listener. It handles every property that propertyChange does not, and is null
    * until createActionPropertyChangeListener runs.
    */
   private PropertyChangeListener delegateListener;


   public ActionJideButton() {
   }

   /**
    * Creates a button that derives its properties from the
    * <code>Action</code> argument.
    *
    * @param a <code>Action</code> used for creating
    *     a button
    */
   public ActionJideButton(Action a) {
      super(a);


      // Remove the mnemonic key strokes from the button's input map
      Integer mnemonic =  (Integer)a.getValue(Action.MNEMONIC_KEY);

      // The instanceof test also skips a null mnemonic. Three bindings are removed from the
      // focused-window map: key pressed with Alt, key released with Alt, and key released with no
      // modifier.
      if(mnemonic instanceof Integer){
         Integer codeObj =  mnemonic;

         InputMap inputMap = SwingUtilities.getUIInputMap(this, JComponent.WHEN_IN_FOCUSED_WINDOW);
         KeyStroke altEnterKey =  KeyStroke.getKeyStroke(codeObj.intValue(), InputEvent.ALT_MASK, false);

         inputMap.remove(altEnterKey);

         KeyStroke altReleasedKey =  KeyStroke.getKeyStroke(codeObj.intValue(), InputEvent.ALT_MASK, true);

         inputMap.remove(altReleasedKey);

         KeyStroke enterReleaseKey =  KeyStroke.getKeyStroke(codeObj.intValue(), 0, true);

         inputMap.remove(enterReleaseKey);
      }
   }

   /**
    * Also applies the selected state and short name of a
    * <code>BaseAction</code>.
    */
   @Override
   protected final void configurePropertiesFromAction(Action a){
      super.configurePropertiesFromAction(a);


      BaseAction di =  null;

      // The instanceof test already excludes null.
      if(a != null && a instanceof BaseAction){
         di =  (BaseAction)a;

         Boolean sel =  di.getSelected();

         if(sel != null){
            setSelected(sel.booleanValue());
         }

         String text =  (String)di.getValue("SHORTNAME");

         if(text != null){
            setText(text);
         }

         Boolean h =  (Boolean)di.getValue("Highlighted");

         if(h != null){
            h.booleanValue();
         }
      }
   }

   /**
    * Keeps the default listener as a delegate and returns a listener
    * that forwards action property changes to this button.
    */
   @Override
   protected final PropertyChangeListener createActionPropertyChangeListener(Action a){

      delegateListener =  super.createActionPropertyChangeListener(a);

      return new ActionPropertyListener(a,this);
   }


   @Override
   public final void propertyChange(PropertyChangeEvent e)
   {
      String propertyName =  e.getPropertyName();

      // The new value must be a non-null Boolean, because it is unboxed.
      if(propertyName.equals("selected")){
         setSelected((Boolean) e.getNewValue());
         revalidate();
         repaint();
      } else if(propertyName.equals("Highlighted")){
         ((Boolean)e.getNewValue()).booleanValue();

         revalidate();
         repaint();
      } else if(propertyName.equals("SHORTNAME")){
         String text =  (String)e.getNewValue();

         setText(text);
      } else {
         // Every other property goes to the superclass listener.
         delegateListener.propertyChange(e);
      }
   }

   /**
    * Sets the <code>selected</code> state of the button and disables
    * rollover while it is selected.
    *
    * @param b true if this button should be selected
    */
   @Override
   public final void setSelected(boolean b){
      super.setSelected(b);

      // Rollover is disabled while selected and the rollover state is reset, so a selected button
      // shows no hover effect.
      setRolloverEnabled(!b);

      getModel().setRollover(false);
   }
}
