package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *	Event listener for the edit panel configuration panel.
 */
final class ConfigItemListener implements ItemListener {
  private TagEditorPanel owner;

  /**
   * Constructs an event handler for the configuration panel.
   * @param tep
   */
  ConfigItemListener(TagEditorPanel tep) {
    super();
    owner =  tep;
  }

  //
  // Implementation of Interface: ItemListener
  //

  /**
   * Responds to item state change events.
   * @param ie the item event
   */
  public final void itemStateChanged(ItemEvent ie) {
    // Every item event, both selection and deselection, is forwarded; any filtering by state is up
    // to the owner.
    owner.handleConfigItemChanged(ie);
  }
}
