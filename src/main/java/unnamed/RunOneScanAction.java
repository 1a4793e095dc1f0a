package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action that runs a single scan.
 */
public final class RunOneScanAction extends BaseAction
{
	/**
	 * Created lazily by getInstance. The constructor is public, so separate instances can still
	 * exist.
	 */
	private static RunOneScanAction instance = null;

	/**
	 * single-shot scan action singleton
	 * @return the action itself
	 */
	public static synchronized RunOneScanAction getInstance()
	{
		if( instance == null )
			instance = new RunOneScanAction();
		return instance;
	}

public RunOneScanAction()
{
	super( ResourceUtil.getText( "apps/uilabels/AdcEditorPanel", "RUN_ONE_SCAN" ),
		new ImageIcon( ResourceUtil.loadImage("apps/images/debug_singlescan.png")) );
	putValue( "SHORTNAME", ResourceUtil.getText( "apps/uilabels/AdcEditorPanel", "RUN_ONE_SCAN" ) );
	putValue( "BasicToolTip", ResourceUtil.getText( "apps/uilabels/AdcEditorPanel", "RUN_ONE_SCAN" ) );

	scheduleEnable(); scheduleRefresh();
}

// runs one scan of the program

public final void perform( ActionEvent notUsed )
{
	// Each run uses a new controller.
	ScanController controller= new ScanController();
	controller.singleScan();
}

public final boolean isUsable()
{
	// Rebuilt from BasicToolTip on every call, so reasons never accumulate.
	String ttip  = "<html>" + getValue( "BasicToolTip" );

	// The licence is checked first, so only one reason is shown.
	if( ! licensed )
		ttip += "<br>" + ResourceUtil.getText( "apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE" ) + "</html>";

	else if( !platformMatch )
		ttip += "<br>" + ResourceUtil.getText( "apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG" ) + "</html>";

	// set the tooltip to the reason
	putValue( "ShortDescription", ttip );

	// disable the button
	if( !licensed || !platformMatch )
		return false;

	return true;
}
}
