/*
 * Builds a slot address from the first three request arguments, asks the channel for the matching
 * frame and, for a SlotModuleIdResponse, reads a major and minor version followed by a stream of
 * typed records into a ModuleVersionInfo. The result and a status code go to the request's
 * listener in a ValueHolder on every path. The request and channel references are cleared once the
 * task has run.
 */
package unnamed;

import java.util.Vector;

public final class ResponseParserTask implements Runnable
{
	private PendingOperation request = null;
	private AbstractTagValue channel = null;

	public ResponseParserTask(PendingOperation result, AbstractTagValue ch)
	{
		this.request = result;
		this.channel = ch;
	}

	public final void run()
	{
		new ValueHolder();
		parseResponse();

		this.request = null;
		this.channel = null;
	}

	/**
	 * Status is 1 when the frame is not SlotModuleIdResponse or byte 3 is nonzero. It is 900 when records
	 * are absent or parsing throws, and 0 when the record loop ends normally.
	 */
	private final void parseResponse()
	{
		ValueHolder holder = new ValueHolder();
		int status = 1;
		ModuleVersionInfo minfo = null;

		PendingOperation op = this.request;
		Vector args = (Vector) op.argument;

		// Each Integer is narrowed with byteValue, so only its low 8 bits reach the SlotAddress.
		Integer reqSlot = (Integer) args.elementAt(0);
		Integer reqSlot1 = (Integer) args.elementAt(1);
		Integer subSlot1 = (Integer) args.elementAt(2);

		SlotAddress slotLoc = new SlotAddress(reqSlot.byteValue(), reqSlot1.byteValue(), subSlot1.byteValue());

		ProtocolFrame res = this.channel.transform(slotLoc);

		if ((res instanceof SlotModuleIdResponse))
		{
			SlotModuleIdResponse mi = (SlotModuleIdResponse) res;

			// A nonzero byte 3 skips all parsing, so status stays 1 and the value stays null.
			boolean sc = mi.getByte(3) == 0;

			if (sc == true)
			{
				int major = mi.getInt(4);
				int minor = mi.getInt(8);

				minfo = new ModuleVersionInfo(major, minor);

				// The status is set to 900 before parsing, so a null record array or any exception
				// leaves it at 900. Only a normal exit from the loop sets it to 0.
				status = 900;

				byte[] data = mi.routeToString();

				if (data != null)
				{
					try
					{
						boolean eventLoopBreak = false;
						int offset = 0;
						int recordLength = 0;
						int recordType = 0;

						// The first byte is the bound that the running offset is checked against,
						// not a count of records.
						byte recordCount = data[offset];

						offset++;

						// records: length byte, type byte, then (length - 2) value bytes
						while (!eventLoopBreak)
						{
							recordLength = data[(offset++)];
							recordType = data[(offset++)];

							// The length byte counts itself and the type byte, so a length of 6
							// leaves 4 value bytes.
							int valLen = recordLength - 1 - 1;

							switch (recordType)
							{
							case 1:
								byte[] rAddr = ByteUtil.subArray(data, offset, valLen);
								break;
							case 2:
								byte[] revData = ByteUtil.subArray(data, offset, valLen);
								String revStr = new String(revData);
								minfo.revisionLevel = revStr;
								break;
							case 4:
								byte[] prodData = ByteUtil.subArray(data, offset, valLen);
								String prodStr = new String(prodData);
								minfo.productCode = prodStr.trim();
								break;
							case 5:
								byte[] dateData = ByteUtil.subArray(data, offset, valLen);
								// The first two value bytes form the part before the slash and the
								// next two the part after it.
								String yrStr = new String(dateData, 0, 2);
								String wkStr = new String(dateData, 2, 2);
								String dateCode = yrStr + "/" + wkStr;
								minfo.dateCode = dateCode;
								break;
							case 6:
								// A signed byte is printed, so 0xFF becomes "-1".
								byte lotNumber = data != null && data.length > offset ? data[offset] : 0;
								String lotStr = Byte.toString(lotNumber);
								minfo.lotNumber = lotStr;
								break;
							case 7:
								short locationCode = data != null && data.length >= offset + 2
										? (short) (((data[offset] & 0xFF) << 8) + (data[offset + 1] & 0xFF)) : 0;
								// The high byte and the low byte are printed as unsigned numbers
								// joined by a dash, so 0x0305 gives "3-5".
								String siteStr = String.valueOf(locationCode >> 8 & 0xFF);
								String memberStr = String.valueOf(locationCode & 0xFF);
								String site = siteStr + "-" + memberStr;
								minfo.mfgLocationCode = site;
								break;
							case 9:
								byte[] rdcData = ByteUtil.subArray(data, offset, valLen);
								// The output order is bytes 0-1, then 2-3, then 4-5, separated by
								// slashes, which differs from their order in the record.
								String rdYrStr = new String(rdcData, 4, 2);
								String rdWkStr = new String(rdcData, 0, 2);
								String rdsStr = new String(rdcData, 2, 2);
								String rdCode = rdWkStr + "/" + rdsStr + "/" + rdYrStr;
								minfo.repairDateCode = rdCode;
								break;
							case 10:
								byte[] sbData = ByteUtil.subArray(data, offset, valLen);
								break;
							case 16:
								byte[] macData = ByteUtil.subArray(data, offset, valLen);
								String macStr = DottedAddressCodec.formatBytes(macData, ".", 16);
								minfo.macId = macStr;
								break;
							// Type -1 has no break and falls into default, so it also ends
							// parsing.
							case -1:
								ByteUtil.subArray(data, offset, valLen);
							default:
								// an unknown record type ends parsing
								eventLoopBreak = true;
								break;
							}

							// The offset moves past the value only while parsing continues. With a
							// bound of 10 and a first length of 6, the offset goes from 3 to 7 and
							// parsing continues; a next length of 4 gives 9 + 2 = 11 > 10, so
							// parsing stops.
							if ((!eventLoopBreak) && ((offset += valLen) > recordCount))
							{
								eventLoopBreak = true;
							}
						}
						status = 0;
					}
					catch (Exception err)
					{
						AppLogger.logError(err);
					}
				}
			}
		}

		// On the status 1 path minfo is still null; on the 900 path it may be partly filled.
		holder.value = minfo;
		holder.status = status;

		if (this.request.listener != null)
		{
			this.request.listener.onChanged(this.request.owner, holder);
		}
	}
}
