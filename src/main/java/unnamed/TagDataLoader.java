package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.HashMap;
import java.util.Vector;

/**
 * Worker of a TagReadRequest: sends the encoded system ids of the tags (for an array tag, the id
 * of its array) in one "read system ids" request (operation 88) and waits for the reply. The
 * reply holds the count and one status byte per id, in the order sent (0: the PAC knows the id,
 * as SystemIdsPacket decodes it); the tags with known ids are handed to the request as its result, and the request is woken.
 */
final class TagDataLoader implements Runnable {
    /** The thread that runs this loader; started by the request. */
    Thread worker;

    /** Reply value set by the ValueReplyTask: [Integer count, byte[] statuses], or null on failure. */
    Object response = null;
    Object lock = new Object();
    boolean ready = true;

    private TagPortCache connection;
    private Object context;
    private AdcTagList tagList;
    private TagReadRequest request;

    TagDataLoader(TagPortCache connection, Object context, AdcTagList tagList, TagReadRequest request) {
        this.connection = connection;
        this.context = context;
        this.tagList = tagList;
        this.request = request;
        this.worker = new Thread(this, "Tag Read");
    }

    public final void run() {
        // Encoded id to tag, for the tags that have an id; constant tags have none.
        HashMap tagsById = new HashMap();
        Vector ids = new Vector();
        for (int i = 0; i < tagList.sizeOfTags(); i++) {
            AdcAbstractTag tag = tagList.getTag(i);
            AdcTag idTag = null;
            if (tag instanceof AdcTag) {
                idTag = (AdcTag) tag;
            } else if (tag instanceof AdcArrayTag && ((AdcArrayTag) tag).getArrayTagRef() != null) {
                idTag = (AdcTag) ((AdcArrayTag) tag).getArrayTagRef().getData();
            }
            if (idTag != null) {
                Long id = new Long(AddressCodec.encodeAddress(idTag.getSystemId()));
                if (!tagsById.containsKey(id)) {
                    ids.add(id);
                    tagsById.put(id, new Vector());
                }
                ((Vector) tagsById.get(id)).add(tag);
            }
        }

        OperationResult result;
        if (ids.isEmpty()) {
            result = new OperationResult(0, new AdcTagList());
        } else {
            long[] values = new long[ids.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = ((Long) ids.get(i)).longValue();
            }
            // Queues the request; its reply sets response and clears ready under lock.
            new ValueReplyTask(this, connection, context, values).run();
            synchronized (lock) {
                try {
                    while (ready) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    AppLogger.logError(e);
                }
            }

            if (response instanceof Vector) {
                Vector reply = (Vector) response;
                int count = ((Integer) reply.get(0)).intValue();
                byte[] data = (byte[]) reply.get(1);
                AdcTagList found = new AdcTagList();
                for (int i = 0; i < count && i < data.length && i < values.length; i++) {
                    Vector tags = (Vector) tagsById.get(new Long(values[i]));
                    if (data[i] == 0 && tags != null) {
                        found.addTags(tags);
                    }
                }
                result = new OperationResult(0, found);
            } else {
                result = new OperationResult(1, null);
            }
        }

        request.result = result;
        synchronized (request.lock) {
            request.pending = false;
            request.lock.notifyAll();
        }
    }
}
