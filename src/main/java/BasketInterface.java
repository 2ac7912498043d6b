/**
 * What the cart's quantity editor changes in the basket.
 */
public interface BasketInterface {
    /** Sets the quantity of the item with the given name */
    void setItemQuantity(String name, int quantity);
}
