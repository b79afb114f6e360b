package users.davidson.wochristian.qm.Superposition_1;

import org.colos.ejs.library.Model;
import org.opensourcephysics.display.ComplexDataset;

/**
 * Model of the program and its start: a superposition of energy eigenstates of an infinite square
 * well (ISW) or a simple harmonic oscillator (SHO), evolving in time.
 */
public class Superposition extends Model {
  public SuperpositionSimulation _simulation;
  public SuperpositionView _view;

  public double hbar, m;
  public String qm_system;
  /** Quantum number of the table's first row: 1 for ISW, 0 for SHO. */
  public int first;
  /** ISW: the well spans -a/2 to a/2. SHO: the ground state's classical turning points are ±a/2. */
  public double a;
  public int n;
  public double[] x;
  public int states;
  /** Row j: E, Re c, Im c of the state with quantum number first + j. */
  public double[][] outArray;
  /** H[j]: that state's eigenfunction on the grid, a double[n]. */
  public Object[] H;
  public double[] rePsi, imPsi;
  public double t, dt;
  public int displayMode;
  public boolean centered;

  public static void main(String[] args) {
    new Superposition();
  }

  public Superposition() {
    new SuperpositionSimulation(this, null, null, null, true);
  }

  public void reset() {
    hbar = 1;
    m = 1;
    qm_system = "ISW";
    first = 1;
    a = 2;
    n = 300;
    states = 10;
    t = 0;
    dt = 0.01;
    displayMode = ComplexDataset.PHASE_CURVE;
    centered = false;
    x = new double[n];
    // The grid spans -2 to 2 whatever the width a, with spacing 4/299 ≈ 0.0134. A well wider than
    // 4 reaches past the grid.
    for (int i = 0; i < n; i++) x[i] = -2 + 4.0 * i / (n - 1);
    rePsi = new double[n];
    imPsi = new double[n];
    // outArray and H are sized by states, so a new states value needs a new reset.
    outArray = new double[states][3];
    // The start is an equal mix of the first two rows with c = 1/√2 each, so the sum of |c|² is 1.
    // This needs states ≥ 2.
    outArray[0][1] = outArray[1][1] = 1 / Math.sqrt(2);
    H = new Object[states];
    eigenstates();
    update();
  }

  /** Energies into column 0 of outArray, eigenfunctions on the grid into H. */
  private void eigenstates() {
    // Any value other than "SHO" is treated as the well. The walls, however, show only for exactly
    // "ISW".
    boolean isw = !"SHO".equals(qm_system);
    // Solving ħω/2 = ½mω²(a/2)² gives ω = 4ħ/(ma²), which puts the ground state's turning points
    // at ±a/2. The defaults give ω = 1 and alpha = 1.
    double omega = 4 * hbar / (m * a * a), alpha = Math.sqrt(m * omega / hbar);
    for (int j = 0; j < states; j++) {
      int k = first + j;
      double[] phi = new double[n];
      for (int i = 0; i < n; i++) {
        // The strict < gives 0 at the walls themselves. The sine is zero there, and √(2/a)
        // normalises it over the width a.
        phi[i] = isw ? (Math.abs(x[i]) < a / 2 ? Math.sqrt(2 / a) * Math.sin(k * Math.PI * (x[i] + a / 2) / a) : 0)
            : Math.pow(alpha * alpha / Math.PI, 0.25) * hermiteFunction(k, alpha * x[i]);
      }
      // ISW: with a = 2, k = 1 this gives π²/8 ≈ 1.2337, and k = 2 gives four times that. SHO:
      // with the defaults, E = k + 0.5.
      outArray[j][0] = isw ? Math.pow(k * Math.PI * hbar / a, 2) / (2 * m) : hbar * omega * (k + 0.5);
      H[j] = phi;
    }
  }

  /** H_k(xi) e^(-xi²/2) / sqrt(2^k k!), by the normalised recurrence. */
  private static double hermiteFunction(int k, double xi) {
    // Starting from ψ₋₁ = 0 and ψ₀ avoids computing 2^k k!, which would overflow. k = 0 skips the
    // loop and returns e^(-xi²/2).
    double previous = 0, current = Math.exp(-xi * xi / 2);
    for (int i = 0; i < k; i++) {
      double next = Math.sqrt(2.0 / (i + 1)) * xi * current - Math.sqrt((double) i / (i + 1)) * previous;
      previous = current;
      current = next;
    }
    return current;
  }

  public void step() {
    // Only time moves here. psi follows when update runs.
    t += dt;
  }

  /** Psi(x, t) = sum of c_j e^(-i E_j t / hbar) H[j](x). */
  public void update() {
    // Both arrays are cleared first because the loop below only adds to them.
    java.util.Arrays.fill(rePsi, 0);
    java.util.Arrays.fill(imPsi, 0);
    for (int j = 0; j < states; j++) {
      // The next line multiplies c by e^(iφ) with φ = -E t/ħ. At t = 0 it leaves c as it is.
      double phase = -outArray[j][0] * t / hbar, cos = Math.cos(phase), sin = Math.sin(phase);
      double re = outArray[j][1] * cos - outArray[j][2] * sin, im = outArray[j][1] * sin + outArray[j][2] * cos;
      double[] phi = (double[]) H[j];
      for (int i = 0; i < n; i++) {
        rePsi[i] += re * phi[i];
        imPsi[i] += im * phi[i];
      }
    }
  }

  public double _method_for_wavefunctionPlottingPanel_minimumY() {
    return displayMode == ComplexDataset.PHASE_CURVE && !centered ? 0 : -2;
  }

  public String _method_for_wavefunctionPlottingPanel_BRmessage() {
    return String.format("t = %.2f", t);
  }

  public double _method_for_leftWall_x() {
    return -a / 2;
  }

  public double _method_for_rightWall_x() {
    return a / 2;
  }

  public boolean _method_for_leftWall_visible() {
    return "ISW".equals(qm_system);
  }

  public boolean _method_for_rightWall_visible() {
    return "ISW".equals(qm_system);
  }

  public void _method_for_startStopButton_actionOn() {
    _simulation.play();
  }

  public void _method_for_startStopButton_actionOff() {
    _simulation.pause();
  }

  public void _method_for_stepButton_action() {
    _simulation.step();
  }

  public void _method_for_resetTime_action() {
    t = 0;
  }

  public void _method_for_resetButton_action() {
    _simulation.reset();
  }

  public void _method_for_colorCheckBox_actionon() {
    displayMode = ComplexDataset.PHASE_CURVE;
  }

  public void _method_for_colorCheckBox_actionoff() {
    displayMode = ComplexDataset.RE_IM_CURVE;
  }

  public boolean _method_for_comboBox_editable() {
    // The system can be changed only while paused.
    return _simulation.isPaused();
  }

  /** The chosen system's eigenstates; the coefficients are kept. */
  public void _method_for_comboBox_action() {
    // first has to be set before eigenstates, since k = first + j. The kept coefficients then
    // belong to different quantum numbers.
    first = "SHO".equals(qm_system) ? 0 : 1;
    eigenstates();
  }

  public double _method_for_widthSlider_maximum() {
    // This is the grid's span, 4 for the default grid.
    return x[n - 1] - x[0];
  }

  public void _method_for_widthSlider_dragaction() {
    eigenstates();
  }

  /** Scales the coefficients so that the sum of |c|² is 1; an all-zero table stays as it is. */
  public void _method_for_normalizeButton_action() {
    double sum = 0;
    for (double[] row : outArray) sum += row[1] * row[1] + row[2] * row[2];
    // Without this guard, dividing by a zero norm would fill the table with NaN.
    if (sum == 0) return;
    double norm = Math.sqrt(sum);
    for (double[] row : outArray) {
      row[1] /= norm;
      row[2] /= norm;
    }
  }

  public void _onExit() {
    _simulation.pause();
  }
}
