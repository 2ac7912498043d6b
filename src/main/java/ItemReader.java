/*
 * Parses comma-separated item lines into an Inventory. readInventory reads the stream as UTF-8,
 * splits each line on commas and hands the fields to readStartingItem, which builds an Item from
 * fields 0 to 4.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Makes items from their five text fields: name, description, buy price, quantity and sell price.
 */
public class ItemReader {

    public static ItemInterface readStartingItem(String[] fields) {
        // A line with fewer than five fields, or with a non-numeric price or count, throws and
        // stops the read.
        return new Item(fields[0], fields[1], Double.parseDouble(fields[2]), Integer.parseInt(fields[3]),
                Integer.parseInt(fields[4]));
    }

    /** Reads an inventory from text with one item a line, its fields separated by commas */
    public static Inventory readInventory(InputStream in) throws IOException {
        Inventory inventory = new Inventory();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.lines().forEach(line -> inventory.getStock().add(readStartingItem(line.split(","))));
        }
        return inventory;
    }
}
