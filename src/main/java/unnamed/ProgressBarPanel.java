/*
 * Shows an integer as a progress bar with the same number echoed in a read-only text field and a
 * trailing label, all in one GridBagLayout row. setValue stores the value, turning null into 0,
 * and passes it to showValue, which updates the bar and the field only for Integer values.
 * getValue reads back from the bar, not from the stored value. Because the bar clamps to 0..100,
 * setValue(150) fills the bar, shows "150" in the field, and getValue returns 100.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Editor component that displays an integer value
 * with a progress bar.
 * 
 */
public final class ProgressBarPanel extends AbstractValueEditor 
{
    private JProgressBar progressBar;
    private ZeroDefaultTextField valueField;
    private JPanel panel;

    /**
     * The range bounds are read only when the bar is built, so changing them afterwards does not
     * change the bar's range.
     */
    private int minimum = 0;
    private int maximum = 100;

    /** Constructs a progress bar component with a maximum value set to 100. */
    public ProgressBarPanel() 
    {
        super();
        nameLabel = new JLabel( "" );

        GridBagConstraints gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.gridx = 0;
        gc.fill = GridBagConstraints.NONE;
        gc.anchor = GridBagConstraints.LINE_START;

        panel = new JPanel( new GridBagLayout() );
        EmptyBorder emptyBorder = new EmptyBorder(0,0,0,0);
        panel.setBorder( emptyBorder );
        valueLabel = new JLabel( "" );

        progressBar = new JProgressBar( minimum, maximum );
        // The bar is the only cell with horizontal weight, so it takes all extra width while the
        // strut, field and label keep their preferred sizes.
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1.0;
        panel.add( progressBar, gc );

        gc.gridx++;
        gc.weightx = 0.0;
        gc.fill = GridBagConstraints.NONE;
        panel.add( Box.createHorizontalStrut( 3 ), gc );

        gc.gridx++;
        // Three columns of width fit values up to 100 without resizing the row.
        valueField = new ZeroDefaultTextField( 3 );
        valueField.setHorizontalAlignment( JTextField.CENTER );
        valueField.setEditable( false );
        // The bar's border is reused so that the field and the bar look alike.
        valueField.setBorder( progressBar.getBorder() );
        panel.add( valueField, gc );

        gc.gridx++;
        panel.add( Box.createHorizontalStrut( 3 ), gc );

        gc.gridx++;
        panel.add( valueLabel, gc );

        panel.setOpaque( false );
        // The stored value starts at 0, matching the bar's initial position.
        value = new Integer( 0 );
    }

    /**
     * {@inheritDoc}
     */
    public final JComponent getPanel() 
    {
        return panel;
    }

    /**
     * {@inheritDoc}
     */
    public final JComponent getPanelView() 
    {
        return panel;
    }

    public final JComponent getComponent() 
    {
        return progressBar;
    }

    public final Object getValue() 
    {
        return new Integer( progressBar.getValue() );
    }

    public final void setValue( Object value )
    {
        // Null resets the display to 0 rather than leaving the previous number shown.
        if ( value == null )
        {
            value = new Integer( 0 );
        }
        this.value = value;
        showValue( value );
    }

    public final void setIndeterminate( boolean indeterminate )
    {
        progressBar.setIndeterminate( indeterminate );
    }

    public final void showValue( Object value )
    {
        if (value instanceof Integer)
        {
            int i = ((Integer)value).intValue();
            progressBar.setValue( i );
            valueField.setText(String.valueOf( i ) );
        }
    }

}
