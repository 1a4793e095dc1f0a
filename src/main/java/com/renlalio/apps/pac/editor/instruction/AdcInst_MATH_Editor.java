/*
 * Builds a dialog for editing a MATH instruction. Its parts are a styled formula pane, a result
 * output field, a tag inserter and an on-screen keypad that can be shown or hidden. In the pane,
 * black normal-style text is formula syntax and brown underlined text is a tag name. The
 * constructor has to run initComponents first, because the function list, styles and lookups it
 * sets up read the components that method creates; it then derives the starting entry mode. Public
 * static methods take an editor argument and reach its private fields and methods, so code outside
 * the class can insert text, switch modes and check tokens. Validation splits each plain-text part
 * of the formula into tokens and accepts only empty tokens, listed function names, ints (decimal
 * or 0x hex) and tokens with a point that parse to a finite float.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcConstTag;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

import unnamed.BoolCheckBox;
import unnamed.ColorPalette;
import unnamed.CommentPanel;
import unnamed.DataOperandNode;
import unnamed.EditorFocusAdapter;
import unnamed.EditorKeyAdapter;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.MathEditorActionForwarder;
import unnamed.MathEditorActionForwarderA;
import unnamed.MathEditorActionForwarderB;
import unnamed.MathEditorActionForwarderC;
import unnamed.MathEditorActionForwarderD;
import unnamed.MathEditorActionForwarderE;
import unnamed.MathEditorActionForwarderG;
import unnamed.MathEditorActionForwarderP;
import unnamed.MathEditorActionForwarderQ;
import unnamed.MathEditorActionForwarderV;
import unnamed.MathEditorActionForwarderW;
import unnamed.MathEditorActionForwarderX;
import unnamed.MathEditorActionForwarderZ;
import unnamed.MathEditorActionFive;
import unnamed.MathEditorActionFour;
import unnamed.MathEditorActionOne;
import unnamed.MathEditorActionSeven;
import unnamed.MathEditorActionSix;
import unnamed.MathEditorActionThree;
import unnamed.MathEditorActionTwo;
import unnamed.MathEditorAltCommandListener;
import unnamed.MathEditorCActionListenerA;
import unnamed.MathEditorCommandListener;
import unnamed.MathKeypadToggleListener;
import unnamed.MathEditorCommitForwarder;
import unnamed.MathEditorDActionListenerA;
import unnamed.MathEditorDActionListenerB;
import unnamed.MathEditorDActionListenerC;
import unnamed.MathEditorDispatchListener;
import unnamed.MathEditorForwarderH;
import unnamed.MathEditorForwarderI;
import unnamed.MathEditorForwarderK;
import unnamed.MathEditorForwarderN;
import unnamed.MathEditorListener;
import unnamed.MathEditorModeListener;
import unnamed.MathEditorResetForwarder;
import unnamed.MathEditorSecondaryListener;
import unnamed.OperandKind;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.TagListOption;
import unnamed.TagTokenApplyListener;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;
import unnamed.AppLogger;

/**
 * Extends InstructionDialog and reads its inherited instruction and tagLookup members. It
 * overrides createItems, getItems, isInputValid and getKeyListener, which report this editor's
 * fields and checks back to the dialog framework.
 */
public class AdcInst_MATH_Editor
    extends InstructionDialog
{
    /**
     * Static, so one value is shared by every editor of this class. toggleKeypad writes it, and
     * each new editor's constructor reads it. A dialog therefore opens with the keypad shown or
     * hidden the way the last one left it. It starts as true.
     */
    private static boolean keypadShown = true;

    /**
     * Both icons are loaded through the class loader from the classpath. updateModeIcons puts
     * iconOn on the button of the active entry mode and iconOff on the other one.
     */
    private ImageIcon iconOff = new ImageIcon(getClass().getClassLoader().getResource("apps/images/indicate_off.png"));
    private ImageIcon iconOn = new ImageIcon(getClass().getClassLoader().getResource("apps/images/indicate_on.png"));

    /**
     * The constructor creates both styles on the formula pane. toggleEntryMode, insertTag,
     * insertFunction, insertOperator and createItems compare against these exact instances with
     * isEqual or insert text with them, so replacing either object would break the check that
     * tells formula text from tag text.
     */
    private Style normalStyle;
    private Style tagStyle;
    /**
     * The blink rate the caret had when the constructor ran. onFormulaFocusLost sets the rate to
     * 0, and onFormulaFocusGained restores this saved value.
     */
    private int caretBlinkRate;
    /**
     * The lowercase names that isValidToken accepts as whole tokens. The constructor fills this
     * list once and it does not change afterwards.
     */
    private List formulaFunctions;

    /**
     * Tracks which style new text gets: FORMULA for normalStyle and TAG for tagStyle. It is
     * UNDEFINED only until the constructor derives it. updateModeIcons leaves both icons unchanged
     * while it is UNDEFINED.
     */
    private OperandKind entryMode = OperandKind.UNDEFINED;
    /**
     * A single listener instance, built with this editor, that the constructor attaches to both
     * mode buttons.
     */
    private ActionListener buttonListener = new MathEditorModeListener(this);

    private javax.swing.JButton absButton;
    private javax.swing.JButton acosButton;
    private javax.swing.JButton asinButton;
    private javax.swing.JButton atanButton;
    private javax.swing.JButton formulaModeButton;
    private javax.swing.JButton tagModeButton;
    private CommentPanel tagSelector;
    private javax.swing.JButton cosButton;
    private ValuedButtonGroup angleModeGroup = new ValuedButtonGroup();
    private javax.swing.JRadioButton degreeRadio;
    private TagListOption formulaPane;
    private ValueBrowserField insertTagSelector;
    private javax.swing.JButton invButton;
    private javax.swing.JButton insertButton;
    private javax.swing.JButton openParenButton;
    private javax.swing.JButton sevenButton;
    private javax.swing.JButton fourButton;
    private javax.swing.JButton oneButton;
    private javax.swing.JButton eightButton;
    private javax.swing.JButton nineButton;
    private javax.swing.JButton fiveButton;
    private javax.swing.JButton spaceButton;
    private javax.swing.JButton twoButton;
    private javax.swing.JButton sixButton;
    private javax.swing.JButton threeButton;
    private javax.swing.JButton zeroButton;
    private javax.swing.JButton decimalButton;
    private javax.swing.JButton divideButton;
    private javax.swing.JButton integerDivideButton;
    private javax.swing.JButton multiplyButton;
    private javax.swing.JButton moduloButton;
    private javax.swing.JButton subtractButton;
    private javax.swing.JButton powerButton;
    private javax.swing.JButton addButton;
    private javax.swing.JButton backspaceButton;
    private javax.swing.JButton closeParenButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JLabel gridFillerLabel;
    private javax.swing.JLabel formulaLabel;
    private javax.swing.JPanel tagSelectorPanel;
    private javax.swing.JPanel resultPanel;
    private javax.swing.JPanel functionPanel;
    private javax.swing.JPanel numberPadPanel;
    private javax.swing.JPanel operatorPanel;
    private javax.swing.JScrollPane formulaScrollPane;
    private BoolCheckBox keypadToggle;
    private javax.swing.JPanel keypadPanel;
    private javax.swing.JButton lnButton;
    private javax.swing.JButton logButton;
    private ValueBrowserField resultOutput;
    private JLabel resultLabel;
    private javax.swing.JButton piButton;
    private javax.swing.JRadioButton radianRadio;
    private javax.swing.JButton sinButton;
    private javax.swing.JButton sqrtButton;
    private javax.swing.JButton tanButton;

    /**
     * Creates the editor.
     *
     * @param owner The handle to the parent frame.
     * @param instruction The instruction that belongs to the editor.
     */
    public AdcInst_MATH_Editor
        (Frame owner
        ,AdcInstruction instruction
        )
    {
        super(owner, instruction);

        // initComponents must come before every step below. The function list reads action
        // commands from buttons that method creates, and the styles are added to the formula pane
        // it creates. Moving any of these steps above it would hit null fields.
        initComponents();

        // The trig names come in pairs such as sin and sinr. toRadians appends R to the trig
        // labels, and isValidToken lowercases each token before the lookup, so a token sinR
        // matches sinr. The last six entries come from the buttons' action commands. None of those
        // buttons is given an explicit command, so a Swing button reports its label text, which
        // gives log, ln, abs, inv, sqrt and pi.
        formulaFunctions = Arrays.asList
            ( new String[]
                { "sin", "sinr"
                , "cos", "cosr"
                , "tan", "tanr"
                , "asin", "asinr"
                , "acos", "acosr"
                , "atan", "atanr"
                , logButton.getActionCommand()
                , lnButton.getActionCommand()
                , absButton.getActionCommand()
                , invButton.getActionCommand()
                , sqrtButton.getActionCommand()
                , piButton.getActionCommand()
                });

        // The styles are added to the pane first and configured afterwards. The same Style objects
        // are later placed in formulaPane.attributes, so the foreground and underline set here
        // apply wherever those objects are used.
        normalStyle = formulaPane.addStyle("Normal", null);
        tagStyle = formulaPane.addStyle("Tag", null);

        StyleConstants.setForeground(normalStyle, Color.BLACK);
        StyleConstants.setForeground(tagStyle, ColorPalette.brown);
        StyleConstants.setUnderline(tagStyle, true);

        // Typing starts in the normal (formula) style with a blue caret. updateCaretColor and
        // toggleEntryMode later recolor the caret to the foreground of the active style, black or
        // brown.
        formulaPane.setCharacterAttributes(normalStyle, true);
        formulaPane.setCaretColor(Color.BLUE);
        // Read after the pane has been created, so the saved value is the caret's own default
        // rate. onFormulaFocusGained later restores this rate.
        caretBlinkRate = formulaPane.getCaret().getBlinkRate();

        // set defaults
        degreeRadio.setSelected(true);

        // Hands the pane its two styles, the inherited tag table and a NUMBER_IN type map.
        // createItems passes this same formulaPane.tagLookup to every DataOperandNode it builds,
        // so every tag in the formula is checked against the input type map.
        formulaPane.attributes = Arrays.asList(new Style[] { normalStyle, tagStyle });
        formulaPane.tagTable = tagLookup;
        formulaPane.tagLookup = new TagDataTypeMap(TagDataType.NUMBER_IN);

        // Both mode buttons share buttonListener. Their action commands, FormulaMode and TagMode,
        // set in initComponents, are what tell the two sources apart in an event.
        formulaModeButton.addActionListener(buttonListener);
        tagModeButton.addActionListener(buttonListener);
        // Applies the static keypadShown flag to the check box and to the panel before pack.
        // Without this step a new dialog would ignore the previous choice and show the keypad
        // whatever its earlier state.
        keypadToggle.setValue(Boolean.valueOf(keypadShown));
        keypadPanel.setVisible(keypadShown);
        pack();
        tagSelector.bindListeners(this);

        // The result field is typed NUMBER_OUT, while the insert selector is typed NUMBER_IN,
        // matching the formula pane's own lookup. Both are built on the inherited tagLookup.
        resultOutput.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
        resultOutput.setName("Result");
        insertTagSelector.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        insertTagSelector.setName("Insert Tag");

        // The array has two rows. Each name in the first row is paired with the component in the
        // same column of the second: Comment with tagSelector, Output with resultOutput and
        // Formula with formulaPane.
        loadFields
            ( new Object[][]
                { { "Comment", "Output", "Formula" }
                , { tagSelector, resultOutput, formulaPane }
                }
            );

        // Derived from the pane's input attributes at this point rather than assumed. If they
        // equal tagStyle the mode is TAG; otherwise it is FORMULA. This keeps the icons in step
        // with the style new text would get.
        entryMode = formulaPane.getInputAttributes().isEqual(tagStyle) ?
            OperandKind.TAG :
            OperandKind.FORMULA;
        // Called once here so the icons are correct from the start. After this, only
        // toggleEntryMode changes entryMode, and it calls this method again.
        updateModeIcons();

        HelpManager.setToolTipForObject(tagSelector.getHelpButton(), this.instruction);
    }

    /**
     * Collects a node for each tag operand of the formula, followed by the
     * result output.
     *
     * @return The collection of all nodes in the form.
     */
    @Override
    public final Collection createItems() {
        Vector result = new Vector();
        // Numbering starts at 1 and goes up only for tag operands. For a value of string, operand,
        // string, operand, the result is nodes named formula tag 1 and formula tag 2, then
        // resultOutput. Plain String parts never produce a node. When getValue returns null, only
        // resultOutput is returned.
        int index = 1;
        List value;

        if ((value = (List)formulaPane.getValue()) != null) {
            for (final Object part : value) {
                if (part instanceof AdcDataOperand) {
                    result.add(new DataOperandNode
                        ( (AdcDataOperand)part
                        , "formula tag " + index++
                        , tagLookup
                        , formulaPane.tagLookup
                        ));
                }
            }
        }

        // Added after the loop, so the output field is always the last item and the formula tags
        // keep the order they have in the formula.
        result.add(resultOutput);

        return result;
    }


    /**
     * Returns the fields of the upper-level form.
     *
     * @return The result output field.
     */
    @Override
    public final Collection getItems() {

        // Unlike createItems, this leaves out the formula's tag operands. The list from
        // Arrays.asList has a fixed size, so callers cannot add or remove entries.
        return Arrays.asList(new ValueBrowserField[]
            { resultOutput
            });
    }


    /**
     * This method splits the given string into tokens.  Whitespace characters
     * are first replaced by spaces, then the expression is split on the
     * special delimiters that are defined for the instruction.
     *
     * @param expr The expression to split.
     * @return The tokens as an array of strings.
     */
    private String[] tokenize(String expr) {
        // Every whitespace character becomes a plain space, including tabs and newlines. For
        // example, 1, tab, +, newline, 2 becomes 1 + 2 before splitting, so the delimiter pattern
        // only has to deal with ordinary spaces.
        String result = new String();

        for (char ch : expr.toCharArray()) {
            result += Character.isWhitespace(ch) ? " " : ch;
        }

        // getSpecialDelimiters is used as the regular expression for String.split. split drops
        // trailing empty strings but keeps a leading empty string when the text starts with a
        // delimiter, and isValidToken accepts such empty tokens. The cast requires the edited
        // instruction to be an AdcInst_MATH.
        return result.split(((AdcInst_MATH)instruction).getSpecialDelimiters());
    }


    /**
     * This method returns whether the given string consists only of digits
     * and decimal points.
     *
     * @param token  The token to test
     * @return true if the token is a numeric.
     */
    private static boolean isNumeric(String token) {
        // Accepts any mix of digits and points and does not count the points. Character.isDigit
        // also accepts non-ASCII Unicode digits. For example, 12.5 passes and 0x1f fails on the x.
        // An empty token passes because the loop never runs.
        boolean digitTest = true;

        for (char ch : token.toCharArray()) {
            if (!Character.isDigit(ch) && ch != '.') {
                digitTest = false;
                break;
            }
        }

        return digitTest;
    }


    /**
     * This method returns whether the given token is valid.  The token must be
     * empty, a formula function (sin, tan, abs, etc.), a number or a hex
     * number.  If the token is not valid and showError is set, a message is
     * displayed for the user.
     *
     * @param token  The token to test
     * @param showError Whether to show a message for an invalid token.
     * @return true if the token is a proper token for the formula.  This
     *         includes valid numbers, function names and valid hex numbers.
     *         Any other token is invalid and will return false.
     */
    private boolean isValidToken
        (String token
        ,boolean showError
        )
    {
        // numericTest is the result and stays false on every path that rejects the token. overflow
        // and floatOverflow are set only when a token with a point parses to an infinity.
        boolean numericTest = false;
        boolean overflow = false;
        boolean floatOverflow = false;

        // An empty token, such as one from a leading delimiter, skips every check and is accepted
        // by the final else.
        if (token.length() > 0) {
            // Lowercasing makes the function lookup case-insensitive, so SIN and sinR become sin
            // and sinr, and both are in formulaFunctions.
            token = token.toLowerCase();

            if (formulaFunctions.contains(token)) {
                numericTest = true;
            }
            else {
                try {
                    Number value = null;

                    // A point selects float parsing, so 2.5 and 1.5e3 are parsed as floats.
                    // Without a point the token has to be an int. So 1e3 goes to Integer.parseInt,
                    // fails, and because e is not a digit it gets the invalid-symbol message.
                    if (token.contains(".")) {
                        value = Float.parseFloat(token);
                        // Float.parseFloat does not throw on huge values; it returns an infinity.
                        // A forty-digit number followed by .0 therefore arrives here as infinity
                        // and is flagged. It later gets the out-of-range message with bounds
                        // -3.4028235E38 to 3.4028235E38.
                        if (value.floatValue() == Float.POSITIVE_INFINITY ||
                            value.floatValue() == Float.NEGATIVE_INFINITY) {
                            overflow = true;
                            floatOverflow = true;
                        }
                    }
                    else {
                        String numericToken = token;
                        int radix = 10;

                        // Only the 0x prefix selects radix 16, so 0x1f parses as 31 and is
                        // accepted. Integer.parseInt throws for anything outside the int range, so
                        // 2147483648 ends up in the catch below.
                        if (token.startsWith("0x") || token.startsWith("0X")) {
                            numericToken = token.substring(2);
                            radix = 16;
                        }

                        value = Integer.parseInt(numericToken, radix);
                    }
                }
                catch(NumberFormatException numberError) {
                    // Every parse failure lands here and returns false. A token made only of
                    // digits and points is reported as out of range: 2147483648 gives bounds
                    // -2147483648 to 2147483647. Anything else, such as a misspelled function or a
                    // tag name typed in formula mode, gets the tagname-format message. When
                    // showError is false, no dialog appears and only the false result remains.
                    if (isNumeric(token)) {
                        Number bottomValue;
                        Number topValue;

                        if (floatOverflow) {
                            bottomValue = -Float.MAX_VALUE;
                            topValue = Float.MAX_VALUE;
                        }
                        else {
                            bottomValue = Integer.MIN_VALUE;
                            topValue = Integer.MAX_VALUE;
                        }

                        if (showError) {
                            JOptionPane.showMessageDialog(this
                                ,"<html>Constant value '" + token + "' is out of range."
                                +   "<BR>Correct the value to be within the range of "
                                + bottomValue + " to " + topValue + ".", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    else if (showError) {
                        JOptionPane.showMessageDialog(this
                            , "<html>Invalid symbol '" + token + "'"
                            +  " may have been intended to be entered in"
                            +  " tagname format.", "Error", JOptionPane.ERROR_MESSAGE);
                    }

                    return numericTest;
                }

                // Reached only after a successful parse, and overflow is set only by the float
                // infinity check, so any message here uses the float bounds. isNumeric then
                // chooses the message. For example, 1.5e39 overflows to infinity but contains an
                // e, so it gets the invalid-symbol message instead of the range message.
                if (overflow) {
                    if (isNumeric(token)) {
                        Number bottomValue = Integer.MIN_VALUE;
                        Number topValue = Integer.MAX_VALUE;

                        if (floatOverflow) {
                            bottomValue = -Float.MAX_VALUE;
                            topValue = Float.MAX_VALUE;
                        }

                        if (showError) {
                            JOptionPane.showMessageDialog(this
                                , "<html>Constant value '" + token + "' is out of range."
                                +  "<BR>Correct the value to be within the range of "
                                + bottomValue + " to " + topValue + ".", "Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    else if (showError) {
                        JOptionPane.showMessageDialog(this
                            , "<html>Invalid symbol '" + token + "'"
                            +  " may have been intended to be entered in"
                            +  " tagname format.", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
                else {
                    // A finite parsed value is accepted. The number itself is not kept, because
                    // only the yes-or-no answer is needed.
                    numericTest = true;
                }
            }
        }
        else {
            numericTest = true;
        }

        return numericTest;
    }


    /**
     * Checks whether the formula is valid for this instruction.
     */
    @Override
    public final boolean isInputValid() {
        boolean result = true;
        List value;

        // A null value and an empty list are both reported as a missing formula. That dialog is
        // always shown, unlike the token messages, which depend on showError.
        if (((value = (List)formulaPane.getValue()) != null) && (value.size() != 0)) {
            // Only plain String parts are tokenized and checked; tag operands in the list are
            // skipped here. The break leaves only the inner token loop, so each later string part
            // is still checked and may show its own message, while result stays false.
            for (final Object part : value) {
                if (part instanceof String) {
                    for (final String token : tokenize((String)part)) {
                        if (!isValidToken(token, true)) {
                            result = false;
                            break;
                        }

                    }
                }
            }
        }
        else {
            JOptionPane.showMessageDialog(this, "A formula is required", "Error", JOptionPane.ERROR_MESSAGE);
            result = false;
        }

        return result;
    }


    /**
     * This method is called to switch between formula mode and tag entry mode.
     */
    private void toggleEntryMode() {
        // When the selection is empty (start equals end), the style comes from the input
        // attributes, which is the style the next typed character would get. When text is
        // selected, the style comes from the character at the selection start.
        int position = formulaPane.getSelectionStart();
        AttributeSet attributes;

        if (position == formulaPane.getSelectionEnd()) {
            attributes = formulaPane.getInputAttributes();
        }
        else {
            attributes = formulaPane
                .getStyledDocument()
                .getCharacterElement(position)
                .getAttributes();
        }

        // The flip is decided against normalStyle only. Normal becomes tag, and any other
        // attribute set, tagStyle or not, becomes normal.
        attributes = attributes.isEqual(normalStyle) ? tagStyle : normalStyle;
        // The new style is applied with replace set to true. The caret then takes the style's
        // foreground, and entryMode is set from the same attributes. Style, caret color and icons
        // change together, so they cannot drift apart.
        formulaPane.setCharacterAttributes(attributes, true);
        formulaPane.setCaretColor(StyleConstants.getForeground(attributes));
        entryMode = attributes.isEqual(normalStyle) ?
            OperandKind.FORMULA :
            OperandKind.TAG;
        updateModeIcons();
        // Sends focus back to the pane. The mode buttons are left focusable, unlike the keypad
        // buttons, so clicking one can take focus away from the formula.
        formulaPane.requestFocus();
    }


    /**
     * This method is called when the state of the insert mode changes.  The
     * icon for the active mode is replaced by the active icon and the second
     * icon is set to the inactive state.
     */
    private void updateModeIcons() {
        // In either defined mode, exactly one button shows iconOn. UNDEFINED matches neither
        // branch and changes no icon.
        if (entryMode == OperandKind.FORMULA) {
            formulaModeButton.setIcon(iconOn);
            tagModeButton.setIcon(iconOff);
        }
        else if (entryMode == OperandKind.TAG) {
            tagModeButton.setIcon(iconOn);
            formulaModeButton.setIcon(iconOff);
        }
    }


    /**
     * This method lets the superclass create its listener, then returns the
     * listener of this editor.
     *
     * @return The listener to add to the components.
     */
    @Override
    public final ActionListener getKeyListener() {
        // The superclass version runs first, and its return value is discarded. Every call hands
        // back a new TagTokenApplyListener built with this editor.
        super.getKeyListener();
        return new TagTokenApplyListener(this);
    }


    /**
     * Returns the formula pane of the given editor.
     *
     * @param editor The editor.
     * @return The formula pane.
     */
    public static TagListOption getFormulaPane(AdcInst_MATH_Editor editor) {
        // This method and the static methods that follow take the editor as a parameter. That lets
        // code outside the class read this editor's private fields and run its private methods,
        // and each one forwards directly to the member it names.
        return editor.formulaPane;
    }


    /**
     * Returns the entry mode of the given editor.
     *
     * @param editor The editor.
     * @return The current entry mode.
     */
    public static OperandKind getEntryMode(AdcInst_MATH_Editor editor) {
        return editor.entryMode;
    }


    /**
     * Switches the given editor between formula mode and tag entry mode.
     *
     * @param editor The editor.
     */
    public static void switchEntryMode(AdcInst_MATH_Editor editor) {
        editor.toggleEntryMode();
    }


    /**
     * Splits the given expression into tokens for the given editor.
     *
     * @param editor The editor.
     * @param expr The expression to split.
     * @return The tokens as an array of strings.
     */
    public static String[] splitTokens(AdcInst_MATH_Editor editor, String expr) {
        return editor.tokenize(expr);
    }


    /**
     * Checks the given token without showing a message.
     *
     * @param editor The editor.
     * @param token The token to test.
     * @return true if the token is a proper token for the formula.
     */
    public static boolean checkTokenQuietly(AdcInst_MATH_Editor editor, String token) {
        // Runs the same check as isInputValid but with showError false. No dialog is shown, so the
        // boolean result is the only outcome.
        return editor.isValidToken(token, false);
    }


    /**
     * This method shows or hides the keypad according to the state of the
     * keypad check box.
     *
     * @param editor The editor.
     * @param evt The action object for the keypad check box.
     */
    public static void toggleKeypad(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // The event source has to be a JCheckBox, or the cast throws ClassCastException. The new
        // state goes into the static flag first, so editors opened later start with the same
        // keypad state. pack then resizes this dialog to fit.
        keypadShown = ((JCheckBox)evt.getSource()).isSelected();
        editor.keypadPanel.setVisible(keypadShown);
        editor.pack();
    }


    /**
     * This method inserts the tag chosen in the insert tag selector at the
     * caret of the formula.
     *
     * @param editor The editor.
     * @param evt The action object for the insert button.
     */
    public static void insertTag(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // Nothing happens when the selector holds no value. Any value it does hold has to be an
        // AdcDataOperand for the cast to succeed.
        AdcDataOperand value = (AdcDataOperand)editor.insertTagSelector.getValue();

        if (value != null) {
            try {
                int position = editor.formulaPane.getCaretPosition();
                // insertSpace is false only when the caret is strictly inside the text and neither
                // the character at the caret nor the one before it is in normalStyle, that is,
                // when the caret sits inside styled tag text. At the end of the text the position
                // equals the length, so insertSpace is true. Because && short-circuits, position -
                // 1 is looked up only when the first two tests pass.
                boolean insertSpace = !(position < editor.formulaPane.getDocument().getLength() &&
                    !editor.formulaPane
                        .getStyledDocument()
                        .getCharacterElement(position)
                        .getAttributes()
                        .isEqual(editor.normalStyle) &&
                    !editor.formulaPane
                        .getStyledDocument()
                        .getCharacterElement(position - 1)
                        .getAttributes()
                        .isEqual(editor.normalStyle));

                // A constant tag goes in as plain formula text in normalStyle. Any other operand
                // goes in as a tag name in tagStyle, so createItems and validation treat the two
                // differently later.
                editor.formulaPane.getDocument().insertString(position
                    , value.getTagNameData()
                    , value.getData() instanceof AdcConstTag ? editor.normalStyle : editor.tagStyle );

                // clear the value selection.
                editor.insertTagSelector.setDefaultValue(null);

                // After an insert outside tag text, a space in normalStyle follows the name, and
                // toggleEntryMode then flips the style for the next typed text and also returns
                // focus. Inside a tag run, only focus is returned to the pane.
                if (insertSpace) {
                    editor.formulaPane.getDocument().insertString(editor.formulaPane.getCaretPosition(), " ", editor.normalStyle);
                    editor.formulaPane.getDocument().insertString(editor.formulaPane.getCaretPosition(), "", editor.tagStyle);
                    editor.toggleEntryMode();
                }
                else {
                    editor.formulaPane.requestFocusInWindow();
                }
            }
            // a bad position or other failure is logged.
            catch(Exception exception) {
                AppLogger.logError(exception);
            }
        }
    }


    /**
     * this method adds a function name to the formula at the insertion point.
     * the function name is the action command of the button that was pressed.
     *
     * @param editor The editor.
     * @param evt The action object for the button the editor is trying to execute.
     */
    public static void insertFunction(AdcInst_MATH_Editor editor, ActionEvent evt) {
        try {
            // Inserts the event's action command plus an opening parenthesis, in normalStyle, at
            // the caret. A command of sqrt gives sqrt(, and a trig label after toRadians, such as
            // sinR, gives sinR(, which isValidToken matches as sinr. No closing parenthesis is
            // added. Unlike insertTag, any exception here is dropped without logging.
            editor.formulaPane.getDocument().insertString(
                editor.formulaPane.getCaretPosition(),
                evt.getActionCommand() + "(",
                editor.normalStyle);
        }
        catch(Exception exception) { }
    }


    /**
     * this method adds the action command of the button that was pressed (an
     * operator, a digit or a parenthesis) to the formula at the insertion
     * point.  The space button adds a single space.
     *
     * @param editor The editor.
     * @param evt The action object for the button the editor is trying to execute.
     */
    public static void insertOperator(AdcInst_MATH_Editor editor, ActionEvent evt) {
        try {
            String command = evt.getActionCommand();
            // The space button has no explicit command, so its action command is its label, Space.
            // Comparing against spaceButton.getText() instead of a literal keeps this in step if
            // the label is changed. Any other command, such as +, 7 or (, is inserted as it is.
            String operator = editor.spaceButton.getText().equals(command) ? " " : command;
            // Always inserted in normalStyle, whatever the current entry mode, so keypad text
            // never gets the tag style.
            editor.formulaPane.getDocument().insertString(editor.formulaPane.getCaretPosition(), operator, editor.normalStyle);
        }
        catch(Exception exception) { }
    }


    /**
     * This method clears the formula.
     *
     * @param editor The editor.
     * @param evt The action object for the button the user pressed to clear the formula.
     */
    public static void clearFormula(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // Hands null to the pane's setValue. entryMode and the mode icons are not touched here, so
        // they keep their current state.
        editor.formulaPane.setValue(null);
    }


    /**
     * This method removes a character before the current insertion point of the
     * formula, then adjusts the insertion point accordingly.
     *
     * @param editor The editor.
     * @param evt The action object for the backspace button
     */
    public static void backspace(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // At caret 0, nothing is removed. With the caret at 5, the character at index 4 is removed
        // and the caret moves to 4. Only one character is removed even inside a tag name, so the
        // rest of the name keeps tagStyle.
        int position = editor.formulaPane.getCaretPosition();

        if (position > 0) {
            try {
                editor.formulaPane.getDocument().remove(position - 1, 1);
                editor.formulaPane.setCaretPosition(position - 1);

            }
            catch(Exception exception) { }
        }
    }


    /**
     * This method switches the labels of the trig buttons to degrees.
     *
     * @param editor The editor.
     * @param evt The action object for the degree button
     */
    public static void toDegrees(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // Strips a trailing R from each of the six trig labels, so sinR becomes sin. Labels
        // without an R are left alone, so repeated calls change nothing. pack then resizes the
        // dialog to the new label widths.
        for (final JButton button : Arrays.asList(new JButton[]
            { editor.sinButton
            , editor.cosButton
            , editor.tanButton
            , editor.asinButton
            , editor.acosButton
            , editor.atanButton
            }))
        {
            String text = button.getText();
            if (text.endsWith("R")) {
                button.setText(text.substring(0, text.length() - 1));
            }
        }
        editor.pack();
    }


    /**
     * This method switches the labels of the trig buttons to radians.
     *
     * @param editor The editor.
     * @param evt The action object for the radian button
     */
    public static void toRadians(AdcInst_MATH_Editor editor, ActionEvent evt) {
        // Appends R once to each trig label, so sin becomes sinR, and the endsWith check stops a
        // second R from being added. After lowercasing, these labels match the r entries in
        // formulaFunctions.
        for (final JButton button : Arrays.asList(new JButton[]
            { editor.sinButton
            , editor.cosButton
            , editor.tanButton
            , editor.asinButton
            , editor.acosButton
            , editor.atanButton
            }))
        {
            String text = button.getText();
            if (!text.endsWith("R")) {
                button.setText(text + "R");
            }
        }
        editor.pack();
    }


    /**
     * This method is called to make the caret visible when the user activates
     * the formula window.
     *
     * @param editor The editor.
     * @param event The event from the formula window gaining focus.
     */
    public static void onFormulaFocusGained(AdcInst_MATH_Editor editor, FocusEvent event) {
        // Restores the blink rate saved in the constructor, undoing the rate of 0 that
        // onFormulaFocusLost sets.
        editor.formulaPane.getCaret().setBlinkRate(editor.caretBlinkRate);
        editor.formulaPane.getCaret().setVisible(true);
    }


    /**
     * This method is called to keep the caret visible, without blinking, when
     * the formula window loses focus.
     *
     * @param editor The editor.
     * @param event The event from the formula window losing focus
     */
    public static void onFormulaFocusLost(AdcInst_MATH_Editor editor, FocusEvent event) {
        // A blink rate of 0 stops the blinking. setVisible(true) keeps the caret drawn, so the
        // place where keypad text and inserted tags will go stays visible while focus is
        // elsewhere.
        editor.formulaPane.getCaret().setBlinkRate(0);
        editor.formulaPane.getCaret().setVisible(true);
    }


    /**
     * This method is called when the user presses a key on the formula window.
     * If the key is ctrl+space we toggle the entry mode.
     *
     * @param editor The editor.
     * @param event The key event from the formula window
     */
    public static void onControlSpace(AdcInst_MATH_Editor editor, KeyEvent event) {
        // Needs both the control modifier and the space key code. A plain space, or space with
        // another modifier only, leaves the entry mode unchanged.
        if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_SPACE) {
            editor.toggleEntryMode();
        }
    }


    /**
     * This method is called when the user presses a key on the formula window.
     * We must update the caret color by the color of input attributes.
     *
     * @param editor The editor.
     * @param event The key event from the formula window
     */
    public static void updateCaretColor(AdcInst_MATH_Editor editor, KeyEvent event) {
        // Reads the foreground of the current input attributes. After a key press, such as an
        // arrow key that moves into tag text, the caret takes that style's color, brown or black.
        editor.formulaPane.setCaretColor(
            StyleConstants.getForeground(editor.formulaPane.getInputAttributes()));
    }


    
    /**
     * This method is called from within the constructor to
     * create and lay out the components of the form.
     */
    private void initComponents()
    {
        // This one reference is pointed at a fresh GridBagConstraints for each keypad button, so
        // cell, padding and inset settings never carry over from one button to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        // All components are created before any of them is configured, because the listeners and
        // layouts below refer to many of them together.
        tagSelector = new CommentPanel();
        resultLabel = new javax.swing.JLabel();
        resultOutput = new ValueBrowserField();
        insertTagSelector = new ValueBrowserField();
        keypadToggle = new BoolCheckBox();
        formulaLabel = new javax.swing.JLabel();
        insertButton = new javax.swing.JButton();
        keypadPanel = new javax.swing.JPanel();
        tagSelectorPanel = new javax.swing.JPanel();
        resultPanel = new javax.swing.JPanel();
        functionPanel = new javax.swing.JPanel();
        sinButton = new javax.swing.JButton();
        asinButton = new javax.swing.JButton();
        logButton = new javax.swing.JButton();
        absButton = new javax.swing.JButton();
        cosButton = new javax.swing.JButton();
        acosButton = new javax.swing.JButton();
        lnButton = new javax.swing.JButton();
        invButton = new javax.swing.JButton();
        tanButton = new javax.swing.JButton();
        atanButton = new javax.swing.JButton();
        gridFillerLabel = new javax.swing.JLabel();
        sqrtButton = new javax.swing.JButton();
        numberPadPanel = new javax.swing.JPanel();
        openParenButton = new javax.swing.JButton();
        sevenButton = new javax.swing.JButton();
        closeParenButton = new javax.swing.JButton();
        fourButton = new javax.swing.JButton();
        oneButton = new javax.swing.JButton();
        piButton = new javax.swing.JButton();
        eightButton = new javax.swing.JButton();
        nineButton = new javax.swing.JButton();
        fiveButton = new javax.swing.JButton();
        spaceButton = new javax.swing.JButton();
        twoButton = new javax.swing.JButton();
        sixButton = new javax.swing.JButton();
        threeButton = new javax.swing.JButton();
        zeroButton = new javax.swing.JButton();
        decimalButton = new javax.swing.JButton();
        divideButton = new javax.swing.JButton();
        integerDivideButton = new javax.swing.JButton();
        multiplyButton = new javax.swing.JButton();
        moduloButton = new javax.swing.JButton();
        subtractButton = new javax.swing.JButton();
        powerButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        operatorPanel = new javax.swing.JPanel();
        clearButton = new javax.swing.JButton();
        backspaceButton = new javax.swing.JButton();
        degreeRadio = new javax.swing.JRadioButton();
        radianRadio = new javax.swing.JRadioButton();
        noteLabel = new javax.swing.JLabel();
        formulaScrollPane = new javax.swing.JScrollPane();
        formulaPane = new TagListOption();
        tagModeButton = new javax.swing.JButton();
        formulaModeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        resultLabel.setText("Result");

        keypadToggle.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        keypadToggle.setText("Show Keypad");
        keypadToggle.setMargin(new java.awt.Insets(0, 0, 0, 0));
        keypadToggle.addActionListener(new MathKeypadToggleListener(this));

        formulaLabel.setText("Formula");

        insertButton.setText("Insert");
        // Not focusable, so clicking Insert leaves focus and the caret in the formula pane at the
        // point where the tag is to go.
        insertButton.setFocusable(false);
        insertButton.addActionListener(new MathEditorSecondaryListener(this));

        keypadPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // tagSelectorPanel and resultPanel have no children. Their GroupLayouts only give them
        // preferred widths of 128 and 110 pixels and a height of zero, and keypadPanel lays them
        // out next to its buttons.
        javax.swing.GroupLayout tagSelectorPanelLayout = new javax.swing.GroupLayout(tagSelectorPanel);
        tagSelectorPanel.setLayout(tagSelectorPanelLayout);
        tagSelectorPanelLayout.setHorizontalGroup(
            tagSelectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 128, Short.MAX_VALUE)
        );
        tagSelectorPanelLayout.setVerticalGroup(
            tagSelectorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout resultPanelLayout = new javax.swing.GroupLayout(resultPanel);
        resultPanel.setLayout(resultPanelLayout);
        resultPanelLayout.setHorizontalGroup(
            resultPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 110, Short.MAX_VALUE)
        );
        resultPanelLayout.setVerticalGroup(
            resultPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // A 3 by 4 grid with 4-pixel gaps, filled row by row in the order the buttons are added:
        // sin, asin, log, abs; then cos, acos, ln, inv; then tan, atan, an empty label, sqrt.
        // gridFillerLabel takes the eleventh cell so sqrt lands in the last column; without it,
        // sqrt would move one cell left.
        functionPanel.setLayout(new java.awt.GridLayout(3, 4, 4, 4));

        // Every keypad button is made non-focusable. Pressing one keeps keyboard focus and the
        // caret in the formula pane, so its text goes in at the caret. Function buttons are
        // magenta, digits and parentheses blue, and operators red.
        sinButton.setFont(new java.awt.Font("Arial", 0, 11));
        sinButton.setForeground(new java.awt.Color(255, 0, 255));
        sinButton.setText("sin");
        sinButton.setFocusable(false);
        sinButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        sinButton.addActionListener(new MathEditorForwarderN(this));
        functionPanel.add(sinButton);

        asinButton.setFont(new java.awt.Font("Arial", 0, 11));
        asinButton.setForeground(new java.awt.Color(255, 0, 255));
        asinButton.setText("asin");
        asinButton.setFocusable(false);
        asinButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        asinButton.addActionListener(new MathEditorForwarderI(this));
        functionPanel.add(asinButton);

        logButton.setFont(new java.awt.Font("Arial", 0, 11));
        logButton.setForeground(new java.awt.Color(255, 0, 255));
        logButton.setText("log");
        logButton.setFocusable(false);
        logButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        logButton.addActionListener(new MathEditorForwarderK(this));
        functionPanel.add(logButton);

        absButton.setFont(new java.awt.Font("Arial", 0, 11));
        absButton.setForeground(new java.awt.Color(255, 0, 255));
        absButton.setText("abs");
        absButton.setFocusable(false);
        absButton.setInheritsPopupMenu(true);
        absButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        absButton.addActionListener(new MathEditorForwarderH(this));
        functionPanel.add(absButton);

        cosButton.setFont(new java.awt.Font("Arial", 0, 11));
        cosButton.setForeground(new java.awt.Color(255, 0, 255));
        cosButton.setText("cos");
        cosButton.setFocusable(false);
        cosButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        cosButton.addActionListener(new MathEditorCommandListener(this));
        functionPanel.add(cosButton);

        acosButton.setFont(new java.awt.Font("Arial", 0, 11));
        acosButton.setForeground(new java.awt.Color(255, 0, 255));
        acosButton.setText("acos");
        acosButton.setFocusable(false);
        acosButton.setMargin(new java.awt.Insets(2, 3, 2, 3));
        acosButton.addActionListener(new MathEditorAltCommandListener(this));
        functionPanel.add(acosButton);

        lnButton.setFont(new java.awt.Font("Arial", 0, 11));
        lnButton.setForeground(new java.awt.Color(255, 0, 255));
        lnButton.setText("ln");
        lnButton.setFocusable(false);
        lnButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        lnButton.addActionListener(new MathEditorCommandListener(this));
        functionPanel.add(lnButton);

        invButton.setFont(new java.awt.Font("Arial", 0, 11));
        invButton.setForeground(new java.awt.Color(255, 0, 255));
        invButton.setText("inv");
        invButton.setFocusable(false);
        invButton.setInheritsPopupMenu(true);
        invButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        invButton.addActionListener(new MathEditorCActionListenerA(this));
        functionPanel.add(invButton);

        tanButton.setFont(new java.awt.Font("Arial", 0, 11));
        tanButton.setForeground(new java.awt.Color(255, 0, 255));
        tanButton.setText("tan");
        tanButton.setFocusable(false);
        tanButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        tanButton.addActionListener(new MathEditorCommandListener(this));
        functionPanel.add(tanButton);

        atanButton.setFont(new java.awt.Font("Arial", 0, 11));
        atanButton.setForeground(new java.awt.Color(255, 0, 255));
        atanButton.setText("atan");
        atanButton.setFocusable(false);
        atanButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        atanButton.addActionListener(new MathEditorCommandListener(this));
        functionPanel.add(atanButton);
        functionPanel.add(gridFillerLabel);

        sqrtButton.setFont(new java.awt.Font("Arial", 0, 11));
        sqrtButton.setForeground(new java.awt.Color(255, 0, 255));
        sqrtButton.setText("sqrt");
        sqrtButton.setFocusable(false);
        sqrtButton.setInheritsPopupMenu(true);
        sqrtButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        sqrtButton.addActionListener(new MathEditorActionForwarderB(this));
        functionPanel.add(sqrtButton);

        // Most keypad buttons set their cells explicitly. Parentheses and pi are in column 0,
        // digits in columns 1 to 3, and operators in columns 4 and 5. Column 0, column 5 and
        // integer divide use an ipadx of 6 and the rest 10. The bottom row has no bottom inset,
        // and buttons at the right edge have no right inset.
        numberPadPanel.setLayout(new java.awt.GridBagLayout());

        openParenButton.setFont(new java.awt.Font("Arial", 0, 11));
        openParenButton.setForeground(new java.awt.Color(51, 51, 255));
        openParenButton.setText("(");
        openParenButton.setFocusable(false);
        openParenButton.setInheritsPopupMenu(true);
        openParenButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        openParenButton.addActionListener(new MathEditorActionForwarderA(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(openParenButton, gridBagConstraints);

        sevenButton.setFont(new java.awt.Font("Arial", 0, 11));
        sevenButton.setForeground(new java.awt.Color(51, 51, 255));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.setInheritsPopupMenu(true);
        sevenButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        sevenButton.addActionListener(new MathEditorActionForwarderE(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(sevenButton, gridBagConstraints);

        closeParenButton.setFont(new java.awt.Font("Arial", 0, 11));
        closeParenButton.setForeground(new java.awt.Color(51, 51, 255));
        closeParenButton.setText(")");
        closeParenButton.setFocusable(false);
        closeParenButton.setInheritsPopupMenu(true);
        closeParenButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        closeParenButton.addActionListener(new MathEditorActionForwarderC(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(closeParenButton, gridBagConstraints);

        fourButton.setFont(new java.awt.Font("Arial", 0, 11));
        fourButton.setForeground(new java.awt.Color(51, 51, 255));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.setInheritsPopupMenu(true);
        fourButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        fourButton.addActionListener(new MathEditorDActionListenerA(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(fourButton, gridBagConstraints);

        oneButton.setFont(new java.awt.Font("Arial", 0, 11));
        oneButton.setForeground(new java.awt.Color(51, 51, 255));
        oneButton.setText("1");
        oneButton.setFocusable(false);
        oneButton.setInheritsPopupMenu(true);
        oneButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        oneButton.addActionListener(new MathEditorDActionListenerB(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(oneButton, gridBagConstraints);

        piButton.setFont(new java.awt.Font("Arial", 0, 11));
        piButton.setForeground(new java.awt.Color(51, 51, 255));
        piButton.setText("pi");
        piButton.setFocusable(false);
        piButton.setInheritsPopupMenu(true);
        piButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        piButton.addActionListener(new MathEditorDActionListenerC(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(piButton, gridBagConstraints);

        eightButton.setFont(new java.awt.Font("Arial", 0, 11));
        eightButton.setForeground(new java.awt.Color(51, 51, 255));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.setInheritsPopupMenu(true);
        eightButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        eightButton.addActionListener(new MathEditorActionForwarderG(this));
        // Like the divide and integer divide buttons, eight and nine set no gridx or gridy, so
        // GridBagLayout places them relative to the component added just before each one. Their
        // cells therefore depend on the order of the add calls, and moving those calls moves the
        // buttons.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(eightButton, gridBagConstraints);

        nineButton.setFont(new java.awt.Font("Arial", 0, 11));
        nineButton.setForeground(new java.awt.Color(51, 51, 255));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.setInheritsPopupMenu(true);
        nineButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        nineButton.addActionListener(new MathEditorActionForwarderD(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(nineButton, gridBagConstraints);

        fiveButton.setFont(new java.awt.Font("Arial", 0, 11));
        fiveButton.setForeground(new java.awt.Color(51, 51, 255));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.setInheritsPopupMenu(true);
        fiveButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        fiveButton.addActionListener(new MathEditorDispatchListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(fiveButton, gridBagConstraints);

        spaceButton.setFont(new java.awt.Font("Arial", 0, 11));
        spaceButton.setForeground(new java.awt.Color(51, 51, 255));
        spaceButton.setText("Space");
        spaceButton.setFocusable(false);
        spaceButton.setInheritsPopupMenu(true);
        spaceButton.setMargin(new java.awt.Insets(2, 3, 2, 3));
        spaceButton.addActionListener(new MathEditorListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // A gridwidth of 2 spans columns 0 and 1 of the bottom row. The label Space is also the
        // text that insertOperator compares action commands against.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        numberPadPanel.add(spaceButton, gridBagConstraints);

        twoButton.setFont(new java.awt.Font("Arial", 0, 11));
        twoButton.setForeground(new java.awt.Color(51, 51, 255));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.setInheritsPopupMenu(true);
        twoButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        twoButton.addActionListener(new MathEditorActionSeven(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(twoButton, gridBagConstraints);

        sixButton.setFont(new java.awt.Font("Arial", 0, 11));
        sixButton.setForeground(new java.awt.Color(51, 51, 255));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.setInheritsPopupMenu(true);
        sixButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        sixButton.addActionListener(new MathEditorActionSix(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(sixButton, gridBagConstraints);

        threeButton.setFont(new java.awt.Font("Arial", 0, 11));
        threeButton.setForeground(new java.awt.Color(51, 51, 255));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.setInheritsPopupMenu(true);
        threeButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        threeButton.addActionListener(new MathEditorActionFive(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(threeButton, gridBagConstraints);

        zeroButton.setFont(new java.awt.Font("Arial", 0, 11));
        zeroButton.setForeground(new java.awt.Color(51, 51, 255));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.setInheritsPopupMenu(true);
        zeroButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        zeroButton.addActionListener(new MathEditorActionThree(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        numberPadPanel.add(zeroButton, gridBagConstraints);

        decimalButton.setFont(new java.awt.Font("Arial", 0, 11));
        decimalButton.setForeground(new java.awt.Color(51, 51, 255));
        decimalButton.setText(".");
        decimalButton.setFocusable(false);
        decimalButton.setInheritsPopupMenu(true);
        decimalButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        decimalButton.addActionListener(new MathEditorActionFour(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        numberPadPanel.add(decimalButton, gridBagConstraints);

        divideButton.setFont(new java.awt.Font("Arial", 0, 11));
        divideButton.setForeground(new java.awt.Color(255, 51, 51));
        divideButton.setText("/");
        divideButton.setToolTipText("Divide");
        divideButton.setFocusable(false);
        divideButton.setInheritsPopupMenu(true);
        divideButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        divideButton.addActionListener(new MathEditorActionOne(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(divideButton, gridBagConstraints);

        integerDivideButton.setFont(new java.awt.Font("Arial", 0, 11));
        integerDivideButton.setForeground(new java.awt.Color(255, 51, 51));
        // The Java string literal here is a single backslash character.
        integerDivideButton.setText("\\");
        integerDivideButton.setToolTipText("Integer Divide");
        integerDivideButton.setFocusable(false);
        integerDivideButton.setInheritsPopupMenu(true);
        integerDivideButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        integerDivideButton.addActionListener(new MathEditorActionTwo(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 0);
        numberPadPanel.add(integerDivideButton, gridBagConstraints);

        multiplyButton.setFont(new java.awt.Font("Arial", 0, 11));
        multiplyButton.setForeground(new java.awt.Color(255, 51, 51));
        multiplyButton.setText("*");
        multiplyButton.setToolTipText("Multiply");
        multiplyButton.setFocusable(false);
        multiplyButton.setInheritsPopupMenu(true);
        multiplyButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        multiplyButton.addActionListener(new MathEditorActionForwarder(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(multiplyButton, gridBagConstraints);

        moduloButton.setFont(new java.awt.Font("Arial", 0, 11));
        moduloButton.setForeground(new java.awt.Color(255, 51, 51));
        moduloButton.setText("%");
        moduloButton.setToolTipText("Modulo");
        moduloButton.setFocusable(false);
        moduloButton.setInheritsPopupMenu(true);
        moduloButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        moduloButton.addActionListener(new MathEditorActionForwarderZ(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 0);
        numberPadPanel.add(moduloButton, gridBagConstraints);

        subtractButton.setFont(new java.awt.Font("Arial", 0, 11));
        subtractButton.setForeground(new java.awt.Color(255, 51, 51));
        subtractButton.setText("-");
        subtractButton.setToolTipText("Subtract");
        subtractButton.setFocusable(false);
        subtractButton.setInheritsPopupMenu(true);
        subtractButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        subtractButton.addActionListener(new MathEditorCommitForwarder(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 4);
        numberPadPanel.add(subtractButton, gridBagConstraints);

        powerButton.setFont(new java.awt.Font("Arial", 0, 11));
        powerButton.setForeground(new java.awt.Color(255, 51, 51));
        powerButton.setText("^");
        powerButton.setToolTipText("Power");
        powerButton.setFocusable(false);
        powerButton.setInheritsPopupMenu(true);
        powerButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        powerButton.addActionListener(new MathEditorResetForwarder(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 0);
        numberPadPanel.add(powerButton, gridBagConstraints);

        addButton.setFont(new java.awt.Font("Arial", 0, 11));
        addButton.setForeground(new java.awt.Color(255, 51, 51));
        addButton.setText("+");
        addButton.setToolTipText("Add");
        addButton.setFocusable(false);
        addButton.setInheritsPopupMenu(true);
        addButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        addButton.addActionListener(new MathEditorActionForwarderX(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        numberPadPanel.add(addButton, gridBagConstraints);

        operatorPanel.setLayout(new java.awt.GridLayout(4, 2, 4, 4));

        clearButton.setFont(new java.awt.Font("Arial", 0, 11));
        clearButton.setForeground(new java.awt.Color(255, 51, 51));
        clearButton.setText("Clear");
        clearButton.setFocusable(false);
        clearButton.setInheritsPopupMenu(true);
        clearButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        clearButton.addActionListener(new MathEditorActionForwarderW(this));

        backspaceButton.setFont(new java.awt.Font("Arial", 0, 11));
        backspaceButton.setForeground(new java.awt.Color(255, 51, 51));
        backspaceButton.setText("Backspace");
        backspaceButton.setFocusable(false);
        backspaceButton.setInheritsPopupMenu(true);
        backspaceButton.setMargin(new java.awt.Insets(2, 5, 2, 5));
        backspaceButton.addActionListener(new MathEditorActionForwarderV(this));

        // Both radio buttons join one group. After initComponents, the constructor selects Degree,
        // which matches the trig labels, since they start without the R suffix.
        angleModeGroup.add(degreeRadio);
        degreeRadio.setText("Degree");
        degreeRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        degreeRadio.setFocusable(false);
        degreeRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
        degreeRadio.addActionListener(new MathEditorActionForwarderP(this));

        angleModeGroup.add(radianRadio);
        radianRadio.setText("Radian");
        radianRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        radianRadio.setFocusable(false);
        radianRadio.setMargin(new java.awt.Insets(0, 0, 0, 0));
        radianRadio.addActionListener(new MathEditorActionForwarderQ(this));

        // Vertically, the keypad places two bands under the result spacer. The first holds the
        // Degree and Radian radios alongside Backspace and Clear. The second holds the function
        // grid, the number pad and operatorPanel side by side. Horizontally, Backspace and Clear
        // are right-aligned above the two grids, and the radios have their own row with a trailing
        // gap of at least 346 pixels.
        javax.swing.GroupLayout keypadPanelLayout = new javax.swing.GroupLayout(keypadPanel);
        keypadPanel.setLayout(keypadPanelLayout);
        keypadPanelLayout.setHorizontalGroup(
            keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(keypadPanelLayout.createSequentialGroup()
                .addGap(268, 268, 268)
                .addComponent(resultPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addGroup(keypadPanelLayout.createSequentialGroup()
                .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, keypadPanelLayout.createSequentialGroup()
                        .addGap(63, 63, 63)
                        .addComponent(tagSelectorPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, keypadPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(keypadPanelLayout.createSequentialGroup()
                                .addComponent(backspaceButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(clearButton))
                            .addGroup(keypadPanelLayout.createSequentialGroup()
                                .addComponent(functionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(numberPadPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(operatorPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(keypadPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(degreeRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radianRadio)
                .addContainerGap(346, Short.MAX_VALUE))
        );
        keypadPanelLayout.setVerticalGroup(
            keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(keypadPanelLayout.createSequentialGroup()
                .addComponent(resultPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(clearButton)
                        .addComponent(backspaceButton))
                    .addGroup(keypadPanelLayout.createSequentialGroup()
                        .addComponent(tagSelectorPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(degreeRadio)
                            .addComponent(radianRadio))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(keypadPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(numberPadPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(functionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(operatorPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The label text is HTML, so the angle brackets around ctrl and space are written as &lt;
        // and &gt; entities and br forces the line break.
        noteLabel.setText("<html>Note: Pressing &lt;ctrl&gt;+&lt;space&gt; while in the above editor toggles between tag name entry<br>and formula entry modes.   You can also insert a tag name using the tag selector below.</html>");

        formulaPane.setFont(new java.awt.Font("Arial", 0, 11));
        formulaPane.addFocusListener(new EditorFocusAdapter(this));
        formulaPane.addKeyListener(new EditorKeyAdapter(this));
        formulaScrollPane.setViewportView(formulaPane);

        formulaModeButton.setText("Formula Entry Mode");
        formulaModeButton.setActionCommand("FormulaMode");
        formulaModeButton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        tagModeButton.setText("Tag Entry Mode");
        tagModeButton.setActionCommand("TagMode");
        tagModeButton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        // Stacks the content top to bottom: the Formula label with the Result label and field on
        // the same row, the formula scroll pane at a fixed height of 96 pixels, and the two mode
        // buttons. Below those come the note, the insert selector with its button, the keypad
        // toggle, the keypad panel and the comment panel. The scroll pane and comment panel start
        // 470 pixels wide and can grow.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(formulaLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 173, Short.MAX_VALUE)
                        .addComponent(resultLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resultOutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(formulaScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(insertTagSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(insertButton))
                    .addComponent(keypadToggle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tagSelector, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                    .addComponent(keypadPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addComponent(formulaModeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 157, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tagModeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(noteLabel))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(resultLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(resultOutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(formulaLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formulaScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(formulaModeButton)
                    .addComponent(tagModeButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(noteLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(insertTagSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(insertButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(keypadToggle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(keypadPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tagSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the dialog to this layout. The constructor packs again after it applies the keypad
        // visibility, because hiding the panel changes the needed height.
        pack();
    }

}
