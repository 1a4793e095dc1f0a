/*
 * Wraps another result listener, setting a non-null result link's access address to its management
 * address before always forwarding the same sender and holder.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class AccessIpDefaulter implements OperationResultListener {
  private OperationResultListener next;

  AccessIpDefaulter(CommManager this_, OperationResultListener l) {
    this.next = l;
  }

  @Override
  public final void onChanged(Object sender, ValueHolder w) {
    AdcProjectLink l = (AdcProjectLink)w.value;

    if(l != null)
    {
      // Default the access address to the management address
      l.setAccessIpAddress(l.getMgmtIpAddress());
    }

    // Forward the notification
    this.next.onChanged(sender, w);
  }
}
