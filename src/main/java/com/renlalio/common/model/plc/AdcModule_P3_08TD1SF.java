package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-08TD1SF module class.<p>
 * 
 */
public class AdcModule_P3_08TD1SF extends AdcDiscreteOutputModule {
	
	// constructor
	public AdcModule_P3_08TD1SF() {
		super(8);
		setModuleId(335872003);
		setPartNumber("P3-08TD1SF");
	}

   /**
    * returns the number of module status bits.
    * 
    * @return the number of module status bits
    */
	@Override
	public int numStatusBits() {
		// 12 = 8 escp bits + 4 common missing 24v bits.
		return 12;
	}

   /**
    * returns the number of channel escp status bits.
    * 
    * @return the number of channel escp status bits
    */
	@Override
	public int numChannelEscpStatusBits() {
		return 8;
	}

   /**
    * returns the number of common missing 24v status bits.
    * 
    * @return the number of common missing 24v status bits
    */
	@Override
	public int numCommonMissing24vStatusBits() {
		return 4;
	}
	
   /**
    * initialize status items.
    */
	@Override
	public void initStatusLists() {

		// status item list
		Vector list;

		// initialize escp status items
		list = new Vector();
		for (int i = 0; i < 8; i++) {
			
			// Always 0 because i stays below 8, so the escp bits are 1 to 8.
			int offset = (i / 8) << 4;
			int bit = i + 1 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		setChannelEscpStatus(list);
		
		// initialize common missing 24v status items
        list = new Vector();
        for (int i = 0; i < 4; i++) {

            // The common missing 24v bits are 17 to 20, which sit above the escp range.
            int bit = i + 17;

            AdcIoStatusItem item = new AdcIoStatusItem(bit);

            list.add(item);
        }
        setCommonMissing24vStatus(list);
	}

   /**
    * returns a string representation of the module.
    * 
    * @return a string
    */
	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08TD1SF::");
		str.append(super.toString());
		return str.toString();
	}
}
