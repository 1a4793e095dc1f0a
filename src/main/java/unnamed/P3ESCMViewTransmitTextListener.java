package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Enables or disables the transmit text controls of the module view according to the toggle state
 */
public final class P3ESCMViewTransmitTextListener implements ChangeListener
{
  private AdcModule_P3_ESCM_View view;

  /**
   * constructor that saves reference to parent module view
   */
  public P3ESCMViewTransmitTextListener(AdcModule_P3_ESCM_View view)
  {
    this.view = view;
  }

  /**
   * Method called to handle even of state change
   */
  @Override
  public final void stateChanged(ChangeEvent changeEvent)
  {
    // In Swing, enabling a panel does not enable its children, so the label, the field and the
    // panel are each set separately.
    boolean enableTransmitTextPanel = view.transmitTextToggle.isSelected();
    view.transmitTextLabel.setEnabled(enableTransmitTextPanel);
    view.transmitTextField.setEnabled(enableTransmitTextPanel);
    view.transmitTextPanel.setEnabled(enableTransmitTextPanel);
  }
}
