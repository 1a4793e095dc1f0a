package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is used to allow monitoring of changes in the module view
 */
public final class ViewChangeListener implements ChangeListener
{
  private AdcModule_P3_ESCM_View view;

  public ViewChangeListener(AdcModule_P3_ESCM_View view)
  {
    this.view = view;
  }

  /**
   * Method called when a change event occurs
   *
   * @param event the EventObject object that holds information about this event
   */
  @Override
  public final void stateChanged(ChangeEvent event)
  {
    // Any change event refreshes the view's state, whatever its source.
    view.refreshState();
  }
}
