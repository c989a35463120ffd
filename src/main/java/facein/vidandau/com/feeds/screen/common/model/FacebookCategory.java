/*
 * Immutable pair of an icon resource, which FacebookCategoryAdapter gives to setImageResource, and
 * a display name.
 */
package facein.vidandau.com.feeds.screen.common.model;

public class FacebookCategory {

    private final int icon;
    private final String name;

    public FacebookCategory(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
