/*
 * Holds a four-part version number (major, minor, revision, build) and converts it to and from a
 * packed int, a four-byte array and dotted text. The int and byte forms give one byte to each
 * part, major first, so a round trip keeps a value only while every part is within 0..255.
 * compareTo orders versions part by part from major down. equals and hashCode use the same four
 * fields, so equal versions compare as 0 and hash alike.
 */
package com.renlalio.common.model.ftp;

import java.io.Serializable;

public class AdcVersionId implements Serializable, Comparable {

    private int major = 0;
    private int minor = 0;
    private int revision = 0;
    private int build = 0;

    public AdcVersionId() {
    }

    public AdcVersionId(int major, int minor, int revision, int build) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.build = build;
    }

    public AdcVersionId(int versionId) {
        major = versionId >>> 24;
        minor = (versionId >> 16) & 0xFF;
        revision = (versionId >> 8) & 0xFF;
        build = versionId & 0xFF;
    }

    public AdcVersionId(byte[] versionId) {
        setVersionId(versionId);
    }

    /**
     * Splits on a literal dot. Text with fewer than four parts throws
     * ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and parts
     * after the fourth are ignored.
     */
    public AdcVersionId(String versionString) {
        String[] verId = versionString.split("[.]");
        major = Integer.parseInt(verId[0]);
        minor = Integer.parseInt(verId[1]);
        revision = Integer.parseInt(verId[2]);
        build = Integer.parseInt(verId[3]);
    }

    public int getMajorId() {
        return major;
    }

    public int getMinorId() {
        return minor;
    }

    public int getRevisionId() {
        return revision;
    }

    public int getBuildId() {
        return build;
    }

    public void setMajorId(int major) {
        this.major = major;
    }

    public void setMinorId(int minor) {
        this.minor = minor;
    }

    public void setRevisionId(int revision) {
        this.revision = revision;
    }

    public void setBuildId(int build) {
        this.build = build;
    }

    /**
     * Masking with 0xFF makes each byte read as 0..255 rather than negative; the array needs at
     * least four entries.
     */
    public void setVersionId(byte[] versionId) {
        this.setMajorId(versionId[0] & 0xFF);
        this.setMinorId(versionId[1] & 0xFF);
        this.setRevisionId(versionId[2] & 0xFF);
        this.setBuildId(versionId[3] & 0xFF);
    }

    /**
     * Inverse of setVersionId; each byte cast keeps only the low eight bits of its part.
     */
    public byte[] getBytes() {
        byte[] versionId = new byte[4];
        versionId[0] = (byte) this.getMajorId();
        versionId[1] = (byte) this.getMinorId();
        versionId[2] = (byte) this.getRevisionId();
        versionId[3] = (byte) this.getBuildId();
        return versionId;
    }

    public int getIntValue() {
        int versionId = 0;

        // one byte per part, major in the top byte
        versionId = this.major << 24;
        versionId = this.minor << 16 | versionId & ~0xFF0000;
        versionId = this.revision << 8 | versionId & ~0x00FF00;
        versionId = this.build | versionId & ~0x0000FF;

        return versionId;
    }

    public int compareTo(AdcVersionId versionId) {

        if (versionId == null) {
            return Integer.MAX_VALUE;
        }
        else if (major != versionId.major) {
            return major - versionId.major;
        }
        else if (minor != versionId.minor) {
            return minor - versionId.minor;
        }
        else if (revision != versionId.revision) {
            return revision - versionId.revision;
        }
        else {
            return build - versionId.build;
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AdcVersionId))
            return false;
        else {
            AdcVersionId versionObject = (AdcVersionId) obj;
            if ((versionObject.major == this.major) && (versionObject.minor == this.minor) && (versionObject.revision == this.revision) && (versionObject.build == this.build)) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = major;
        result = 31 * result + minor;
        result = 31 * result + revision;
        result = 31 * result + build;
        return result;
    }

    /**
     * Parses the same way as the String constructor and returns a new instance.
     */
    public static AdcVersionId valueOf(String versionString) {
        String[] verId = versionString.split("\\.");
        int major = Integer.parseInt(verId[0]);
        int minor = Integer.parseInt(verId[1]);
        int revision = Integer.parseInt(verId[2]);
        int build = Integer.parseInt(verId[3]);

        return new AdcVersionId(major, minor, revision, build);
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(this.getMajorId());
        sb.append(".");
        sb.append(this.getMinorId());
        sb.append(".");
        sb.append(this.getRevisionId());
        sb.append(".");
        sb.append(this.getBuildId());
        return sb.toString();
    }

    /**
     * Bridges the raw Comparable interface to the typed compareTo; an argument that is not an
     * AdcVersionId throws ClassCastException.
     */
    public final int compareTo(Object x0) {
        return compareTo((AdcVersionId) x0);
    }
}
