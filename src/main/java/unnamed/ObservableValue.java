package unnamed;

import java.awt.event.ActionListener;

/**
 * Holds a value together with a default value and tells whether
 * the value differs from the default.
 */
public class ObservableValue 
	implements ValueControl
{
	private Object defaultValue, value;

	public ObservableValue() {}
	
	public ObservableValue(Object defaultValue)
	{
		this.setDefaultValue(defaultValue);
	}
	
	/**
	 * NO-OP here.
	 */
	@Override
	public void addActionListener(ActionListener al) {}
	@Override
	public Object getValue()
	{
		return value;
	}
	
	@Override
	public final Object getDefaultValue()
	{
		return defaultValue;
	}
	
	/**
	 * Sets both the default value and the current value.
	 */
	@Override
	public final void setDefaultValue(Object defaultValue)
	{
		// Both fields take the same object, so isChanged stays false until setValue changes the
		// value.
		this.value = defaultValue;
		this.defaultValue = this.value;
	}
	
	
	
	/**
	 * Does nothing here.
	 */
	@Override
	public final void refresh() {}
	
	/**
	 * Changes the value of this control without changing the default value.
	 *
	 * @param value is the new value of this control
	 */
	@Override
	public final void setValue(Object value)
	{
		this.value = value;
	}
	
	/**
	 * Returns whether the value differs from the default value.
	 */
	@Override
	public final boolean isEnabled3()
	{
		// Two nulls count as unchanged. A null value against a non-null default counts as changed.
		// Non-null values are compared with equals.
		if ((this.value != null && !this.value.equals(this.defaultValue)) ||
			(this.value == null && this.defaultValue != null))
			return true;
		else
			return false;
	}
}
