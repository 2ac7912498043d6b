/**
 * One row of the cart table: name, single price and quantity as text. SpinnerEditor writes the
 * edited quantity back into column three.
 */
public class CartTableRow {
    private String columnOne;
    private String columnTwo;
    private String columnThree;

    /**
     * Basket.getRowData fills these with the name, the buy price and the quantity, each turned to
     * text.
     */
    public CartTableRow(String columnOne, String columnTwo, String columnThree) {
        this.columnOne = columnOne;
        this.columnTwo = columnTwo;
        this.columnThree = columnThree;
    }

    public String getColumnOne() { return columnOne; }

    public String getColumnTwo() { return columnTwo; }

    public String getColumnThree() { return columnThree; }

    /**
     * Changes only this row's text, not the basket.
     */
    public void setColumnThree(String columnThree) { this.columnThree = columnThree; }
}
