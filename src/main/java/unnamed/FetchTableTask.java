/*
 * Runs on its own thread to read a table of signed 16-bit values in up to ten blocks, each with a
 * fixed start index and a length chosen by variant. For each block it sends an operation 203
 * request carrying the start address, block index and length, then checks the state, sends message
 * 713 and unpacks the fourth element of the result into key/value pairs. At the end it sends 714
 * with the map, or 712 if any request failed, and then calls stop().
 */
package unnamed;

import java.util.HashMap;
import java.util.Vector;

public final class FetchTableTask extends CommClient
{
	private int variant = 0;
	private int startAddress = 0;

	public FetchTableTask(Object owner, int variant, int endAddress, int startAddress, OperationResultListener listener)
	{
		super(owner, listener);

		super.thread = new Thread(this);

		this.variant = variant;
		this.startAddress = startAddress;
	}

	public final void run()
	{
		HashMap values = new HashMap();

		// Keys are the block start plus the position in the block, so block 257 of length 23 fills
		// keys 257 to 279.
		for (int i : new int[] { 1, 257, 513, 769, 1025, 1281, 1537, 1793, 2049, 2561 })
		{
			int len = 0;

			// A variant other than 1, 2 or 3 leaves every length at 0, so no request is sent and
			// an empty map goes out with 714.
			switch (variant)
			{
			case 1:

				switch (i)
				{
				case 1: len = 5; break;
				case 257: len = 23; break;
				case 513: len = 9; break;
				case 769: len = 18; break;
				case 1025: len = 6; break;
				case 1281: len = 4; break;
				case 1537: len = 31; break;
				case 1793: len = 0; break;
				case 2049: len = 2; break;
				case 2561: len = 0; break;
				default: len = 0;
				}

				break;

			case 2:

				switch (i)
				{
				case 1: len = 5; break;
				case 257: len = 23; break;
				case 513: len = 9; break;
				case 769: len = 20; break;
				case 1025: len = 13; break;
				case 1281: len = 8; break;
				case 1537: len = 31; break;
				case 1793: len = 28; break;
				case 2049: len = 2; break;
				case 2561: len = 0; break;
				default: len = 0;
				}

				break;

			case 3:

				switch (i)
				{
				case 1: len = 5; break;
				case 257: len = 23; break;
				case 513: len = 11; break;
				case 769: len = 32; break;
				case 1025: len = 19; break;
				case 1281: len = 16; break;
				case 1537: len = 31; break;
				case 1793: len = 29; break;
				case 2049: len = 3; break;
				case 2561: len = 6; break;
				default: len = 0;
				}

				break;
			default:
			}

			// Blocks of length 0, such as 1793 and 2561 in variant 1, are skipped and add no keys.
			if (len > 0)
			{
				PendingOperation pop = new PendingOperation();

				pop.owner = owner;
				pop.operation = 203;

				Vector args = new Vector();
				args.add(Integer.valueOf(startAddress));
				args.add(Integer.valueOf(i));
				args.add(Integer.valueOf(len));

				pop.argument = args;

				send(pop);

				// a failed request aborts the whole table
				if (getState() != 0) { values = null; break; }

				sendMessage(713, null);

				Vector vec = (Vector) getResult();

				// The byte array must hold at least 2 * len bytes, or the loop below throws an
				// index exception.
				byte[] data = (byte[]) vec.get(3);

				for (int j = 0; j < len; j++)
				{
					Integer key = Integer.valueOf(i + j);

					// Two bytes per value: with j = 2, bytes 4 and 5 are read, and bytes 0xFF,
					// 0xFE give -2 after the short cast. A null array stores 0 for every key.
					int offset = j * 2;

					// each value is a big-endian signed 16-bit word
					int val = data != null ? (short) (((data[offset] & 255) << 8) + (data[(offset + 1)] & 255)) : 0;

					values.put(key, Integer.valueOf(val));
				}
			}
		}

		if (values != null)
		{
			sendMessage(714, values);
		}
		else
		{
			sendMessage(712, null);
		}

		// stop() runs on both paths, after the final message has been sent.
		stop();
	}
}
