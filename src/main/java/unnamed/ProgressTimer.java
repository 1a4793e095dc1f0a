/*
 * Swing timer for ConnectionsPanel that tracks pending project links and disables the panel's
 * refresh button whenever maxReached rises. Each added link is stored with maxTries, the remote
 * timeout times the try count. TimeoutTicker handles the ticks. finish stops the timer, shows
 * Done, re-enables refresh and clears the links.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;

final class ProgressTimer extends Timer
{
  private int maxTries = AppPreferences.getRemoteCommTimeout() * AdcProjectLink.GetTryCount();
  int maxReached = 0;
  int highest = 0;
  HashMap pending = new HashMap();
  final ConnectionsPanel owner;

  ProgressTimer(ConnectionsPanel paramConnectionsPanel)
  {
    // Timer(0, null) also sets the initial delay to 0, and setDelay changes only the repeat delay,
    // so the first tick comes right after start.
    super(0, null);
    this.owner = paramConnectionsPanel;
    addActionListener(new TimeoutTicker(this, paramConnectionsPanel));
    setDelay(1000);
  }

  public final void finish()
  {
    stop();
    this.owner.doneLabel.setText("Done");
    this.owner.refreshButton.setEnabled(true);
    this.pending.clear();
  }

  public final void updateProgress(ProjectLinkScanner paramProjectLinkScanner)
  {
    int i;
    if ((i = paramProjectLinkScanner.getTimeout()) > this.highest)
      if ((this.highest = i) > this.maxReached)
      {
        this.maxReached = this.highest;
        this.owner.refreshButton.setEnabled(false);
      }
  }

  public final void addLink(AdcProjectLink paramAdcProjectLink)
  {
    this.pending.put(paramAdcProjectLink, this.maxTries);
    if (this.maxTries > this.maxReached)
    {
      this.maxReached = this.maxTries;
      this.owner.refreshButton.setEnabled(false);
    }
  }

  public final void removeLinks(List paramList)
  {
    this.pending.keySet().removeAll(paramList);
    // maxReached becomes the largest of highest and the remaining links' values; with no links
    // left it falls back to highest. Unlike the other paths, this can lower it, and it leaves the
    // button as it is.
    int i = this.highest;
    Iterator localIterator = this.pending.keySet().iterator();
    while (localIterator.hasNext())
    {
      AdcProjectLink localAdcProjectLink;
      i = Math.max(i, ((Integer)this.pending.get(localAdcProjectLink = (AdcProjectLink)localIterator.next())).intValue());
    }
    this.maxReached = i;
  }
}
