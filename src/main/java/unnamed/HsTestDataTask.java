package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/** 
 * This task is used to handle test data messages. 
 */
public final class HsTestDataTask extends ReplyTask {
	/** Configuration of the test to run */
	private AdcHsTestConfig testConfig;
	/** Listener to notify when the data arrives. */
	private AdcHsTestDataListener dataListener;

	/** Build a task for sending a test data message. */
	public HsTestDataTask (TagPortCache cache, AdcProjectLink link, AdcHsTestConfig tc, AdcHsTestDataListener tdl) {
		super(cache, link);
		this.testConfig = tc;  
		this.dataListener = tdl;
	}
	
	/** @return The operation that requests the test data */
	public final PendingOperation buildReply () {
		PendingOperation p = new PendingOperation();
		p.owner = payload;
		p.operation = 120;
		Vector args = new Vector();
		args.add(testConfig.getModuleKey());
		// The 20 bytes hold the test request command data.
		int index = 0; // "command name" is at 0
		// Layout: offset 0 the fixed value 1, 2 channel id, 4 output format, 6 direction (2 bytes
		// each), then 8 channel output, 12 accel, 16 decel (4 bytes each), ending at byte 20.
		byte[] testBytes = new byte[20];
		ArrayUtil.writeIntBytes(testBytes, index, 2, 1);
		index += 2;
		int val = testConfig.getChannelId();
		ArrayUtil.writeIntBytes(testBytes, index, 2, val); 
		index += 2;
		val = testConfig.getOutputFormat();
		ArrayUtil.writeIntBytes(testBytes, index, 2, val); 
		index += 2;
		val = testConfig.getDirection();
		ArrayUtil.writeIntBytes(testBytes, index, 2, val); 
		index += 2;
		val = testConfig.getChannelOutput();
		ArrayUtil.writeIntBytes(testBytes, index, 4, val); 
		index += 4;
		val = testConfig.getAccelRate();
		ArrayUtil.writeIntBytes(testBytes, index, 4, val);
		index += 4;
		val = testConfig.getDecelRate();
		ArrayUtil.writeIntBytes(testBytes, index, 4, val); 
		args.add( testBytes );
		p.argument = ( Object ) args;
		p.listener = this;
		return p;
	}
	
	/**
	 * The listener gets Integer 1 unless status is 0 and data is present; then it gets the data
	 * vector's second element.
	 */
	public final void onChanged(Object owner, ValueHolder vh) {
		Integer i = new Integer(1);
		Vector v = (Vector)vh.value;
		if (vh.status == 0) {
			if (v != null) {
				i = (Integer)v.get(1);
			} 
		}
		dataListener.handleTestData(owner, i);
	}

}
