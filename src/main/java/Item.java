/**
 * An item with its prices. The buy price is what the store asks, the sell price what it pays.
 */
public class Item implements ItemInterface {
    private String name;
    private String description;
    /**
     * The buy price can have cents, such as 4.75, while the sell price is a whole number.
     */
    private double buyPrice;
    private int quantity;
    private int sellPrice;

    public Item(String name, String description, double buyPrice, int quantity, int sellPrice) {
        this.name = name;
        this.description = description;
        this.buyPrice = buyPrice;
        this.quantity = quantity;
        this.sellPrice = sellPrice;
    }

    @Override
    public String getName() { return name; }

    @Override
    public double getBuyPrice() { return buyPrice; }

    @Override
    public int getSellPrice() { return sellPrice; }

    @Override
    public int getQuantity() { return quantity; }

    /**
     * Quantity is the only mutable field. Basket merges and transactions change an item's count
     * through it.
     */
    @Override
    public void setQuantity(int quantity) { this.quantity = quantity; }

    /**
     * The fourth column holds the sell price, which ProductPage reads back from its first run of
     * digits.
     */
    @Override
    public InventoryTableRow getInventoryTableRow() {
        // String.valueOf turns a buy price of 1.25 into "1.25" and a whole buy price of 6 into
        // "6.0".
        return new InventoryTableRow(name, description, String.valueOf(buyPrice), String.valueOf(sellPrice));
    }
}
