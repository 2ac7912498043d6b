/**
 * Anyone who trades: holds an inventory and money.
 */
public class Seller {
    private Inventory inventory;
    /**
     * Kept as a double, so totals with cents such as 4.75 are not rounded to whole units.
     */
    private double money;

    public Seller(Inventory inventory, double money) {
        this.inventory = inventory;
        this.money = money;
    }

    /**
     * Returns the held Inventory itself, so changes to its stock show through.
     */
    public Inventory getInventory() { return inventory; }

    public double getMoney() { return money; }

    public void setMoney(double money) { this.money = money; }
}
