/*
 * Binds a Swing form of protocol rows, a comment area and traffic-rating controls to one
 * acceptance configuration item. initComponents builds the widgets with fixed texts;
 * setConfiguration must then be called once to attach the item, set localized texts and stored
 * values, and only afterwards register the listeners. From then on one EditListenerImpl receives
 * document, item and change events and hands their source to updateFromEdit. That method finds the
 * matching widget by identity, stores its value in the corresponding element and then calls the
 * overridable updateFailureStatus hook. CommentFilter stays on the comment document and checks
 * every insert against MAX_COMMENT.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IAcceptanceConfigurationItem;
import de.janitza.pasw.configuration.Element;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Editor of an IAcceptanceConfigurationItem: ten protocol rows (entry text and yes/no status), the
 * comments with a character counter, and the traffic rating. Every edit is written straight into
 * m_Conf, and its failure status is then recomputed.
 */
public class AcceptancePanel extends javax.swing.JPanel {

    /**
     * Sizes the widget arrays, both element lists and the spinner's upper bound; the ten getter
     * calls in setConfiguration must match it, since the loops read indexes 0 to ROWS - 1.
     */
    private static final int ROWS = 10;
    /**
     * Shared by CommentFilter, which enforces it, and updateCommentCount, which shows it next to
     * the current length.
     */
    private static final int MAX_COMMENT = 250;

    /**
     * Null until setConfiguration runs; no listener is registered before then, so no edit can
     * reach updateFromEdit without an item.
     */
    private IAcceptanceConfigurationItem m_Conf;
    /**
     * The item's numbered entry and status elements, index 0 for row 1.
     */
    private List<Element<String>> m_Entries;
    /**
     * Indexed like m_Entries, so index i holds the status shown by rbYes[i] and rbNo[i].
     */
    private List<Element<Boolean>> m_Statuses;
    /**
     * One instance is registered on every edited widget and updateFromEdit tells the sources
     * apart, so a new widget needs both this listener and its own branch there.
     */
    private final EditListenerImpl m_EditListener;

    /**
     * After initComponents the widgets exist but carry no listeners and no item, so the panel does
     * nothing until setConfiguration.
     */
    public AcceptancePanel() {
        initComponents();
        m_EditListener = new EditListenerImpl();
    }

    /**
     * Returns the bundle title whatever setName("Form") in initComponents stored.
     */
    @Override
    public String getName() {
        return Bundle.Lare_Acceptance_Title();
    }

    /**
     * Loads m_Conf into the widgets first and attaches the listeners afterwards, so loading writes
     * nothing back. Call it once per panel, as the factory does.
     */
    protected void setConfiguration(IAcceptanceConfigurationItem iConfigurationItem) {
        m_Conf = iConfigurationItem;
        // Holds the element objects returned by the item's getters, in row order; updateFromEdit
        // writes through them with setValue. Arrays.asList gives a fixed-size list, matching the
        // fixed row count.
        m_Entries = Arrays.asList(m_Conf.getProtocolEntry1(), m_Conf.getProtocolEntry2(), m_Conf.getProtocolEntry3(),
                m_Conf.getProtocolEntry4(), m_Conf.getProtocolEntry5(), m_Conf.getProtocolEntry6(), m_Conf.getProtocolEntry7(),
                m_Conf.getProtocolEntry8(), m_Conf.getProtocolEntry9(), m_Conf.getProtocolEntry10());
        m_Statuses = Arrays.asList(m_Conf.getProtocolStatus1(), m_Conf.getProtocolStatus2(), m_Conf.getProtocolStatus3(),
                m_Conf.getProtocolStatus4(), m_Conf.getProtocolStatus5(), m_Conf.getProtocolStatus6(), m_Conf.getProtocolStatus7(),
                m_Conf.getProtocolStatus8(), m_Conf.getProtocolStatus9(), m_Conf.getProtocolStatus10());
        ((TitledBorder) pnlProtocol.getBorder()).setTitle(Bundle.Lare_Acceptance_Protocol());
        ((TitledBorder) pnlComment.getBorder()).setTitle(Bundle.Lare_Acceptance_Comment());
        cbShowTrafficRating.setText(Bundle.Lare_Acceptance_ShowTrafficRating());
        lbTrafficRating.setText(Bundle.Lare_Acceptance_TrafficRating());

        // Protocol rows: a status of true selects yes. Only the yes button is listened to, since it
        // changes state whenever the row's status does.
        for (int i = 0; i < ROWS; i++) {
            rbYes[i].setText(Bundle.Lare_Acceptance_Yes());
            rbNo[i].setText(Bundle.Lare_Acceptance_No());
            // Set before the document listener is added below, so filling the field does not write
            // the text straight back.
            tfEntry[i].setText(m_Entries.get(i).getValue());
            (m_Statuses.get(i).getValue() ? rbYes[i] : rbNo[i]).setSelected(true);
            tfEntry[i].getDocument().addDocumentListener(m_EditListener);
            rbYes[i].addItemListener(m_EditListener);
        }

        // Comments: the filter cuts any text beyond MAX_COMMENT characters, a longer stored comment too.
        ((AbstractDocument) taComment.getDocument()).setDocumentFilter(new CommentFilter());
        // Runs with the filter already in place but before the listener, so the loaded text passes
        // the length limit yet writes nothing back.
        taComment.setText(m_Conf.getComments().getValue());
        // Sets the counter once for the loaded text; later comment edits refresh it from
        // updateFromEdit.
        updateCommentCount();
        taComment.getDocument().addDocumentListener(m_EditListener);

        // Traffic rating: the value can only be edited while the rating is shown.
        cbShowTrafficRating.setSelected(m_Conf.getTrafficRatingShow().getValue());
        // SpinnerNumberModel does no bounds check on setValue, so a stored number is shown as it
        // is; the 0 to ROWS bounds govern the arrow steps.
        spTrafficRating.setValue(m_Conf.getTrafficRatingValue().getValue());
        // A disabled spinner keeps its value; only the check box state decides whether it can be
        // changed.
        spTrafficRating.setEnabled(cbShowTrafficRating.isSelected());
        cbShowTrafficRating.addItemListener(m_EditListener);
        // Both listeners come after the values are set, so the setters above trigger no
        // write-back.
        spTrafficRating.addChangeListener(m_EditListener);

        // Recomputed once here because loading fired no listener, so the status reflects the
        // loaded values before any edit.
        m_Conf.setElementFailureStatus();
    }

    /**
     * Empty here. It is called after every edit, right after m_Conf recomputed its status.
     */
    protected void updateFailureStatus() {
    }

    /**
     * The label gets the current length and MAX_COMMENT; e.g. 12 typed characters give the bundle
     * text for 12 and 250.
     */
    private void updateCommentCount() {
        lbCommentCount.setText(Bundle.Lare_Acceptance_Comment1(taComment.getText().length(), MAX_COMMENT));
    }

    /**
     * Writes the widget that fired (a document, a yes button, the check box or the spinner) into
     * its element of m_Conf and recomputes the status.
     */
    private void updateFromEdit(Object source) {
        // Each source is compared by identity with every row's document and yes button; at most
        // one matches, and the other passes do nothing.
        for (int i = 0; i < ROWS; i++) {
            // Document events carry the document rather than the field, hence the comparison with
            // getDocument().
            if (source == tfEntry[i].getDocument()) {
                m_Entries.get(i).setValue(tfEntry[i].getText());
            }
            if (source == rbYes[i]) {
                // Example: clicking no in row 3 deselects rbYes[2], whose item event stores false
                // for status 3; clicking yes again stores true.
                m_Statuses.get(i).setValue(rbYes[i].isSelected());
            }
        }
        if (source == taComment.getDocument()) {
            // The text is already limited by CommentFilter, so an edit never stores more than
            // MAX_COMMENT characters.
            m_Conf.getComments().setValue(taComment.getText());
            updateCommentCount();
        }
        if (source == cbShowTrafficRating) {
            m_Conf.getTrafficRatingShow().setValue(cbShowTrafficRating.isSelected());
            // The spinner's enabled state follows the check box; the stored rating value stays
            // untouched while the rating is hidden.
            spTrafficRating.setEnabled(cbShowTrafficRating.isSelected());
        }
        if (source == spTrafficRating) {
            // The value is a Number from the SpinnerNumberModel and is stored as an int.
            m_Conf.getTrafficRatingValue().setValue(((Number) spTrafficRating.getValue()).intValue());
        }
        // Reached for every source, so even an event matching no branch recomputes the status.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    /**
     * Turns every event into one source object: document events pass their document, item and
     * change events their widget, which is exactly what updateFromEdit compares against.
     */
    private class EditListenerImpl implements DocumentListener, ItemListener, ChangeListener {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromEdit(evt.getDocument());
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromEdit(evt.getDocument());
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
            // Attribute changes are forwarded too; they change no text, so the write just repeats
            // the current text.
            updateFromEdit(evt.getDocument());
        }

        @Override
        public void itemStateChanged(ItemEvent evt) {
            // Fires for both SELECTED and DESELECTED, so every toggle of a yes button or the check
            // box leads to one write.
            updateFromEdit(evt.getSource());
        }

        @Override
        public void stateChanged(ChangeEvent evt) {
            // The spinner reports each new value, whether set by the arrows or by committed typed
            // input.
            updateFromEdit(evt.getSource());
        }
    }

    /**
     * Keeps the comment at MAX_COMMENT characters at most by cutting what does not fit.
     */
    private static class CommentFilter extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
            // Routing inserts through replace with length 0 keeps one cutting rule for both;
            // removals are not overridden and always pass, as they only shorten the text.
            replace(fb, offset, 0, text, attrs);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            // Free space once the replaced range is gone. Example: with 245 characters, replacing
            // 2 of them with 10 gives room 250 - 245 + 2 = 7, so only the first 7 are inserted and
            // the text ends at 250.
            int room = MAX_COMMENT - fb.getDocument().getLength() + length;
            // Math.max keeps the substring end from going negative, so a negative room inserts
            // nothing; null text passes unchanged.
            fb.replace(offset, length, text != null && text.length() > room ? text.substring(0, Math.max(room, 0)) : text, attrs);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The German texts set below are placeholders; setConfiguration replaces them with bundle
        // texts.
        pnlProtocol = new javax.swing.JPanel();
        pnlComment = new javax.swing.JPanel();
        spComment = new javax.swing.JScrollPane();
        taComment = new javax.swing.JTextArea();
        lbCommentCount = new javax.swing.JLabel();
        cbShowTrafficRating = new javax.swing.JCheckBox();
        lbTrafficRating = new javax.swing.JLabel();
        spTrafficRating = new javax.swing.JSpinner();

        setMinimumSize(new java.awt.Dimension(20, 18));
        setName("Form"); // NOI18N

        // setConfiguration casts both borders to TitledBorder to retitle them.
        pnlProtocol.setBorder(javax.swing.BorderFactory.createTitledBorder("Prüfpunkte"));
        pnlProtocol.setName("pnlProtocol"); // NOI18N

        // One row per protocol entry: text field, then yes and no in one button group.
        javax.swing.GroupLayout pnlProtocolLayout = new javax.swing.GroupLayout(pnlProtocol);
        pnlProtocol.setLayout(pnlProtocolLayout);
        javax.swing.GroupLayout.ParallelGroup colEntry = pnlProtocolLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.ParallelGroup colYes = pnlProtocolLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.ParallelGroup colNo = pnlProtocolLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.SequentialGroup rows = pnlProtocolLayout.createSequentialGroup();
        // Each pass creates one row's three widgets and adds them to the three columns and the
        // vertical sequence, so row i + 1 sits at index i of tfEntry, rbYes and rbNo.
        for (int i = 0; i < ROWS; i++) {
            tfEntry[i] = new ExtTextField();
            tfEntry[i].setName("tfEntry" + (i + 1)); // NOI18N
            rbYes[i] = new javax.swing.JRadioButton("Ja");
            rbYes[i].setName("rbYes" + (i + 1)); // NOI18N
            rbNo[i] = new javax.swing.JRadioButton("Nein");
            rbNo[i].setName("rbNo" + (i + 1)); // NOI18N
            // A new group per row makes yes and no exclusive within that row only, so choices in
            // different rows stay independent.
            javax.swing.ButtonGroup bgStatus = new javax.swing.ButtonGroup();
            bgStatus.add(rbYes[i]);
            bgStatus.add(rbNo[i]);
            // Entry fields start at 350 pixels and take all spare width; the buttons keep their
            // preferred size.
            colEntry.addComponent(tfEntry[i], javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE);
            colYes.addComponent(rbYes[i]);
            colNo.addComponent(rbNo[i]);
            // Each row is preceded by a related gap and aligns field and buttons on their text
            // baseline.
            rows.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlProtocolLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfEntry[i], javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbYes[i])
                    .addComponent(rbNo[i]));
        }
        // The shared columns line up all entry fields, all yes buttons and all no buttons across
        // the rows.
        pnlProtocolLayout.setHorizontalGroup(
            pnlProtocolLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(colEntry)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(colYes)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(colNo)
                .addContainerGap()
        );
        // Closes the row sequence with a container gap; at the top only the related gap precedes
        // row 1.
        pnlProtocolLayout.setVerticalGroup(rows.addContainerGap());

        pnlComment.setBorder(javax.swing.BorderFactory.createTitledBorder("Bemerkungen"));
        pnlComment.setName("pnlComment"); // NOI18N

        // With line wrapping at word boundaries, long comments grow downwards in the scroll pane
        // instead of sideways.
        taComment.setColumns(20);
        taComment.setLineWrap(true);
        taComment.setRows(4);
        taComment.setWrapStyleWord(true);
        taComment.setName("taComment"); // NOI18N
        spComment.setViewportView(taComment);

        // Replaced at load by updateCommentCount.
        lbCommentCount.setText("0 von 250 Zeichen");
        lbCommentCount.setName("lbCommentCount"); // NOI18N

        javax.swing.GroupLayout pnlCommentLayout = new javax.swing.GroupLayout(pnlComment);
        pnlComment.setLayout(pnlCommentLayout);
        pnlCommentLayout.setHorizontalGroup(
            pnlCommentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlCommentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(spComment)
                    .addComponent(lbCommentCount))
                .addContainerGap()
        );
        // The scroll pane starts 80 pixels high and takes any spare height of the comment panel.
        pnlCommentLayout.setVerticalGroup(
            pnlCommentLayout.createSequentialGroup()
                .addComponent(spComment, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbCommentCount)
                .addContainerGap()
        );

        cbShowTrafficRating.setText("Ampelbewertung anzeigen");
        cbShowTrafficRating.setName("cbShowTrafficRating"); // NOI18N

        lbTrafficRating.setText("Gelb bis Anzahl Nein");
        lbTrafficRating.setName("lbTrafficRating"); // NOI18N

        // One step per protocol row; the item itself enforces no range.
        spTrafficRating.setModel(new javax.swing.SpinnerNumberModel(5, 0, ROWS, 1));
        spTrafficRating.setName("spTrafficRating"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Protocol and comment panels span the width; the rating controls share one line, with a
        // fixed 25-pixel gap before the label and a 60-pixel spinner.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pnlProtocol)
                    .addComponent(pnlComment)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(cbShowTrafficRating)
                        .addGap(25, 25, 25)
                        .addComponent(lbTrafficRating)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spTrafficRating, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Only the comment panel may grow vertically, so extra height goes to the comment area.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlProtocol, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlComment, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cbShowTrafficRating)
                    .addComponent(lbTrafficRating)
                    .addComponent(spTrafficRating, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap()
        );
    }// </editor-fold>
    // Variables declaration
    private javax.swing.JCheckBox cbShowTrafficRating;
    private javax.swing.JLabel lbCommentCount;
    private javax.swing.JLabel lbTrafficRating;
    private javax.swing.JPanel pnlComment;
    private javax.swing.JPanel pnlProtocol;
    /**
     * Field initializers run before the constructor body, so these arrays already exist when
     * initComponents fills them.
     */
    private final javax.swing.JRadioButton[] rbNo = new javax.swing.JRadioButton[ROWS];
    private final javax.swing.JRadioButton[] rbYes = new javax.swing.JRadioButton[ROWS];
    private javax.swing.JScrollPane spComment;
    private javax.swing.JSpinner spTrafficRating;
    private javax.swing.JTextArea taComment;
    private final ExtTextField[] tfEntry = new ExtTextField[ROWS];
    // End of variables declaration
}
