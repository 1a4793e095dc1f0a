/*
 * Drag-and-drop DataFlavor for chassis objects, with a single shared instance.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;

import java.awt.datatransfer.DataFlavor;

/**
*  A data flavor for chassis.
*  @see java.awt.datatransfer.DataFlavor
*
*
*/
public final class ChassisDataFlavor extends DataFlavor
{
	public static final DataFlavor INSTANCE = new ChassisDataFlavor();

	public ChassisDataFlavor()
	{
		// DataFlavor(Class, String) gives a serialized-object MIME type for the chassis class; the
		// second argument is only the presentable name.
		super(AdcBaseChassis.class, "application/adc-chassis-obj");
	}
}
