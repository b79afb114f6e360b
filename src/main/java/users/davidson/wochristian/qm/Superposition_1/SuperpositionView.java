/*
 * Binds the public fields of a Superposition model to Swing and plotting elements. The constructor
 * registers the simulation and model as targets, resets the model, builds every element on the
 * event dispatch thread, and then adds a listener for each model variable. After that,
 * propagateValues pushes model fields out to the view under fixed variable names, and read(String)
 * copies a single named variable back into the model. reset restores the fixed look of each
 * element and then defers to the base class.
 */
package users.davidson.wochristian.qm.Superposition_1;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.drawables.ControlComplexDataset;
import org.colos.ejs.library.control.swing.ControlArrayPanel;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display.ArrayPanel;
import org.opensourcephysics.display.ComplexDataset;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Works as the control layer between the simulation and its windows, and addresses each element by
 * the string name it was registered under.
 */
class SuperpositionView extends EjsControl implements View {
  /**
   * Same object as the simulation passed to the constructor, kept under its concrete type so its
   * play and pause state can be read in propagateValues.
   */
  private SuperpositionSimulation _simulation;
  /**
   * The model whose public fields read and propagateValues copy in and out, taken from the
   * simulation by casting getModel() to Superposition.
   */
  private Superposition _model;

  /**
   * Each public element field holds the object that getObject() returns for the element of the
   * same name, cast to its Swing or display type. These fields stay null until createControl has
   * run.
   */
  public Component wavefunctionFrame;
  public PlottingPanel2D wavefunctionPlottingPanel;
  public ComplexDataset psiDataset;
  public InteractiveParticle leftWall;
  public InteractiveParticle rightWall;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton startStopButton;
  public JButton stepButton;
  public JButton resetTime;
  public JButton resetButton;
  public JPanel dtPanel;
  public JLabel dtLabel;
  public JTextField dtField;
  public JCheckBox colorCheckBox;
  public JComboBox comboBox;
  public JPanel topPanel;
  public JSlider widthSlider;
  /**
   * Second top-level window, which holds the coefficient table and the normalize button.
   */
  public Component tableFrame;
  public ArrayPanel coefficientArray;
  public JPanel normalizePanel;
  public JButton normalizeButton;

  /**
   * The order of steps matters here. The targets must be registered before elements are built,
   * because element properties name methods on "_model" and "_simulation". Simulation updates are
   * switched off while building and switched back on only after the second update().
   */
  public SuperpositionView(SuperpositionSimulation simulation, String _xmlName, Frame _ownerFrame) {
    super(simulation,_xmlName,_ownerFrame);
    _simulation = simulation;
    _model = (Superposition) simulation.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Brings the model to its starting values before initialize() and the first update() read
    // them.
    _model.reset();
    initialize();
    setUpdateSimulation(false);
    try {
      // System.getProperty returns null when jnlp.codebase is unset, and the URL constructor then
      // throws. The empty catch leaves the user codebase unset in that case.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {  }
    update();
    // Swing components must be created on the event dispatch thread. When called from another
    // thread, invokeAndWait blocks until createControl has finished, so the element fields are
    // filled before the menu entries and the update that follow.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try { // If not from event dispatcher thread, wait until control is created
      SwingUtilities.invokeAndWait(new Runnable() {public void run() { createControl(); }});
    } catch(InvocationTargetException | InterruptedException _exc) { }
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener's action string carries that variable's own name. A change to one bound
    // variable is therefore handled for that name alone instead of re-reading all of them. The
    // sixteen names match the ones used in read and propagateValues.
    addListener("centered","apply(\"centered\")");
    addListener("displayMode","apply(\"displayMode\")");
    addListener("n","apply(\"n\")");
    addListener("a","apply(\"a\")");
    addListener("x","apply(\"x\")");
    addListener("rePsi","apply(\"rePsi\")");
    addListener("imPsi","apply(\"imPsi\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("qm_system","apply(\"qm_system\")");
    addListener("first","apply(\"first\")");
    addListener("m","apply(\"m\")");
    addListener("hbar","apply(\"hbar\")");
    addListener("states","apply(\"states\")");
    addListener("outArray","apply(\"outArray\")");
    addListener("H","apply(\"H\")");
  }

  /**
   * Does nothing on purpose. All copying from the view is done one variable at a time by
   * read(String).
   */
  public void read() { }
  /**
   * Compares the name against each known variable in turn. Since the names are distinct, at most
   * one branch runs, and an unknown name changes nothing. Scalars replace the model field
   * outright. Arrays are copied element by element into the model's existing arrays, so the model
   * keeps its own array objects.
   */
  public void read(String _variableName) {
    if ("centered".equals(_variableName)) {
      _model.centered = getBoolean("centered");
    }
    if ("displayMode".equals(_variableName)) {
      _model.displayMode = getInt("displayMode");
    }
    if ("n".equals(_variableName)) {
      _model.n = getInt("n");
    }
    if ("a".equals(_variableName)) {
      _model.a = getDouble("a");
    }
    if ("x".equals(_variableName)) {
      // The copy length is the smaller of the two lengths. For example, a view array of 5 into a
      // model x of length 3 copies indices 0 to 2 only. A view array of 2 copies indices 0 and 1
      // and leaves x[2] as it was.
      double[] _data = (double[]) getValue("x").getObject();
      int _length = _data.length;
      if(_length>_model.x.length) _length = _model.x.length;
      for(int _i = 0; _i<_length; _i++) {
        _model.x[_i] = _data[_i];
      }
    }
    if ("rePsi".equals(_variableName)) {
      // Same bounded copy as x. The real and imaginary parts are copied separately, each under its
      // own listener name.
      double[] _data = (double[]) getValue("rePsi").getObject();
      int _length = _data.length;
      if(_length>_model.rePsi.length) _length = _model.rePsi.length;
      for(int _i = 0; _i<_length; _i++) {
        _model.rePsi[_i] = _data[_i];
      }
    }
    if ("imPsi".equals(_variableName)) {
      double[] _data = (double[]) getValue("imPsi").getObject();
      int _length = _data.length;
      if(_length>_model.imPsi.length) _length = _model.imPsi.length;
      for(int _i = 0; _i<_length; _i++) {
        _model.imPsi[_i] = _data[_i];
      }
    }
    if ("t".equals(_variableName)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_variableName)) {
      _model.dt = getDouble("dt");
    }
    if ("qm_system".equals(_variableName)) {
      // Holds the selected system string. The combo box created below is bound to this variable,
      // with options "ISW" and "SHO".
      _model.qm_system = getString("qm_system");
    }
    if ("first".equals(_variableName)) {
      _model.first = getInt("first");
    }
    if ("m".equals(_variableName)) {
      _model.m = getDouble("m");
    }
    if ("hbar".equals(_variableName)) {
      _model.hbar = getDouble("hbar");
    }
    if ("states".equals(_variableName)) {
      _model.states = getInt("states");
    }
    if ("outArray".equals(_variableName)) {
      // Copies a two-dimensional table with both dimensions clamped. The row count is the smaller
      // of the two, and each row's column count is clamped on its own, so ragged rows are handled.
      // For example, 4×3 view data into a 3×4 model table copies rows 0 to 2 and columns 0 to 2,
      // leaving column 3 of each row untouched.
      double[][] _data = (double[][]) getValue("outArray").getObject();
      int _length = _data.length;
      if(_length>_model.outArray.length) _length = _model.outArray.length;
      for(int _i = 0; _i<_length; _i++) {
        int _length2 = _data[_i].length;
        if(_length2>_model.outArray[_i].length) _length2 = _model.outArray[_i].length;
        for(int _j = 0; _j<_length2; _j++) {
          _model.outArray[_i][_j] = _data[_i][_j];
        }
      }
    }
    if ("H".equals(_variableName)) {
      // H is handled as an Object array. Its entries are copied as references into the model's
      // array, up to the shorter length.
      Object[] _data = (Object[]) getValue("H").getObject();
      int _length = _data.length;
      if(_length>_model.H.length) _length = _model.H.length;
      for(int _i = 0; _i<_length; _i++) {
        _model.H[_i] = _data[_i];
      }
    }
  }

  /**
   * Pushes every model field out under the names that elements bind to. _isPlaying and _isPaused
   * come from the simulation rather than the model. _isPaused drives the start/stop button and
   * also controls whether the table is editable and the normalize button is enabled.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("centered",_model.centered);
    setValue("displayMode",_model.displayMode);
    setValue("n",_model.n);
    setValue("a",_model.a);
    setValue("x",_model.x);
    setValue("rePsi",_model.rePsi);
    setValue("imPsi",_model.imPsi);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("qm_system",_model.qm_system);
    setValue("first",_model.first);
    setValue("m",_model.m);
    setValue("hbar",_model.hbar);
    setValue("states",_model.states);
    setValue("outArray",_model.outArray);
    setValue("H",_model.H);
  }

  /**
   * Every element names its parent, and each parent is added before its children: frames first,
   * then panels, then the controls inside them. Property values wrapped in percent signs are
   * expressions such as model method calls. Bare names such as "x", "dt" or "outArray" refer to
   * the variables set in propagateValues. Each translateString call takes a key and a fallback
   * text.
   */
  private void createControl() {
    // Adds a hidden 100 by 100 frame first, before any visible window.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window. Closing it runs _model._onExit(), and its title and size go through
    // translateString with fallbacks such as "671,415".
    wavefunctionFrame = (Component) addElement(new ControlFrame(), "wavefunctionFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.wavefunctionFrame.title","ISW Eigenstate Superposition")).setProperty("layout","border").setProperty("visible","true").setProperty("location","5,0").setProperty("size",_simulation.translateString("View.wavefunctionFrame.size","671,415")).getObject();
    // Autoscaling is on for both axes, and the lower y bound and bottom-right message are computed
    // by model methods. The fixed limits of -2 to 2 on x and 2 for maximum y apply alongside
    // autoscaling.
    wavefunctionPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "wavefunctionPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","wavefunctionFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","-2").setProperty("maximumX","2").setProperty("minimumY","%_model._method_for_wavefunctionPlottingPanel_minimumY()%").setProperty("maximumY","2").setProperty("title",_simulation.translateString("View.wavefunctionPlottingPanel.title","Position Space Wave Function")).setProperty("titleX",_simulation.translateString("View.wavefunctionPlottingPanel.titleX","x")).setProperty("titleY",_simulation.translateString("View.wavefunctionPlottingPanel.titleY","|$\\Psi$|")).setProperty("BRmessage","%_model._method_for_wavefunctionPlottingPanel_BRmessage()%").getObject();
    // Draws the complex wave function from three parallel arrays: x positions, rePsi and imPsi.
    // Its marker shape follows the integer displayMode, and the centered flag follows the boolean
    // of the same name.
    psiDataset = (ComplexDataset) addElement(new ControlComplexDataset(), "psiDataset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","wavefunctionPlottingPanel").setProperty("x","x").setProperty("real","rePsi").setProperty("imag","imPsi").setProperty("centered","centered").setProperty("realColor","RED").setProperty("imagColor","BLUE").setProperty("markershape","displayMode").getObject();
    // A 2000 by 2000 pixel translucent rectangle, with alpha 64 out of 255, placed at an x given
    // by a model method. Its visibility also comes from the model. With pixelSize on, the size is
    // in screen pixels rather than data units, so it stays this large at any zoom.
    leftWall = (InteractiveParticle) addElement(new ControlParticle(), "leftWall").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","wavefunctionPlottingPanel").setProperty("x","%_model._method_for_leftWall_x()%").setProperty("y","0").setProperty("sizex","2000").setProperty("sizey","2000").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_leftWall_visible()%").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("color","255,175,175,64").getObject();
    // Mirror of leftWall. It uses the WEST anchor instead of EAST, and its own model methods set
    // its x and visibility.
    rightWall = (InteractiveParticle) addElement(new ControlParticle(), "rightWall").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","wavefunctionPlottingPanel").setProperty("x","%_model._method_for_rightWall_x()%").setProperty("y","0").setProperty("sizex","2000").setProperty("sizey","2000").setProperty("pixelSize","true").setProperty("visible","%_model._method_for_rightWall_visible()%").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("color","255,175,175,64").getObject();
    controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","wavefunctionFrame").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","FLOW:left,0,0").getObject();
    // Shows the play image or the pause image depending on _isPaused, and runs the matching model
    // action when pressed.
    startStopButton = (JButton) addElement(new ControlTwoStateButton(), "startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonPanel").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","Starts and stops the simulation.")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startStopButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startStopButton_actionOff()").getObject();
    stepButton = (JButton) addElement(new ControlButton(), "stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single steps the simulation.")).getObject();
    resetTime = (JButton) addElement(new ControlButton(), "resetTime").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.resetTime.image","/org/opensourcephysics/resources/controls/images/reset1.gif")).setProperty("action","_model._method_for_resetTime_action()").setProperty("tooltip",_simulation.translateString("View.resetTime.tooltip","Reset time.")).getObject();
    resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the simulation.")).getObject();
    dtPanel = (JPanel) addElement(new ControlPanel(), "dtPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("layout","border").getObject();
    dtLabel = (JLabel) addElement(new ControlLabel(), "dtLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","dtPanel").setProperty("text",_simulation.translateString("View.dtLabel.text","  dt = ")).getObject();
    // Bound to dt. An edited value goes back into the model through the "dt" listener and read.
    dtField = (JTextField) addElement(new ControlParsedNumberField(), "dtField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dtPanel").setProperty("variable","dt").setProperty("size",_simulation.translateString("View.dtField.size","50,22")).getObject();
    // Starts selected. Each state change calls its own model method.
    colorCheckBox = (JCheckBox) addElement(new ControlCheckBox(), "colorCheckBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controlPanel").setProperty("selected","true").setProperty("text",_simulation.translateString("View.colorCheckBox.text","phase as color")).setProperty("alignment","CENTER").setProperty("actionon","_model._method_for_colorCheckBox_actionon()").setProperty("actionoff","_model._method_for_colorCheckBox_actionoff()").getObject();
    // The options string is a semicolon-separated list, giving two entries, "ISW" and "SHO".
    // Whether the box is editable is decided by a model method.
    comboBox = (JComboBox) addElement(new ControlComboBox(), "comboBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("options",_simulation.translateString("View.comboBox.options","ISW;SHO")).setProperty("variable","%qm_system%").setProperty("value",_simulation.translateString("View.comboBox.value","ISW")).setProperty("editable","%_model._method_for_comboBox_editable()%").setProperty("action","_model._method_for_comboBox_action()").getObject();
    topPanel = (JPanel) addElement(new ControlPanel(), "topPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","wavefunctionFrame").setProperty("layout","border").getObject();
    // Bound to the well width a. The range starts at 0.0 and its maximum comes from a model
    // method. Dragging runs a model action while the value changes.
    widthSlider = (JSlider) addElement(new ControlSlider(), "widthSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","topPanel").setProperty("variable","a").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_widthSlider_maximum()%").setProperty("format",_simulation.translateString("View.widthSlider.format","a=0.00")).setProperty("dragaction","_model._method_for_widthSlider_dragaction()").setProperty("tooltip",_simulation.translateString("View.widthSlider.tooltip","Width of potential energy well.")).getObject();
    tableFrame = (Component) addElement(new ControlFrame(), "tableFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.tableFrame.title","Eigenstate Expansion")).setProperty("layout","border").setProperty("visible","true").setProperty("location","9,455").setProperty("size",_simulation.translateString("View.tableFrame.size","414,440")).getObject();
    // Shows outArray as a table whose first row number follows the variable first. The cells can
    // be edited only while _isPaused is true. The column names are passed as text written as an
    // array expression with four headers.
    coefficientArray = (ArrayPanel) addElement(new ControlArrayPanel(), "coefficientArray").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","tableFrame").setProperty("data","outArray").setProperty("static","true").setProperty("format",_simulation.translateString("View.coefficientArray.format","0.0000")).setProperty("columnNames",_simulation.translateString("View.coefficientArray.columnNames","new String[]{\"quantum # \",\"E\", \" Re(c[n]) \", \" Im(c[n]) \"}")).setProperty("firstRowIndex","first").setProperty("editable","_isPaused").setProperty("columnsLocked","new boolean[] {true,false}").setProperty("tooltip",_simulation.translateString("View.coefficientArray.tooltip","A table of wave function eigenstate expansion coefficients.")).getObject();
    normalizePanel = (JPanel) addElement(new ControlPanel(), "normalizePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","tableFrame").setProperty("layout","FLOW:center,0,0").getObject();
    // Enabled only while the simulation is paused, matching the table's editable state.
    normalizeButton = (JButton) addElement(new ControlButton(), "normalizeButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","normalizePanel").setProperty("text",_simulation.translateString("View.normalizeButton.text","Normalize")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_normalizeButton_action()").setProperty("tooltip",_simulation.translateString("View.normalizeButton.tooltip","Normalizes the wave function.")).getObject();
  }

  /**
   * Re-applies only the fixed property values from createControl. Properties bound to variables or
   * model methods are left out because they refresh from the model. Lines that call getElement
   * without setters change nothing.
   */
  public void reset() {
    getElement("wavefunctionFrame").setProperty("title",_simulation.translateString("View.wavefunctionFrame.title","ISW Eigenstate Superposition")).setProperty("visible","true");
    getElement("wavefunctionPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","-2").setProperty("maximumX","2").setProperty("maximumY","2").setProperty("title",_simulation.translateString("View.wavefunctionPlottingPanel.title","Position Space Wave Function")).setProperty("titleY",_simulation.translateString("View.wavefunctionPlottingPanel.titleY","|$\\Psi$|"));
    getElement("psiDataset").setProperty("realColor","RED").setProperty("imagColor","BLUE");
    getElement("leftWall").setProperty("y","0").setProperty("sizex","2000").setProperty("sizey","2000").setProperty("pixelSize","true").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("color","255,175,175,64");
    getElement("rightWall").setProperty("y","0").setProperty("sizex","2000").setProperty("sizey","2000").setProperty("pixelSize","true").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("color","255,175,175,64");
    getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel");
    getElement("startStopButton").setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","Starts and stops the simulation.")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single steps the simulation."));
    getElement("resetTime").setProperty("image",_simulation.translateString("View.resetTime.image","/org/opensourcephysics/resources/controls/images/reset1.gif")).setProperty("tooltip",_simulation.translateString("View.resetTime.tooltip","Reset time."));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the simulation."));
    getElement("dtPanel");
    getElement("dtLabel").setProperty("text",_simulation.translateString("View.dtLabel.text","  dt = "));
    getElement("dtField").setProperty("size",_simulation.translateString("View.dtField.size","50,22"));
    getElement("colorCheckBox").setProperty("selected","true").setProperty("text",_simulation.translateString("View.colorCheckBox.text","phase as color")).setProperty("alignment","CENTER");
    getElement("comboBox").setProperty("options",_simulation.translateString("View.comboBox.options","ISW;SHO")).setProperty("value",_simulation.translateString("View.comboBox.value","ISW"));
    getElement("topPanel");
    getElement("widthSlider").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.widthSlider.format","a=0.00")).setProperty("tooltip",_simulation.translateString("View.widthSlider.tooltip","Width of potential energy well."));
    getElement("tableFrame").setProperty("title",_simulation.translateString("View.tableFrame.title","Eigenstate Expansion")).setProperty("visible","true");
    getElement("coefficientArray").setProperty("static","true").setProperty("format",_simulation.translateString("View.coefficientArray.format","0.0000")).setProperty("columnNames",_simulation.translateString("View.coefficientArray.columnNames","new String[]{\"quantum # \",\"E\", \" Re(c[n]) \", \" Im(c[n]) \"}")).setProperty("columnsLocked","new boolean[] {true,false}").setProperty("tooltip",_simulation.translateString("View.coefficientArray.tooltip","A table of wave function eigenstate expansion coefficients."));
    getElement("normalizePanel");
    getElement("normalizeButton").setProperty("text",_simulation.translateString("View.normalizeButton.text","Normalize")).setProperty("tooltip",_simulation.translateString("View.normalizeButton.tooltip","Normalizes the wave function."));
    // The base reset runs last, after every fixed property has been restored.
    super.reset();
  }

}
