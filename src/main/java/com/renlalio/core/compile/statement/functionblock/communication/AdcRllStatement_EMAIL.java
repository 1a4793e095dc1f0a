/*
 * Compiles an EMAIL instruction. The SMTP host becomes a packed 32-bit value, and the sender and
 * up to four recipients become constant string operands with their lengths. The subject, message
 * and sent-status bit follow. Recipients are compacted, so blank entries leave no gaps between the
 * written ones.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_EMAIL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.net.InetAddress;

import unnamed.ConstTagOperand;
import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_EMAIL extends PortInstruction {
	public AdcRllStatement_EMAIL(AdcCompiler context, AdcInstruction node, AdcRllOperand parent) {
		super(context, "EMAIL", node, parent);
		AdcInst_EMAIL emailNode = (AdcInst_EMAIL) node;
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
		writeValue(3, 1);
		String smtpIp = emailNode.getSmtpIpAddress();
		try {
			byte[] b = InetAddress.getByName(smtpIp).getAddress();
			// The & 0xff masks stop signed bytes from sign-extending, so bytes 1, 2, 3, 4 pack to
			// 0x01020304.
			writeValue(4, (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 |b[3] & 0xff);
		} catch (Exception e) {
			throw new CompilerException("NULL_STR");
		}
		
		int i = 0;
		String senderName = emailNode.getSrcEmail();
		// A blank or whitespace-only sender writes a null operand with length 0; otherwise the
		// untrimmed length is written.
		if (senderName == null || senderName.trim().length() <= 0) {
			writeValue(5, (AdcDataOperand) null, DataTypeSet.wordInputTypes);
			writeValue(6, 0);
		} else {
			writeValue(5, new ConstTagOperand(this.compiler, senderName), DataTypeSet.wordInputTypes, false);
			writeValue(6, senderName.length());

		}

		String[] s = new String[] { emailNode.getEmail1(), emailNode.getEmail2(), emailNode.getEmail3(),
				emailNode.getEmail4() };

		for (int j = 0; j < s.length; j++) {
			if (s[j] == null || s[j].equals(""))
				continue;
			// Written recipient i takes indices 8+2i and 9+2i. With only the second and fourth
			// set, they fill 8-9 and 10-11, and indices 12-15 are zeroed below.
			writeValue(8 + (i << 1), new ConstTagOperand(this.compiler, s[j]), DataTypeSet.wordInputTypes, false);
			writeValue(9 + (i << 1), s[j].length());
			++i;
		}
		
		// Having no recipient, or a null or empty host, fails compilation with a
		// CompilerException.
		if (i < 1 || smtpIp == null
				|| smtpIp.length() == 0 ) {
			throw new CompilerException("NULL_STR");
		}
		else {
			for (int j = i; j < s.length; j++) {
				writeValue(8 + (j << 1), 0);
				writeValue(9 + (j << 1), 0);
			}
		}
		
		writeValue(7, i);
		
	
		writeValue(16, emailNode.getSubject(), DataTypeSet.wordInputTypes);
		writeValue(17, 0);
		writeValue(18, emailNode.getMessage(), DataTypeSet.wordInputTypes);
		writeValue(19, 0);
		
		writeValue(20, emailNode.getSentStatus() , DataTypeSet.inputBitTypesExtended);
		
		
	}
}
