/*
 * Serves as the base dialog for communication instructions and checks user-entered numbers against
 * limits read from a config resource when the class loads, with defaults used for absent keys.
 * Subclasses supply the field values through the abstract getters. validateCommFields checks the
 * message length and both timeouts only when a variable-length flag is given, then checks the
 * termination codes. validateConvertNull adds the NULL conversion value to those checks. Each
 * failed check shows a message dialog naming the field. parseByteRanges separately parses a list
 * of numbers joined by commas and dashes and returns the largest, or -1 when the syntax is
 * invalid.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Window;
import java.io.StreamTokenizer;
import java.io.StringReader;

public abstract class CommInstructionDialog extends InstructionDialog {
    /**
     * Termination codes and the convert-NULL value share this inclusive range, 0 to 255 by
     * default, and checkInRange tests both against it.
     */
    private static final int TERM_CODE_MIN = UiText.getInt("core/conf/AdcPlcComm", "TERM_CODE_MIN", 0);
    private static final int TERM_CODE_MAX = UiText.getInt("core/conf/AdcPlcComm", "TERM_CODE_MAX", 255);
    /**
     * Largest data segment length, 128 by default, exposed only through getDataSegLenMax.
     */
    private static final int DATA_SEG_LEN_MAX;
    /**
     * Inclusive bounds for the number of characters in a variable-length message, 1 to 128 by
     * default.
     */
    private static final int VAR_CHAR_LEN_MIN;
    private static final int VAR_CHAR_LEN_MAX;
    /**
     * Inclusive bounds for the first-character and inter-character timeouts, 0 to 9999 each by
     * default.
     */
    private static final int FCHAR_TIMEOUT_MIN;
    private static final int FCHAR_TIMEOUT_MAX;
    private static final int ICHAR_TIMEOUT_MIN;
    private static final int ICHAR_TIMEOUT_MAX;

    static {
        // the minimum data segment length is read but not used
        UiText.getInt("core/conf/AdcPlcComm", "DATA_SEG_LEN_MIN", 0);
        DATA_SEG_LEN_MAX = UiText.getInt("core/conf/AdcPlcComm", "DATA_SEG_LEN_MAX", 128);
        VAR_CHAR_LEN_MIN = UiText.getInt("core/conf/AdcPlcComm", "VAR_CHAR_LEN_MIN", 1);
        VAR_CHAR_LEN_MAX = UiText.getInt("core/conf/AdcPlcComm", "VAR_CHAR_LEN_MAX", 128);
        FCHAR_TIMEOUT_MIN = UiText.getInt("core/conf/AdcPlcComm", "FCHAR_TIMEOUT_MIN", 0);
        FCHAR_TIMEOUT_MAX = UiText.getInt("core/conf/AdcPlcComm", "FCHAR_TIMEOUT_MAX", 9999);
        ICHAR_TIMEOUT_MIN = UiText.getInt("core/conf/AdcPlcComm", "ICHAR_TIMEOUT_MIN", 0);
        ICHAR_TIMEOUT_MAX = UiText.getInt("core/conf/AdcPlcComm", "ICHAR_TIMEOUT_MAX", 9999);
    }

    public CommInstructionDialog(Window window, AdcInstruction instruction) {
        super(window, instruction);
    }

    public static int getDataSegLenMax() {
        return DATA_SEG_LEN_MAX;
    }

    /**
     * A null value means the entry could not be parsed and gets the invalid-entry message. An
     * out-of-range value gets the bounds as uppercase hex, which with the defaults reads 0x0 and
     * 0xFF.
     */
    private boolean checkInRange(Integer value, String fieldName, boolean showHex) {
        boolean valid;
        if (value != null) {
            if (TERM_CODE_MIN <= value.intValue() && value.intValue() <= TERM_CODE_MAX) {
                valid = true;
            } else {
                MessageDialog.showMessage(this,
                        "<html>" + fieldName + "<br><br>Enter a number between "
                        + String.format("0x%s", Integer.toHexString(TERM_CODE_MIN).toUpperCase()) + " and "
                        + String.format("0x%s", Integer.toHexString(TERM_CODE_MAX).toUpperCase()) + " </html>",
                        "Value Out Of Range");
                valid = false;
            }
        } else {
            this.showInvalidEntry(fieldName);
            valid = false;
        }

        return valid;
    }

    private boolean checkTermCode(Integer value) {
        return this.checkInRange(value, "Termination Code", true);
    }

    private void showInvalidEntry(String fieldName) {
        MessageDialog.showMessage(this, "<html>" + fieldName + "<br><br>Invalid Entry.  Enter a valid number</html>", "Invalid Value");
    }

    private void showRangeError(String fieldName, Integer min, Integer max) {
        MessageDialog.showMessage(this, "<html>" + fieldName + "<br><br>Enter a number between " + min + " and " + max + " </html>",
                "Value Out Of Range");
    }

    /**
     * Only the null check on variableLength decides whether the three message fields are examined.
     * A termCodeCount of 1 checks the first code, 2 or more checks both, and null or 0 checks
     * none. Termination codes are skipped once any earlier field has failed.
     */
    protected final boolean validateCommFields(Boolean variableLength, Integer termCodeCount) {
        boolean valid;
        if (variableLength != null) {
            Integer messageLength = this.getMessageLength();
            boolean lengthValid;
            if (messageLength != null) {
                if (VAR_CHAR_LEN_MIN <= messageLength.intValue() && messageLength.intValue() <= VAR_CHAR_LEN_MAX) {
                    lengthValid = true;
                } else {
                    this.showRangeError("Number of Characters in Message", Integer.valueOf(VAR_CHAR_LEN_MIN), Integer.valueOf(VAR_CHAR_LEN_MAX));
                    lengthValid = false;
                }
            } else {
                this.showInvalidEntry("Number of Characters in Message");
                lengthValid = false;
            }

            Integer firstCharTimeout = this.getFirstCharTimeout();
            boolean firstCharValid;
            if (firstCharTimeout != null) {
                if (FCHAR_TIMEOUT_MIN <= firstCharTimeout.intValue() && firstCharTimeout.intValue() <= FCHAR_TIMEOUT_MAX) {
                    firstCharValid = true;
                } else {
                    this.showRangeError("First Character Timeout", Integer.valueOf(FCHAR_TIMEOUT_MIN), Integer.valueOf(FCHAR_TIMEOUT_MAX));
                    firstCharValid = false;
                }
            } else {
                this.showInvalidEntry("First Character Timeout");
                firstCharValid = false;
            }

            Integer interCharTimeout = this.getInterCharTimeout();
            boolean interCharValid;
            if (interCharTimeout != null) {
                if (ICHAR_TIMEOUT_MIN <= interCharTimeout.intValue() && interCharTimeout.intValue() <= ICHAR_TIMEOUT_MAX) {
                    interCharValid = true;
                } else {
                    this.showRangeError("Inter Character Timeout", Integer.valueOf(ICHAR_TIMEOUT_MIN), Integer.valueOf(ICHAR_TIMEOUT_MAX));
                    interCharValid = false;
                }
            } else {
                this.showInvalidEntry("Inter Character Timeout");
                interCharValid = false;
            }

            // All three checks above ran whatever the earlier results were, so the user can see up
            // to three dialogs in a row before this combines them.
            valid = lengthValid & firstCharValid & interCharValid;
        } else {
            valid = true;
        }

        if (valid) {
            if (termCodeCount != null) {
                if (termCodeCount.intValue() > 0) {
                    valid &= this.checkTermCode(this.getFirstValue());
                }

                // The second code is checked only if the first passed, so at most one
                // termination-code dialog appears.
                if (valid && termCodeCount.intValue() > 1) {
                    valid &= this.checkTermCode(this.getSecondValue());
                }
            }
        }

        return valid;
    }

    /**
     * The NULL value is checked only when the common checks pass and convertNull is true, and it
     * uses the termination-code range.
     */
    protected final boolean validateConvertNull(Boolean variableLength, Integer termCodeCount, Boolean convertNull) {
        boolean valid = this.validateCommFields(variableLength, termCodeCount);
        if (valid && convertNull != null && convertNull.booleanValue()) {
            valid &= this.checkInRange(this.getNullValue(), "Convert NULL Value", true);
        }

        return valid;
    }

    /**
     * Turns text such as "2-5,3" into the largest number it mentions. The trace runs 2 (state 1,
     * max 2), dash (state 2), 5 (state 1, max 5), comma (state 0), 3 (state 1), then end of input,
     * which returns 5. Null text is parsed as empty and returns 0.
     */
    protected final int parseByteRanges(String text) {
        int maxValue = 0;
        String error = "";
        if (text == null) {
            text = new String();
        }

        // 0: expecting a number, 1: after a number, 2: after a dash
        int state = 0;
        StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(text));
        // Digits stop being parsed as numbers and become word characters, so "12" arrives as the
        // word "12" rather than a double. A '.' stays ordinary and lands in the default case as
        // invalid.
        tokenizer.ordinaryChars(48, 57);
        tokenizer.wordChars(48, 57);
        tokenizer.ordinaryChar('-');
        tokenizer.ordinaryChar('.');
        boolean done = false;
        boolean invalid = false;
        int token = -1;

        while (!done && !invalid) {
            // Each token starts out invalid and only an accepted case clears the flag, so any
            // unexpected token ends the loop.
            invalid = true;

            try {
                token = tokenizer.nextToken();
            } catch (Exception e) {
            }

            switch (token) {
                case StreamTokenizer.TT_WORD:
                    try {
                        int value = Integer.valueOf(tokenizer.sval);
                        // Zero and text that does not fit in an int fail here or in valueOf, which
                        // leaves the token invalid.
                        if (value > 0 && value < Integer.MAX_VALUE) {
                            if (state == 0 || state == 2) {
                                state = 1;
                                invalid = false;
                            }

                            maxValue = Math.max(maxValue, value);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case StreamTokenizer.TT_EOF:
                    done = true;
                    invalid = false;
                    break;
                case ',':
                    if (state == 1) {
                        state = 0;
                        invalid = false;
                    }
                    break;
                case '-':
                    if (state == 1) {
                        state = 2;
                        invalid = false;
                    } else {
                        // A dash with no number before it, as in "-3" or "1,-3", is reported as a
                        // negative number.
                        error = "Negative numbers are not allowed";
                    }
                    break;
                default:
                    break;
            }

            // The message shows the custom error if one is set, otherwise the word's text,
            // otherwise the offending character.
            if (invalid) {
                String detail;
                if (!error.isEmpty()) {
                    detail = error;
                } else if (tokenizer.sval != null) {
                    detail = tokenizer.sval;
                } else {
                    detail = String.valueOf((char) token);
                }

                MessageDialog.showMessage(this, "<html>Byte Ranges<br><br>" + detail + "<html>", "Invalid Value");
                // -1 marks a failed parse to the caller, unlike the 0 returned for empty input,
                // and the loop ends because invalid stays true.
                maxValue = -1;
            }
        }

        return maxValue;
    }

    protected abstract Integer getMessageLength();

    protected abstract Integer getFirstValue();

    protected abstract Integer getSecondValue();

    protected abstract Integer getFirstCharTimeout();

    protected abstract Integer getInterCharTimeout();

    protected abstract Integer getNullValue();

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        return buffer.toString();
    }
}
