package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.InputVerifier;
import javax.swing.JTextField;

/**
 * Right-aligned text field whose input is checked by RangeInputVerifier against minValue and
 * maxValue.
 */
public class RangeCheckedTextField extends JTextField implements FocusListener
{
	int minValue = 0;
	int maxValue = 0;
	int precision = 0;
	/**
	 * rangeChecked, emptyAsZero and verifyOnFocus start true; their setters can only clear them,
	 * never set them back.
	 */
	boolean rangeChecked = true;
	boolean integerOnly = false;
	private boolean locked = false;
	private boolean emptyAsZero = true;
	boolean verifyOnFocus = true;
	String pattern = "";

	public RangeCheckedTextField()
	{
		// Defaults to the full int range with precision 32, and integerOnly stays false.
		this(Integer.MIN_VALUE, Integer.MAX_VALUE, 32);
	}

	public RangeCheckedTextField(int aMinValue, int aMaxValue)
	{
		this(aMinValue, aMaxValue, 0);
		// Set after delegating, because the three-argument constructor leaves integerOnly false.
		integerOnly = true;
	}

	public RangeCheckedTextField(int aMinValue, int aMaxValue, int aPrecision)
	{
		this.minValue = aMinValue;
		this.maxValue = aMaxValue;
		this.precision = aPrecision;
		setDocument(createDefaultModel());
		setInputVerifier(new RangeInputVerifier(this));
		setHorizontalAlignment(JTextField.RIGHT);
		addFocusListener(this);
	}

	/**
	 * True when no verifier is installed; only verify is called, so focus is not affected.
	 */
	public final boolean isInputValid()
	{
		InputVerifier verifier = getInputVerifier();
		if (null != verifier)
		{
			if (!verifier.verify(this))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public void focusGained(FocusEvent evt)
	{
		//No action defined
	}

	@Override
	public void focusLost(FocusEvent evt)
	{
		//No action defined
	}

	/**
	 * Return the text contained in this text field
	 *
	 * @return the text contained in this text field
	 */
	@Override
	public String getText()
	{
		String s = super.getText();
		if (!emptyAsZero)
		{
			return s;
		}

		// While emptyAsZero is on, an empty or null text reads as "0", so callers never parse an
		// empty string.
		if ((null == s) || (0 == s.length()))
		{
			s = "0";
		}
		return s;
	}

	/**
	 * Turns off emptyAsZero - while it is on, an empty field is read as 0. Default value is true
	 * <p/>
	 *
	 * @param emptyAsZero not used; the setting is always turned off
	 */
	public final void setEmptyAsZero(boolean emptyAsZero)
	{
		this.emptyAsZero = false;
	}

	/**
	 * Turns off range checking during input verification. By default this is true.
	 * <p/>
	 *
	 * @param rangeChecked not used; range checking is always turned off
	 */
	public final void setRangeChecked(boolean rangeChecked)
	{
		this.rangeChecked = false;
	}

	/**
	 * Indicates whether text field will accept only integer values
	 *
	 * @return the integerOnly - true if text field will accept only integer values, false otherwise
	 */
	public final boolean isIntegerOnly()
	{
		return integerOnly;
	}

	/**
	 * Tells the verifier whether the field takes hexadecimal input only.
	 */
	static boolean isHexMode(RangeCheckedTextField field)
	{
		return field.locked;
	}

	/**
	 * Sets the minimum value allowed <p/>
	 *
	 * @param minValue the value to set
	 */
	public final void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}

	/**
	 * Sets the maximum value allowed <p/>
	 *
	 * @param maxValue the value to set
	 */
	public final void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}

	/**
	 * Sets the precision value <p/>
	 *
	 * @param precision the value to set
	 */
	public final void setPrecision(int precision)
	{
		this.precision = precision;
	}

	/**
	 * Turns off verification of the field upon obtaining and losing focus. By default this is turned on.
	 * <p/>
	 *
	 * @param verifyOnFocus not used; the setting is always turned off
	 */
	public final void setVerifyOnFocus(boolean verifyOnFocus)
	{
		this.verifyOnFocus = false;
	}

	/**
	 * Set the fields pattern <p/>
	 *
	 * @param pattern the pattern to set
	 */
	public final void setPattern(String pattern)
	{
		this.pattern = pattern;
	}
}
