/*
 * Runs one account lookup. It reads an action code from the pending operation, sends the matching
 * action message over the connection, decodes the reply record by its lookup type, and reports a
 * status and value to the operation's listener. Both references are cleared after dispatch, so an
 * instance serves a single run.
 */
package unnamed;

import com.renlalio.common.model.security.AdcUserAccountList;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Sends an account lookup request over the connection and hands the reply
 * to the listener of the pending operation.
 */
public final class AccountLookupTask implements Runnable
{

    /**
     * pending operation holding the request argument and the reply listener.
     */
    private PendingOperation session = null;

    /**
     * connection reference used to transport message.
     */
    private AbstractTagValue connection = null;

    /**
     * constructor for init async task object.
     * @param sc PendingOperation object
     * @param servConn AbstractTagValue
     */
    public AccountLookupTask(PendingOperation sc, AbstractTagValue servConn) {
        this.session = sc;
        this.connection = servConn;
    }

    /**
     * interface method implement.
     */
    @Override
    public final void run() {
        AdcUserAccountList result = null;
        ValueHolder vh = new ValueHolder();
        // The argument must be an Integer or the cast throws. Codes 11, 12 and 13 map to message
        // types 2, 3 and 4, and any other code maps to type 1.
        int action = ((Integer) this.session.argument).intValue();
        ActionMessage logonmessage  = null;
        // the requested action selects the message type sent to the server
        if (action == 11) {
            logonmessage  = new ActionMessage((short) 2);
        }
        else if (action == 12) {
            logonmessage  = new ActionMessage((short) 3);
        }
        else if (action == 13) {
            logonmessage  = new ActionMessage((short) 4);
        }
        else
            logonmessage  = new ActionMessage((short) 1);

        ProtocolFrame rev = this.connection.transform(logonmessage);

        // A null reply, or one that is not group 141 with id 34, is reported as status 1 with no
        // value.
        if (rev != null &&
            rev.getMsgGroup() == 141 &&
            rev.getMsgId() == 34) {
            AccessRecord record = (AccessRecord) rev;
            // Byte 2 equal to 1 marks success. Otherwise the status is 1 and the value stays null.
            if (record.getByte(2) == 1) {
                short lookupType = record.getShort(0);
                // The short at offset 0 picks the payload: type 2 reads bytes 4 to 7, type 3 reads
                // an int at offset 4, and type 4 reads a count at offset 4 before parsing the
                // list. Any other type leaves the value null but still reports status 0.
                if (lookupType == 2)
                {
                    vh.value = record.getBytes(4, 7);
                }
                else if (lookupType == 3)
                {
                    vh.value = new Integer(record.getInt(4));
                }
                else if (lookupType == 4)
                {
                    int count = record.getInt(4);
                    result = parseAccountList(record.routeToString(), count);
                    vh.value = result;
                }
                vh.status = 0;
            }
            else {
                vh.status = 1;
            }

            this.dispatch(vh);
            this.reset();
        }
        else {
            vh.status = 1;
            this.dispatch(vh);
            this.reset();
        }

        this.reset();
    }

    private void reset() {
        this.session = null;
        this.connection = null;
    }

    /**
     * Reads the session, so it must run before reset clears it.
     */
    private void dispatch(ValueHolder source) {
        if (this.session.listener != null)
            this.session.listener.onChanged(this.session.owner, source);
    }

    private static AdcUserAccountList parseAccountList(byte[] data, int count) {
        AdcUserAccountList adcUserAccountList =  new AdcUserAccountList();
        // Null data or a count of 0 gives an empty list. A null store also leaves the list empty,
        // while an exception is logged and yields null.
        if (data != null && count > 0) {
            ByteArrayInputStream buff = new ByteArrayInputStream(data);
            InputStreamReader os = new InputStreamReader(buff);
            try {
                XmlMappingStore ms = XmlMappingStore.load(XmlMappingStore.rootDir +
                    XmlMappingStore.resourceName);
                if (ms != null)
                    adcUserAccountList = (AdcUserAccountList) ms.unmarshal(os);

            } catch (Exception ex) {
                AppLogger.logError(ex);
                adcUserAccountList =  null;
            }

        }

        return adcUserAccountList;
    }
}
