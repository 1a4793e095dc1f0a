package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestData;
import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;

public final class HsTestDataListener
  implements AdcHsTestDataListener
{
  private HsIoModuleView module;

  public HsTestDataListener(HsIoModuleView paramHsIoModuleView)
  {
    this.module = paramHsIoModuleView;
  }

  @Override
  public final void handleTestData(Object paramObject1, Object paramObject2)
  {
    // Updates are dropped while the module is inactive. The second argument must be an
    // AdcHsTestData; the view shows its feedback, inputs and outputs, and its faults on a change.
    if (this.module.isActive())
      HsIoModuleView.handleTestData(this.module, (AdcHsTestData)paramObject2);
  }
}
