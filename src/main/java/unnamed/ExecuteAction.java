/*
 * Action labelled with the given text that, each time it fires, asks its owning search results
 * panel to reset its marks.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ExecuteAction extends AbstractAction
{
  private SearchResultsPanel owner;

  ExecuteAction(SearchResultsPanel paramSearchResultsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramSearchResultsPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.owner.resetMarks();
  }
}
