package jalrerel.alesanfer.br.jalrerel.model.json;

import java.util.List;

/**
 * The news feed, in the JSON Feed format: its items carry the page address as id.
 */
public class Feed {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
