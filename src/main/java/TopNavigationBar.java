import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The Top Navigation Bar that links our back button to our View Manager and
 * other menu options that change the page's being viewed
 */
public class TopNavigationBar extends JPanel {

    /**
     * Basic Top Navigation Bar constructor
     * Does not add the back button when showBackButton is false
     * @param manager used by the navigation bar to execute change page commands
     * @param showBackButton used to show or hide the back button
     */
    public TopNavigationBar(PageManager manager, boolean showBackButton) {

        // Container top level
        Box topLevelNav = Box.createHorizontalBox();

        // Section 1
        Box primaryMenu = Box.createHorizontalBox();

        // Section 1 Back button section
        if (showBackButton) {
            // The top-level pages pass false and so get no back button. back() needs at least two
            // history entries.
            JButton backButton = new JButton("< Back");
            backButton.addActionListener(_ -> manager.back());
            primaryMenu.add(backButton);
        }

        // Player Inventory button
        JButton playerInventoryButton = new JButton("Player Inventory");
        // These names must match the card names registered in PageManager. Forwarding to the page
        // already shown does nothing.
        playerInventoryButton.addActionListener(_ -> manager.forward("p-inventory"));

        // Store Inventory button
        JButton storeInventoryButton = new JButton("Store Inventory");
        storeInventoryButton.addActionListener(_ -> manager.forward("s-inventory"));

        // Cart button
        JButton cartButton = new JButton("Cart");
        cartButton.addActionListener(_ -> manager.forward("cart"));

        primaryMenu.add(playerInventoryButton);
        primaryMenu.add(storeInventoryButton);
        primaryMenu.add(cartButton);

        topLevelNav.add(primaryMenu);

        add(topLevelNav);
    }
}
