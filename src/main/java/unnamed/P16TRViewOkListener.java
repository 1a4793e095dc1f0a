package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TR_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>P16TRViewOkListener</code> is an action listener that forwards
 * its events to the <code>AdcModule_P3_16TR_View</code>.
 */
public final class P16TRViewOkListener implements ActionListener
{
	/** The associated <code>AdcModule_P3_16TR_View</code> object. */
	private AdcModule_P3_16TR_View view;

	/**
	 * Creates new <code>P16TRViewOkListener</code> instance.
	 * @param view The associated <code>AdcModule_P3_16TR_View</code> object.
	 */
	public P16TRViewOkListener(AdcModule_P3_16TR_View view)
	{this.view = view;}

	/**
	 * Provide implementation for the <code>actionPerformed</code> method.
	 * @param e The event that triggered this method.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{AdcModule_P3_16TR_View.onOk(view, e);}
}
