/*
 * Appends each non-null project link from an operation result to the vector the caller passed in;
 * null results are dropped and nothing is forwarded.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

final class ProjectLinkCollector implements OperationResultListener
{
  private Vector links;

  ProjectLinkCollector(CommManager this_, Vector links)
  {
    this.links = links;
  }

  @Override
  public final void onChanged(Object sender, ValueHolder w)
  {
    AdcProjectLink l = (AdcProjectLink)w.value;

    if(l != null)
      this.links.add(l);
  }
}
