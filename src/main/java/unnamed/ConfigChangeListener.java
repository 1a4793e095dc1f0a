/*
 * Forwards each configuration event to the task management frame, which refreshes its tree
 * whatever the event holds.
 */
package unnamed;

final class ConfigChangeListener
  implements ConfigEventListener
{
  private TaskManagementFrame panel;

  ConfigChangeListener(TaskManagementFrame taskManagementFrame)
  {
    this.panel = taskManagementFrame;
  }

  public final void onEvent(SimpleEvent event)
  {
    panel.refreshTree();
  }
}
