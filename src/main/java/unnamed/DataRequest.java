package unnamed;

import java.util.Vector;

/**
 * Data mode request transaction. This class builds the pending operation that
 * carries the request code and an optional data block, and passes the result
 * on to the owning PollCycleThread object.
 *
 */
public final class DataRequest extends ReplyTask {
    private PollCycleThread owner = null;   // Owning thread
    private int mode = 0;                   // Mode index
    private int code = 0;                   // Request code
    private long[] data = null;             // Data block

    /**
     * Constructor.
     *
     * @param owner The requesting thread object
     * @param listener Transaction listener
     * @param source The transaction's source
     * @param mode The mode to set
     * @param code The request code
     * @param data The data block
     */
    public DataRequest(PollCycleThread owner, TagPortCache listener, Object source, int mode,
            int code, long[] data) {
        super(listener, source);

        this.owner = owner;
        this.mode = mode;
        this.code = code;
        this.data = data;
    }

    /**
     * Returns a PendingOperation describing this request.
     *
     * @return PendingOperation object
     */
    @Override
    public final PendingOperation buildReply() {
        PendingOperation obj = null;

        // Mode 0 sends operation 80 with a count of data.length. Any other mode sends 82 with
        // data.length / 3; integer division turns 9 longs into 3 and 10 into 3.
        if (mode == 0) {
            obj = new PendingOperation();
            // payload is the source held by the superclass.
            obj.owner = payload;
            obj.operation = 80;
            // Registering this object as listener routes the reply to onChanged.
            obj.listener = this;

            // The arguments are [code, count, data], or [code, 0] when there is no data block.
            Vector args = new Vector();

            args.add(new Integer(code));

            // Adding the data block is optional.
            //===================================
            if (data != null) {
                args.add(new Integer(data.length));
                args.add(data);
            } else {
                args.add(new Integer(0));
            }

            obj.argument = args;
        } else {
            obj = new PendingOperation();
            obj.owner = payload;
            obj.operation = 82;
            obj.listener = this;

            Vector args = new Vector();

            args.add(new Integer(code));

            // Adding the data block is optional.
            //===================================
            if (data != null) {
                args.add(new Integer(data.length / 3));

                args.add(data);
            } else {
                args.add(new Integer(0));
            }

            obj.argument = args;
        }

        return (obj);
    }

    // end of buildReply()

    /**
     * Handles the result of the above buildReply() action and notifies the
     * owner PollCycleThread object.
     *
     * @param source The owning (publishing) object
     * @param obj Our data value object
     */
    @Override
    public final void onChanged(Object source, ValueHolder obj) {
        PollCycleThread tr = owner;

        // The reply status is stored before signal(), so the owner sees it once it is woken.
        tr.status = obj.status;

        // Notify owner.
        //==============
        owner.signal();
    }
}
