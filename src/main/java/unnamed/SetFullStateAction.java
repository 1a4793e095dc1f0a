/*
 * Action labelled with the given text that calls the owning panel's setMarkState with full and
 * then none each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SetFullStateAction extends AbstractAction
{
  private SearchResultsPanel owner;

  SetFullStateAction(SearchResultsPanel paramSearchResultsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramSearchResultsPanel;
  }

  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    SearchResultsPanel localSearchResultsPanel;
    (localSearchResultsPanel = this.owner).setMarkState(ChannelStatus.full, ChannelStatus.none);
  }
}
