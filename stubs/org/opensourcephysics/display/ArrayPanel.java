// Stand-in for the Open Source Physics ArrayPanel class: a table of a double[][] with numbered rows.
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.function.Consumer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class ArrayPanel extends JPanel {
  public double[][] data = new double[0][];
  /** The first heads the row-number column, the rest the data columns. */
  public String[] columnNames = {""};
  public int firstRowIndex;
  public DecimalFormat format = new DecimalFormat("0.000");
  public boolean editable = true;
  /** True at data column i locks that column. */
  public boolean[] columnsLocked = {};
  /** Told of each edited cell, after the new value is in the data. */
  public Consumer<double[][]> onEdit = d -> { };

  private final AbstractTableModel model = new AbstractTableModel() {
    public int getRowCount() { return data.length; }

    public int getColumnCount() { return columnNames.length; }

    public String getColumnName(int column) { return columnNames[column]; }

    public Object getValueAt(int row, int column) {
      return column == 0 ? firstRowIndex + row : format.format(data[row][column - 1]);
    }

    public boolean isCellEditable(int row, int column) {
      return column > 0 && editable && !(column - 1 < columnsLocked.length && columnsLocked[column - 1]);
    }

    public void setValueAt(Object value, int row, int column) {
      try {
        data[row][column - 1] = Double.parseDouble(value.toString().trim());
      } catch (NumberFormatException ex) {
        return;
      }
      onEdit.accept(data);
    }
  };
  private final JTable table = new JTable(model);

  public ArrayPanel() {
    super(new BorderLayout());
    add(new JScrollPane(table));
  }

  public JTable getTable() { return table; }

  /** Shows the fields as they are now. */
  public void refresh(boolean structure) {
    if (structure) model.fireTableStructureChanged();
    else model.fireTableDataChanged();
  }

  @Override
  public void setToolTipText(String text) {
    super.setToolTipText(text);
    if (table != null) table.setToolTipText(text);
  }
}
