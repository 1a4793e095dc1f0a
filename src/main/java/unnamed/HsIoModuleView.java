/*
 * Serves as the base panel for a high-speed I/O module view. It tracks the module's location key
 * and keeps active and running bits in one flag word changed under a lock. startSession runs a
 * live test through HsTestService with the config built in the constructor, and stopSession stops
 * it and clears the running state of HsTestView entries registered for the main frame.
 * handleTestData feeds one sample to overridable per-value hooks, and the RungView methods return
 * fixed empty or neutral results.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.plc.hsio.AdcHsTestData;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class HsIoModuleView extends JPanel implements RungView {

	static {
		
	    String ON_STATUS = ResourceUtil.getText(
	    		"apps/uilabels/AdcModuleView", "ON_STATUS");
	    String OFF_STATUS = ResourceUtil.getText(
	    		"apps/uilabels/AdcModuleView", "OFF_STATUS");
	    String UNKNOWN_STATUS = ResourceUtil.getText(
	    		"apps/uilabels/AdcModuleView", "UNKNOWN_STATUS");
	    
	}

	protected AdcHighSpeedIoModule module = null;
	private AdcModuleKey moduleKey = null;
	
	protected AdcHsTestConfig testConfig = null;
	private HsTestRunner testSession = null;	
	private WaitWindow statusPoller = null;
	@SuppressWarnings("rawtypes")
	protected Vector channelSetups = null;
	/**
	 * Holds FLAG_ACTIVE (1) and FLAG_RUNNING (2) as bits; it is changed only through the
	 * synchronized setFlag.
	 */
	private int activeFlags = 0;
	/**
	 * Last error code seen by handleTestData; together with firstUpdate it makes onDataUpdate fire
	 * on the first sample and afterwards only when the code changes.
	 */
	int moduleErrorCode = 0;
	boolean firstUpdate = true;	
	
	private static final int FLAG_ACTIVE = 1;
	private static final int FLAG_RUNNING = 2;
	
	public HsIoModuleView() {
		super();
	}
	
	public HsIoModuleView(AdcHighSpeedIoModule m) {
		super();
		module = m;
		// testConfig is still null here because field initializers have just run, so the branch is
		// always taken and each view gets a new config on channel 0 keyed to the module's
		// location.
		if (testConfig == null) {
			testConfig = new AdcHsTestConfig();
			int[] pos =
				PlcManager.getPlc().getHsModuleLocation(m);
			moduleKey = new AdcModuleKey(pos[0], pos[1], pos[2]);
			testConfig.setModuleKey(moduleKey);
			testConfig.setChannelId(0);
		}
	}
	
	@Override
	public final int count() {
		return -1;
	}
	
	@Override
	public final void select(int index) {
	}

	public final JComponent getView() {
		return this;
	}
	
	public void refresh() {
	}	
	
	@Override
	public final void reset() {
	}	

	public final AdcModuleKey getModuleKey() {
		return moduleKey;
	}

	protected final void applySetups(AdcHsChannelSetup[] channelData) {
		if ((channelData == null) || 
				(channelSetups == null) || channelSetups.isEmpty()) {
			return;
		}
		for (Object element : channelSetups) {
			
		}
	}
	
	protected final void clearSetups() {
		// Empties the vector before dropping the reference, so any other holder of the same Vector
		// also sees it empty; repeat calls do nothing once the field is null.
		if (channelSetups != null) {
			if (!channelSetups.isEmpty()) {
				channelSetups.removeAllElements();
			}
			channelSetups = null;
		}
	}
	
	public void markActive() {
		setFlag(true, FLAG_ACTIVE);
	}

	public void markInactive() {
		setFlag(false, FLAG_ACTIVE);
	}
	
	protected void updateActiveState() {
		// Active only when the system is online and PlcManager.getState() returns 1; any other
		// state clears the bit.
		boolean active = (SystemState.isOnline() && (PlcManager.getState() == 1));
		setFlag(active, FLAG_ACTIVE);
	}
	
	protected final void stopRunning() {
		setFlag(false, FLAG_RUNNING);
	}

	protected final boolean isActive() {
		return ((activeFlags & FLAG_ACTIVE) > 0);
	}
	
	protected final boolean isRunning() {
		return ((activeFlags & FLAG_RUNNING) > 0);
	}
	
	/**
	 * Sets or clears one bit and leaves the other; for example flags 3 with setFlag(false,
	 * FLAG_ACTIVE) gives 3 & ~1 = 2, so running stays set.
	 */
	private synchronized void setFlag(boolean on, int flag) {
		if (on) {
			activeFlags |= flag;
		} else {
			activeFlags &= (~flag);
		}
	}

	protected final void setRunning(boolean running) {
		setFlag(running, FLAG_RUNNING);
	}
	
	public final boolean matchesModule(Integer group, 
			Integer base, Integer slot) {
		// Returns false for a view built without a module; when a key exists, a null Integer
		// argument throws NullPointerException on intValue.
		boolean res = false;
		if (moduleKey != null) {
			res = ((moduleKey.getGroup() == group.intValue()) &&
				   (moduleKey.getBase() == base.intValue()) &&
				(moduleKey.getSlot() == slot.intValue()));
		}
		return res;
	}

	@Override
	public final boolean validateInput() {
		return true;
	}

	@Override
	public final List getItems() {
		// Each call returns a new empty list, and remap hands back the same map unchanged.
		return new ArrayList();
	}

	@Override
	public final List getColumns() {
		return new ArrayList();
	}

	@Override
	public final HashMap remap(HashMap updates, int mode) {
		return updates;
	}
	
	public final boolean isAvailable() {
		return true;
	}
	
	protected final synchronized void updateChannelSetups(
			@SuppressWarnings("rawtypes") Vector setups) {
		// Only a session in state 0 accepts setups: the packet built from them goes into slot 1 of
		// the request's argument Vector under runner.lock and the state becomes 1, so later calls
		// are dropped until the runner's state is 0 again. That Vector must already have at least
		// two elements, or set throws ArrayIndexOutOfBoundsException.
		if (testSession != null) {
			HsTestRunner runner = testSession;
			// only one pending update is passed to the running session
			if (setups != null && runner.state == 0) {
				synchronized (runner.lock) {
					((Vector) runner.request.argument).set(1, runner.buildPacket(setups));
					runner.state = 1;
				}
			}
		}
	}

	protected final synchronized void startSession() {
		AdcProjectLink link = PlcManager.getLink();
		// The returned session must be an HsTestRunner for the cast; the running bit is set only
		// after the call returns.
		testSession = (HsTestRunner) HsTestService.getInstance(
				MessageQueueThread.getInstance()).
		runTestAndWait(link, testConfig, new HsTestDataListener(this));
		setRunning(true);
	}

	protected final synchronized void stopSession() {
		if (testSession != null) {
			// The running bit is cleared before stop, so isRunning already reads false while the
			// session stops; with no session nothing happens.
			setRunning(false);
			testSession.stop();
			testSession = null;
			// clear the test running state of the views registered for the main frame
			SharedMapHolder holder = SharedMapHolder.getInstance();
			JFrame frame = WindowUtils.getMainFrame();
			ArrayList views = new ArrayList();
			// A frame with no entry in the shared map leaves no views to clear; matches are
			// collected first and then each is cast to GuardedAction for clearTestRunning.
			HashMap map = (HashMap) holder.map.get(frame);
			if (map != null) {
				for (Object value : map.values()) {
					if (HsTestView.class.isInstance(value)) {
						views.add(value);
					}
				}
			}
			Iterator itor = views.iterator();
			while (itor.hasNext()) {
				((GuardedAction) itor.next()).clearTestRunning(false, 2);
			}
		}
	}

	public final AdcHighSpeedIoModule getModule() {
		return module;
	}
	
	/**
	 * Called from handleTestData on the first sample and on each error-code change, not on every
	 * sample.
	 */
	protected void onDataUpdate(AdcHsTestData updates) {
		// override to update module view based on real-time high speed data
	}
	
	/**
	 * Like the hooks below it, this has no default action; handleTestData calls each of them for
	 * every non-null sample.
	 */
	protected void setChannel1Position(long value) {
		
	}
	
	protected void setChannel1Velocity(long value) {
		
	}
	
	protected void setChannel2Position(long value) {
		
	}
	
	protected void setChannel2Velocity(long value) {
		
	}
	
	protected void setInput(PriorityLevel portType, Boolean value) {
		
	}
	
	protected void setOutput(PortNumber portType, Boolean value) {
		
	}
	
	// passes one sample of high-speed test data to the view's hooks
	static void handleTestData(HsIoModuleView view, AdcHsTestData data) {
		// A null sample is ignored and leaves firstUpdate unchanged.
		if (data != null) {
			// Masking keeps the low 32 bits as a non-negative long, so a raw feedback of -1
			// (0xFFFFFFFF) becomes 4294967295.
			long position1 = data.getChannel1PositionFeedback() & 0xffffffffL;
			long velocity1 = data.getChannel1VelocityFeedback() & 0xffffffffL;
			view.setChannel1Position(position1);
			view.setChannel1Velocity(velocity1);
			long position2 = data.getChannel2PositionFeedback() & 0xffffffffL;
			long velocity2 = data.getChannel2VelocityFeedback() & 0xffffffffL;
			view.setChannel2Position(position2);
			view.setChannel2Velocity(velocity2);
			// An input or output reads true only when its raw value is exactly 1, so a raw 2 reads
			// false.
			view.setInput(PriorityLevel.P1, Boolean.valueOf(data.getInput1() == 1));
			view.setInput(PriorityLevel.P2, Boolean.valueOf(data.getInput2() == 1));
			view.setInput(PriorityLevel.P3, Boolean.valueOf(data.getInput3() == 1));
			view.setInput(PriorityLevel.P4, Boolean.valueOf(data.getInput4() == 1));
			view.setInput(PriorityLevel.P5, Boolean.valueOf(data.getInput5() == 1));
			view.setInput(PriorityLevel.P6, Boolean.valueOf(data.getInput6() == 1));
			// onDataUpdate runs after the input hooks and before the output hooks for the same
			// sample.
			if (view.moduleErrorCode != data.getModuleErrorCode() || view.firstUpdate) {
				view.firstUpdate = false;
				view.moduleErrorCode = data.getModuleErrorCode();
				view.onDataUpdate(data);
			}
			view.setOutput(PortNumber.P1A, Boolean.valueOf(data.getOutput1A() == 1));
			view.setOutput(PortNumber.P1B, Boolean.valueOf(data.getOutput1B() == 1));
			view.setOutput(PortNumber.P2A, Boolean.valueOf(data.getOutput2A() == 1));
			view.setOutput(PortNumber.P2B, Boolean.valueOf(data.getOutput2B() == 1));
			view.setOutput(PortNumber.P3, Boolean.valueOf(data.getOutput3() == 1));
			view.setOutput(PortNumber.P4, Boolean.valueOf(data.getOutput4() == 1));
			view.setOutput(PortNumber.P5, Boolean.valueOf(data.getOutput5() == 1));
			view.setOutput(PortNumber.P6, Boolean.valueOf(data.getOutput6() == 1));
		}
	}
	
}
