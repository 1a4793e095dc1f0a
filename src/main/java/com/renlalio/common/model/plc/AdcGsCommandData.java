/*
 * Holds three integer command words, each starting at 0, with an R tag and a W tag string for each
 * that stay null until set. Getters and setters pass values through unchanged, and toString prints
 * the three words in address order.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcGsCommandData implements Copyable {

	/**
	 * Each word keeps whatever int is set; nothing masks it to a narrower width, so 70000 is
	 * stored and printed as 70000.
	 */
	private int cmdMemAddr2000 = 0;
	private int cmdMemAddr2001 = 0;
	private int cmdMemAddr2002 = 0;

	/**
	 * R and W tags are separate fields, so reading and writing one word can use different tag
	 * names.
	 */
	private String cmdMemAddr2000RTag = null;
	private String cmdMemAddr2001RTag = null;
	private String cmdMemAddr2002RTag = null;
	private String cmdMemAddr2000WTag = null;
	private String cmdMemAddr2001WTag = null;
	private String cmdMemAddr2002WTag = null;

	/**
	 * Both constructors leave the words at 0 and the tags at null.
	 */
	public AdcGsCommandData() {
	}

	public AdcGsCommandData(int selector) {
	}

	public int getCmdMemAddr2000() {
		return cmdMemAddr2000;
	}

	public int getCmdMemAddr2001() {
		return cmdMemAddr2001;
	}

	public int getCmdMemAddr2002() {
		return cmdMemAddr2002;
	}

	public String getCmdMemAddr2000RTag() {
		return cmdMemAddr2000RTag;
	}

	public String getCmdMemAddr2001RTag() {
		return cmdMemAddr2001RTag;
	}

	public String getCmdMemAddr2002RTag() {
		return cmdMemAddr2002RTag;
	}

	public String getCmdMemAddr2000WTag() {
		return cmdMemAddr2000WTag;
	}

	public String getCmdMemAddr2001WTag() {
		return cmdMemAddr2001WTag;
	}

	public String getCmdMemAddr2002WTag() {
		return cmdMemAddr2002WTag;
	}

	/**
	 * Setters store the argument as given, with no range check.
	 */
	public void setCmdMemAddr2000(int cmdMemAddr2000) {
		this.cmdMemAddr2000 = cmdMemAddr2000;
	}

	public void setCmdMemAddr2001(int cmdMemAddr2001) {
		this.cmdMemAddr2001 = cmdMemAddr2001;
	}

	public void setCmdMemAddr2002(int cmdMemAddr2002) {
		this.cmdMemAddr2002 = cmdMemAddr2002;
	}

	public void setCmdMemAddr2000RTag(String cmdMemAddr2000RTag) {
		this.cmdMemAddr2000RTag = cmdMemAddr2000RTag;
	}

	public void setCmdMemAddr2001RTag(String cmdMemAddr2001RTag) {
		this.cmdMemAddr2001RTag = cmdMemAddr2001RTag;
	}

	public void setCmdMemAddr2002RTag(String cmdMemAddr2002RTag) {
		this.cmdMemAddr2002RTag = cmdMemAddr2002RTag;
	}

	public void setCmdMemAddr2000WTag(String cmdMemAddr2000WTag) {
		this.cmdMemAddr2000WTag = cmdMemAddr2000WTag;
	}

	public void setCmdMemAddr2001WTag(String cmdMemAddr2001WTag) {
		this.cmdMemAddr2001WTag = cmdMemAddr2001WTag;
	}

	public void setCmdMemAddr2002WTag(String cmdMemAddr2002WTag) {
		this.cmdMemAddr2002WTag = cmdMemAddr2002WTag;
	}

	/**
	 * With the defaults this gives "cmdMemAddr2000=0, cmdMemAddr2001=0, cmdMemAddr2002=0"; tags
	 * are not printed.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("cmdMemAddr2000=");
		sb.append(getCmdMemAddr2000());

		sb.append(", cmdMemAddr2001=");
		sb.append(getCmdMemAddr2001());

		sb.append(", cmdMemAddr2002=");
		sb.append(getCmdMemAddr2002());

		return sb.toString();
	}
}
