/*
 * Reacts only to registry changes with index 11, where the source is a project and sourceData an
 * Integer code. Code -100 clears the main frame's title, codes 3, 4 and 5 rebuild it from the
 * project, and others are ignored.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

final class ProjectStateListener
  implements RegistryChangeHandler
{
  private MainFrame handler;

  ProjectStateListener(MainFrame mainFrame)
  {
    this.handler = mainFrame;
  }

  public final void handleChange(Object sourceObject, int indexData, Object sourceData, Object eventData)
  {
    if (indexData == 11)
    {
      AdcProject p = (AdcProject)sourceObject;

      switch (((Integer)sourceData).intValue())
      {
      case -100:
        handler.updateTitle(null);
        break;
      case 5: // '\005'
      case 4: // '\004'
      case 3: // '\003'
        handler.updateTitle(p);
        break;
      }
    }
  }
}
