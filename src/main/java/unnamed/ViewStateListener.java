/*
 * Change listener that calls handleStateChange on the view passed to its constructor for each
 * change; the ChangeEvent itself is ignored.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards state changes to the RS view.
 */
public final class ViewStateListener implements ChangeListener {

	private AdcModule_P3_RS_View view = null;

	public ViewStateListener(AdcModule_P3_RS_View view) {
		this.view = view;
	}

	public final void stateChanged(ChangeEvent ev) {
		view.handleStateChange();
	}
}
