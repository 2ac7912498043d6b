/**
 * The player: a seller with a shopping basket who can see the store's inventory.
 */
public class Player extends Seller {
    private Basket shoppingBasket = new Basket();
    /**
     * The store whose inventory getStoreView returns. The player gets the store's own Inventory
     * object.
     */
    private Seller store;

    public Player(double money, Seller store) {
        // The player always starts with an empty inventory.
        super(new Inventory(), money);
        this.store = store;
    }

    public Basket getShoppingBasket() { return shoppingBasket; }

    public void addToShoppingBasket(ItemInterface item) {
        shoppingBasket.addItem(item);
    }

    public Inventory getStoreView() {
        return store.getInventory();
    }
}
