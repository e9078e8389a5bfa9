/*
 * A Swing form that lets the user edit the connection thresholds held by an
 * IConnectionConfigurationItem. setConfiguration loads five numeric thresholds into text fields
 * and six comparison choices into combo boxes, and then attaches one shared document listener and
 * one shared item listener. Those listeners write each edit back into the matching value of
 * m_Conf. After every edit, setElementFailureStatus is called and then the updateFailureStatus
 * hook. m_Conf is the only state the listeners share, so setConfiguration must run before any
 * listener can fire.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IConnectionConfigurationItem;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A panel with one row per measured quantity: a label, a comparison combo box, a threshold text
 * field and a unit label. The rotating-field row has only a label and a combo box.
 */
public class ConnectionPanel extends javax.swing.JPanel {

    /**
     * Stays null until setConfiguration assigns it. Every listener and isComboBoxEnabled
     * dereference it without a check.
     */
    private IConnectionConfigurationItem m_Conf;
    /**
     * One listener instance serves all six combo boxes. It tells them apart by comparing the event
     * source with each combo field.
     */
    private final ItemListenerImpl m_ItemListener;
    /**
     * One listener instance serves all five text fields. It tells them apart by comparing the
     * event's document with each field's document.
     */
    private final DocumentListenerImpl m_DocumentListener;

    /**
     * initComponents runs first because it creates every widget field. The listeners are only
     * built here and are not attached until setConfiguration.
     */
    public ConnectionPanel() {
        initComponents();
        m_ItemListener = new ItemListenerImpl();
        m_DocumentListener = new DocumentListenerImpl();

    }

    /**
     * Overrides the "Form" name set in initComponents, so callers of getName always get the
     * localized title from Bundle.
     */
    @Override
    public String getName() {
        return Bundle.Lare_Connection_Title();
    }

    /**
     * Replaces the designer's placeholder texts and items with localized labels and values from
     * the configuration. The order matters: each text field gets its value before its document
     * listener is added, and each combo box is refilled before its item listener is added. That
     * way, loading the data writes nothing back.
     */
    protected void setConfiguration(IConnectionConfigurationItem iConfigurationItem) {
        m_Conf = iConfigurationItem;
        lbVoltageLN.setText(Bundle.Lare_Connection_VoltageLN());
        lbUnitVoltageLN.setText(Bundle.Lare_Connection_UnitVoltageLN());
        lbVoltageLL.setText(Bundle.Lare_Connection_VoltageLL());
        lbUnitVoltageLL.setText(Bundle.Lare_Connection_UnitVoltageLL());
        lbCurrent.setText(Bundle.Lare_Connection_Current());
        lbUnitCurrent.setText(Bundle.Lare_Connection_UnitCurrent());
        lbCosPhi.setText(Bundle.Lare_Connection_CosPhi());
        lbRotatingField.setText(Bundle.Lare_Connection_RotatingField());
        lbPower.setText(Bundle.Lare_Connection_Power());
        lbUnitPower.setText(Bundle.Lare_Connection_UnitPower());
        ((TitledBorder) pnlThresholds.getBorder()).setTitle(Bundle.Lare_Connection_Thresholds());

        // Text fields
        tfVoltageLN.setOptionsForDouble(6, 2);
        // The stored threshold object is turned into text with toString, while edits come back
        // through getDoubleValue.
        tfVoltageLN.setText(m_Conf.getThresholdVoltageLN().getValue().toString());
        tfVoltageLN.getDocument().addDocumentListener(m_DocumentListener);

        tfVoltageLL.setOptionsForDouble(6, 2);
        tfVoltageLL.setText(m_Conf.getThresholdVoltageLL().getValue().toString());
        tfVoltageLL.getDocument().addDocumentListener(m_DocumentListener);

        tfCurrent.setOptionsForDouble(6, 2);
        tfCurrent.setText(m_Conf.getThresholdCurrent().getValue().toString());
        tfCurrent.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi.setOptionsForDouble(6, 2);
        tfCosPhi.setText(m_Conf.getThresholdCosPhi().getValue().toString());
        tfCosPhi.getDocument().addDocumentListener(m_DocumentListener);

        tfPower.setOptionsForDouble(6, 2);
        tfPower.setText(m_Conf.getThresholdPower().getValue().toString());
        tfPower.getDocument().addDocumentListener(m_DocumentListener);

        // Comboboxes
        comboVoltageLN.removeAllItems();
        comboVoltageLL.removeAllItems();
        comboCurrent.removeAllItems();
        comboCosPhi.removeAllItems();
        comboPower.removeAllItems();
        // Refilling happens while no item listener is attached yet, so selection changes caused by
        // addItem do not reach m_Conf.
        for (String option : m_Conf.getComboboxOptions()) {
            comboVoltageLN.addItem(option);
            comboVoltageLL.addItem(option);
            comboCurrent.addItem(option);
            comboCosPhi.addItem(option);
            comboPower.addItem(option);
        }
        // Comboboxes
        comboRotatingField.removeAllItems();
        for (String option : m_Conf.getRotatingFieldsOptions()) {
            comboRotatingField.addItem(option);
        }

        //Combobox Voltage LN
        comboVoltageLN.addItemListener(m_ItemListener);
        comboVoltageLN.setSelectedIndex(m_Conf.getComparisonVoltageLN().getValue());

        //Combobox Voltage LL
        comboVoltageLL.addItemListener(m_ItemListener);
        comboVoltageLL.setSelectedIndex(m_Conf.getComparisonVoltageLL().getValue());

        //Combobox Current
        comboCurrent.addItemListener(m_ItemListener);
        comboCurrent.setSelectedIndex(m_Conf.getComparisonCurrent().getValue());

        //Combobox Cos Phi
        comboCosPhi.addItemListener(m_ItemListener);
        comboCosPhi.setSelectedIndex(m_Conf.getComparisonCosPhi().getValue());

        //Combobox Rotating Field
        comboRotatingField.addItemListener(m_ItemListener);
        comboRotatingField.setSelectedIndex(m_Conf.getComparisonRotationField().getValue());

        //Combobox Power
        comboPower.addItemListener(m_ItemListener);
        comboPower.setSelectedIndex(m_Conf.getComparisonPower().getValue());

        // Computes the failure status once for the freshly loaded values, before any user edit.
        m_Conf.setElementFailureStatus();

    }

    /**
     * Does nothing in this class. It runs after every recomputation of the failure status, so a
     * subclass can override it to react to edits.
     */
    protected void updateFailureStatus() {
    }

    /**
     * Maps a selection change in any of the six combo boxes to the matching comparison value in
     * m_Conf. For threshold rows it also updates whether the row's text field can be edited.
     */
    class ItemListenerImpl implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            // A change of selection in a JComboBox fires DESELECTED for the old item and SELECTED
            // for the new one. Both pass this check, so the body runs twice per change. Both times
            // it reads the combo's current index, so the same value is written twice.
            if (evt.getStateChange() != ItemEvent.SELECTED && evt.getStateChange() != ItemEvent.DESELECTED) {
                return;
            }
            // A source that is not a JComboBox skips every branch. The failure status is still
            // recomputed at the end.
            ItemSelectable item = evt.getItemSelectable();
            if (item instanceof JComboBox) {
                // The index comes from the combo itself, not from the event's item. It is -1 when
                // nothing is selected.
                int index = ((JComboBox<?>) item).getSelectedIndex();
                if (evt.getSource() == comboVoltageLN) {
                    m_Conf.getComparisonVoltageLN().setValue(index);
                    // The threshold field is editable only for the comparisons that
                    // isComboBoxEnabled accepts. For any other choice the field is disabled, but
                    // its stored threshold is left as it is.
                    tfVoltageLN.setEnabled(isComboBoxEnabled(index));
                //values only possible for "less then" comparisons
                }

                //Combobox Voltage LL
                if (evt.getSource() == comboVoltageLL) {
                    m_Conf.getComparisonVoltageLL().setValue(index);
                    tfVoltageLL.setEnabled(isComboBoxEnabled(index));
                //values only possible for "less then" comparisons
                }

                //Combobox Current
                if (evt.getSource() == comboCurrent) {
                    m_Conf.getComparisonCurrent().setValue(index);
                    tfCurrent.setEnabled(isComboBoxEnabled(index));
                //values only possible for "less then" comparisons
                }

                //Combobox Cos Phi
                if (evt.getSource() == comboCosPhi) {
                    m_Conf.getComparisonCosPhi().setValue(index);
                    tfCosPhi.setEnabled(isComboBoxEnabled(index));
                //values only possible for "less then" comparisons
                }

                //Combobox Rotating Field
                if (evt.getSource() == comboRotatingField) {
                    // The rotating-field row has no threshold text field, so only the comparison
                    // index is stored.
                    m_Conf.getComparisonRotationField().setValue(index);
                }
                //Combobox Power
                if (evt.getSource() == comboPower) {
                    m_Conf.getComparisonPower().setValue(index);
                    tfPower.setEnabled(isComboBoxEnabled(index));
                    //values only possible for "less then" comparisons
                }
            }
            // Runs after any item event, whichever combo fired it, so the status always reflects
            // the latest stored index.
            m_Conf.setElementFailureStatus();
            updateFailureStatus();
        }
    }

    /**
     * Textfield should be enabled or not
     */
    private boolean isComboBoxEnabled(int index) {
        // True when m_Conf classes the comparison at this index as either "less than" or "less or
        // equal". The answer depends only on m_Conf's interpretation of the index, not on the
        // option text shown.
        return m_Conf.isComboboxLessThan(index) || m_Conf.isComboboxLessEqual(index);
    }

    /**
     * All three document callbacks lead to the same update, so inserts, removals and attribute
     * changes all store the field's current value.
     */
    private class DocumentListenerImpl implements DocumentListener {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }
    }

    /**
     * Finds the edited field by comparing document identity, then stores that field's
     * getDoubleValue in the matching threshold. The update runs on every document event, so typing
     * "230" produces three writes, one after each character, each with the value of the text so
     * far.
     */
    private void updateFromDocumentChange(DocumentEvent evt) {
        if (evt.getDocument() == tfVoltageLN.getDocument()) {
            m_Conf.getThresholdVoltageLN().setValue(tfVoltageLN.getDoubleValue());
        }
        if (evt.getDocument() == tfVoltageLL.getDocument()) {
            m_Conf.getThresholdVoltageLL().setValue(tfVoltageLL.getDoubleValue());
        }
        if (evt.getDocument() == tfCurrent.getDocument()) {
            m_Conf.getThresholdCurrent().setValue(tfCurrent.getDoubleValue());
        }
        if (evt.getDocument() == tfCosPhi.getDocument()) {
            m_Conf.getThresholdCosPhi().setValue(tfCosPhi.getDoubleValue());
        }
        if (evt.getDocument() == tfPower.getDocument()) {
            m_Conf.getThresholdPower().setValue(tfPower.getDoubleValue());
        }
        // Recomputed after each single keystroke, not only when editing ends. updateFailureStatus
        // then sees the state after every character.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Designer-generated layout code. The German label texts, the "V"/"A"/"W" units and the
        // one-item combo models are placeholders that setConfiguration replaces at runtime.
        pnlThresholds = new javax.swing.JPanel();
        lbVoltageLN = new javax.swing.JLabel();
        comboVoltageLN = new javax.swing.JComboBox<String>();
        tfVoltageLN = new ExtTextField();
        lbUnitVoltageLN = new javax.swing.JLabel();
        lbVoltageLL = new javax.swing.JLabel();
        comboVoltageLL = new javax.swing.JComboBox<String>();
        tfVoltageLL = new ExtTextField();
        lbUnitVoltageLL = new javax.swing.JLabel();
        lbCurrent = new javax.swing.JLabel();
        comboCurrent = new javax.swing.JComboBox<String>();
        tfCurrent = new ExtTextField();
        lbUnitCurrent = new javax.swing.JLabel();
        lbCosPhi = new javax.swing.JLabel();
        lbRotatingField = new javax.swing.JLabel();
        lbPower = new javax.swing.JLabel();
        comboPower = new javax.swing.JComboBox<String>();
        comboRotatingField = new javax.swing.JComboBox<String>();
        comboCosPhi = new javax.swing.JComboBox<String>();
        tfCosPhi = new ExtTextField();
        tfPower = new ExtTextField();
        lbUnitPower = new javax.swing.JLabel();

        // Sets a very small minimum size, so the enclosing container may shrink the panel far
        // below its preferred size.
        setMinimumSize(new java.awt.Dimension(20, 18));
        setName("Form"); // NOI18N

        // This titled border is the one that setConfiguration casts to TitledBorder and retitles.
        pnlThresholds.setBorder(BorderFactory.createTitledBorder("Grenzwerte"));
        pnlThresholds.setName("pnlThresholds"); // NOI18N

        lbVoltageLN.setText("Spannung (LN)");
        lbVoltageLN.setName("lbVoltageLN"); // NOI18N

        // A single placeholder entry. setConfiguration removes it with removeAllItems before
        // adding the real options.
        comboVoltageLN.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "kleiner gleich", }));
        comboVoltageLN.setName("comboVoltageLN"); // NOI18N

        tfVoltageLN.setName("tfVoltageLN"); // NOI18N

        lbUnitVoltageLN.setText("V");
        lbUnitVoltageLN.setName("lbUnitVoltageLN"); // NOI18N

        lbVoltageLL.setText("Spannung (LL)");
        lbVoltageLL.setName("lbVoltageLL"); // NOI18N

        comboVoltageLL.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "kleiner gleich", }));
        comboVoltageLL.setName("comboVoltageLL"); // NOI18N

        tfVoltageLL.setName("tfVoltageLL"); // NOI18N

        lbUnitVoltageLL.setText("V");
        lbUnitVoltageLL.setName("lbUnitVoltageLL"); // NOI18N

        lbCurrent.setText("Strom");
        lbCurrent.setName("lbCurrent"); // NOI18N

        comboCurrent.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "kleiner gleich", }));
        comboCurrent.setName("comboCurrent"); // NOI18N

        tfCurrent.setName("tfCurrent"); // NOI18N

        lbUnitCurrent.setText("A");
        lbUnitCurrent.setName("lbUnitCurrent"); // NOI18N

        lbCosPhi.setText("CosPhi");
        lbCosPhi.setName("lbCosPhi"); // NOI18N

        lbRotatingField.setText("Drehfeld");
        lbRotatingField.setToolTipText("");
        lbRotatingField.setName("lbRotatingField"); // NOI18N

        lbPower.setText("Leistung");
        lbPower.setToolTipText("");
        lbPower.setName("lbPower"); // NOI18N

        comboPower.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "kleiner gleich", }));
        comboPower.setName("comboPower"); // NOI18N

        // The rotating-field combo has its own placeholder entry, which is also cleared and
        // refilled from getRotatingFieldsOptions.
        comboRotatingField.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "links", }));
        comboRotatingField.setName("comboRotatingField"); // NOI18N

        comboCosPhi.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
            "kleiner gleich", }));
        comboCosPhi.setName("comboCosPhi"); // NOI18N

        tfCosPhi.setName("tfCosPhi"); // NOI18N

        tfPower.setName("tfPower"); // NOI18N

        lbUnitPower.setText("W");
        lbUnitPower.setName("lbUnitPower"); // NOI18N

        // Lays the rows out in two column blocks. Voltage LN, voltage LL and current sit on the
        // left; cos phi, rotating field and power sit on the right, separated by fixed gaps.
        javax.swing.GroupLayout pnlThresholdsLayout = new javax.swing.GroupLayout(pnlThresholds);
        pnlThresholds.setLayout(pnlThresholdsLayout);
        pnlThresholdsLayout.setHorizontalGroup(
            pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlThresholdsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlThresholdsLayout.createSequentialGroup()
                        .addComponent(lbVoltageLN)
                        .addGap(18, 18, 18)
                        .addComponent(comboVoltageLN, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfVoltageLN, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbUnitVoltageLN))
                    .addGroup(pnlThresholdsLayout.createSequentialGroup()
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, pnlThresholdsLayout.createSequentialGroup()
                                .addComponent(lbCurrent)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(comboCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, pnlThresholdsLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(lbVoltageLL)
                                .addGap(18, 18, 18)
                                .addComponent(comboVoltageLL, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlThresholdsLayout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfVoltageLL, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbUnitVoltageLL))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlThresholdsLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(tfCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbUnitCurrent)))))
                .addGap(25, 25, 25)
                .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbCosPhi)
                    .addComponent(lbPower)
                    .addComponent(lbRotatingField))
                .addGap(32, 32, 32)
                .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(comboCosPhi, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboRotatingField, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboPower, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tfCosPhi, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlThresholdsLayout.createSequentialGroup()
                        .addComponent(tfPower, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbUnitPower)))
                .addGap(26, 26, 26))
        );

        // Gives all six combo boxes the same width, so the text fields line up regardless of the
        // layout widths given above.
        pnlThresholdsLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {comboCosPhi, comboCurrent, comboPower, comboRotatingField, comboVoltageLL, comboVoltageLN});

        // Each row is aligned on the text baseline, so labels, combos, fields and unit labels in a
        // row share one line of text.
        pnlThresholdsLayout.setVerticalGroup(
            pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlThresholdsLayout.createSequentialGroup()
                .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlThresholdsLayout.createSequentialGroup()
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbVoltageLN)
                            .addComponent(comboVoltageLN, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfVoltageLN, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbUnitVoltageLN))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(lbVoltageLL)
                                .addComponent(comboVoltageLL, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(tfVoltageLL, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbUnitVoltageLL)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbCurrent)
                            .addComponent(comboCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbUnitCurrent)))
                    .addGroup(pnlThresholdsLayout.createSequentialGroup()
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbCosPhi)
                            .addComponent(comboCosPhi, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCosPhi, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbRotatingField)
                            .addComponent(comboRotatingField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlThresholdsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbPower)
                            .addComponent(comboPower, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPower, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbUnitPower))))
                .addGap(0, 9, Short.MAX_VALUE))
        );

        // The outer layout puts pnlThresholds at its preferred size with container gaps, and lets
        // the extra space grow to the right and below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlThresholds, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(pnlThresholds, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );
    }// </editor-fold>                        
    // Variables declaration - do not modify                     
    private javax.swing.JComboBox<String> comboCosPhi;
    /**
     * Assigned only in initComponents, which the constructor calls, so these fields are non-null
     * once construction finishes.
     */
    private javax.swing.JComboBox<String> comboCurrent;
    private javax.swing.JComboBox<String> comboPower;
    private javax.swing.JComboBox<String> comboRotatingField;
    private javax.swing.JComboBox<String> comboVoltageLL;
    private javax.swing.JComboBox<String> comboVoltageLN;
    private javax.swing.JLabel lbCosPhi;
    private javax.swing.JLabel lbCurrent;
    private javax.swing.JLabel lbPower;
    private javax.swing.JLabel lbRotatingField;
    private javax.swing.JLabel lbUnitCurrent;
    private javax.swing.JLabel lbUnitPower;
    private javax.swing.JLabel lbUnitVoltageLL;
    private javax.swing.JLabel lbUnitVoltageLN;
    private javax.swing.JLabel lbVoltageLL;
    private javax.swing.JLabel lbVoltageLN;
    private javax.swing.JPanel pnlThresholds;
    /**
     * ExtTextField supplies setOptionsForDouble and getDoubleValue, which setConfiguration and
     * updateFromDocumentChange use.
     */
    private ExtTextField tfCosPhi;
    private ExtTextField tfCurrent;
    private ExtTextField tfPower;
    private ExtTextField tfVoltageLL;
    private ExtTextField tfVoltageLN;
    // End of variables declaration                   

}
