/*
 * Swing form that shows eleven text fields for customer and test details and writes every edit
 * straight back into an IInformationConfigurationItem. The constructor builds the widgets and
 * installs a focus policy that tabs through the fields in a fixed customer-then-test order,
 * skipping disabled or hidden ones. setConfiguration must be called next. It replaces the label
 * and border texts, fills the fields from the item and only then attaches one shared document
 * listener. Each later change runs updateFromDocumentChange, which finds the edited field by its
 * document, copies its text into the matching item value and refreshes the item's failure status.
 */
package de.com.normedor.richclient.node;

import de.com.normedor.core.api.IInformationConfigurationItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The panel keeps no data model of its own: the text fields are the view, and m_Conf receives each
 * edit as it happens.
 */
public class InformationPanel extends javax.swing.JPanel {

  /**
   * Null until setConfiguration runs. The listener reads it, but the listener is registered only
   * inside setConfiguration, after this field is assigned, so a change event never finds it null.
   */
  private IInformationConfigurationItem m_Conf;

  /**
   * One instance is attached to all eleven documents. It cannot tell the fields apart by itself,
   * so updateFromDocumentChange compares the event's document against each field's document.
   */
  private final DocumentListenerImpl m_DocumentListener;

  public InformationPanel() {
    // initComponents has to come first: getFocusOrder, called from initSettings, reads the text
    // field references, which are still null before this call, and the policy would then hold a
    // list of nulls.
    initComponents();
    m_DocumentListener = new DocumentListenerImpl();
    initSettings();
  }

  private void initSettings() {
    // Making the panel a focus cycle root keeps Tab and Shift+Tab inside this panel, so the list
    // given to FocusDefinition decides traversal instead of Swing's default order.
    setFocusCycleRoot(true);
    setFocusTraversalPolicy(new FocusDefinition(getFocusOrder()));
  }

  @Override
  public String getName() {
    // Returns the localized title whatever name was given through setName, including the name set
    // in initComponents.
    return Bundle.Lare_Information_Title();
  }

  protected void setConfiguration(IInformationConfigurationItem iConfigurationItem) {
    // Stored first because every value read below and every later listener call goes through it.
    // The Bundle texts set next replace the German placeholder texts that initComponents put on
    // the labels and borders; the two border casts succeed because initComponents creates both
    // borders with createTitledBorder.
    m_Conf = iConfigurationItem;

    /* set labels and title */
    lbCustomerCompany.setText(Bundle.Lare_Information_CustomerCompany());
    lbCustomerStreet.setText(Bundle.Lare_Information_CustomerStreet());
    lbCustomerZipCity.setText(Bundle.Lare_Information_CustomerZipCity());
    lbCustomerContact.setText(Bundle.Lare_Information_CustomerContact());
    lbCustomerEmail.setText(Bundle.Lare_Information_CustomerEmail());
    lbCustomerPhone.setText(Bundle.Lare_Information_CustomerPhone());

    lbTestLocation.setText(Bundle.Lare_Information_TestLocation());
    lbTestName.setText(Bundle.Lare_Information_TestName());
    lbTestCompany.setText(Bundle.Lare_Information_TestCompany());
    lbTestEmail.setText(Bundle.Lare_Information_TestEmail());
    lbTestPhone.setText(Bundle.Lare_Information_TestPhone());


    ((TitledBorder) pnlCustomer.getBorder()).setTitle(Bundle.Lare_Information_PanelCustomer());
    ((TitledBorder) pnlTest.getBorder()).setTitle(Bundle.Lare_Information_PanelTest());


    /* set values and their listener */
    tfCustomerCompany.setText(m_Conf.getCustomerCompany().getValue());
    // Each field's text is set before the listener is attached, so filling the field from the item
    // fires no change that would write the same value back and rerun the status step once per
    // field.
    tfCustomerCompany.getDocument().addDocumentListener(m_DocumentListener);

    tfCustomerStreet.setText(m_Conf.getCustomerStreet().getValue());
    tfCustomerStreet.getDocument().addDocumentListener(m_DocumentListener);

    tfCustomerZipCity.setText(m_Conf.getCustomerZipCity().getValue());
    tfCustomerZipCity.getDocument().addDocumentListener(m_DocumentListener);

    tfCustomerContact.setText(m_Conf.getCustomerContact().getValue());
    tfCustomerContact.getDocument().addDocumentListener(m_DocumentListener);

    tfCustomerEmail.setText(m_Conf.getCustomerEmail().getValue());
    tfCustomerEmail.getDocument().addDocumentListener(m_DocumentListener);

    tfCustomerPhone.setText(m_Conf.getCustomerPhone().getValue());
    tfCustomerPhone.getDocument().addDocumentListener(m_DocumentListener);

    tfTestLocation.setText(m_Conf.getTestLocation().getValue());
    tfTestLocation.getDocument().addDocumentListener(m_DocumentListener);

    tfTestName.setText(m_Conf.getTestName().getValue());
    tfTestName.getDocument().addDocumentListener(m_DocumentListener);

    tfTestCompany.setText(m_Conf.getTestCompany().getValue());
    tfTestCompany.getDocument().addDocumentListener(m_DocumentListener);

    tfTestEmail.setText(m_Conf.getTestEmail().getValue());
    tfTestEmail.getDocument().addDocumentListener(m_DocumentListener);

    tfTestPhone.setText(m_Conf.getTestPhone().getValue());
    tfTestPhone.getDocument().addDocumentListener(m_DocumentListener);

    // Same step that updateFromDocumentChange runs after each edit, run here once after all values
    // are loaded so the initial values get it too.
    m_Conf.setElementFailureStatus();
  }

  /**
   * Empty in this class. updateFromDocumentChange calls it after every edit, right after the
   * item's setElementFailureStatus, so an override sees the item already updated.
   */
  protected void updateFailureStatus() {
  }

  /**
   * Insert, remove and attribute changes all go to one handler, so any change to a field's
   * document leads to a full copy of that field's text into the item.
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
      // An attribute change still copies the field's whole text, even if the text itself did not
      // change.
      updateFromDocumentChange(evt);
    }
  }

  /**
   * The checks are independent ifs, not else-if, so all eleven comparisons run for every event;
   * the field whose document raised the event has its whole current text copied, not just the
   * inserted or removed part. Example: typing "e" after "Hall" in tfTestLocation fires
   * insertUpdate, getText returns "Halle", and the test location value becomes "Halle". Typing
   * over a selection usually arrives as a remove and then an insert, so the item briefly holds the
   * text without the selection.
   */
  private void updateFromDocumentChange(DocumentEvent evt) {
    if (evt.getDocument() == tfCustomerCompany.getDocument()) {
      m_Conf.getCustomerCompany().setValue(tfCustomerCompany.getText());
    }
    if (evt.getDocument() == tfCustomerStreet.getDocument()) {
      m_Conf.getCustomerStreet().setValue(tfCustomerStreet.getText());
    }
    if (evt.getDocument() == tfCustomerZipCity.getDocument()) {
      m_Conf.getCustomerZipCity().setValue(tfCustomerZipCity.getText());
    }
    if (evt.getDocument() == tfCustomerContact.getDocument()) {
      m_Conf.getCustomerContact().setValue(tfCustomerContact.getText());
    }
    if (evt.getDocument() == tfCustomerEmail.getDocument()) {
      m_Conf.getCustomerEmail().setValue(tfCustomerEmail.getText());
    }
    if (evt.getDocument() == tfCustomerPhone.getDocument()) {
      m_Conf.getCustomerPhone().setValue(tfCustomerPhone.getText());
    }
    if (evt.getDocument() == tfTestLocation.getDocument()) {
      m_Conf.getTestLocation().setValue(tfTestLocation.getText());
    }
    if (evt.getDocument() == tfTestName.getDocument()) {
      m_Conf.getTestName().setValue(tfTestName.getText());
    }
    if (evt.getDocument() == tfTestCompany.getDocument()) {
      m_Conf.getTestCompany().setValue(tfTestCompany.getText());
    }
    if (evt.getDocument() == tfTestEmail.getDocument()) {
      m_Conf.getTestEmail().setValue(tfTestEmail.getText());
    }
    if (evt.getDocument() == tfTestPhone.getDocument()) {
      m_Conf.getTestPhone().setValue(tfTestPhone.getText());
    }
    // The item's status step runs after the value is written, and the panel hook after that, so
    // both see the new text.
    m_Conf.setElementFailureStatus();
    updateFailureStatus();
  }


  private ArrayList<Component> getFocusOrder() {
    // A fresh list of the eleven text fields: customer fields top to bottom, then test fields top
    // to bottom, matching their placement on screen. Labels and the two sub-panels are not in it,
    // so focus never stops on them. Only the position in this list drives FocusDefinition.
    return new ArrayList<Component>(Arrays.asList(tfCustomerCompany, tfCustomerStreet, tfCustomerZipCity, tfCustomerContact, tfCustomerEmail, tfCustomerPhone, tfTestLocation, tfTestName, tfTestCompany, tfTestEmail, tfTestPhone));
  }

  /**
   * Each answer depends only on the list and on each field's isEnabled and isVisible at the moment
   * of the call; the aContainer argument is never consulted. A component not in the list gives
   * indexOf -1, which the after and before methods turn into a start at the first or the last
   * entry.
   */
  class FocusDefinition extends FocusTraversalPolicy {

    /**
     * Set once by the constructor. In this file it always receives getFocusOrder's eleven entries,
     * so the modulo and get calls below never see an empty list.
     */
    ArrayList<Component> order;

    public FocusDefinition(ArrayList<Component> order) {
      this.order = order;
    }

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
      // With 11 entries: from tfTestPhone at index 10, (10 + 1) % 11 is 0, so focus wraps to
      // tfCustomerCompany. From tfTestEmail at 9 with tfTestPhone disabled, index 10 is skipped,
      // index reaches 11, after becomes null, and getFirstComponent picks the first usable field.
      // If no field is usable, that also returns null.
      int index = (order.indexOf(aComponent) + 1) % order.size();
      Component after = order.get(index);
      // Moves forward past disabled or hidden fields. Past the last field it goes on from the first
      // enabled and visible one.
      for (; index < order.size() && (!after.isEnabled() || !after.isVisible()); index++, after = index < order.size() ? order.get(index) : null);
      return after != null ? after : getFirstComponent(aContainer);
    }

    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
      // From tfCustomerCompany at index 0 the index becomes -1 and is reset to 10, so focus wraps
      // to tfTestPhone; a component not in the list gives -2 and also starts from the last entry.
      // If the scan runs below 0, getLastComponent searches from the end and returns null when
      // every field is disabled or hidden.
      int index = order.indexOf(aComponent) - 1;
      if (index < 0) {
        index = order.size() - 1;
      }
      Component before = order.get(index);
      // Moves backward past disabled or hidden fields. Before the first field it goes on from the
      // last enabled and visible one.
      for (; index >= 0 && (!before.isEnabled() || !before.isVisible()); index--, before = index >= 0 ? order.get(index) : null);
      return before != null ? before : getLastComponent(aContainer);
    }

    @Override
    public Component getFirstComponent(Container aContainer) {
      int index = 0;
      // first turns null exactly when index reaches the list size, which is also what ends the
      // loop.
      Component first = order.get(index);
      // Returns the first enabled and visible field in the order, or null if there is none.
      for (; index < order.size() && (!first.isEnabled() || !first.isVisible()); index++, first = index < order.size() ? order.get(index) : null);
      return first;
    }

    @Override
    public Component getLastComponent(Container aContainer) {
      int index = order.size() - 1;
      Component last = order.get(index);
      // Returns the last enabled and visible field in the order, or null if there is none.
      for (; index >= 0 && (!last.isEnabled() || !last.isVisible()); index--, last = index >= 0 ? order.get(index) : null);
      return last;
    }

    @Override
    public Component getDefaultComponent(Container aContainer) {
      // Swing asks for the default component when focus enters this focus cycle root, so focus
      // lands on the first enabled and visible field.
      return getFirstComponent(aContainer);
    }
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // initSettings later reads these references, so every text field must be created here; all
    // eleven are ExtTextField instances.
    pnlCustomer = new javax.swing.JPanel();
    lbCustomerCompany = new javax.swing.JLabel();
    tfCustomerCompany = new ExtTextField();
    lbCustomerStreet = new javax.swing.JLabel();
    tfCustomerStreet = new ExtTextField();
    lbCustomerZipCity = new javax.swing.JLabel();
    tfCustomerZipCity = new ExtTextField();
    lbCustomerContact = new javax.swing.JLabel();
    tfCustomerContact = new ExtTextField();
    lbCustomerEmail = new javax.swing.JLabel();
    tfCustomerEmail = new ExtTextField();
    lbCustomerPhone = new javax.swing.JLabel();
    tfCustomerPhone = new ExtTextField();
    pnlTest = new javax.swing.JPanel();
    lbTestLocation = new javax.swing.JLabel();
    tfTestLocation = new ExtTextField();
    lbTestName = new javax.swing.JLabel();
    tfTestName = new ExtTextField();
    tfTestCompany = new ExtTextField();
    lbTestCompany = new javax.swing.JLabel();
    lbTestEmail = new javax.swing.JLabel();
    tfTestEmail = new ExtTextField();
    lbTestPhone = new javax.swing.JLabel();
    tfTestPhone = new ExtTextField();

    setMinimumSize(new java.awt.Dimension(20, 18));
    // The overridden getName ignores this name and returns the Bundle title.
    setName("Form"); // NOI18N

    // setConfiguration casts this border to TitledBorder to replace its title, so it has to stay a
    // titled border; this German title shows only until then.
    pnlCustomer.setBorder(javax.swing.BorderFactory.createTitledBorder("Unternehmensinformationen"));
    pnlCustomer.setName("pnlCustomer"); // NOI18N

    // Placeholder text, replaced by a Bundle string in setConfiguration, like every label text set
    // in this method.
    lbCustomerCompany.setText("Unternehmen");
    lbCustomerCompany.setName("lbCustomerCompany"); // NOI18N

    tfCustomerCompany.setName("tfCustomerCompany"); // NOI18N

    lbCustomerStreet.setText("Straße");
    lbCustomerStreet.setName("lbCustomerStreet"); // NOI18N

    tfCustomerStreet.setName("tfCustomerStreet"); // NOI18N

    lbCustomerZipCity.setText("PLZ, Ort");
    lbCustomerZipCity.setName("lbCustomerZipCity"); // NOI18N

    tfCustomerZipCity.setName("tfCustomerZipCity"); // NOI18N

    lbCustomerContact.setText("Ansprechpartner");
    lbCustomerContact.setName("lbCustomerContact"); // NOI18N

    tfCustomerContact.setName("tfCustomerContact"); // NOI18N

    lbCustomerEmail.setText("E-Mail Adresse des Ansprechpartners");
    lbCustomerEmail.setName("lbCustomerEmail"); // NOI18N

    tfCustomerEmail.setName("tfCustomerEmail"); // NOI18N

    lbCustomerPhone.setText("Telefonnummer des Ansprechpartners");
    lbCustomerPhone.setName("lbCustomerPhone"); // NOI18N

    tfCustomerPhone.setName("tfCustomerPhone"); // NOI18N

    // A single column: each label is indented 8 to 10 pixels above its field, and each field has a
    // fixed preferred width of 241. The trailing container gap can grow, so extra width goes to
    // the right of the column, not into the fields.
    javax.swing.GroupLayout pnlCustomerLayout = new javax.swing.GroupLayout(pnlCustomer);
    pnlCustomer.setLayout(pnlCustomerLayout);
    pnlCustomerLayout.setHorizontalGroup(
      pnlCustomerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(pnlCustomerLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(pnlCustomerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(lbCustomerPhone))
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(lbCustomerEmail))
        .addComponent(tfCustomerStreet, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addComponent(tfCustomerCompany, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addComponent(tfCustomerZipCity, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addComponent(tfCustomerContact, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(8, 8, 8)
          .addComponent(lbCustomerCompany))
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(lbCustomerStreet))
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(lbCustomerZipCity))
        .addGroup(pnlCustomerLayout.createSequentialGroup()
          .addGap(8, 8, 8)
          .addComponent(lbCustomerContact))
        .addComponent(tfCustomerEmail, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addComponent(tfCustomerPhone, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(26, Short.MAX_VALUE))
    );

    // Gives all six fields the same width; the next call does the same for the six labels.
    pnlCustomerLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {tfCustomerCompany, tfCustomerContact, tfCustomerEmail, tfCustomerPhone, tfCustomerStreet, tfCustomerZipCity});

    pnlCustomerLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {lbCustomerCompany, lbCustomerContact, lbCustomerEmail, lbCustomerPhone, lbCustomerStreet, lbCustomerZipCity});

    // Rows stack label over field, with a small related gap inside a pair and a larger unrelated
    // gap between pairs, except street and zip/city, which are joined by a related gap.
    pnlCustomerLayout.setVerticalGroup(
      pnlCustomerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(pnlCustomerLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(lbCustomerCompany)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerCompany, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbCustomerStreet)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerStreet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(lbCustomerZipCity)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerZipCity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbCustomerContact)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerContact, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbCustomerEmail)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbCustomerPhone)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfCustomerPhone, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // A null accessible name makes a JLabel's accessible context fall back to the label's own
    // text, so assistive tools read the Bundle text set later.
    lbCustomerCompany.getAccessibleContext().setAccessibleName(null);
    lbCustomerStreet.getAccessibleContext().setAccessibleName(null);
    lbCustomerZipCity.getAccessibleContext().setAccessibleName(null);
    lbCustomerContact.getAccessibleContext().setAccessibleName(null);
    lbCustomerEmail.getAccessibleContext().setAccessibleName(null);
    lbCustomerPhone.getAccessibleContext().setAccessibleName(null);

    // Cast to TitledBorder in setConfiguration, like the customer border.
    pnlTest.setBorder(javax.swing.BorderFactory.createTitledBorder("Prüfinformationen"));
    pnlTest.setName("pnlTest"); // NOI18N

    lbTestLocation.setText("Prüfort");
    lbTestLocation.setName("lbTestLocation"); // NOI18N

    tfTestLocation.setName("tfTestLocation"); // NOI18N

    lbTestName.setText("Name des Prüfers");
    lbTestName.setName("lbTestName"); // NOI18N

    tfTestName.setName("tfTestName"); // NOI18N

    tfTestCompany.setName("tfTestCompany"); // NOI18N

    lbTestCompany.setText("Firmenzugehörigkeit des Prüfers");
    lbTestCompany.setName("lbTestCompany"); // NOI18N

    lbTestEmail.setText("E-Mail Adresse des Prüfers");
    lbTestEmail.setName("lbTestEmail"); // NOI18N

    tfTestEmail.setName("tfTestEmail"); // NOI18N

    lbTestPhone.setText("Telefonnummer des Prüfers");
    lbTestPhone.setName("lbTestPhone"); // NOI18N

    tfTestPhone.setName("tfTestPhone"); // NOI18N

    // Unlike the customer panel, no sizes are linked here. The company and email fields stretch
    // with the panel, name and location fill a group as wide as its widest member, and the phone
    // field stays at 247 pixels. Labels are indented 9 or 10 pixels.
    javax.swing.GroupLayout pnlTestLayout = new javax.swing.GroupLayout(pnlTest);
    pnlTest.setLayout(pnlTestLayout);
    pnlTestLayout.setHorizontalGroup(
      pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(pnlTestLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(pnlTestLayout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(lbTestCompany, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addComponent(tfTestCompany, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(tfTestEmail, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(pnlTestLayout.createSequentialGroup()
          .addGroup(pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
            .addComponent(tfTestName, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, pnlTestLayout.createSequentialGroup()
              .addGap(10, 10, 10)
              .addComponent(lbTestName))
            .addComponent(tfTestLocation, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, pnlTestLayout.createSequentialGroup()
              .addGap(9, 9, 9)
              .addComponent(lbTestLocation)))
          .addComponent(tfTestPhone, javax.swing.GroupLayout.PREFERRED_SIZE, 247, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addGroup(pnlTestLayout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addGroup(pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lbTestEmail)
            .addComponent(lbTestPhone))))
          .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    // Same label-over-field rows as the customer panel, but name and company are joined by a
    // related gap; the bottom gap of at least 71 pixels leaves empty space under the phone field.
    pnlTestLayout.setVerticalGroup(
      pnlTestLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(pnlTestLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(lbTestLocation)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfTestLocation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbTestName)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfTestName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(lbTestCompany)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfTestCompany, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbTestEmail)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfTestEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(lbTestPhone)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tfTestPhone, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(71, Short.MAX_VALUE))
    );

    // Same fallback to the label text as for the customer labels.
    lbTestLocation.getAccessibleContext().setAccessibleName(null);
    lbTestName.getAccessibleContext().setAccessibleName(null);
    lbTestCompany.getAccessibleContext().setAccessibleName(null);
    lbTestEmail.getAccessibleContext().setAccessibleName(null);
    lbTestPhone.getAccessibleContext().setAccessibleName(null);

    // The two panels sit side by side at their preferred widths, 18 pixels apart. Vertically they
    // share a non-resizable group: the test panel keeps its preferred height, and the customer
    // panel is stretched to the group's height, the larger of the two preferred heights.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(pnlCustomer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addGap(18, 18, 18)
        .addComponent(pnlTest, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(21, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
        .addComponent(pnlCustomer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(pnlTest, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(20, Short.MAX_VALUE))
    );
  }// </editor-fold>//GEN-END:initComponents
  // Variables declaration//GEN-BEGIN:variables
  private javax.swing.JLabel lbCustomerCompany;
  private javax.swing.JLabel lbCustomerContact;
  private javax.swing.JLabel lbCustomerEmail;
  private javax.swing.JLabel lbCustomerPhone;
  private javax.swing.JLabel lbCustomerStreet;
  private javax.swing.JLabel lbCustomerZipCity;
  private javax.swing.JLabel lbTestCompany;
  private javax.swing.JLabel lbTestEmail;
  private javax.swing.JLabel lbTestLocation;
  private javax.swing.JLabel lbTestName;
  private javax.swing.JLabel lbTestPhone;
  private javax.swing.JPanel pnlCustomer;
  private javax.swing.JPanel pnlTest;
  /**
   * These eleven fields are the only entries in getFocusOrder and the only documents the shared
   * listener is attached to; traversal follows that list, not this declaration order.
   */
  private de.com.normedor.richclient.node.ExtTextField tfCustomerCompany;
  private de.com.normedor.richclient.node.ExtTextField tfCustomerContact;
  private de.com.normedor.richclient.node.ExtTextField tfCustomerEmail;
  private de.com.normedor.richclient.node.ExtTextField tfCustomerPhone;
  private de.com.normedor.richclient.node.ExtTextField tfCustomerStreet;
  private de.com.normedor.richclient.node.ExtTextField tfCustomerZipCity;
  private de.com.normedor.richclient.node.ExtTextField tfTestCompany;
  private de.com.normedor.richclient.node.ExtTextField tfTestEmail;
  private de.com.normedor.richclient.node.ExtTextField tfTestLocation;
  private de.com.normedor.richclient.node.ExtTextField tfTestName;
  private de.com.normedor.richclient.node.ExtTextField tfTestPhone;
  // End of variables declaration//GEN-END:variables
}
