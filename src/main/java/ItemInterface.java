/**
 * An item held in an inventory or in the shopping basket.
 */
public interface ItemInterface {
    String getName();

    double getBuyPrice();

    /**
     * Price the store pays, in whole units.
     */
    int getSellPrice();

    int getQuantity();

    /**
     * Basket changes counts in place through this.
     */
    void setQuantity(int quantity);

    /** The row InventoryPage shows: name, description, buy price and sell price */
    InventoryTableRow getInventoryTableRow();
}
