/*
 * Restricts a text field to decimal-number input through a document filter and reads the text back
 * as a double. The filter builds the text an edit would produce, then keeps or drops the whole
 * edit.
 */
package de.com.normedor.richclient.node;

import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field that can be limited to a decimal number and read back as a double.
 */
public class ExtTextField extends JTextField {

    /**
     * From now on the field accepts only text of up to digits integer digits, optionally followed
     * by '.' and up to decimals decimals. An edit that would leave other text is dropped.
     */
    public void setOptionsForDouble(int digits, int decimals) {
        // Example with 6 and 2: "123456.78", "12." and "" match, while "1234567" and "1.234" do
        // not.
        Pattern pattern = Pattern.compile("\\d{0," + digits + "}(\\.\\d{0," + decimals + "})?");
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {

            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
                replace(fb, offset, 0, text, attrs);
            }

            @Override
            public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
                // Deletions are checked too: with 3 integer digits, deleting the point from
                // "123.45" would give "12345" and is dropped.
                replace(fb, offset, length, "", null);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
                StringBuilder result = new StringBuilder(fb.getDocument().getText(0, fb.getDocument().getLength()));
                result.replace(offset, offset + length, text == null ? "" : text);
                // matches() needs the whole text to fit, not just a part of it.
                if (pattern.matcher(result).matches()) {
                    fb.replace(offset, length, text, attrs);
                }
            }
        });
    }

    /**
     * Returns 0.0 for empty or unparsable text (e.g. a lone ".").
     */
    public double getDoubleValue() {
        try {
            // Example: "12." parses to 12.0.
            return Double.parseDouble(getText());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
