/*
 * Input verifier that colours an IP address field red and keeps focus in it while its text is not
 * a valid IPv4 address.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

public final class IpAddressInputVerifier extends InputVerifier {
  public final boolean shouldYieldFocus(JComponent component) {
    boolean verify;
    // Passing input resets the foreground to null, so the component falls back to its default
    // colour. Failing input turns it red, and returning false keeps the focus in the field.
    if (verify = verify(component)) {
      component.setForeground(null);
    } else {
      component.setForeground(Color.red);
    } 
    return verify;
  }
  
  /**
   * Only a IpAddressTextField whose text parses as an IPv4 address passes; every other component
   * fails.
   */
  public final boolean verify(JComponent component) {
    if (component instanceof IpAddressTextField) {
      IpAddressTextField field;
      String text;
      // Valid means that StringUtil.parseIpv4 returns a non-null result for the field's text.
      if (StringUtil.parseIpv4(text = (field = (IpAddressTextField)component).getText()) != null)
        return true; 
      return false;
    } 
    return false;
  }
}
