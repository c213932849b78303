// Replaces ControlPanel of the simulation runtime (org.colos.ejs.library): a JPanel with a layout
// and a border.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() {
    return panel;
  }

  /** "border", "BORDER:hgap,vgap" or "FLOW:align,hgap,vgap". */
  static LayoutManager toLayout(String text) {
    String[] part = text.split("[:,]");
    if (part[0].equalsIgnoreCase("flow")) {
      int align = part.length < 2 ? FlowLayout.CENTER
          : part[1].equalsIgnoreCase("left") ? FlowLayout.LEFT
          : part[1].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
      return part.length < 4 ? new RowsLayout(align, 5, 5)
          : new RowsLayout(align, Integer.parseInt(part[2].trim()), Integer.parseInt(part[3].trim()));
    }
    // Any text that is not a flow layout ends here, so the GRID, HBOX and VBOX layouts, which the
    // runtime's ControlPanel builds as grid or box layouts, become a BorderLayout in this stub.
    // For example, "GRID:0,1,0,0" gives a BorderLayout with gaps 0 and 1, and "HBOX" gives a plain
    // BorderLayout.
    return part.length < 3 ? new BorderLayout()
        : new BorderLayout(Integer.parseInt(part[1].trim()), Integer.parseInt(part[2].trim()));
  }

  /** A flow layout whose preferred height holds all the rows it wraps into, in the width it has. */
  private static class RowsLayout extends FlowLayout {
    RowsLayout(int align, int hgap, int vgap) {
      super(align, hgap, vgap);
    }

    public Dimension preferredLayoutSize(Container target) {
      Container sized = target;
      while (sized != null && sized.getWidth() == 0) sized = sized.getParent();
      Dimension single = super.preferredLayoutSize(target);
      if (sized == null || single.width <= sized.getWidth()) return single;
      Insets insets = target.getInsets();
      int room = sized.getWidth() - insets.left - insets.right - 2 * getHgap();
      int x = 0, row = 0, height = 0;
      for (Component component : target.getComponents()) {
        if (!component.isVisible()) continue;
        Dimension size = component.getPreferredSize();
        if (x > 0 && x + size.width > room) {
          height += row + getVgap();
          x = 0;
          row = 0;
        }
        x += size.width + getHgap();
        row = Math.max(row, size.height);
      }
      return new Dimension(sized.getWidth(), height + row + insets.top + insets.bottom + 2 * getVgap());
    }
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(toLayout(value.toString()));
    else if ("borderType".equals(property)) {
      panel.setBorder(BorderFactory.createEtchedBorder(
          value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
    }
    else super.apply(property, value);
  }
}
