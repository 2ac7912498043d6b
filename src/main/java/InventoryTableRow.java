/**
 * One row of an inventory table: the four text columns that InventoryPage shows and ProductPage
 * reads back.
 */
public class InventoryTableRow {
    private String columnOne;
    private String columnTwo;
    private String columnThree;
    /**
     * There are no setters, so a row is fixed once built and a changed item needs a new row.
     */
    private String columnFour;

    /**
     * Item.getInventoryTableRow fills these with name, description, buy price and sell price as
     * text. The row keeps no link to the item.
     */
    public InventoryTableRow(String columnOne, String columnTwo, String columnThree, String columnFour) {
        this.columnOne = columnOne;
        this.columnTwo = columnTwo;
        this.columnThree = columnThree;
        this.columnFour = columnFour;
    }

    public String getColumnOne() { return columnOne; }

    public String getColumnTwo() { return columnTwo; }

    public String getColumnThree() { return columnThree; }

    public String getColumnFour() { return columnFour; }
}
