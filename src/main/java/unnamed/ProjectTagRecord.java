package unnamed;

import java.util.Vector;

/**
 * Reply task that sends five values and a label and stores the reply fields in a file worker.
 *
 */
public final class ProjectTagRecord extends ReplyTask
{
    private FileWorker firmware = null;

    private int     firstValue = 0;
    private int     secondValue = 0;
    private int     thirdValue = 0;
    private int     fourthValue = 0;
    private int     fifthValue = 0;
    private String  label = null;


    /**
     * Set task properties.
     *
     * @param flash
     * @param tag
     * @param owner
     * @param a1
     * @param a2
     * @param a3
     * @param a4
     * @param a5
     * @param label
     */
    public ProjectTagRecord(FileWorker flash, TagPortCache tag, Object owner, int a1, int a2, int a3, int a4, int a5, String label)
    {
        super(tag, owner);

        firmware = flash;

        firstValue = a1;
        secondValue = a2;
        thirdValue = a3;
        fourthValue = a4;
        fifthValue = a5;

        this.label = label;
    }


    /**
     * Create the request.
     *
     * @return pending operation which makes the request.
     */
    public final PendingOperation buildReply()
    {
        PendingOperation op = new PendingOperation();

        op.owner = payload;
        op.operation = 40;

        @SuppressWarnings("synthetic-access")
        Vector<Object> v = new Vector<Object>();

        // The vector order is the request order: the five values as Integer, then the label.
        v.add(firstValue);
        v.add(secondValue);
        v.add(thirdValue);
        v.add(fourthValue);
        v.add(fifthValue);
        v.add(label);

        op.argument = v;
        op.listener = this;

        return op;
    }


    /**
     * Store the reply fields in the file worker and signal it.
     *
     * @param source
     * @param response
     */
    public final void onChanged(Object source, ValueHolder response)
    {
        // The status is always stored. When the reply has no payload, rootDir and subDir keep
        // their previous values.
        firmware.level = response.status;

        if (response.value != null)
        {
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Vector<Object> v = (Vector)response.value;

            if (v.get(0) != null)
            {
                String rom = (String)v.get(0);

                firmware.rootDir = rom;
            }
            else
            {
                firmware.rootDir = null;
            }

            // Element 1 must be a non-null Integer, or unboxing throws.
            int slots = (Integer)v.get(1);

            // With zero or negative slots, element 2 is ignored and subDir falls back to
            // "fw_image".
            if (slots > 0)
            {
                if (v.get(2) != null)
                {
                    firmware.subDir = (String)v.get(2);
                }
                else
                {
                    firmware.subDir = null;
                }
            }
            else
            {
                firmware.subDir = "fw_image";
            }
        }

        // signal is called on every reply, after all fields are written, so the waiting side reads
        // a finished result.
        firmware.signal();
    }
}
