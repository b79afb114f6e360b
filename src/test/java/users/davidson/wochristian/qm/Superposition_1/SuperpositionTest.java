/*
 * Runs the program as main does and drives it through its Swing components, then checks the
 * model's fields, the coefficient table and the plot. Each test builds a fresh model and view, and
 * the after method pauses the timer and disposes every window so no frame or timer outlives its
 * test. Every act on a component goes through invokeAndWait, so its effects are done before the
 * assertions read them. The helpers read and edit the table through its model and integrate |psi|²
 * over the grid.
 */
package users.davidson.wochristian.qm.Superposition_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.ComplexDataset;

/** Starts the program as main does and acts on the view's own components. */
public class SuperpositionTest {
  private Superposition model;
  private SuperpositionView view;

  @Before
  public void start() {
    model = new Superposition();
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // Pausing first keeps the Swing timer from stepping the model once its windows are gone; doing
    // it on the event thread means no timer tick runs at the same time.
    onEdt(() -> {
      model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  private static void onEdt(Runnable action) throws Exception {
    // Blocks until the action has run on the event thread; invokeAndWait throws if it is called
    // from that thread itself.
    SwingUtilities.invokeAndWait(action);
  }

  private TableModel table() {
    return view.coefficientArray.getTable().getModel();
  }

  private void edit(String value, int row, int column) throws Exception {
    // The value is passed as a String, as typed text would be, not as a double.
    onEdt(() -> table().setValueAt(value, row, column));
  }

  private double norm() {
    // Sum of |psi|² times the grid spacing; with n = 300 points from -2 to 2 the spacing is 4/299,
    // about 0.01338.
    double sum = 0;
    for (int i = 0; i < model.n; i++) sum += model.rePsi[i] * model.rePsi[i] + model.imPsi[i] * model.imPsi[i];
    return sum * (model.x[1] - model.x[0]);
  }

  private static String icon(javax.swing.JButton button) {
    // The tests match only the ending of the description, such as play.gif.
    return ((ImageIcon) button.getIcon()).getDescription();
  }

  @Test
  public void startOpensBothWindowsWithTheFirstTwoStates() {
    assertEquals("ISW Eigenstate Superposition", ((JFrame) view.wavefunctionFrame).getTitle());
    assertEquals("Eigenstate Expansion", ((JFrame) view.tableFrame).getTitle());
    assertTrue(view.wavefunctionFrame.isShowing() && view.tableFrame.isShowing());
    for (int i = 0; i < model.n; i++) {
      double x = model.x[i];
      // With a = 2, sqrt(2/a) is 1, so phi_k is sin(k pi (x + 1) / 2) inside |x| < 1; both
      // coefficients are 1/sqrt(2) and t = 0, so psi is real.
      double phi1 = Math.abs(x) < 1 ? Math.sin(Math.PI * (x + 1) / 2) : 0, phi2 = Math.abs(x) < 1 ? Math.sin(Math.PI * (x + 1)) : 0;
      assertEquals((phi1 + phi2) / Math.sqrt(2), model.rePsi[i], 1e-12);
      assertEquals(0, model.imPsi[i], 1e-12);
    }
    // Column 0 holds the quantum number, starting at 1 for the well.
    assertEquals(1, table().getValueAt(0, 0));
    assertEquals(2, table().getValueAt(1, 0));
    // E_k = (k pi / 2)² / 2 for a = 2, so E1 = pi²/8, shown as 1.2337, and E2 = 4 E1, shown as
    // 4.9348.
    assertEquals("1.2337", table().getValueAt(0, 1));
    assertEquals("4.9348", table().getValueAt(1, 1));
  }

  @Test
  public void startStopButtonPlaysThenPauses() throws Exception {
    assertTrue(icon(view.startStopButton).endsWith("play.gif"));
    onEdt(view.startStopButton::doClick);
    // Sleeps off the event thread so the timer can fire; the empty invokeAndWait then lets any
    // tick already queued finish before t is read.
    Thread.sleep(400);
    onEdt(() -> { });
    assertTrue(model._simulation.isPlaying());
    assertTrue(model.t > 0);
    assertTrue(icon(view.startStopButton).endsWith("pause.gif"));
    // While playing, the system can't be changed, and neither the coefficients nor the normalize
    // button can be used.
    assertFalse(view.comboBox.isEnabled());
    assertFalse(table().isCellEditable(0, 2) || view.normalizeButton.isEnabled());
    onEdt(view.startStopButton::doClick);
    double t = model.t;
    Thread.sleep(200);
    // Once paused, no further tick may move t.
    assertEquals(t, model.t, 0);
    assertTrue(icon(view.startStopButton).endsWith("play.gif"));
  }

  @Test
  public void stepAdvancesTimeByDt() throws Exception {
    double[] start = model.rePsi.clone();
    onEdt(view.stepButton::doClick);
    // One step from t = 0 gives t = dt = 0.01, and the message formats t with two decimals.
    assertEquals(model.dt, model.t, 1e-12);
    assertFalse(java.util.Arrays.equals(start, model.rePsi));
    assertEquals("t = 0.01", view.wavefunctionPlottingPanel.message);
  }

  @Test
  public void resetTimeReturnsToTheStartingWave() throws Exception {
    double[] start = model.rePsi.clone();
    for (int i = 0; i < 3; i++) onEdt(view.stepButton::doClick);
    onEdt(view.resetTime::doClick);
    assertEquals(0, model.t, 0);
    // Only t is reset, the coefficients stay, so psi at t = 0 matches the start within rounding.
    assertArrayEquals(start, model.rePsi, 1e-12);
  }

  @Test
  public void resetRestoresEverything() throws Exception {
    double[] start = model.rePsi.clone();
    // System, width, a coefficient, dt and time are all changed before the reset, so each restored
    // value below is a real check.
    onEdt(() -> view.comboBox.setSelectedItem("SHO"));
    onEdt(() -> view.widthSlider.setValue(800));
    edit("0.3", 2, 2);
    onEdt(() -> { view.dtField.setText("0.2"); view.dtField.postActionEvent(); });
    onEdt(view.stepButton::doClick);
    onEdt(view.resetButton::doClick);
    assertEquals("ISW", model.qm_system);
    assertEquals("ISW", view.comboBox.getSelectedItem());
    assertEquals(1, model.first);
    assertEquals(2, model.a, 0);
    assertEquals(0.01, model.dt, 0);
    assertEquals("0.01", view.dtField.getText());
    assertEquals(0, model.t, 0);
    // Reset rebuilds the table with only rows 0 and 1 set, so the 0.3 written in row 2 is gone.
    assertEquals(0, model.outArray[2][1], 0);
    assertEquals("1.2337", table().getValueAt(0, 1));
    assertArrayEquals(start, model.rePsi, 1e-12);
  }

  @Test
  public void dtFieldTakesNumbersOnly() throws Exception {
    onEdt(() -> { view.dtField.setText("0.05"); view.dtField.postActionEvent(); });
    assertEquals(0.05, model.dt, 0);
    // Text that is not a number leaves dt at 0.05 and marks the field by its background; the step
    // below still advances by 0.05.
    onEdt(() -> { view.dtField.setText("fast"); view.dtField.postActionEvent(); });
    assertEquals(0.05, model.dt, 0);
    assertNotEquals(Color.WHITE, view.dtField.getBackground());
    onEdt(view.stepButton::doClick);
    assertEquals("fast", view.dtField.getText());
    assertEquals(0.05, model.t, 1e-12);
  }

  @Test
  public void phaseAsColourSwitchesTheCurve() throws Exception {
    onEdt(view.colorCheckBox::doClick);
    assertEquals(ComplexDataset.RE_IM_CURVE, model.displayMode);
    assertEquals(ComplexDataset.RE_IM_CURVE, view.psiDataset.mode);
    // With real and imaginary curves the plot must go down to -2; the uncentred phase curve starts
    // at 0.
    assertEquals(-2, view.wavefunctionPlottingPanel.minimumY, 0);
    onEdt(view.colorCheckBox::doClick);
    assertEquals(ComplexDataset.PHASE_CURVE, view.psiDataset.mode);
    assertEquals(0, view.wavefunctionPlottingPanel.minimumY, 0);
  }

  @Test
  public void shoNumbersFromZeroWithEvenlySpacedEnergies() throws Exception {
    onEdt(() -> view.comboBox.setSelectedItem("SHO"));
    assertEquals("SHO", model.qm_system);
    assertEquals(0, table().getValueAt(0, 0));
    // With a = 2, hbar = 1 and m = 1, omega = 4/4 = 1, so the energies are 0.5, 1.5, up to 9.5.
    double omega = 4 * model.hbar / (model.m * model.a * model.a);
    for (int j = 0; j < model.states; j++) assertEquals(model.hbar * omega * (j + 0.5), model.outArray[j][0], 1e-12);
    assertFalse(view.leftWall.visible || view.rightWall.visible);
    // The coefficients are kept on a change of system, so psi here is (phi0 + phi1)/sqrt(2).
    assertEquals(1, norm(), 0.05); // the grid cuts off a little of the tails
  }

  @Test
  public void widthSliderMovesTheWallsAndScalesTheEnergies() throws Exception {
    double e1 = model.outArray[0][0];
    onEdt(() -> view.widthSlider.setValue(750));
    // The energy goes as 1/a², so widening from 2 to 3 scales E1 by (2/3)² = 4/9, and the walls
    // move to ±a/2 = ±1.5.
    assertEquals(3, model.a, 1e-9);
    assertEquals(-1.5, view.leftWall.x, 1e-9);
    assertEquals(1.5, view.rightWall.x, 1e-9);
    assertEquals(e1 * 4 / 9, model.outArray[0][0], 1e-9);
    assertEquals("a=3.00", ((TitledBorder) view.widthSlider.getBorder()).getTitle());
  }

  @Test
  public void editedCoefficientsChangePsiAndNormalize() throws Exception {
    double[] start = model.rePsi.clone();
    // Column 1 holds energies and is locked; the coefficient columns can be edited.
    assertFalse(table().isCellEditable(0, 1));
    // Re c of the third state becomes 0.5, so the sum of |c|² is 0.5 + 0.5 + 0.25 = 1.25, and
    // normalizing divides each coefficient by sqrt(1.25), about 1.118.
    edit("0.5", 2, 2);
    assertEquals(0.5, model.outArray[2][1], 0);
    assertFalse(java.util.Arrays.equals(start, model.rePsi));
    onEdt(view.normalizeButton::doClick);
    double sum = 0;
    for (double[] row : model.outArray) sum += row[1] * row[1] + row[2] * row[2];
    assertEquals(1, sum, 1e-12);
    assertEquals(1, norm(), 1e-3);
  }

  @Test
  public void descriptionPagesOpenFromThePlotMenu() throws Exception {
    List<String> titles = new ArrayList<>();
    // Each item opens a new frame titled like the item, and the loop finds it among the showing
    // windows by that title.
    for (java.awt.Component item : view.wavefunctionPlottingPanel.getComponentPopupMenu().getComponents()) {
      JMenuItem menuItem = (JMenuItem) item;
      titles.add(menuItem.getText());
      onEdt(menuItem::doClick);
      JFrame page = null;
      for (Window window : Window.getWindows()) {
        if (window.isShowing() && window instanceof JFrame && menuItem.getText().equals(((JFrame) window).getTitle())) page = (JFrame) window;
      }
      JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
      // More than 200 characters is taken as the page having loaded.
      assertTrue(text.getDocument().getLength() > 200);
    }
    assertEquals(List.of("Eigenstate Superposition", "ISW", "SHO"), titles);
  }

  @Test
  public void normStaysOneAsPsiEvolves() throws Exception {
    // Im c of the fourth state becomes 0.4; the sum of |c|² is 1.16 before normalizing, and each
    // term then only turns its phase, so |psi|² keeps its integral over 40 steps.
    edit("0.4", 3, 3);
    onEdt(view.normalizeButton::doClick);
    for (int i = 0; i < 40; i++) onEdt(view.stepButton::doClick);
    assertEquals(1, norm(), 1e-3);
  }

  @Test
  public void normalizeLeavesAnAllZeroTableZero() throws Exception {
    // Zeroing the two starting coefficients leaves a sum of zero, and the early return keeps the
    // table at zero where dividing would give NaN.
    edit("0", 0, 2);
    edit("0", 1, 2);
    onEdt(view.normalizeButton::doClick);
    for (double[] row : model.outArray) assertTrue(row[1] == 0 && row[2] == 0);
  }
}
