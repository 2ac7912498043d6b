import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProductPage extends Page {

    /**
     * Static so that InventoryPage can choose the item before forwarding here. Every ProductPage
     * shares this value.
     */
    public static InventoryTableRow rowData;
    public static int displayQuantity;

    public ProductPage(Player player, PageManager manager ) {
        super("Product Page", player, manager);
    }

    @Override
    protected void init() {
    }

    /**
     * Set the display item before forwarding to the product page
     *
     * @param row InventoryTableRow containing the details for the item
     * @param displayQuantity Set the quantity to 1 for a single or inventory quantity for stock
     */
    public static void setDisplayItem(InventoryTableRow row, int displayQuantity) {
        rowData = row;
        ProductPage.displayQuantity = displayQuantity;
    }

    public JPanel getCenter() {
        // Null until an item is chosen, which includes the build that runs during construction.
        if(rowData == null)
            return new JPanel();

        JPanel container = new JPanel();
        container.setLayout(new BorderLayout()); // setting the container layout

        // the layout for the elements inside the page
        Box layout = Box.createVerticalBox(); // using a vertical layout

        // item name section
        Box nameContainer = Box.createHorizontalBox(); // using a horizontal layout for the name
        JLabel itemName = new JLabel("Item Name: " + rowData.getColumnOne());
        nameContainer.add(itemName);
        nameContainer.add(Box.createHorizontalGlue()); // start to end of area (fills)
        layout.add(nameContainer);

        // description section
        Box descriptionContainer = Box.createHorizontalBox();
        JLabel descriptionLabel = new JLabel("Description"); // description text
        descriptionContainer.add(descriptionLabel);
        descriptionContainer.add(Box.createHorizontalGlue());
        layout.add(descriptionContainer);

        JTextArea descriptionBody = new JTextArea(rowData.getColumnTwo());
        descriptionBody.setWrapStyleWord(true);
        descriptionBody.setLineWrap(true);
        descriptionBody.setEditable(false); // Make it non-editable
        JScrollPane descriptionScroll = new JScrollPane(descriptionBody);
        descriptionScroll.setPreferredSize(new Dimension(800, 200));

        layout.add(descriptionScroll);

        // Display the inventory quantity
        Box itemQuantityContainer = Box.createHorizontalBox(); // using a horizontal layout for the quantity
        JLabel itemQuantity = new JLabel("Number of items: " + displayQuantity);
        itemQuantityContainer.add(itemQuantity);
        itemQuantityContainer.add(Box.createHorizontalGlue()); // start to end of area (fills)
        layout.add(itemQuantityContainer);

        layout.add(Box.createVerticalStrut(20));

        container.add(layout);
        return container;
    }

    @Override
    public JPanel getBottom() {
        JPanel container = new JPanel(new GridLayout(2, 0));
        // Buy:

        JButton buyButton = new JButton("Add to cart");
        // Builds the five-field array passed to readStartingItem: name, description, buy price, a
        // quantity of "1", and the sell price. The sell price stays "" when no number is found.
        buyButton.addActionListener(e -> {
            // put all the columns in
            String[] startingItemData = new String[5];
            startingItemData[0] = rowData.getColumnOne(); // Item Name
            startingItemData[1] = rowData.getColumnTwo(); // Description
            startingItemData[2] = rowData.getColumnThree(); // Buy Price
            startingItemData[3] = "1";
            startingItemData[4] = "";
            // find the sell price from the expiry field

            String sellPriceFormat = rowData.getColumnFour();
            char[] sellPriceChars = sellPriceFormat.toCharArray();

            // digitEnd starts at the string length, so a digit run that reaches the end of the
            // text is taken up to the end.
            int digitStart = -1, digitEnd = sellPriceFormat.length();
            for (int i= 0; i < sellPriceChars.length; ++i) {
                if (Character.isDigit(sellPriceChars[i]) && digitStart == -1) {
                    digitStart = i;
                }

                if (digitStart != -1 && !Character.isDigit(sellPriceChars[i])) {
                    digitEnd = i;
                    break;
                }
            }

            if (digitStart >= 0) {
                if (digitStart == digitEnd) {
                    startingItemData[4] = "0";
                } else {
                    // Integer.valueOf drops leading zeros, so "007" becomes "7". A run too large
                    // for an int throws NumberFormatException.
                    startingItemData[4] = "" + Integer.valueOf(sellPriceFormat.substring(digitStart, digitEnd));
                }
            }

            // create an Item object based on data and add it to the baskets
            player.addToShoppingBasket(ItemReader.readStartingItem(startingItemData));
        });

        container.add(buyButton);

        return container;
    }
}
