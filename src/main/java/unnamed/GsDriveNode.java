/*
 * Tree node for GS drive devices, shown as "GS Drives".
 */
package unnamed;

final class GsDriveNode extends PeripheralDevicesPanel
{

	public GsDriveNode(BaseGroupTree tree)
	{
		super(tree, GsDriveType.GS_DRIVE);
		label = "GS Drives";
	}
}
