/*
 * Keeps class-wide allocation flags for remote slave numbers, shared by every instance and guarded
 * by the class lock.
 */
package com.renlalio.common.model.plc;

public class AdcRemoteMasterModule extends AdcCommunicationModule {
	// Allocation flags indexed by remote slave number; index 0 is not used.
	private static short[] rsNumAllocations = new short[100];

	public static synchronized int GetNumRs() {
		int numRs = 0;
		for(int rsNum = 1; rsNum < rsNumAllocations.length ; rsNum += 1){
			if(rsNumAllocations[rsNum] != 0){
				numRs += 1;
			} 
		}
		return numRs;
	}
	
	public static synchronized void allocRsNum(int rsNum) {
		// Allocating a number twice still counts once; a number outside 0 to 99 throws
		// ArrayIndexOutOfBoundsException.
		rsNumAllocations[rsNum] = 1;
	}
	
	public static synchronized void deallocRsNum(int rsNum) {
		rsNumAllocations[rsNum] = 0;
	}
}
