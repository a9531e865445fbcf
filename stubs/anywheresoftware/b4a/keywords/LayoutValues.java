// Stand-in for B4A's LayoutValues: the device's scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    /**
     * Only Scale is kept here; B4A's LayoutValues also has Width and Height.
     */
    public float Scale;
}
