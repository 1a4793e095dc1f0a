package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This panel serves as a common parent for the test panels used by
 * the HSIO view.
 */
public class HsChannelTestPanel extends JPanel implements RungView
{
	/** The parent view */
	private HsIoModuleView host = null;
	
	/** The channel setup under test */
	private AdcHsChannelSetup setup = null;
	
	/** The channel under test */
	private int channelNumber = 0;
	
	/** The test configuration for the channel */
	private AdcHsTestConfig testConfig = null;
	
	/** The panel displayed while the test is being performed */
	private WaitWindow busyDialog = null;

	static
	{
		// Each text is looked up once, when the class is initialized; the returned strings are not
		// kept.
		ResourceUtil.getText("apps/uilabels/AdcModuleView", "ON_STATUS");
		ResourceUtil.getText("apps/uilabels/AdcModuleView", "OFF_STATUS");
		ResourceUtil.getText("apps/uilabels/AdcModuleView", "UNKNOWN_STATUS");
	}

	/**
	 * Creates a new instance of HsChannelTestPanel
	 */
	public HsChannelTestPanel(HsIoModuleView parent, AdcHsChannelSetup setup)
	{
		// parent and setup must be non-null, because getModule and getChannelName are called
		// before the null check below.
		this();
		
		this.setup = setup;
		// The channel's display number is used both as the test configuration's channel ID and in
		// error messages.
		this.channelNumber =
			parent.getModule().getChannelDisplayNumber(setup.getChannelName());
		
		this.host = parent;
		if((this.host != null) && (testConfig == null))
		{
			testConfig = new AdcHsTestConfig();
			testConfig.setModuleKey(this.host.getModuleKey());
			testConfig.setChannelId(channelNumber);
		}
	}
	
	public HsChannelTestPanel()
	{
	}
	
	protected void onEnabledChanged(boolean enabled)
	{
	}

	public final int getChannelNumber()
	{
		return channelNumber;
	}

	@Override
	public final int count()
	{
		return -1;
	}

	@Override
	public final void select(int index)
	{
		/* No selectable items */
	}

	@Override
	public final List getColumns()
	{
		/* This panel doesn't have multi-column lists */
		return new ArrayList();
	}

	@Override
	public final HashMap remap(HashMap list, int length)
	{
		/* No sense trying to do anything here; no multi-column lists */
		return list;
	}

	@Override
	public final List getItems()
	{
		/* We don't support getting items from panel components */
		return new ArrayList();
	}

	@Override
	public final boolean validateInput()
	{
		/* Always valid */
		return true;
	}

	@Override
	public final void reset()
	{
		/* We have nothing to reset */
	}

	protected void runTest()
	{
		// The host's active state decides which hook runs; neither hook sends a request itself.
		if(host.isActive())
			onStarted();
		else
			onStopped();
	}

	public void onStarted()
	{
	}

	public void onStopped()
	{
	}

	private WaitWindow showBusyDialog()
	{
		Window frame = SwingUtilities.getWindowAncestor(this);
		
		String message = ResourceUtil.getText("apps/uilabels/AdcModuleView",
			"HS_TEST_BUSY_MSG");
		// A non-null busyDialog marks a request in flight. The start, stop and abort methods
		// refuse to send while it is set.
		busyDialog = WaitWindow.createAndShow(frame, message, true);
		return busyDialog;
	}
	
	protected final synchronized void startTest()
	{
		// A call made while a request is pending is ignored.
		if(busyDialog == null)
		{
			showBusyDialog();
			AdcProjectLink activeLink = PlcManager.getLink();
			// This goes through getTestConfig() so a subclass can supply its own configuration;
			// stopTest and abortTest read the field directly.
			AdcHsTestConfig testConfig = getTestConfig();
			TestDataHandler test =
				new TestDataHandler(this);
			
			HsTestService service = HsTestService.getInstance(
				MessageQueueThread.getInstance());
			service.startTest(activeLink, testConfig, test);
		}
	}

	protected final synchronized void stopTest()
	{
		if(busyDialog == null)
		{
			this.showBusyDialog();
			AdcProjectLink activeLink = PlcManager.getLink();
			AdcHsTestConfig testConfig = this.testConfig;
			TestDataAdapter unit =
				new TestDataAdapter(this);

			HsTestService service = HsTestService.getInstance(
					MessageQueueThread.getInstance());
			service.startContinuousTest(activeLink, testConfig, unit);
		}
	}

	public final synchronized void abortTest()
	{
		// When a request is already pending, nothing is sent; the busy dialog is dismissed as a
		// successful abort.
		if(busyDialog == null)
		{
			this.showBusyDialog();
			AdcProjectLink activeLink = PlcManager.getLink();
			AdcHsTestConfig restun = this.testConfig;
			HsTestDataHandler unit =
				new HsTestDataHandler(this);

			HsTestService service = HsTestService.getInstance(
					MessageQueueThread.getInstance());
			service.startRepeatedTest(activeLink, restun, unit);
		}
		else
			this.onAbortDone(0);
	}

	protected AdcHsTestConfig getTestConfig()
	{
		return testConfig;
	}

	private void showError(String rcId)
	{
		// testConfig must be set; the message is filled in with the group, base, slot and channel
		// number.
		AdcModuleKey testedKey = testConfig.getModuleKey();

		String message = ResourceUtil.getText("apps/uilabels/AdcModuleView",
			rcId,
			Integer.valueOf(testedKey.getGroup()),
			Integer.valueOf(testedKey.getBase()),
			Integer.valueOf(testedKey.getSlot()),
			Integer.valueOf(channelNumber));
		String caption = ResourceUtil.getText("apps/uilabels/AdcModuleView",
			"ERROR");

		/* Show the error message */
		MessageDialog.showMessage(SwingUtilities.getWindowAncestor(this),
			message, caption);
	}

	/**
	 * Clearing busyDialog lets the next start, stop or abort request through. A nonzero code
	 * reports an error.
	 */
	final synchronized void onStartDone(int errorCode)
	{
		/* Dismiss busy dialog */
		WaitWindow.closeInstance(busyDialog);
		busyDialog = null;
		
		/* Error starting the test */
		if(errorCode != 0)
			showError("TEST_START_ERROR");
	}

	final synchronized void onStopDone(int errorCode)
	{
		/* Dismiss busy dialog */
		WaitWindow.closeInstance(busyDialog);
		busyDialog = null;
		
		/* Error stopping the test */
		if(errorCode != 0)
			showError("TEST_STOP_ERROR");
	}

	final synchronized void onAbortDone(int errorCode)
	{
		/* Dismiss busy dialog */
		WaitWindow.closeInstance(busyDialog);
		busyDialog = null;
		
		/* Error aborting the test */
		if(errorCode != 0)
			showError("TEST_ABORT_ERROR");
	}
}
