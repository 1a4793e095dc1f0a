package unnamed;

/**
 * Sends one status query through sender and reports a result code to the request's listener.
 */
public final class ResultTask implements Runnable {

	public ResultTask( final PendingOperation request, final AbstractTagValue sender ) {
		this.request = request;
		this.sender = sender;
	}

	// Query the status and pass the mapped result to the request's listener
	@Override
	public final void run() {
		final ValueHolder result = new ValueHolder();
		ProtocolFrame status = null;

		// Build a status record
		final SystemRecord record2 = new SystemRecord();

		// Send the record and get the response
		status = this.sender.transform( record2 );

		if( status != null ) {
			// Did we get a good status record?
			if( status.getMsgGroup() == 129 && status.getMsgId() == 250 ) {
				// Map the status byte to a result code
				final SystemRecordStatusPacket result2 = (SystemRecordStatusPacket) status;
				byte status1 = result2.getByte( 0 );
				// Status byte 0 gives code 0, 1 gives 600, any other value gives 1.
				if( status1 == 0 ) {
					result.status = 0;
				} else if( status1 == 1 ) {
					result.status = 600;
				} else {
					result.status = 1;
				}

				this.deliver( result );
			} else {
				// No good status record
				result.status = 1;
				this.deliver( result );
			}
		} else {
			// No response received
			result.status = 1;
			this.deliver( result );
		}

		// Both references are cleared after delivery, so each instance serves a single run.
		this.request = null;
		this.sender = null;
	}

	private void deliver( final ValueHolder result ) {
		// A request without a listener gets no result.
		if( this.request.listener != null ) {
			this.request.listener.onChanged( this.request.owner, result );
		}
	}

	// Data
	private PendingOperation request = null;
	private AbstractTagValue sender = null;
}
