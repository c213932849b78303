// Replaces ControlButton of the simulation runtime (org.colos.ejs.library): a JButton with a text
// or an image, that runs its action on a click.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> fire("action"));
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(value.toString());
    else if ("image".equals(property)) {
      URL image = ResourceLoader.getResource(value.toString());
      if (image != null) button.setIcon(new ImageIcon(image));
    }
    else super.apply(property, value);
  }
}
