/*
 * Holds the connection settings of a configuration page as eleven observable elements: six integer
 * selections that index into option arrays and five double thresholds. The constructor gives every
 * element its default, registers it with the inherited element store, and hooks this object onto
 * the general item's "show connection part" element so the page's visibility follows that flag.
 * load parses stored strings back into the elements and save writes their string forms, under the
 * same public keys. The remaining methods map combo-box indexes to their meanings and expose the
 * elements to callers.
 */
package de.com.normedor.core.conf;

import de.com.normedor.core.api.IConnectionConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;

public class ConnectionConfigurationItemImpl extends AbstractConfigurationItem implements IConnectionConfigurationItem, IProvidesComponentFactory, PropertyChangeListener {

  /**
   * Indexes into the array returned by getComboboxOptions; the order of that array must match
   * these values.
   */
  private static final int COMBO_OUT = 0;
  private static final int COMBO_LESS_EQUAL = 1;
  private static final int COMBO_LESS_THAN = 2;
  private static final int COMBO_AUTOMATIC = 3;
  /**
   * Indexes into getRotatingFieldsOptions, a separate array, so sharing the value 1 with
   * COMBO_LESS_EQUAL is not a clash.
   */
  private static final int COMBO_LEFT = 1;
  private static final int COMBO_RIGHT = 2;
  /**
   * Public keys used both as element names and as storage keys in load and save; changing one
   * makes previously saved values fall back to their defaults.
   */
  public static final String COMPARISON_VOLTAGE_LN = "Lare.Connection.ComparisonVoltageLN";
  public static final String THRESHOLD_VOLTAGE_LN = "Lare.Connection.ThresholdVoltageLN";
  public static final String COMPARISON_VOLTAGE_LL = "Lare.Connection.ComparisonVoltageLL";
  public static final String THRESHOLD_VOLTAGE_LL = "Lare.Connection.ThresholdVoltageLL";
  public static final String COMPARISON_CURRENT = "Lare.Connection.ComparisonCurrent";
  public static final String THRESHOLD_CURRENT = "Lare.Connection.ThresholdCurrent";
  public static final String COMPARISON_COSPHI = "Lare.Connection.ComparisonCosPhi";
  public static final String THRESHOLD_COSPHI = "Lare.Connection.ThresholdCosPhi";
  public static final String COMPARISON_POWER = "Lare.Connection.ComparisonPower";
  public static final String THRESHOLD_POWER = "Lare.Connection.ThresholdPower";
  public static final String COMPARISON_ROTATION_FIELD = "Lare.Connection.ComparisonRotationField";
  private final Element<Integer> m_ComparisonVoltageLN;
  private final Element<Double> m_ThresholdVoltageLN;

  private final Element<Integer> m_ComparisonVoltageLL;
  private final Element<Double> m_ThresholdVoltageLL;

  private final Element<Integer> m_ComparisonCurrent;
  private final Element<Double> m_ThresholdCurrent;
  
  private final Element<Integer> m_ComparisonCosPhi;
  private final Element<Double> m_ThresholdCosPhi;
  
  private final Element<Integer> m_ComparisonPower;
  private final Element<Double> m_ThresholdPower;
  
  private final Element<Integer> m_ComparisonRotationField;
  
  /**
   * Source of the visibility flag read in propertyChange.
   */
  private final GeneralConfigurationItemImpl m_General;

  public ConnectionConfigurationItemImpl(GeneralConfigurationItemImpl cfgGeneral) {
    m_General = cfgGeneral;
    // Registers before any element exists; propertyChange reads only m_General, so an early event
    // does not touch an unset field.
    m_General.getShowPartConnection().addPropertyChangeListener(this);

    // Each element gets the same value as default, initial value and current value, so a fresh
    // item starts unchanged from its defaults.
    m_ComparisonVoltageLN = new Element<Integer>(COMPARISON_VOLTAGE_LN);
    m_ComparisonVoltageLN.setDefaultValue(COMBO_LESS_EQUAL);
    m_ComparisonVoltageLN.setInitialValue(m_ComparisonVoltageLN.getDefaultValue());
    m_ComparisonVoltageLN.setValue(m_ComparisonVoltageLN.getDefaultValue());

    m_ThresholdVoltageLN = new Element<Double>(THRESHOLD_VOLTAGE_LN);
    m_ThresholdVoltageLN.setDefaultValue(200.0);
    m_ThresholdVoltageLN.setInitialValue(m_ThresholdVoltageLN.getDefaultValue());
    m_ThresholdVoltageLN.setValue(m_ThresholdVoltageLN.getDefaultValue());

    m_ComparisonVoltageLL = new Element<Integer>(COMPARISON_VOLTAGE_LL);
    m_ComparisonVoltageLL.setDefaultValue(COMBO_LESS_EQUAL);
    m_ComparisonVoltageLL.setInitialValue(m_ComparisonVoltageLL.getDefaultValue());
    m_ComparisonVoltageLL.setValue(m_ComparisonVoltageLL.getDefaultValue());

    m_ThresholdVoltageLL = new Element<Double>(THRESHOLD_VOLTAGE_LL);
    m_ThresholdVoltageLL.setDefaultValue(380.0);
    m_ThresholdVoltageLL.setInitialValue(m_ThresholdVoltageLL.getDefaultValue());
    m_ThresholdVoltageLL.setValue(m_ThresholdVoltageLL.getDefaultValue());

    m_ComparisonCurrent = new Element<Integer>(COMPARISON_CURRENT);
    // Current, cos phi and power comparisons default to index 3 (automatic) and their thresholds
    // to 0.0, while the voltage comparisons default to index 1 (less or equal) with thresholds
    // 200.0 and 380.0.
    m_ComparisonCurrent.setDefaultValue(COMBO_AUTOMATIC);
    m_ComparisonCurrent.setInitialValue(m_ComparisonCurrent.getDefaultValue());
    m_ComparisonCurrent.setValue(m_ComparisonCurrent.getDefaultValue());

    m_ThresholdCurrent = new Element<Double>(THRESHOLD_CURRENT);
    m_ThresholdCurrent.setDefaultValue(0.0);
    m_ThresholdCurrent.setInitialValue(m_ThresholdCurrent.getDefaultValue());
    m_ThresholdCurrent.setValue(m_ThresholdCurrent.getDefaultValue());

    m_ComparisonCosPhi = new Element<Integer>(COMPARISON_COSPHI);
    m_ComparisonCosPhi.setDefaultValue(COMBO_AUTOMATIC);
    m_ComparisonCosPhi.setInitialValue(m_ComparisonCosPhi.getDefaultValue());
    m_ComparisonCosPhi.setValue(m_ComparisonCosPhi.getDefaultValue());

    m_ThresholdCosPhi = new Element<Double>(THRESHOLD_COSPHI);
    m_ThresholdCosPhi.setDefaultValue(0.0);
    m_ThresholdCosPhi.setInitialValue(m_ThresholdCosPhi.getDefaultValue());
    m_ThresholdCosPhi.setValue(m_ThresholdCosPhi.getDefaultValue());

    m_ComparisonPower = new Element<Integer>(COMPARISON_POWER);
    m_ComparisonPower.setDefaultValue(COMBO_AUTOMATIC);
    m_ComparisonPower.setInitialValue(m_ComparisonPower.getDefaultValue());
    m_ComparisonPower.setValue(m_ComparisonPower.getDefaultValue());
    
    m_ThresholdPower = new Element<Double>(THRESHOLD_POWER);
    m_ThresholdPower.setDefaultValue(0.0);
    m_ThresholdPower.setInitialValue(m_ThresholdPower.getDefaultValue());
    m_ThresholdPower.setValue(m_ThresholdPower.getDefaultValue());
    
    m_ComparisonRotationField = new Element<Integer>(COMPARISON_ROTATION_FIELD);
    // Index 2 selects the right-turning entry in the rotation options.
    m_ComparisonRotationField.setDefaultValue(COMBO_RIGHT);
    m_ComparisonRotationField.setInitialValue(m_ComparisonRotationField.getDefaultValue());
    m_ComparisonRotationField.setValue(m_ComparisonRotationField.getDefaultValue());

    // Elements are registered with the inherited store only after their defaults are set.
    putElementAndAddPCListener(m_ComparisonVoltageLN);
    putElementAndAddPCListener(m_ThresholdVoltageLN);
    putElementAndAddPCListener(m_ComparisonVoltageLL);
    putElementAndAddPCListener(m_ThresholdVoltageLL);
    putElementAndAddPCListener(m_ComparisonCurrent);
    putElementAndAddPCListener(m_ThresholdCurrent);
    putElementAndAddPCListener(m_ComparisonCosPhi);
    putElementAndAddPCListener(m_ThresholdCosPhi);
    putElementAndAddPCListener(m_ComparisonPower);
    putElementAndAddPCListener(m_ThresholdPower);
    putElementAndAddPCListener(m_ComparisonRotationField);
    initWithDefaults();
  }

  public String getDisplayName() {
    return Bundle.Lare_Connection_DisplayName();
  }

  /**
   * Each key falls back to the element's default rendered as text, so a missing entry yields that
   * default; for example an absent threshold for L-N voltage reads as "200.0" and parses back to
   * 200.0.
   */
  public void load(IConfigLoader icl) {
    String comparisonVoltageLN = icl.getValue(COMPARISON_VOLTAGE_LN, String.valueOf(m_ComparisonVoltageLN.getDefaultValue()));
    String thresholdVoltageLN = icl.getValue(THRESHOLD_VOLTAGE_LN, String.valueOf(m_ThresholdVoltageLN.getDefaultValue()));
    String comparisonVoltageLL = icl.getValue(COMPARISON_VOLTAGE_LL, String.valueOf(m_ComparisonVoltageLL.getDefaultValue()));
    String thresholdVoltageLL = icl.getValue(THRESHOLD_VOLTAGE_LL, String.valueOf(m_ThresholdVoltageLL.getDefaultValue()));
    String comparisonCurrent = icl.getValue(COMPARISON_CURRENT, String.valueOf(m_ComparisonCurrent.getDefaultValue()));
    String thresholdCurrent = icl.getValue(THRESHOLD_CURRENT, String.valueOf(m_ThresholdCurrent.getDefaultValue()));
    String comparisonCosPhi = icl.getValue(COMPARISON_COSPHI, String.valueOf(m_ComparisonCosPhi.getDefaultValue()));
    String thresholdCosPhi = icl.getValue(THRESHOLD_COSPHI, String.valueOf(m_ThresholdCosPhi.getDefaultValue()));
    String comparisonPower = icl.getValue(COMPARISON_POWER, String.valueOf(m_ComparisonPower.getDefaultValue()));
    String thresholdPower = icl.getValue(THRESHOLD_POWER, String.valueOf(m_ThresholdPower.getDefaultValue()));
    String comparisonRotationField = icl.getValue(COMPARISON_ROTATION_FIELD, String.valueOf(m_ComparisonRotationField.getDefaultValue()));
    
    // Parsing is done in one block in this fixed order: if one value fails, the elements before it
    // already hold their new values and all after it keep their previous ones. For example, a
    // stored "abc" for the current threshold leaves both voltage pairs and the current comparison
    // updated but the current threshold and everything after it unchanged.
    try {
      m_ComparisonVoltageLN.setValue(Integer.parseInt(comparisonVoltageLN));
      m_ThresholdVoltageLN.setValue(Double.parseDouble(thresholdVoltageLN));
      m_ComparisonVoltageLL.setValue(Integer.parseInt(comparisonVoltageLL));
      m_ThresholdVoltageLL.setValue(Double.parseDouble(thresholdVoltageLL));
      m_ComparisonCurrent.setValue(Integer.parseInt(comparisonCurrent));
      m_ThresholdCurrent.setValue(Double.parseDouble(thresholdCurrent));
      m_ComparisonCosPhi.setValue(Integer.parseInt(comparisonCosPhi));
      m_ThresholdCosPhi.setValue(Double.parseDouble(thresholdCosPhi));
      m_ComparisonPower.setValue(Integer.parseInt(comparisonPower));
      m_ThresholdPower.setValue(Double.parseDouble(thresholdPower));
      m_ComparisonRotationField.setValue(Integer.parseInt(comparisonRotationField));

    } catch (NumberFormatException e) {
      // The failure is only logged; load returns normally and the caller is not told which value
      // failed.
      Logger.getLogger(ConnectionConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
    }
  }

  /**
   * Writes Integer and Double toString forms, such as "1" and "200.0", which are exactly what
   * Integer.parseInt and Double.parseDouble accept in load.
   */
  public void save(IConfigSaver ics) {
    ics.putValue(COMPARISON_VOLTAGE_LN, m_ComparisonVoltageLN.getValue().toString());
    ics.putValue(THRESHOLD_VOLTAGE_LN, m_ThresholdVoltageLN.getValue().toString());
    ics.putValue(COMPARISON_VOLTAGE_LL, m_ComparisonVoltageLL.getValue().toString());
    ics.putValue(THRESHOLD_VOLTAGE_LL, m_ThresholdVoltageLL.getValue().toString());
    ics.putValue(COMPARISON_CURRENT, m_ComparisonCurrent.getValue().toString());
    ics.putValue(THRESHOLD_CURRENT, m_ThresholdCurrent.getValue().toString());
    ics.putValue(COMPARISON_COSPHI, m_ComparisonCosPhi.getValue().toString());
    ics.putValue(THRESHOLD_COSPHI, m_ThresholdCosPhi.getValue().toString());
    ics.putValue(COMPARISON_POWER, m_ComparisonPower.getValue().toString());
    ics.putValue(THRESHOLD_POWER, m_ThresholdPower.getValue().toString());
    ics.putValue(COMPARISON_ROTATION_FIELD, m_ComparisonRotationField.getValue().toString());
  }

  /**
   * Fixed identifier, independent of the localized display name.
   */
  public String getName() {
    return "lareConnectionConfigurationItem";
  }

  public Lookup getComponentFactoryLookup() {
    // The lookup is obtained for the runtime class of this object.
    return SharedPluginLookup.getContext(getClass());
  }

  /**
   * Always reports success; no element value is checked here or in isValid.
   */
  public boolean validate() {
    return true;
  }

  public boolean isValid() {
    return true;
  }

  /**
   * Left empty, so no element is ever marked as failed by this item.
   */
  @Override
  public void setElementFailureStatus() {
  }

  /**
   * NbBundle generates a Bundle accessor from each key, with dots turned into underscores, so the
   * method names used in getComboboxOptions and getRotatingFieldsOptions follow these keys exactly
   * as spelled. The method body itself does nothing.
   */
  @Messages({
    "Lare.Connection.Off=--",
    "Lare.Connection.LessEqual=<=",
    "Lare.Connenction.LessThan=<",
    "Lare.Connection.Automatic=Automatisch",
    "Lare.Connection.Left=Linksdrehend",
    "Lare.Connection.Right=Rechtsdrehend",})
  protected void buildSummary() {
  }

  @Override
  public String[] getComboboxOptions() {
    // A new array is built on each call with the text resolved at that moment; positions 0 to 3
    // correspond to COMBO_OUT, COMBO_LESS_EQUAL, COMBO_LESS_THAN and COMBO_AUTOMATIC.
    return new String[]{
      Bundle.Lare_Connection_Off(), 
      Bundle.Lare_Connection_LessEqual(), 
      Bundle.Lare_Connenction_LessThan(), 
      Bundle.Lare_Connection_Automatic()};
  }

  @Override
  public boolean isComboboxOut(int index) {
    // The isCombobox methods compare against a fixed index only, so any index outside the arrays
    // makes every one of them return false.
    return index == COMBO_OUT;
  }

  @Override
  public boolean isComboboxLessEqual(int index) {
    return index == COMBO_LESS_EQUAL;
  }

  @Override
  public boolean isComboboxLessThan(int index) {
    return index == COMBO_LESS_THAN;
  }

  @Override
  public boolean isComboboxAutomatic(int index) {
    return index == COMBO_AUTOMATIC;
  }

  @Override
  public String[] getRotatingFieldsOptions() {
    // Positions 0 to 2 are off, left and right; indexes 1 and 2 are the ones isComboboxLeft and
    // isComboboxRight test.
    return new String[]{
      Bundle.Lare_Connection_Off(), 
      Bundle.Lare_Connection_Left(), 
      Bundle.Lare_Connection_Right()};
  }

  @Override
  public boolean isComboboxLeft(int index) {
    return index == COMBO_LEFT;
  }

  @Override
  public boolean isComboboxRight(int index) {
    return index == COMBO_RIGHT;
  }
  
  @Override
  public Element<Integer> getComparisonVoltageLN() {
    // The getters return the live elements themselves, so a caller that sets a value on one
    // changes what save writes next.
    return m_ComparisonVoltageLN;
  }

  @Override
  public Element<Double> getThresholdVoltageLN() {
    return m_ThresholdVoltageLN;
  }

  @Override
  public Element<Integer> getComparisonVoltageLL() {
    return m_ComparisonVoltageLL;
  }

  @Override
  public Element<Double> getThresholdVoltageLL() {
    return m_ThresholdVoltageLL;
  }

  @Override
  public Element<Integer> getComparisonCurrent() {
    return m_ComparisonCurrent;
  }

  @Override
  public Element<Double> getThresholdCurrent() {
    return m_ThresholdCurrent;
  }

  @Override
  public Element<Integer> getComparisonCosPhi() {
    return m_ComparisonCosPhi;
  }

  @Override
  public Element<Double> getThresholdCosPhi() {
    return m_ThresholdCosPhi;
  }

  @Override
  public Element<Integer> getComparisonRotationField() {
    return m_ComparisonRotationField;
  }

  @Override
  public Element<Double> getThresholdPower() {
    return m_ThresholdPower;
  }

  @Override
  public Element<Integer> getComparisonPower() {
    return m_ComparisonPower;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Events carrying any other property name are ignored; for a matching event the item's
    // visibility is set from the general element's current value rather than from the event's new
    // value.
    if (evt.getPropertyName().equals("Lare.General.ShowPartConnection"))
      setVisible(m_General.getShowPartConnection().getValue());
  }

}
