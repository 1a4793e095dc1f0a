/*
 * Integer spinner made of a right-aligned text field with a vertical scrollbar beside it, both
 * tied to one value clamped to [minimum, maximum]. Typing stores the value live when the text
 * parses in range and turns the text red otherwise. Enter commits the value and syncs both
 * controls, and dragging the scrollbar rewrites the text. The scrollbar is inverted, holding
 * maximum + minimum - value, so moving it up raises the number. Every change goes through
 * setValue, which fires a "value" property change.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

// works as spinner: a text field with a scrollbar next to it
public class IntSpinnerPanel extends JPanel implements
ActionListener, AdjustmentListener, CaretListener {
   
   private JTextField textField;
   private JScrollBar scrollBar;
   private int minimum;
   private int maximum;
   private int value;
   /**
    * This is the normal text colour, restored whenever the input is valid, while red marks invalid
    * input.
    */
   private Color foreground = Color.black;
   
   public IntSpinnerPanel() {
      this.minimum = 0;
      this.maximum = 100;
      this.value = 0;
      
      this.setLayout( new BorderLayout() );
      
      textField = new JTextField( Integer.toString(value) );
      textField.addCaretListener( this );
      textField.addActionListener( this );
      textField.setHorizontalAlignment( JTextField.RIGHT );
      add( textField, BorderLayout.CENTER );
      
      scrollBar = new JScrollBar( JScrollBar.VERTICAL, 0, 0, 0, 100 );
      scrollBar.setPreferredSize( new Dimension( scrollBar.getPreferredSize().width, textField.getPreferredSize().height ) );
      scrollBar.setMinimum( minimum );
      scrollBar.setMaximum( maximum );
      // The mapping is inverted: with the defaults 0..100 and value 0, the scrollbar sits at
      // position 100.
      scrollBar.setValue( this.maximum + this.minimum - this.value );
      // A visible amount of 0 lets the scrollbar's value reach its maximum, so every value in the
      // range can be selected.
      scrollBar.setVisibleAmount( 0 );
      scrollBar.addAdjustmentListener( this );
      add( scrollBar, BorderLayout.EAST );
   }
   
   /**
    * setText and setScrollBarValue choose which controls to rewrite, so the control that produced
    * the change is not written back to. Out-of-range input is clamped: with maximum 100, an input
    * of 150 stores 100.
    */
   public void setValue( int value, boolean setText, boolean setScrollBarValue ) {
      final int oldValue = this.value;
      if (value < minimum) {
         this.value = minimum;
      } else if (value > maximum) {
         this.value = maximum;
      } else {
         this.value = value;
      }
      if (setText) {
         textField.setText( Integer.toString(this.value) );
         textField.setForeground( this.foreground );
      }
      if (setScrollBarValue) {
         scrollBar.setValue(this.maximum + this.minimum - this.value );
      }
      
      // The int overload fires no event when the old and new values are equal.
      firePropertyChange( "value", oldValue, this.value );
   }
   
   
   /**
    * The current value is not re-clamped here; the new bound takes effect on the next setValue.
    */
   public final void setMinimum( final int minimum ) {
      this.minimum = minimum;
      scrollBar.setMinimum( this.minimum );
   }
   
   public final void setMaximum( final int maximum ) {
      this.maximum = maximum;
      scrollBar.setMaximum( this.maximum  );
      // The field's preferred width is set to fit the digits of the maximum, measured with a
      // throwaway JTextField.
      textField.setPreferredSize( new Dimension( 
            new JTextField( Integer.toString(maximum) ).getPreferredSize().width,
            textField.getPreferredSize().height ) );
   }
   
   
   @Override
   public void setFont( Font font ) {
      // The null check is needed because JPanel's constructor can call setFont before textField is
      // assigned.
      if (textField!=null) { 
         textField.setFont( font );
      }
   }
   
   @Override
   public void setForeground( Color fg ) {
      this.foreground = fg;
      if (textField!=null) { 
         textField.setForeground( this.foreground );
      }
   }
  
   
   
   // --------------------------------------------------------
   
   @Override
   public void caretUpdate( final CaretEvent caretEvent ) { // textField
      int value = 0;
      try {
         // Runs on every caret move. An in-range value is stored without rewriting the text or the
         // scrollbar, so the scrollbar lags behind until Enter is pressed.
         if ( (value = Integer.valueOf( textField.getText() ) )  >= minimum
               &&   value <= maximum ) {
            textField.setForeground( this.foreground );
            setValue( value, false, false );
         }
         else { textField.setForeground( Color.red ); } // invalid
      }
      catch (Exception ex) {
         // Only a parse failure turns the text red; any other exception leaves the colour
         // unchanged.
         if ( ex instanceof NumberFormatException ) { // invalid
            textField.setForeground( Color.red );
         }
      }
      textField.repaint();
   }
   
   @Override
   public void adjustmentValueChanged( final AdjustmentEvent adjustmentEvent ) { // scrollBar
      // Converts the inverted position back: position 30 in the range 0..100 gives 70. Only the
      // text is rewritten.
      setValue( this.maximum + this.minimum - adjustmentEvent.getValue(), true, false );
   }
   
   @Override
   public void actionPerformed(ActionEvent event) { // textfield action
      // Red text marks unparsable or out-of-range input, so Enter does nothing then; otherwise
      // both controls are synced to the typed value.
      if (!textField.getForeground().equals(Color.red)) {
         setValue( Integer.valueOf( textField.getText() ), true, true  );
      }
   }
   
   @Override
   public void setEnabled (boolean enabled) {
      super.setEnabled (enabled);
      // Passes the enabled state on to both child controls, so each one greys out together with
      // the panel.
      textField.setEnabled( enabled );
      scrollBar.setEnabled( enabled );
   }
}
