package unnamed;

import javax.swing.JTextField;

/**
* Sub Class of <code>JTextField</code>. Displays the JTextField based on the IP Address Document.
**/

final public class IpAddressTextField extends JTextField
{
	public IpAddressTextField()
	{
		setDocument(new IpAddressDocument());
		// Fifteen columns fit a dotted address such as 255.255.255.255.
		setColumns(15); // width

		// setup input verifier class
		setInputVerifier(new IpAddressInputVerifier());
	}
}
