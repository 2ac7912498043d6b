/*
 * Loads the store's stock from the store.txt resource and gives the store 1000 and the player 100.
 * It then builds the page manager and its window on the Swing event thread. Closing the window
 * ends the program.
 */
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the shop. The store's stock comes from store.txt; the player starts with money and an
 * empty inventory.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        Seller store = new Seller(ItemReader.readInventory(Main.class.getResourceAsStream("/store.txt")), 1000);
        Player player = new Player(100, store);

        SwingUtilities.invokeLater(() -> {
            PageManager manager = new PageManager(player, store);
            JFrame frame = new JFrame("Shop");
            frame.add(manager.getJPanel());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
