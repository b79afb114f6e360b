/*
 * Connects a Superposition model to its SuperpositionView within the EJS Simulation framework,
 * then sets the timing, the autoplay state and the help pages. The constructor links the model and
 * the simulation in both directions and builds the view with a reference back to this simulation.
 * It resets before the user can interact. The other methods tell the framework which windows exist
 * and which one is the main window. They also supply titles, tooltips, images and sizes for named
 * view elements, each given as a translation key paired with a default string.
 */
package users.davidson.wochristian.qm.Superposition_1;

import org.colos.ejs.library.Simulation;

class SuperpositionSimulation extends Simulation {

public SuperpositionSimulation(Superposition _model, String _viewName,
		java.awt.Frame _mainFrame, java.net.URL _startingCodeBase,
		boolean startsWithNewData) {
	try {
		// The flag is true only when the osp_ejs system property is exactly "true". Any exception
		// while reading the property, such as a denied property access, sets it to false.
		setUnderEjs("true".equals(System.getProperty("osp_ejs")));
	} catch (Exception _exc) {
		setUnderEjs(false);
	}
	setCodebase(_startingCodeBase);
	setModel(_model);
	// The back-reference is stored before the view is built, so the model already holds its
	// simulation when the view constructor runs.
	_model._simulation = this;
	// The assignment expression stores the new view on the model and registers the same view with
	// the framework.
	setView(_model._view = new SuperpositionView(this, _viewName, _mainFrame));
	// At 20 frames per second with one step per display, play mode advances the model at most 20
	// steps per second.
	setFPS(20);
	setStepsPerDisplay(1);
	// Both branches reset and turn autoplay off. They differ only in order: with new data,
	// autoplay is disabled before the reset; otherwise the reset runs first.
	if (startsWithNewData) {
		setAutoplay(false);
		reset();
	} else {
		reset();
		setAutoplay(false);
	}
		addDescriptionPage("Eigenstate Superposition",
			"users/davidson/wochristian/qm/Superposition/Superposition.html", 590, 489);
		addDescriptionPage("ISW",
			"users/davidson/wochristian/qm/Superposition/ISW_Superposition.html", 590, 489);
		addDescriptionPage("SHO",
			"users/davidson/wochristian/qm/Superposition/SHO_Superposition.html", 590, 489);
}

/**
 * These names must match element names in the view, because the framework looks windows up by
 * these strings.
 */
public java.util.ArrayList getWindowsList() {
	java.util.ArrayList list = new java.util.ArrayList();
	list.add("wavefunctionFrame");
	list.add("tableFrame");
	return list;
}

public String getMainWindow() {
	return "wavefunctionFrame";
}

// Sets locale specific fields (like tooltips etc..)
protected void setViewLocale() {

	getView().getElement("wavefunctionFrame")
			.setProperty("title", translateString("View.wavefunctionFrame.title", "ISW Eigenstate Superposition"))
			.setProperty("size", translateString("View.wavefunctionFrame.size", "671,415"));

	getView().getElement("wavefunctionPlottingPanel")
			.setProperty("title", translateString("View.wavefunctionPlottingPanel.title", "Position Space Wave Function"))
			.setProperty("titleY", translateString("View.wavefunctionPlottingPanel.titleY", "|$\\Psi$|"));

	// Elements with no localizable text are only looked up here, and no property is set on them.
	getView().getElement("psiDataset");

	getView().getElement("leftWall");

	getView().getElement("rightWall");

	getView().getElement("controlPanel");

	getView().getElement("buttonPanel");

	getView().getElement("startStopButton")
			.setProperty("tooltip", translateString("View.startStopButton.tooltip", "Starts and stops the simulation."))
			.setProperty("imageOn", translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff", translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));

	getView().getElement("stepButton")
			.setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("tooltip", translateString("View.stepButton.tooltip", "Single steps the simulation."));

	getView().getElement("resetTime")
			.setProperty("image", translateString("View.resetTime.image", "/org/opensourcephysics/resources/controls/images/reset1.gif"))
			.setProperty("tooltip", translateString("View.resetTime.tooltip", "Reset time."));

	getView().getElement("resetButton")
			.setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the simulation."));

	getView().getElement("dtPanel");

	getView().getElement("dtLabel")
			.setProperty("text", translateString("View.dtLabel.text", "  dt = "));

	getView().getElement("dtField")
			.setProperty("size", translateString("View.dtField.size", "50,22"));

	getView().getElement("colorCheckBox")
			.setProperty("text", translateString("View.colorCheckBox.text", "phase as color"));

	getView().getElement("comboBox")
			.setProperty("options", translateString("View.comboBox.options", "ISW;SHO"))
			.setProperty("value", translateString("View.comboBox.value", "ISW"));

	getView().getElement("topPanel");

	getView().getElement("widthSlider")
			.setProperty("format", translateString("View.widthSlider.format", "a=0.00"))
			.setProperty("tooltip", translateString("View.widthSlider.tooltip", "Width of potential energy well."));

	getView().getElement("tableFrame")
			.setProperty("title", translateString("View.tableFrame.title", "Eigenstate Expansion"))
			.setProperty("size", translateString("View.tableFrame.size", "414,440"));

	// The column names are passed as Java array source text inside a string, giving four columns.
	getView().getElement("coefficientArray")
			.setProperty("format", translateString("View.coefficientArray.format", "0.0000"))
			.setProperty("columnNames", translateString("View.coefficientArray.columnNames", "new String[]{\"quantum # \",\"E\", \" Re(c[n]) \", \" Im(c[n]) \"}"))
			.setProperty("tooltip", translateString("View.coefficientArray.tooltip", "A table of wave function eigenstate expansion coefficients."));

	getView().getElement("normalizePanel");

	getView().getElement("normalizeButton")
			.setProperty("text", translateString("View.normalizeButton.text", "Normalize"))
			.setProperty("tooltip", translateString("View.normalizeButton.tooltip", "Normalizes the wave function."));

	// The superclass call comes last, after every element-specific property above has been set.
	super.setViewLocale();
}

}
