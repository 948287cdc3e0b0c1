/*
 * One news entry of the feed: its page address, title and image, read through getters only.
 */
package jalrerel.alesanfer.br.jalrerel.model.json;

public class Item {
    /**
     * The address of the news page.
     */
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
