/*
 * Emits one SETFIFO statement that lists the getLastUpdate value of each pending item. The
 * constructor takes a snapshot of the items: the compiler's symbol references first, then every
 * subtask item. The statement must therefore be built after the registrations it should include.
 * countSize, write and toString all emit nothing when the list is empty.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.core.compile.AdcCompiler;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.IntWordList;
import unnamed.RllStatement;
import unnamed.SymbolTagRef;

public class AdcRllStatement_SETFIFO extends RllStatement {

	private ArrayList pendingItems;

	public AdcRllStatement_SETFIFO(AdcCompiler adc) {
		super(adc, "SETFIFO");

		final ArrayList temp;

		temp = new ArrayList();

		temp.addAll(adc.symbolRefs);
		temp.addAll(adc.subtaskTable.getAllItems());
		pendingItems = temp;
	}

	@Override
	public final int countSize() {
		int size;
		if ((size = pendingItems.size()) == 0) {
			return 0;
		}
		// The statement takes three header words plus one word per item, so 4 items give 7,
		// matching what write appends.
		return pendingItems.size() + 3;
	}

	@Override
	public final void write(IntWordList buffer) {
		final int len;
		if ((len = pendingItems.size()) > 0) {
			buffer.appendWord(getTagRegistry().getCode(getName2()));
			// The length word is len plus 2, shifted left by 2, so 4 items give 24.
			buffer.appendWord(new Integer((len + 2) << 2));
			buffer.appendWord(new Integer(len));

			for (Iterator i = pendingItems.iterator(); i.hasNext();) {
				buffer.appendWord(new Integer((int) ((SymbolTagRef) i.next())
						.getLastUpdate()));
			}
		}
	}

	@Override
	public final String toString() {
		final StringBuffer buffer;
		final int len;

		buffer = new StringBuffer();

		if ((len = pendingItems.size()) > 0) {
			buffer.append(name).append("\t");
			buffer.append((len + 2) << 2).append(",      ");
			buffer.append(len);

			for (Iterator i = pendingItems.iterator(); i.hasNext();) {
				buffer.append(",      ").append(
						"0x"
								+ (IntWordList
										.toHex8Long(((SymbolTagRef) i.next())
												.getLastUpdate()))
										.toUpperCase());
			}

			buffer.append("\n");
		}

		return buffer.toString();
	}
}
