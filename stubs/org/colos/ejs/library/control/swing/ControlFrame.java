// Stand-in for the EJS runtime library's ControlFrame element: a window.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean waitForReset;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (frame.getDefaultCloseOperation() != JFrame.DO_NOTHING_ON_CLOSE) return;
        run("onExit");
        System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "title": frame.setTitle(str(value)); return true;
      case "location":
        String[] xy = str(value).split(",");
        frame.setLocation(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
        return true;
      case "waitForReset": waitForReset = bool(value); return true;
      case "visible":
        if (!waitForReset || viewWasReset()) frame.setVisible(bool(value));
        return true;
      case "exit":
        frame.setDefaultCloseOperation(bool(value) ? JFrame.DO_NOTHING_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        return true;
      default: return false;
    }
  }
}
