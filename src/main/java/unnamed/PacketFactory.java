/*
 * Turns a received byte array into a protocol frame object, picking the class from two unsigned
 * type bytes: a main type at index 8 and a sub type at index 9. A nested switch maps each known
 * pair to a constructor that gets the same array and offset. Some pairs build a plain
 * ProtocolFrame from the array alone. Some pairs, and every unknown pair, give null. Each main
 * type at or above 0x80 has the same sub type set as the value 0x80 lower (0x81 and 0x01, 0xc5 and
 * 0x45), but maps those sub types to different classes.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds only a static method; the private constructor stops anyone from creating an instance.
 */
public final class PacketFactory
{
	// private constructor
	private PacketFactory()
	{
	}

	/**
	 *	Create a protocol element from its main type (byte 8) and
	 *	sub type (byte 9).
	 *
	 * @param	b
	 *		byte array.
	 * @param	offset
	 *		value passed on to the packet constructor.
	 * @return A
	 *		ProtocolFrame object, or null for an unknown type.
	 */
	public static ProtocolFrame createElement(byte[] b, int offset)
	{
		// The reads below use absolute get(index), which ignores the buffer position. An array
		// shorter than 10 bytes makes get throw IndexOutOfBoundsException, and a null array fails
		// in wrap.
		ByteBuffer buffer = ByteBuffer.wrap(b);
		buffer.rewind();
		short mainType = (short) buffer.get(8);
		// Masking with 0xFF turns the signed byte into its unsigned value: byte 0x81 reads as -127
		// and becomes 129 (0x81). Without the mask, case labels above 0x7f, such as 0x81, 0x8f or
		// sub type 0xfa, could never match.
		mainType = (short) (mainType & 0xFF);
		short subType = (short) buffer.get(9);
		subType = (short) (subType & 0xFF);

		// A main type with no case skips every branch and reaches the final return null.
		switch (mainType)
		{
			case 0x01:

				switch (subType)
				{
					case 0x09:
						return new SlotAddress(b,offset);
					case 0x0b:
						return new SlotAddressMessage(b,offset);
					case 0x0e:
						return new GroupSlotPacket(b,offset);
					case 0x1b:
						return new GroupConfigMessage(b,offset);
					case 0x1f:
						// Sub type 0x1f is recognised but gives null, the same result as an
						// unknown type.
						return null;
					case 0x20:
						return new GroupBaseRecord(b,offset);
					case 0x29:
						return new GroupBaseRequest(b,offset);
					case 0x34:
						return new GroupBaseMessage(b,offset);
					case 0x35:
						return new GroupNumberPacket(b,offset);
					case 0x36:
						return new CleanBaseAllRecord(b,offset);
					case 0x3e:
						// The plain ProtocolFrame constructor takes only the array, so offset is
						// dropped for these pairs.
						return new ProtocolFrame(b);
					case 0x40:
						return new GroupStatusMessage(b,offset);
					case 0x5a:
						return new GroupDiscoveryRecord(b,offset);
					case 0x5e:
						return new ConfigureGroupMessage(b,offset);
					case 0x80:
						return new EdriveModuleIdMessage(b,offset);
					case 0x81:
						return new ModbusNodeInstruction(b,offset);
					case 0x89:
						return new GsDriveNodeMessage(b,offset);
					case 0x94:
						return new ModuleIdFrame(b,offset);
					case 0x95:
						return new AdcTagValue(b,offset);
					case 0x96:
						return new EdriveModuleRecord(b,offset);
					case 0x98:
						return new EdriveMessage(b,offset);
					case 0x9a:
						return new DefaultRllInstruction(b,offset);
					case 0xe0:
						return new EmptyInstruction(b,offset);
					case 0xea:
						return new SimplePacket(b,offset);
					case 0xef:
						return new InitialMessage(b,offset);
					case 0xf4:
						return new DefaultPacket(b,offset);
					case 0xf5:
						return new ProtocolFrame(b);
					case 0xf6:
						return new ProtocolRecordV1(b,offset);
					case 0xfa:
						return new SystemRecord(b,offset);
				}

				// An unmatched sub type breaks out of the outer switch, which then returns null.
				// Each main type case below follows this pattern.
				break;

			case 0x02:

				switch (subType)
				{
					case 0x40:
						return new ErrorStatusMessage(b,offset);
				}

				break;

			case 0x05:

				switch (subType)
				{
					case 0x14:
						return new ProtocolFrame(b);
				}

				break;

			case 0x07:

				switch (subType)
				{
					case 0x01:
						return new ModuleInfoPacket(b,offset);
					case 0x02:
						return new SystemIdsRecord(b,offset);
					case 0x03:
						return new DataGroupMessage(b,offset);
					case 0x04:
						return new DataGroupElement(b,offset);
					case 0x06:
						return new WriteRequest(b,offset);
					case 0x07:
						return new SystemIdsLookupRecord(b,offset);
					case 0x13:
						return new DataGroupIdMessage(b,offset);
					case 0x14:
						return new DataGroupRecord(b,offset);
					case 0x16:
						return new ArrayElementWriteRequest(b,offset);
					case 0x20:
						return new SystemMessage(b,offset);
					case 0x21:
						return new CpiCommand(b,offset);
					case 0x22:
						return new SystemIdPacket(b,offset);
					case 0x30:
						return new CommandDataPacket(b,offset);
					case 0x40:
						return new DataCollectPacket(b,offset);
					case 0x41:
						return new ActionDataCommand(b,offset);
					case 0x42:
						return new SampleHeader(b,offset);
				}

				break;

			case 0x08:

				switch (subType)
				{
					case 0x11:
						return new ModuleDataBlock(b,offset);
				}

				break;

			case 0x0d:

				switch (subType)
				{
					case 0x01:
						return new ModeMessage(b,offset);
					case 0x02:
						return new CounterEventMessage(b,offset);
					case 0x03:
						return new TimeoutVersionConfig(b,offset);
					case 0x04:
						return new DisconnectRequest(b,offset);
					case 0x05:
						return new LedConfig(b,offset);
					case 0x06:
						return new PlcActionPacket(b,offset);
					case 0x11:
						return new DriveConfigMessage(b,offset);
					case 0x12:
						return new TransferFileNameMessage(b,offset);
					case 0x13:
						return new ConfigRecordA(b,offset);
					case 0x14:
						return new ControlRequest(b,offset);
					case 0x15:
						return new ConfigRecordB(b,offset);
					case 0x21:
						return new ShortDataBlock(b,offset);
					case 0x22:
						return new ActionMessage(b,offset);
					case 0x41:
						return new NetworkConfigPacket(b,offset);
					case 0x42:
						return new NetworkConfigMessage(b,offset);
					case 0x51:
						return new ProtocolFrame(b);
					case 0x81:
						return new AdcUsbIdPacket(b,offset);
				}

				break;

			case 0x0f:

				switch (subType)
				{
					case 0x01:
						return new DirectoryListRequest(b,offset);
					case 0x02:
						return new DirNameRequest(b,offset);
					case 0x03:
						return new DataNameRecord(b,offset);
					case 0x04:
						return new DirNamePacket(b,offset);
					case 0x06:
						return new DirectoryNameRecord(b,offset);
					case 0x0e:
						return new GetFileNameRecord(b,offset);
					case 0x0f:
						return new SessionResponse(b,offset);
					case 0x12:
						return new ProtocolFrame(b);
					case 0x13:
						return new SessionIdMessage(b,offset);
					case 0x14:
						return new FileNameCommand(b,offset);
					case 0x16:
						return null;
					case 0x21:
						return new SessionChunkPacket(b,offset);
					case 0x31:
						return new SessionMessage(b,offset);
				}

				break;

			case 0x41:

				switch (subType)
				{
					case 0x09:
						return new SlotAddressPacket(b,offset);
				}

				break;

			case 0x45:

				switch (subType)
				{
					case 0x12:
						return new ProtocolFrame(b);
				}

				break;

			// Uses the same sub type list as main type 0x01. Here 0x1f is again null, and 0x35 and
			// 0x3e both build a plain ProtocolFrame.
			case 0x81:

				switch (subType)
				{
					case 0x09:
						return new SlotModuleIdResponse(b,offset);
					case 0x0b:
						return new ConfigRecord(b,offset);
					case 0x0e:
						return new ModuleAddress(b,offset);
					case 0x1b:
						return new PortRecord(b,offset);
					case 0x1f:
						return null;
					case 0x20:
						return new ChassisStatusMessage(b,offset);
					case 0x29:
						return new ChassisResponse(b,offset);
					case 0x34:
						return new GroupBaseNumberInfo(b,offset);
					case 0x35:
						return new ProtocolFrame(b);
					case 0x36:
						return new GroupNumberRecord(b,offset);
					case 0x3e:
						return new ProtocolFrame(b);
					case 0x40:
						return new GroupStatus(b,offset);
					case 0x5a:
						return new GroupNumberedRecord(b,offset);
					case 0x80:
						return new EdriveData(b,offset);
					case 0x81:
						return new ModbusNodeRecord(b,offset);
					case 0x89:
						return new GsDriveConfigMessage(b,offset);
					case 0x94:
						return new EdriveModuleStatus(b,offset);
					case 0x95:
						return new EdriveModuleResponse(b,offset);
					case 0x96:
						return new EdriveResponse(b,offset);
					case 0x98:
						return new EdriveModule(b,offset);
					case 0x9a:
						return new ConfigReadStatusRecord(b,offset);
					case 0xe0:
						return new SystemStatusRecord(b,offset);
					case 0xea:
						return new SystemStatusMessage(b,offset);
					case 0xef:
						return new GroupTableFrame(b,offset);
					case 0xf4:
						return new InitRecord(b,offset);
					case 0xf5:
						return new PlcFrameBuffer(b,offset);
					case 0xf6:
						return new ProtocolRecord(b,offset);
					case 0xfa:
						return new SystemRecordStatusPacket(b,offset);
				}

				break;

			case 0x82:

				switch (subType)
				{
					case 0x40:
						return new ErrorFlags(b,offset);
				}

				break;

			case 0x85:

				switch (subType)
				{
					case 0x14:
						return new ProtocolFrame(b);
				}

				break;

			case 0x87:

				switch (subType)
				{
					case 0x01:
						return new ModuleSlotHeader(b,offset);
					case 0x02:
						return new SystemIdsResponse(b,offset);
					case 0x03:
						return new SystemIdDataResponse(b,offset);
					case 0x04:
						return new DataGroupPacket(b,offset);
					case 0x06:
						return new WriteRequestStatusRecord(b,offset);
					case 0x07:
						return new SystemIdsPacket(b,offset);
					case 0x13:
						return new ProtocolFrame(b);
					case 0x14:
						return new DataGroupStatusPacket(b,offset);
					case 0x16:
						return new ArrayElementWriteStatusPacket(b,offset);
					case 0x20:
						return new StatusBlock(b,offset);
					case 0x21:
						return new DataBlockResponse(b,offset);
					case 0x22:
						return new EnableFlagData(b,offset);
					case 0x30:
						return new CommandDataReplyPacket(b,offset);
					case 0x40:
						return new DataCollectResponse(b,offset);
					case 0x41:
						return new SampleDataFrame(b,offset);
					case 0x42:
						return new SampleDataPacket(b,offset);
				}

				break;

			case 0x88:

				switch (subType)
				{
					case 0x11:
						// the packet class depends on the first short of the data
						ProtocolFrame frame = new ProtocolFrame(b);

						// Both classes receive b.length rather than offset. The ProtocolFrame is built
						// only to read that short.
						if (frame.getShort(0) != 0x0004)
						{
							// Any leading short other than 0x0004 lands here. For example, 0x0001
							// builds a BinaryRecord.
							return new BinaryRecord(b,b.length);
						}
						else
						{
							// Only a leading short of exactly 0x0004 selects this class.
							return new PidParameterBlock(b,b.length);
						}
				}

				break;

			case 0x8d:

				switch (subType)
				{
					case 0x01:
						return new ResultResponse(b,offset);
					case 0x02:
						return new CounterEventRecord(b,offset);
					case 0x03:
						return new FirmwareInfoResponse(b,offset);
					case 0x04:
						return new ResultCodeResponse(b,offset);
					case 0x05:
						return new LedStatusRecord(b,offset);
					case 0x06:
						return new ActionResultMessage(b,offset);
					case 0x11:
						return new DriveStatus(b,offset);
					case 0x12:
						return new DirectionStatusMessage(b,offset);
					case 0x13:
						return new ModuleStatusReplyMessage(b,offset);
					case 0x14:
						return new PacketMessage(b,offset);
					case 0x15:
						return new ConfigRecordBStatusRecord(b,offset);
					case 0x21:
						return new ResultCodeMessage(b,offset);
					case 0x22:
						return new AccessRecord(b,offset);
					case 0x41:
						return new DeviceDiscoveryInfo(b,offset);
					case 0x42:
						return new NetworkConfig(b,offset);
					case 0x51:
						return new ModuleStatusResultCodeResponse(b,offset);
					case 0x81:
						return new DeviceInfo(b,offset);
				}

				break;

			case 0x8f:

				switch (subType)
				{
					case 0x01:
						return new DirectoryEntry(b,offset);
					case 0x02:
						return new DirectoryRecord(b,offset);
					case 0x03:
						return new ProtocolFrame(b);
					case 0x04:
						// Sub types 0x04 and 0x06 both build DirNameStatusPacket.
						return new DirNameStatusPacket(b,offset);
					case 0x06:
						return new DirNameStatusPacket(b,offset);
					case 0x0e:
						return new SessionStatusResponse(b,offset);
					case 0x0f:
						return new ProtocolFrame(b);
					case 0x12:
						// FileNameStatusPacket accepts offset but ignores it. It takes its packet
						// size from b.length, and routeToString uses that size to bound the name
						// length read at offset 12.
						return new FileNameStatusPacket(b,offset);
					case 0x13:
						return new ProtocolFrame(b);
					case 0x14:
						return new FileNameCommandStatusRecord(b,offset);
					case 0x16:
						// Sub type 0x16 gives null here, just as it does under main type 0x0f.
						return null;
					case 0x21:
						return new ChunkPacket(b,offset);
					case 0x31:
						return new ChunkHeaderMessage(b,offset);
				}

				break;

			case 0xc1:

				switch (subType)
				{
					case 0x09:
						return new ModuleFirmwareVersionInfo(b,offset);
				}

				break;

			case 0xc5:

				switch (subType)
				{
					case 0x12:
						return new ModuleResetResponse(b,offset);
				}

				break;
		}

		// Reached for an unknown main type, or for a known main type with an unknown sub type.
		// Callers get null in those cases as well as for the explicit null pairs, so they must
		// check for it.
		return null;
	}
}
