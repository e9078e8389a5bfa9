/*
 * Binds a Swing form to one general configuration item and keeps the item in step with each edit.
 * initComponents builds the widgets with empty texts and titled borders; setConfiguration then
 * attaches the item, sets bundle texts and stored values, and only afterwards registers the
 * listeners. Check boxes and the sorting combo box report to one ItemListenerImpl, which finds a
 * box's element through m_CheckBoxElements, while the headline and default value fields report to
 * one DocumentListenerImpl. A logo arrives through selectLogo and loadLogo, which read the chosen
 * file. Every path ends by recomputing the item's failure status and calling the
 * updateFailureStatus hook.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IGeneralConfigurationItem;
import de.janitza.pasw.configuration.Element;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Editor for the general report settings of one IGeneralConfigurationItem. Every edit is written
 * straight into m_Conf, and its failure status is then recomputed.
 */
public class GeneralPanel extends javax.swing.JPanel {

    /**
     * Null until setConfiguration; listeners are registered only there, so no handler runs without
     * an item.
     */
    private IGeneralConfigurationItem m_Conf;
    /**
     * One instance serves the combo box and all check boxes; its handler tells them apart by
     * source.
     */
    private final ItemListenerImpl m_ItemListener;
    /**
     * One instance serves both the headline and the default value documents.
     */
    private final DocumentListenerImpl m_DocumentListener;
    /** Each check box with the element it edits. */
    private final Map<JCheckBox, Element<Boolean>> m_CheckBoxElements = new HashMap<>();

    public GeneralPanel() {
        initComponents();
        m_ItemListener = new ItemListenerImpl();
        m_DocumentListener = new DocumentListenerImpl();
    }

    /**
     * Returns the bundle title instead of the "Form" name set in initComponents.
     */
    @Override
    public String getName() {
        return Bundle.Lare_General_Title();
    }

    /**
     * Loads m_Conf into the widgets first and attaches the listeners afterwards, so loading writes
     * nothing back. Call it once per panel, as the factory does.
     */
    protected void setConfiguration(IGeneralConfigurationItem iConfigurationItem) {
        m_Conf = iConfigurationItem;
        ((TitledBorder) pnlReportTitle.getBorder()).setTitle(Bundle.Lare_General_PanelReportTitle());
        ((TitledBorder) pnlLayoutSettings.getBorder()).setTitle(Bundle.Lare_General_PanelLayoutSettings());
        ((TitledBorder) pnlReportFunctions.getBorder()).setTitle(Bundle.Lare_General_PanelReportFunctions());
        ((TitledBorder) pnlOthers.getBorder()).setTitle(Bundle.Lare_General_Others());
        lbHeadline.setText(Bundle.Lare_General_Headline());
        btnSelectLogo.setText(Bundle.Lare_General_ButtonSelectLogo());
        lbLogoInfo.setText(Bundle.Lare_General_LogoInfo());
        lbAcceptanceProtocol.setText(Bundle.Lare_General_LabelAcceptanceProtocol());
        lbDeviceDetails.setText(Bundle.Lare_General_LabelDeviceDetails());
        lbConnectionControl.setText(Bundle.Lare_General_LabelConnectionControl());
        lbDeviceTimeCheck.setText(Bundle.Lare_General_LabelDeviceTimeCheck());
        lbDefaultValueUnit.setText(Bundle.Lare_General_DefaultValueUnit());
        lbSorting.setText(Bundle.Lare_General_Sorting());

        // Text fields
        tfHeadline.setText(m_Conf.getHeadline().getValue());
        // Added after setText, so loading the headline writes nothing back.
        tfHeadline.getDocument().addDocumentListener(m_DocumentListener);
        // This field gets no listener: it is read-only and only loadLogo changes it, writing the
        // element itself.
        tfLogoInfo.setText(m_Conf.getLogoInfo().getValue());
        // Installed before setText, so the stored value shows only if its text fits 6 integer
        // digits and 2 decimals, e.g. "12.5"; other text is dropped by the filter.
        tfDefaultValue.setOptionsForDouble(6, 2);
        tfDefaultValue.setText(m_Conf.getCheckDefaultValue_Value().getValue().toString());
        // Added after the value is shown, so loading does not store getDoubleValue back into the
        // item.
        tfDefaultValue.getDocument().addDocumentListener(m_DocumentListener);

        // Check boxes
        setCheckBox(cbShowLogo, Bundle.Lare_General_CheckboxShowLogo(), m_Conf.getShowLogo());
        setCheckBox(cbSignatures, Bundle.Lare_General_CheckboxSignatures(), m_Conf.getShowSignatures());
        setCheckBox(cbExplanation, Bundle.Lare_General_CheckboxExplanation(), m_Conf.getShowExplantion());
        setCheckBox(cbAcceptanceProtocol, Bundle.Lare_General_CheckboxAcceptanceProtocol(), m_Conf.getShowPartAcceptance());
        setCheckBox(cbDeviceDetails, Bundle.Lare_General_CheckboxDeviceDetails(), m_Conf.getShowPartDevice());
        setCheckBox(cbTransformer, Bundle.Lare_General_Transformer(), m_Conf.getShowPartTransformation());
        setCheckBox(cbConnectionControl, Bundle.Lare_General_CheckboxConnectionControl(), m_Conf.getShowPartConnection());
        setCheckBox(cbDeviceTimeCheck, Bundle.Lare_General_CheckboxDeviceTimeCheck(), m_Conf.getCheckDeviceTime());
        // cbDefaultValue is mapped like the other boxes; the item listener also uses its state to
        // enable tfDefaultValue.
        setCheckBox(cbDefaultValue, Bundle.Lare_General_DefaultValueCheck(), m_Conf.getCheckDefaultValue());
        // The value is only used while its check is on.
        tfDefaultValue.setEnabled(cbDefaultValue.isSelected());

        // Combobox
        comboSorting.removeAllItems();
        for (String option : m_Conf.getSortingOptions()) {
            comboSorting.addItem(option);
        }
        // The stored value is an index into getSortingOptions; JComboBox throws
        // IllegalArgumentException for an index below -1 or not less than the option count, and -1
        // clears the selection.
        comboSorting.setSelectedIndex(m_Conf.getSorting().getValue());
        // Added after the selection is set, so neither the automatic selection of the first added
        // item nor setSelectedIndex writes back.
        comboSorting.addItemListener(m_ItemListener);

        // The button fires action events rather than item events, so it gets its own listener.
        btnSelectLogo.addActionListener(evt -> selectLogo());

        // Recomputed once after everything is loaded, because loading fired no listener.
        m_Conf.setElementFailureStatus();
    }

    /**
     * Shows the stored state before the listener is added, so loading writes nothing back.
     */
    private void setCheckBox(JCheckBox checkBox, String text, Element<Boolean> element) {
        checkBox.setText(text);
        checkBox.setSelected(element.getValue());
        // Put in before the listener is added: ItemListenerImpl looks up every source other than
        // comboSorting here and needs an entry for each box it listens to.
        m_CheckBoxElements.put(checkBox, element);
        checkBox.addItemListener(m_ItemListener);
    }

    /**
     * Empty here. It is called after every edit, right after m_Conf recomputed its status.
     */
    protected void updateFailureStatus() {
    }

    /**
     * A cancelled dialog changes nothing; an approved file that loadLogo rejects brings up an
     * error message and leaves the item as it was.
     */
    private void selectLogo() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Bundle.Lare_General_FileChooser_Title());
        chooser.setApproveButtonText(Bundle.Lare_General_FileChooser_ButtonText());
        // The && short-circuits, so loadLogo runs only for an approved selection.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION && !loadLogo(chooser.getSelectedFile())) {
            JOptionPane.showMessageDialog(this, Bundle.Lare_General_LogoDialog_Text(),
                    Bundle.Lare_General_LogoDialog_Title(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Stores the file's bytes Base64 in the logo element and its name in the logo info. Returns
     * false, changing nothing, when the file can't be read as an image.
     */
    protected boolean loadLogo(File file) {
        // Assigned only after both reads succeed, so any failure returns before the item or the
        // field is touched.
        String logo;
        try {
            // ImageIO.read returns null when no installed reader recognises the file and throws
            // IOException when reading fails; both end in false.
            if (ImageIO.read(file) == null) {
                return false;
            }
            // The raw file bytes are stored rather than decoded pixels, so the image keeps its
            // file format; the file is read a second time for this. The basic Base64 encoder adds
            // no line breaks.
            logo = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return false;
        }
        // Only the file name is kept as logo info, e.g. "logo.png" whatever folder it came from.
        m_Conf.getLogo().setValue(logo);
        m_Conf.getLogoInfo().setValue(file.getName());
        // The field has no document listener, so this only updates the display; the element was
        // set on the line before.
        tfLogoInfo.setText(file.getName());
        // Needed here because no listener fires for these direct element writes.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
        return true;
    }

    /**
     * Shared by the combo box and every check box in m_CheckBoxElements; the combo is picked out
     * by identity, and any other source is treated as a mapped check box.
     */
    class ItemListenerImpl implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            if (evt.getSource() == comboSorting) {
                // A change fires DESELECTED and SELECTED; the new index is written once.
                if (evt.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                // The index refers to the options loaded from getSortingOptions, in the same
                // order.
                m_Conf.getSorting().setValue(comboSorting.getSelectedIndex());
            } else {
                // SELECTED stores true and DESELECTED false; the box's element comes from the map
                // filled by setCheckBox.
                m_CheckBoxElements.get(evt.getSource()).setValue(evt.getStateChange() == ItemEvent.SELECTED);
                // Re-evaluated after any check box change; the field follows cbDefaultValue, so
                // unchecking disables it while its value stays stored.
                tfDefaultValue.setEnabled(cbDefaultValue.isSelected());
            }
            // Shared by both branches; a DESELECTED combo event has already returned before this
            // point.
            m_Conf.setElementFailureStatus();
            updateFailureStatus();
        }
    }

    /**
     * All three callbacks do the same, so any insertion, removal or attribute change leads to one
     * write.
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
     * Document events carry the document, so each field is found by comparing with its
     * getDocument(); tfLogoInfo has no listener and never matches.
     */
    private void updateFromDocumentChange(DocumentEvent evt) {
        if (evt.getDocument() == tfHeadline.getDocument()) {
            // Headline text is stored as typed, since that field has no filter.
            m_Conf.getHeadline().setValue(tfHeadline.getText());
        }
        if (evt.getDocument() == tfDefaultValue.getDocument()) {
            // Each keystroke stores the parsed number: typing "1", "12", "12." and "12.5" stores
            // 1.0, 12.0, 12.0 and 12.5, while clearing the field or leaving a lone "." stores 0.0.
            m_Conf.getCheckDefaultValue_Value().setValue(tfDefaultValue.getDoubleValue());
        }
        // Runs for every document event, even one from neither field.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pnlReportTitle = new javax.swing.JPanel();
        lbHeadline = new javax.swing.JLabel();
        // Created as ExtTextField, but no number options are set on it, so it accepts any text.
        tfHeadline = new ExtTextField();
        pnlLayoutSettings = new javax.swing.JPanel();
        btnSelectLogo = new javax.swing.JButton();
        lbLogoInfo = new javax.swing.JLabel();
        tfLogoInfo = new javax.swing.JTextField();
        cbShowLogo = new javax.swing.JCheckBox();
        cbSignatures = new javax.swing.JCheckBox();
        cbExplanation = new javax.swing.JCheckBox();
        pnlReportFunctions = new javax.swing.JPanel();
        cbAcceptanceProtocol = new javax.swing.JCheckBox();
        lbAcceptanceProtocol = new javax.swing.JLabel();
        cbDeviceDetails = new javax.swing.JCheckBox();
        lbDeviceDetails = new javax.swing.JLabel();
        cbTransformer = new javax.swing.JCheckBox();
        cbConnectionControl = new javax.swing.JCheckBox();
        lbConnectionControl = new javax.swing.JLabel();
        pnlOthers = new javax.swing.JPanel();
        cbDeviceTimeCheck = new javax.swing.JCheckBox();
        lbDeviceTimeCheck = new javax.swing.JLabel();
        cbDefaultValue = new javax.swing.JCheckBox();
        // Gets its number filter only in setConfiguration.
        tfDefaultValue = new ExtTextField();
        lbDefaultValueUnit = new javax.swing.JLabel();
        lbSorting = new javax.swing.JLabel();
        comboSorting = new javax.swing.JComboBox<String>();

        setMinimumSize(new java.awt.Dimension(20, 18));
        setName("Form"); // NOI18N

        // setConfiguration casts these borders to TitledBorder to set their titles.
        pnlReportTitle.setBorder(BorderFactory.createTitledBorder(""));
        tfHeadline.setName("tfHeadline"); // NOI18N
        pnlLayoutSettings.setBorder(BorderFactory.createTitledBorder(""));
        btnSelectLogo.setName("btnSelectLogo"); // NOI18N
        // Read-only; only loadLogo writes to it.
        tfLogoInfo.setEditable(false);
        tfLogoInfo.setName("tfLogoInfo"); // NOI18N
        cbShowLogo.setName("cbShowLogo"); // NOI18N
        cbSignatures.setName("cbSignatures"); // NOI18N
        cbExplanation.setName("cbExplanation"); // NOI18N
        pnlReportFunctions.setBorder(BorderFactory.createTitledBorder(""));
        cbAcceptanceProtocol.setName("cbAcceptanceProtocol"); // NOI18N
        cbDeviceDetails.setName("cbDeviceDetails"); // NOI18N
        cbTransformer.setName("cbTransformer"); // NOI18N
        cbConnectionControl.setName("cbConnectionControl"); // NOI18N
        pnlOthers.setBorder(BorderFactory.createTitledBorder(""));
        cbDeviceTimeCheck.setName("cbDeviceTimeCheck"); // NOI18N
        cbDefaultValue.setName("cbDefaultValue"); // NOI18N
        tfDefaultValue.setName("tfDefaultValue"); // NOI18N
        comboSorting.setName("comboSorting"); // NOI18N

        GroupLayout pnlReportTitleLayout = new GroupLayout(pnlReportTitle);
        pnlReportTitle.setLayout(pnlReportTitleLayout);
        // The headline field starts at 300 pixels and takes the spare width beside its label.
        pnlReportTitleLayout.setHorizontalGroup(
            pnlReportTitleLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbHeadline)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfHeadline, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap()
        );
        pnlReportTitleLayout.setVerticalGroup(
            pnlReportTitleLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlReportTitleLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbHeadline)
                    .addComponent(tfHeadline, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()
        );

        GroupLayout pnlLayoutSettingsLayout = new GroupLayout(pnlLayoutSettings);
        pnlLayoutSettings.setLayout(pnlLayoutSettingsLayout);
        // Logo button, label and file name form one row above the three layout check boxes; the
        // file name field starts at 200 pixels and stretches.
        pnlLayoutSettingsLayout.setHorizontalGroup(
            pnlLayoutSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlLayoutSettingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlLayoutSettingsLayout.createSequentialGroup()
                        .addComponent(btnSelectLogo)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lbLogoInfo)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfLogoInfo, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                    .addComponent(cbShowLogo)
                    .addComponent(cbSignatures)
                    .addComponent(cbExplanation))
                .addContainerGap()
        );
        pnlLayoutSettingsLayout.setVerticalGroup(
            pnlLayoutSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlLayoutSettingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSelectLogo)
                    .addComponent(lbLogoInfo)
                    .addComponent(tfLogoInfo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbShowLogo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbSignatures)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbExplanation)
                .addContainerGap()
        );

        GroupLayout pnlReportFunctionsLayout = new GroupLayout(pnlReportFunctions);
        pnlReportFunctions.setLayout(pnlReportFunctionsLayout);
        // Two columns: check boxes on the left, their labels 18 pixels to the right; cbTransformer
        // has no label.
        pnlReportFunctionsLayout.setHorizontalGroup(
            pnlReportFunctionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbAcceptanceProtocol)
                    .addComponent(cbDeviceDetails)
                    .addComponent(cbTransformer)
                    .addComponent(cbConnectionControl))
                .addGap(18, 18, 18)
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbAcceptanceProtocol)
                    .addComponent(lbDeviceDetails)
                    .addComponent(lbConnectionControl))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Rows are baseline-aligned pairs, except cbTransformer, which is added on its own.
        pnlReportFunctionsLayout.setVerticalGroup(
            pnlReportFunctionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbAcceptanceProtocol)
                    .addComponent(lbAcceptanceProtocol))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbDeviceDetails)
                    .addComponent(lbDeviceDetails))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbTransformer)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbConnectionControl)
                    .addComponent(lbConnectionControl))
                .addContainerGap()
        );

        GroupLayout pnlOthersLayout = new GroupLayout(pnlOthers);
        pnlOthers.setLayout(pnlOthersLayout);
        // The default value field has a fixed width of 100 pixels, with its unit label after it.
        pnlOthersLayout.setHorizontalGroup(
            pnlOthersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlOthersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbDeviceTimeCheck)
                    .addComponent(cbDefaultValue)
                    .addComponent(lbSorting))
                .addGap(18, 18, 18)
                .addGroup(pnlOthersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbDeviceTimeCheck)
                    .addGroup(pnlOthersLayout.createSequentialGroup()
                        .addComponent(tfDefaultValue, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbDefaultValueUnit))
                    .addComponent(comboSorting, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pnlOthersLayout.setVerticalGroup(
            pnlOthersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlOthersLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbDeviceTimeCheck)
                    .addComponent(lbDeviceTimeCheck))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlOthersLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbDefaultValue)
                    .addComponent(tfDefaultValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbDefaultValueUnit))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlOthersLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbSorting)
                    .addComponent(comboSorting, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()
        );

        // The four panels are stacked and span the full width; the gap below them takes any extra
        // height, so the panels keep their preferred heights.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnlReportTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnlLayoutSettings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnlReportFunctions, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnlOthers, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlReportTitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlLayoutSettings, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlReportFunctions, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlOthers, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>
    // Variables declaration - do not modify
    private javax.swing.JButton btnSelectLogo;
    private javax.swing.JCheckBox cbAcceptanceProtocol;
    private javax.swing.JCheckBox cbConnectionControl;
    private javax.swing.JCheckBox cbDefaultValue;
    private javax.swing.JCheckBox cbDeviceDetails;
    private javax.swing.JCheckBox cbDeviceTimeCheck;
    private javax.swing.JCheckBox cbExplanation;
    private javax.swing.JCheckBox cbShowLogo;
    private javax.swing.JCheckBox cbSignatures;
    private javax.swing.JCheckBox cbTransformer;
    private javax.swing.JComboBox<String> comboSorting;
    private javax.swing.JLabel lbAcceptanceProtocol;
    private javax.swing.JLabel lbConnectionControl;
    private javax.swing.JLabel lbDefaultValueUnit;
    private javax.swing.JLabel lbDeviceDetails;
    private javax.swing.JLabel lbDeviceTimeCheck;
    private javax.swing.JLabel lbHeadline;
    private javax.swing.JLabel lbLogoInfo;
    private javax.swing.JLabel lbSorting;
    private javax.swing.JPanel pnlLayoutSettings;
    private javax.swing.JPanel pnlOthers;
    private javax.swing.JPanel pnlReportFunctions;
    private javax.swing.JPanel pnlReportTitle;
    /**
     * Both fields are ExtTextField; only tfDefaultValue is limited to numbers.
     */
    private ExtTextField tfDefaultValue;
    private ExtTextField tfHeadline;
    private javax.swing.JTextField tfLogoInfo;
    // End of variables declaration

}
