/*
 * Carries out one module request on whichever thread runs it. The request's argument holds a
 * module key, which may be null, and a command id. These become a routed session message, and the
 * owning session transforms it. The reply is turned into a status and an optional value, and both
 * are passed to the request's listener.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Executes a module request on a background thread.
 */
public final class ModuleInfoReader implements Runnable {

    /** Submitted request. */
    private PendingOperation request;

    /** Owning session. */
    private AbstractTagValue session;

    /**
     * Constructs a new handler for the given request.
     * @param request the submitted user request
     * @param session the owning tag port session
     */
    public ModuleInfoReader(PendingOperation request,
            AbstractTagValue session) {
        this.request = request;
        this.session = session;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {
        ValueHolder response = new ValueHolder();
        
        @SuppressWarnings("unchecked")
		Vector<Object> arguments = (Vector<Object>) request.argument;
        // Index 0 must be an AdcModuleKey or null. Index 1 must be an Integer command id.
        AdcModuleKey addr = (AdcModuleKey) arguments.get(0);
        int commandId = ((Integer) arguments.get(1)).intValue();
        
        ProtocolFrame message;
        SessionMessage get = new SessionMessage(commandId);
        if (addr != null) {
            get.setRoute(addr.getGroup(), addr.getBase(), addr.getSlot());
        }
        message = session.transform(get);
        
        if (message instanceof ChunkHeaderMessage) {
    		ChunkHeaderMessage chunkHeader = (ChunkHeaderMessage) message;

    		// The header holds ints at offsets 4, 8 and 12, and the payload starts at offset 16.
    		// For example, a size of 20 copies bytes 16 to 35.
    		int tagCount = chunkHeader.getInt(4);
    		int dataOffset = chunkHeader.getInt(8);
    		int dataSize = chunkHeader.getInt(12);

    		// The result vector is always four entries long: tag count, data offset, data size,
    		// and the bytes. The last entry is null when there is no data.
    		Vector<Object> messageValue = new Vector<Object> ();
    		messageValue.add(Integer.valueOf(tagCount));
    		messageValue.add(Integer.valueOf(dataOffset));
    		messageValue.add(Integer.valueOf(dataSize));
    		
			if (dataSize > 0) {
				int length = chunkHeader.getInt(12);
				messageValue.add(length > 0 ? chunkHeader.getBytes(16, length) : null);
			} else {
				messageValue.add(null);
			}
			
			response.value = messageValue;
			response.status = 0;
        }

        else if (message == null) {
            // A null reply gives status 8. Any other frame type gives status 1, and no value is
            // set in either case.
            response.status = 8;
        }
        else {
            response.status = 1;
        }
        
        if (request.listener != null) {
            request.listener.onChanged(request.owner, response);
        }
        
        // The references are cleared after the callback, so each instance serves one run.
        request = null;
        session = null;
    }

}
