package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingConstants;

public abstract class BaseField extends NamedTextField implements FocusListener
{
	/**
	 * With no bound given, the limits are plus and minus Double.MAX_VALUE, so any finite number
	 * passes.
	 */
	public Object maxValue = new Double(Double.MAX_VALUE);
	private Object minValue = new Double(-Double.MAX_VALUE);
	public boolean allowNull = false;
	/** Constructor method for a BaseField instance.
	  */
	public BaseField(boolean allowNull, Object minValue, Object maxValue)
	{
		super();
		this.allowNull = allowNull;
		// A null bound keeps the default instead of removing the limit.
		if (minValue != null)
		{
			this.minValue = minValue;
		}
		if (maxValue != null)
		{
			this.maxValue = maxValue;
		}
		setHorizontalAlignment(SwingConstants.RIGHT);
		this.addFocusListener(this);
	}
	public final void setMaxLength(int newLength)
	{
		((LimitedDocument)getDocument()).setMaxLength(newLength);
	}
	/** Sets the allowable minimum numeric value; a positive minimum is passed on to the subclass.
	  */
	public final void setMinValue(Object minValue)
	{
		this.minValue = minValue;
		// minValue must be a Number. A zero or negative minimum does not call onSignChanged.
		if (((Number)minValue).doubleValue() > 0) onSignChanged(true);
	}
	/** Sets the allowable minimum and maximum values.
	  */
	public final void setRange(Object minValue, Object maxValue)
	{
		setMinValue(minValue);
		this.maxValue = maxValue;
	}
	/** Implemented according to the subclass implementations.
	  */
	protected abstract void onSignChanged(boolean positive);
	/** Implemented according to the subclass implementations.
	  */
	protected abstract Number parseNumber(String newVal);
	public final void setDefaultValue(Object defaultValue)
	{
		setValue(defaultValue);
		// The text just shown becomes the current value.
		currentValue = initialValue;
	}
	/** Shows the value unless it is non-empty text that cannot be parsed as a number.
	*/
	public void setValue(Object newValue)
	{
		if (newValue != null)
		{
			// Non-empty text that cannot be parsed is ignored, and the field keeps its old text
			// and value. A null value shows as empty text.
			if (newValue.toString().trim().length() > 0) {if (parseNumber(newValue.toString()) == null) return;}
		}
		initialValue = (newValue == null) ? "" : newValue.toString();
		setText(initialValue);
	}
//------------ Overridden Utility Methods ---------------------------------------------
	//FocusListener Methods
	public void focusGained(FocusEvent e) {}
	/** When the field permanently loses focus, its value is checked against the allowed range.
	  */
	public void focusLost(FocusEvent e)
	{
		if (e.isTemporary() == false) refresh();
	}
	/** Keeps the current value if it is allowed, otherwise restores the previous text.
	  */
	public final void refresh()
	{
		try
		{
			String oldText = getText();
			
			Number n = (Number)getValue();
			// Empty input when null is not allowed reverts to the last accepted text.
			if (n == null && allowNull == false) { Object v = initialValue; setValue(v); }
			else
			{
				if (n != null)
				{
					double cmp = n.doubleValue();
					// Written as negations so that NaN fails both checks and reverts. For example,
					// with a maximum of 100, typing 150 restores the previous text.
					if (!(cmp <= ((Number)maxValue).doubleValue())) {Object v = initialValue; setValue(v); return;}
					else if (!(cmp >= ((Number)minValue).doubleValue())) {Object v = initialValue; setValue(v); return;}
				}
				
				// The accepted number becomes the new fallback value. The typed text is then put
				// back as it was entered.
				setValue(n);
				setText(oldText);
			}
		} catch (Exception i) {}
	}
}
