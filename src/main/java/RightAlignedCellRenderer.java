/*
 * A table cell renderer that draws every cell's text against the right edge.
 */
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's text aligned to the right.
 */
public class RightAlignedCellRenderer extends DefaultTableCellRenderer {
    public RightAlignedCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
