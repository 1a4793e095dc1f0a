/*
 * Maps numeric high-speed I/O function codes to their text names. ChannelNum holds the int codes
 * and FuncName the matching strings, each string spelling out its own constant name.
 * GetFunctionName switches on a code to pick the string, and a code outside the listed set returns
 * an empty string rather than failing.
 */
package com.renlalio.common.model.plc.hsio;

import java.io.Serializable;

public class AdcHsFunctionDefine
{
	/**
	 * Static and stateless. For example, GetFunctionName(23) returns "HS_GP_STATUS_3", and
	 * GetFunctionName(9) returns "" because 9 is not among the case labels.
	 */
	public static String GetFunctionName(int functionCode)
	{
		String functionName = "";
		// Case labels must be compile-time constants, which holds because every ChannelNum field
		// is a static final int set from a literal. Two fields with the same value could not both
		// be used as case labels in one switch.
		switch(functionCode)
		{
		// Codes 1 to 8 map to the eight general-purpose input names.
		case ChannelNum.HS_GP_INPUT_1:
			functionName = FuncName.HS_GP_INPUT_1;
			break;

		case ChannelNum.HS_GP_INPUT_2:
			functionName = FuncName.HS_GP_INPUT_2;
			break;

		case ChannelNum.HS_GP_INPUT_3:
			functionName = FuncName.HS_GP_INPUT_3;
			break;

		case ChannelNum.HS_GP_INPUT_4:
			functionName = FuncName.HS_GP_INPUT_4;
			break;

		case ChannelNum.HS_GP_INPUT_5:
			functionName = FuncName.HS_GP_INPUT_5;
			break;

		case ChannelNum.HS_GP_INPUT_6:
			functionName = FuncName.HS_GP_INPUT_6;
			break;

		case ChannelNum.HS_GP_INPUT_7:
			functionName = FuncName.HS_GP_INPUT_7;
			break;

		case ChannelNum.HS_GP_INPUT_8:
			functionName = FuncName.HS_GP_INPUT_8;
			break;

		// Codes 11 to 16 map to the six general-purpose output names; 9 and 10 fall through to the
		// default.
		case ChannelNum.HS_GP_OUTPUT_1:
			functionName = FuncName.HS_GP_OUTPUT_1;
			break;

		case ChannelNum.HS_GP_OUTPUT_2:
			functionName = FuncName.HS_GP_OUTPUT_2;
			break;

		case ChannelNum.HS_GP_OUTPUT_3:
			functionName = FuncName.HS_GP_OUTPUT_3;
			break;

		case ChannelNum.HS_GP_OUTPUT_4:
			functionName = FuncName.HS_GP_OUTPUT_4;
			break;

		case ChannelNum.HS_GP_OUTPUT_5:
			functionName = FuncName.HS_GP_OUTPUT_5;
			break;

		case ChannelNum.HS_GP_OUTPUT_6:
			functionName = FuncName.HS_GP_OUTPUT_6;
			break;

		// Codes 21 to 28 map to the general-purpose status names.
		case ChannelNum.HS_GP_STATUS_1:
			functionName = FuncName.HS_GP_STATUS_1;
			break;

		case ChannelNum.HS_GP_STATUS_2:
			functionName = FuncName.HS_GP_STATUS_2;
			break;

		case ChannelNum.HS_GP_STATUS_3:
			functionName = FuncName.HS_GP_STATUS_3;
			break;

		case ChannelNum.HS_GP_STATUS_4:
			functionName = FuncName.HS_GP_STATUS_4;
			break;

		case ChannelNum.HS_GP_STATUS_5:
			functionName = FuncName.HS_GP_STATUS_5;
			break;

		case ChannelNum.HS_GP_STATUS_6:
			functionName = FuncName.HS_GP_STATUS_6;
			break;

		case ChannelNum.HS_GP_STATUS_7:
			functionName = FuncName.HS_GP_STATUS_7;
			break;

		case ChannelNum.HS_GP_STATUS_8:
			functionName = FuncName.HS_GP_STATUS_8;
			break;

		// Codes 31 to 36 map to the general-purpose numerical names.
		case ChannelNum.HS_GP_NUMERICAL_1:
			functionName = FuncName.HS_GP_NUMERICAL_1;
			break;

		case ChannelNum.HS_GP_NUMERICAL_2:
			functionName = FuncName.HS_GP_NUMERICAL_2;
			break;

		case ChannelNum.HS_GP_NUMERICAL_3:
			functionName = FuncName.HS_GP_NUMERICAL_3;
			break;

		case ChannelNum.HS_GP_NUMERICAL_4:
			functionName = FuncName.HS_GP_NUMERICAL_4;
			break;

		case ChannelNum.HS_GP_NUMERICAL_5:
			functionName = FuncName.HS_GP_NUMERICAL_5;
			break;

		case ChannelNum.HS_GP_NUMERICAL_6:
			functionName = FuncName.HS_GP_NUMERICAL_6;
			break;

		// Codes 41 to 44 map to the current position, current velocity, highest velocity and
		// current move status names.
		case ChannelNum.CURRENT_POSITION:
			functionName = FuncName.CURRENT_POSITION;
			break;

		case ChannelNum.CURRENT_VELOCITY:
			functionName = FuncName.CURRENT_VELOCITY;
			break;

		case ChannelNum.HIGHEST_VELOCITY:
			functionName = FuncName.HIGHEST_VELOCITY;
			break;

		case ChannelNum.CURRENT_MOVE_STATUS:
			functionName = FuncName.CURRENT_MOVE_STATUS;
			break;

		// Code 50 is the only code from 45 to 100 that has a name.
		case ChannelNum.MODULE_ERROR:
			functionName = FuncName.MODULE_ERROR;
			break;

		// Codes 101 to 108 map to the HSI input names.
		case ChannelNum.HS_HSI_INPUT_1:
			functionName = FuncName.HS_HSI_INPUT_1;
			break;

		case ChannelNum.HS_HSI_INPUT_2:
			functionName = FuncName.HS_HSI_INPUT_2;
			break;

		case ChannelNum.HS_HSI_INPUT_3:
			functionName = FuncName.HS_HSI_INPUT_3;
			break;

		case ChannelNum.HS_HSI_INPUT_4:
			functionName = FuncName.HS_HSI_INPUT_4;
			break;

		case ChannelNum.HS_HSI_INPUT_5:
			functionName = FuncName.HS_HSI_INPUT_5;
			break;

		case ChannelNum.HS_HSI_INPUT_6:
			functionName = FuncName.HS_HSI_INPUT_6;
			break;

		case ChannelNum.HS_HSI_INPUT_7:
			functionName = FuncName.HS_HSI_INPUT_7;
			break;

		case ChannelNum.HS_HSI_INPUT_8:
			functionName = FuncName.HS_HSI_INPUT_8;
			break;

		// Codes 121 to 128 map to the HSI status names. Codes 109 to 120, codes above 128 and
		// codes below 1 reach the default.
		case ChannelNum.HS_HSI_STATUS_1:
			functionName = FuncName.HS_HSI_STATUS_1;
			break;

		case ChannelNum.HS_HSI_STATUS_2:
			functionName = FuncName.HS_HSI_STATUS_2;
			break;

		case ChannelNum.HS_HSI_STATUS_3:
			functionName = FuncName.HS_HSI_STATUS_3;
			break;

		case ChannelNum.HS_HSI_STATUS_4:
			functionName = FuncName.HS_HSI_STATUS_4;
			break;

		case ChannelNum.HS_HSI_STATUS_5:
			functionName = FuncName.HS_HSI_STATUS_5;
			break;

		case ChannelNum.HS_HSI_STATUS_6:
			functionName = FuncName.HS_HSI_STATUS_6;
			break;

		case ChannelNum.HS_HSI_STATUS_7:
			functionName = FuncName.HS_HSI_STATUS_7;
			break;

		case ChannelNum.HS_HSI_STATUS_8:
			functionName = FuncName.HS_HSI_STATUS_8;
			break;

		// Keeps the empty string set before the switch, so callers must treat "" as an unknown
		// code.
		default:
			break;
		}
		
		return functionName;
	}
	
	/**
	 * FuncGrp, MoveStatusCode, ChannelType and FuncCode declare no members, and GetFunctionName
	 * does not use them.
	 */
	public static class FuncGrp implements Serializable
	{
	}
	
	/**
	 * Every string equals its constant's identifier, so a name returned by GetFunctionName matches
	 * both the FuncName field and the ChannelNum field it came from.
	 */
	public static class FuncName implements Serializable
	{
		public static final String HS_GP_INPUT_1 = "HS_GP_INPUT_1";
		public static final String HS_GP_INPUT_2 = "HS_GP_INPUT_2";
		public static final String HS_GP_INPUT_3 = "HS_GP_INPUT_3";
		public static final String HS_GP_INPUT_4 = "HS_GP_INPUT_4";
		public static final String HS_GP_INPUT_5 = "HS_GP_INPUT_5";
		public static final String HS_GP_INPUT_6 = "HS_GP_INPUT_6";
		public static final String HS_GP_INPUT_7 = "HS_GP_INPUT_7";
		public static final String HS_GP_INPUT_8 = "HS_GP_INPUT_8";
		public static final String HS_GP_OUTPUT_1 = "HS_GP_OUTPUT_1";
		public static final String HS_GP_OUTPUT_2 = "HS_GP_OUTPUT_2";
		public static final String HS_GP_OUTPUT_3 = "HS_GP_OUTPUT_3";
		public static final String HS_GP_OUTPUT_4 = "HS_GP_OUTPUT_4";
		public static final String HS_GP_OUTPUT_5 = "HS_GP_OUTPUT_5";
		public static final String HS_GP_OUTPUT_6 = "HS_GP_OUTPUT_6";
		public static final String HS_GP_STATUS_1 = "HS_GP_STATUS_1";
		public static final String HS_GP_STATUS_2 = "HS_GP_STATUS_2";
		public static final String HS_GP_STATUS_3 = "HS_GP_STATUS_3";
		public static final String HS_GP_STATUS_4 = "HS_GP_STATUS_4";
		public static final String HS_GP_STATUS_5 = "HS_GP_STATUS_5";
		public static final String HS_GP_STATUS_6 = "HS_GP_STATUS_6";
		public static final String HS_GP_STATUS_7 = "HS_GP_STATUS_7";
		public static final String HS_GP_STATUS_8 = "HS_GP_STATUS_8";
		public static final String HS_GP_NUMERICAL_1 = "HS_GP_NUMERICAL_1";
		public static final String HS_GP_NUMERICAL_2 = "HS_GP_NUMERICAL_2";
		public static final String HS_GP_NUMERICAL_3 = "HS_GP_NUMERICAL_3";
		public static final String HS_GP_NUMERICAL_4 = "HS_GP_NUMERICAL_4";
		public static final String HS_GP_NUMERICAL_5 = "HS_GP_NUMERICAL_5";
		public static final String HS_GP_NUMERICAL_6 = "HS_GP_NUMERICAL_6";
		public static final String CURRENT_POSITION = "CURRENT_POSITION";
		public static final String CURRENT_VELOCITY = "CURRENT_VELOCITY";
		public static final String HIGHEST_VELOCITY = "HIGHEST_VELOCITY";
		public static final String CURRENT_MOVE_STATUS = "CURRENT_MOVE_STATUS";
		public static final String MODULE_ERROR = "MODULE_ERROR";
		public static final String HS_HSI_INPUT_1 = "HS_HSI_INPUT_1";
		public static final String HS_HSI_INPUT_2 = "HS_HSI_INPUT_2";
		public static final String HS_HSI_INPUT_3 = "HS_HSI_INPUT_3";
		public static final String HS_HSI_INPUT_4 = "HS_HSI_INPUT_4";
		public static final String HS_HSI_INPUT_5 = "HS_HSI_INPUT_5";
		public static final String HS_HSI_INPUT_6 = "HS_HSI_INPUT_6";
		public static final String HS_HSI_INPUT_7 = "HS_HSI_INPUT_7";
		public static final String HS_HSI_INPUT_8 = "HS_HSI_INPUT_8";
		public static final String HS_HSI_STATUS_1 = "HS_HSI_STATUS_1";
		public static final String HS_HSI_STATUS_2 = "HS_HSI_STATUS_2";
		public static final String HS_HSI_STATUS_3 = "HS_HSI_STATUS_3";
		public static final String HS_HSI_STATUS_4 = "HS_HSI_STATUS_4";
		public static final String HS_HSI_STATUS_5 = "HS_HSI_STATUS_5";
		public static final String HS_HSI_STATUS_6 = "HS_HSI_STATUS_6";
		public static final String HS_HSI_STATUS_7 = "HS_HSI_STATUS_7";
		public static final String HS_HSI_STATUS_8 = "HS_HSI_STATUS_8";
	}
	
	/**
	 * Codes are grouped in blocks with gaps between them. A new code needs its own case in
	 * GetFunctionName and a matching FuncName string, or it maps to "".
	 */
	public static class ChannelNum implements Serializable
	{
		public static final int HS_GP_INPUT_1 = 1;
		public static final int HS_GP_INPUT_2 = 2;
		public static final int HS_GP_INPUT_3 = 3;
		public static final int HS_GP_INPUT_4 = 4;
		public static final int HS_GP_INPUT_5 = 5;
		public static final int HS_GP_INPUT_6 = 6;
		public static final int HS_GP_INPUT_7 = 7;
		public static final int HS_GP_INPUT_8 = 8;

		/**
		 * Output codes start at 11, which leaves 9 and 10 unnamed.
		 */
		public static final int HS_GP_OUTPUT_1 = 11;
		public static final int HS_GP_OUTPUT_2 = 12;
		public static final int HS_GP_OUTPUT_3 = 13;
		public static final int HS_GP_OUTPUT_4 = 14;
		public static final int HS_GP_OUTPUT_5 = 15;
		public static final int HS_GP_OUTPUT_6 = 16;

		/**
		 * Status codes 21 to 24 fill AdcHsInputChannelOption's default bit-level list.
		 */
		public static final int HS_GP_STATUS_1 = 21;
		public static final int HS_GP_STATUS_2 = 22;
		public static final int HS_GP_STATUS_3 = 23;
		public static final int HS_GP_STATUS_4 = 24;
		public static final int HS_GP_STATUS_5 = 25;
		public static final int HS_GP_STATUS_6 = 26;
		public static final int HS_GP_STATUS_7 = 27;
		public static final int HS_GP_STATUS_8 = 28;

		/**
		 * Numerical codes 31 to 34 fill AdcHsInputChannelOption's default word-level list; 35 and
		 * 36 have names but are not placed there.
		 */
		public static final int HS_GP_NUMERICAL_1 = 31;
		public static final int HS_GP_NUMERICAL_2 = 32;
		public static final int HS_GP_NUMERICAL_3 = 33;
		public static final int HS_GP_NUMERICAL_4 = 34;
		public static final int HS_GP_NUMERICAL_5 = 35;
		public static final int HS_GP_NUMERICAL_6 = 36;		

		/**
		 * Codes 41 and 42 fill AdcHsInputChannelOption's default numerical feedback list.
		 */
		public static final int CURRENT_POSITION = 41;
		public static final int CURRENT_VELOCITY = 42;

		/**
		 * Codes 43 and 44 are named by GetFunctionName but are not placed in
		 * AdcHsInputChannelOption's default lists.
		 */
		public static final int HIGHEST_VELOCITY = 43;
		public static final int CURRENT_MOVE_STATUS = 44;

		public static final int MODULE_ERROR = 50;

		/**
		 * HSI codes start at 101, so they never overlap the general-purpose codes, which end at
		 * 50.
		 */
		public static final int HS_HSI_INPUT_1 = 101;
		public static final int HS_HSI_INPUT_2 = 102;
		public static final int HS_HSI_INPUT_3 = 103;
		public static final int HS_HSI_INPUT_4 = 104;
		public static final int HS_HSI_INPUT_5 = 105;
		public static final int HS_HSI_INPUT_6 = 106;
		public static final int HS_HSI_INPUT_7 = 107;
		public static final int HS_HSI_INPUT_8 = 108;

		/**
		 * HSI status codes start at 121, which leaves 109 to 120 unnamed.
		 */
		public static final int HS_HSI_STATUS_1 = 121;
		public static final int HS_HSI_STATUS_2 = 122;
		public static final int HS_HSI_STATUS_3 = 123;
		public static final int HS_HSI_STATUS_4 = 124;
		public static final int HS_HSI_STATUS_5 = 125;
		public static final int HS_HSI_STATUS_6 = 126;
		public static final int HS_HSI_STATUS_7 = 127;
		public static final int HS_HSI_STATUS_8 = 128;
	}

	public static class MoveStatusCode implements Serializable
	{
	}

	public static class ChannelType implements Serializable
	{
	}
	
	public static class FuncCode implements Serializable
	{
	}

}
