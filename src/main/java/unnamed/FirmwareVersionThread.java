/*
 * Runs off the calling thread to log and request the firmware version of the module at the head of
 * the owner's pending queue; peek leaves that module in the queue.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

/**
 * Requests the firmware version of the next pending module.
 */
final class FirmwareVersionThread
	extends Thread
{
	private UpgradeDialog owner;

	FirmwareVersionThread(UpgradeDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		this.owner.reportArea.append("Retrieving firmware version for module at "+this.owner.pendingModules.peek()+"...\n");
		this.owner.requestModuleVersion((AdcModuleKey)this.owner.pendingModules.peek());
		return;
	}
}
