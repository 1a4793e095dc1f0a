package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/*
 * Subclass of JSpinner that implements the ValueControl interface.
 */
public final class NumericSpinner extends JSpinner implements ValueControl
{
    
    // committed value
    private Object committedValue;
    
    // state
    private Number minimumValue = null, maximumValue = null;
    
    /**
     * Set the minimum numeric value this spinner can represent.
     * @param min a Number containing the minimum number this spinner can hold
     */
    public final void setMinimumValue(Number min)
    {
        minimumValue = min;
        // The bound is converted to the current value's class so the model compares like types.
        // The original is kept for later model rebuilds.
        Number n2 = convertNumber(minimumValue, getValue().getClass());
        ((SpinnerNumberModel)getModel()).setMinimum((Comparable) n2);
    }
    
    /**
     * Set the maximum numeric value this spinner can represent.
     * @param max a Number containing the maximum number this spinner can hold
     */
    public final void setMaximumValue(Number max)
    {
        maximumValue = max;
        Number n2 = convertNumber(maximumValue, getValue().getClass());
        ((SpinnerNumberModel)getModel()).setMaximum((Comparable) n2);
    }
    
    /**
     * Gets the committed value of this spinner.
     * @return an Object containing the committed value of this spinner.
     */
    @Override
    public final Object getDefaultValue()
    {
        return committedValue;
    }
    
    /**
     * Commits the changes in the spinner's state and sets its value.
     * @param o an Object to be committed to this spinner
     */
    @Override
    public final void setDefaultValue(Object o)
    {
        this.setValue(o);
        // Reads the value back after applying, so a rejected value leaves the previous value
        // committed.
        committedValue = getValue();
    }
    
    /**
     * Sets the value of the spinner, changing learned minimums
     * and maximums if necessary.  Will convert the given numeric
     * value to jive with the probably-expected data type.
     * @param o an object to set for the spinner
     */
    @Override
    public final void setValue(Object o)
    {
        // convert new value to a Number
        Number newval = null;
        if (o != null && !(o instanceof Number)) {
            Class c = null;
            // Text accepted by Long.decode becomes a Long, for example "0x10" gives 16. Anything
            // else is tried as a Double, for example "1.5". Text that fails both ends up null and
            // is ignored.
            try{o=Long.decode(o.toString());c=Long.class;} catch(Exception e){c=Double.class;}
            newval = convertNumber(o, c);
        } else {
            newval = (Number) o;
        }
        
        if (newval == null) {
            return;
        }
        
        SpinnerNumberModel model = (SpinnerNumberModel) getModel();
        Number min = (Number) model.getMinimum();
        // Values outside the bounds are dropped silently rather than clamped.
        if (min != null && newval.doubleValue() < min.doubleValue()) {
            return;
        }
        
        Number max = (Number) model.getMaximum();
        if (max != null && newval.doubleValue() > max.doubleValue()) {
            return;
        }
        
        // if data model needs to change, do so
        Class newClass = newval.getClass();
        // A change of number class rebuilds the model, with bounds reconverted from the stored
        // originals and the step size kept.
        if (getValue().getClass() != newClass) {
            min = convertNumber(minimumValue, newClass);
            max = convertNumber(maximumValue, newClass);
            Number step = model.getStepSize();
            setModel(new SpinnerNumberModel(newval,
                (Comparable) min, (Comparable) max, step));
            
        } else {
            super.setValue(newval);
        }
    }
    
    @Override
    public final void addActionListener(ActionListener l) {
    }
    
    @Override
    public final void refresh() {
    }
    
    @Override
    public final boolean isEnabled3() {
        // True while the shown value differs from the committed one.
        return !getValue().equals(committedValue);
    }
    
    
    
    private static Number convertNumber(Object o, Class c) {
        if (o == null || !Number.class.isAssignableFrom(c)) {
            return null;
        }
        
        // A value already of the target class is returned unchanged.
        if (c.isInstance(o)) {
            return (Number) o;
        }
        
        Double d = null;
        try {
            d = Double.valueOf(o.toString());
        } catch (Exception e) {
            return null;
        }
        
        if (c == Double.class) {
            return d;
        } else if (c == Float.class) {
            return new Float(d.floatValue());
        }
        
        // Integer classes get the floor, so 2.7 gives 2 and -2.3 gives -3, passed to the target's
        // valueOf(String). Any failure there gives null.
        String s = String.valueOf((long)Math.floor(d.doubleValue()));
        try {
            return (Number) c.getMethod("valueOf",
                new Class[]{String.class}).invoke(null, new Object[]{s});
        } catch (Exception e) {
            return null;
        }
    }
    
}
