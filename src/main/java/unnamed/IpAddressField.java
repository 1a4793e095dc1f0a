package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * A text field that validates its contents as an IP address.
 * <p>
 * On losing the focus it converts the contents of the
 * text field into an IP Address, and if it fails
 * to do so, it restores its contents to the initial value.
 *
 * @see javax.swing.JTextField
 */
public final class IpAddressField extends NamedTextField implements FocusListener  {

	
	public IpAddressField() {
		this(true);
	}
	
	/**
	 * With auto validation off no focus listener is added, so the text is checked only when
	 * refresh is called.
	 */
	public IpAddressField(boolean applyAutoValidation) {
		super();
		setDocument(new IpAddressDocument());
		setColumns(10);
		if(applyAutoValidation) {
			addFocusListener(this);
		}
	}

	/**
	 * Called by AWT to signify that this component
	 * has gained focus. Nothing is done here.
	 * @param fe The FocusEvent that signifies focus has been gained.
	 */
	@Override
	public final void focusGained(FocusEvent fe) {}

	/**
	 * Called by AWT to signify that this component
	 * has lost focus. If the focus was not lost temporarily,
	 * it attempts to convert this field's value to an IP 
	 * address. If the conversion fails, it restores 
	 * its value to that of the initial value.
	 * @param fe The FocusEvent that signifies focus has been lost.
	 */
	@Override
	public final void focusLost(FocusEvent fe) {
		// A temporary loss, such as switching to another window, leaves the text as typed.
		if (!fe.isTemporary()) {
			refresh();
		}
	}
	
	/**
	 * The base method call that performs the actual validation,
	 * if there is an invalid value in this field, it resets it
	 * to the last accepted value, which is stored as the initialValue.
	 * @see #initialValue
	 * @see #focusLost(FocusEvent)
	 */
	@Override
	public final void refresh() {
		// A failed parse only restores the text; a successful one stores the parsed address
		// through setValue.
		String ip = StringUtil.parseIpv4(getText());
		if (ip == null) {
			setText(initialValue);
		}
		else {
			setValue(ip);
		}
	}

}
