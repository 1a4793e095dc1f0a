package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * List of 32-bit compiled code words.
 */
public final class IntWordList extends ArrayList {
	/**
	 * Magic number word.
	 */
	public static int MAGIC = 0xDAD80000;
	
	/**
	 * The opcode map for disassembling the compiled data.
	 */
	private CommandCodeMap opcodes = null;
	
	/**
	 * Counts appended words; after disassembly, the index where disassembly stopped.
	 */
	private int endIndex = 0;
	
	/**
	 * Constructs the word list with a map of opcodes that are used to disassemble the compiled code for printing.
	 */
	public IntWordList(CommandCodeMap opcodes) {
		this.opcodes = opcodes;
	}
	
	//
	// Helper methods for adding 32-bit integer opcode words
	//

	/**
	 * Appends an integer word to the end of the list.
	 */
	public final void appendWord(Integer value) {
		// Only appendWord counts here, and formatDisassembly overwrites the value.
		endIndex++;
		add(value);
	}
	
	/**
	 * Appends collection of integer words to the end of the list.
	 */
	public final void appendWords(Collection values) {
		addAll(values);
	}
	
	/**
	 * Returns 8-digit hex string for the specified integer.
	 */
	public static String toHex(Integer value) {
		return toHex8(value.intValue());
	}
	
	/**
	 * Returns 8-digit hex string for the low 32 bits of the specified long integer.
	 */
	public static String toHex8Long(long value) {
		// The high 32 bits are dropped, so 0x1000000FFL gives "000000FF".
		return toHex8((int)value);
	}
	
	/**
	 * Returns 8-digit hex string for the specified integer.
	 */
	public static String toHex8(int value) {
		// Left-pads with zeros to 8 digits, so 0xABC gives "00000ABC". Negative values already
		// have 8 digits, so -1 gives "FFFFFFFF".
		char chars[] = new char[8];
		Arrays.fill(chars, '0');
		String str = Integer.toHexString(value).toUpperCase();
		str.getChars(0, str.length(), chars, chars.length-str.length());
		return new String(chars);
	}
	
	/**
	 * Formats all int-word data as zero-padded 8-digit hex values separated by spaces.
	 */
	private String formatHexWords() {
		StringBuffer buf = new StringBuffer();
		// Dump integer words as hex
		String str;
		Integer word;
		for (int i = 0; i < size(); i++) {
			word = (Integer)get(i);
			str = toHex8(word.intValue());
			// Every word, including the last, is followed by a space.
			buf.append(str + " ");
		}
		return buf.toString();
	}
	
	/**
	 * Disassembles the word list, one command per line, followed by the words that could not be disassembled.
	 */
	private String formatDisassembly() {
		StringBuffer buf = new StringBuffer();
		Integer word;
		
		// Dump integer words as command codes
		Object[] variant = null; // variant returned from command map
		int i = 0;
		// Disassembly stops at the first word that findCommand rejects by throwing. Those
		// remaining words are printed raw below.
		iterate: while (i < size()) {
			try {
				variant = opcodes.findCommand((Integer)get(i));
			} catch (Exception e) { // Invalid opcode found, unexpected input...
				break iterate;
			}
			i++;
			// Print disassembly of opcode
			String name = (String)variant[0];
			buf.append(name + "\t");
			// variant[1] is the operand word count. A negative count means a length word follows,
			// handled by appendOperands.
			int numOps = ((Integer)variant[1]).intValue();
			if (numOps >= 0) {
				for (int j = 0; j < numOps; j++, i++) {
					word = (Integer)get(i);
					buf.append("0x" + toHex8(word.intValue()) + ", ");
				}
			} else {
				i = appendOperands(buf, i);
			}
			
			// Strip trailing comma from output string
			if (buf.toString().endsWith(", ")) {
				buf.delete(buf.lastIndexOf(", "), buf.length());
			}
			buf.append("\n");
		}
		
		// endIndex becomes the first word that was not disassembled.
		endIndex = i; // save value of index for later iterations
		
		// Print out-of-bounds data as integer values
		for (i = endIndex; i < size(); i++) {
			word = (Integer)get(i);
			buf.append("0x" + toHex8(word.intValue()) + "\n");
		}
		return buf.toString();
	}
	
	/**
	 * Appends a length word and the operand data words that follow it as comma-separated values to the string buffer.
	 * @return The index of the next 32-bit compiled-code word following the current operand data
	 */
	private int appendOperands(StringBuffer buf, int iop) {
		Integer word = (Integer)get(iop++); // first word after command code at index
		buf.append("0x" + toHex8(word.intValue()) + ", "); // operand length
		
		// Append words of operand data -- one word equals 4 bytes
		int len = (word.intValue()+3)/4;
		for (int j = 1; j < len; j++, iop++) {
			word = (Integer)get(iop);
			buf.append("0x" + toHex8(word.intValue()) + ", ");
		}
		return iop;
	}
	
	/**
	 * Formats both hex and disassembly output to string.
	 */
	@Override
	public final String toString() {
		// Hex dump, a blank line, then the disassembly.
		return formatHexWords() + "\n" + "\n" + formatDisassembly();
	}
	
	/**
	 * Writes the data words to a file as a stream of 32-bit integer values.
	 */
	public final void writeToFile(File destFile) {
		// Each word is written as 4 big-endian bytes. Any failure closes the stream and is
		// rethrown as a CompilerException with the path and message.
		DataOutputStream dout = null;
		try {
			FileOutputStream out = new FileOutputStream(destFile);
			dout = new DataOutputStream(out);
			
			// Write data to file
			for (Object word : this) {
				dout.writeInt(((Integer)word).intValue());
			}
			
			// Closing inside the try means a failed close is reported too.
			dout.close();
		} catch (Exception e) {
			FileUtils.closeQuietly(dout);
			throw new CompilerException("FILE_ERR_WRITE", destFile.getPath(), e.getMessage());
		}
	}
}
