package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TR_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ModuleViewCloseListener</code> is the action listener that disposes
 * the <code>AdcModule_P3_16TR_View</code>.
 */
public final class ModuleViewCloseListener implements ActionListener
{
	/** The associated <code>AdcModule_P3_16TR_View</code> object. */
	private AdcModule_P3_16TR_View view;

	/**
	 * Create new <code>ModuleViewCloseListener</code> instance.
	 * @param view The associated <code>AdcModule_P3_16TR_View</code> object.
	 */
	public ModuleViewCloseListener(AdcModule_P3_16TR_View view)
	{this.view = view;}

	/**
	 * Provide implementation for the <code>actionPerformed</code> method.
	 * @param e The event that triggered this method.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{view.dispose();}
}
