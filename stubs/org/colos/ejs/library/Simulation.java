// Stand-in for the EJS runtime library's Simulation class: plays, steps and resets a model and its
// view, and holds the pop-up menu with the description pages.
package org.colos.ejs.library;

import java.io.InputStream;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public abstract class Simulation {
  private Model model;
  private View view;
  private int fps = 20, stepsPerDisplay = 1;
  private boolean autoplay;
  private Timer timer;
  private final JPopupMenu popupMenu = new JPopupMenu();

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() {
    if (timer == null) {
      timer = new Timer(1000 / fps, e -> {
        for (int i = 0; i < stepsPerDisplay; i++) model.step();
        update();
      });
    }
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void step() {
    pause();
    model.step();
    update();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void update() {
    model.update();
    view.update();
  }

  /** After a model action: the timer updates while playing. */
  public void updateAfterModelAction() {
    if (!isPlaying()) update();
  }

  public void apply(String variable) { view.read(variable); }

  public JPopupMenu getPopupMenu() { return popupMenu; }

  /** Adds an item to the pop-up menu that opens the HTML page at that class-path resource. */
  public void addDescriptionPage(String title, String path, int width, int height) {
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(e -> {
      JEditorPane page = new JEditorPane();
      page.setEditable(false);
      try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
        page.setContentType("text/html");
        page.setText(new String(in.readAllBytes(), "UTF-8"));
      } catch (Exception ex) {
        page.setText("Page not found: " + path);
      }
      JFrame frame = new JFrame(title);
      frame.add(new JScrollPane(page));
      frame.setSize(width, height);
      frame.setVisible(true);
    });
    popupMenu.add(item);
  }

  /** No translations ship: always the default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** The hook a change of language would call; nothing here changes language. */
  protected void setViewLocale() { }
}
