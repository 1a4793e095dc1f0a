/*
 * On run, replaces the tree panel's table model with a freshly built one, reloads the panel and
 * focuses the table.
 */
package unnamed;

final class ModelRefreshThread extends Thread
{
  private TaskManagementFrame panel;

  ModelRefreshThread(TaskManagementFrame taskManagementFrame)
  {
    super();
    this.panel = taskManagementFrame;
  }

  public final void run()
  {
    TableView tp = panel.treePanel;

    tp.table.setModel(tp.buildModel());
    tp.reload();
    tp.table.requestFocus();
  }
}
